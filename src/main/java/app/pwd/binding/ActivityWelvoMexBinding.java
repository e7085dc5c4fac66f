/*
 * Inflates the activity_teen_mode layout and wraps its view tree in an object whose fields give
 * direct, typed access to buttons, text views, two ConstraintLayout sections and the toolbar. The
 * inflate overloads create the tree and pass its root to bind. bind walks a fixed list of 26 child
 * ids in order, stops at the first one that is absent, and otherwise hands every view it found to
 * the constructor. A caller that already has an inflated tree can call bind directly. The fields
 * are final, so the views are looked up once per binding and never again.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances come from the public constructor or from the static factories below, and each factory
 * path goes through bind.
 */
public final class ActivityWelvoMexBinding implements ViewBinding {
    /**
     * The object getRoot returns; it is the same view bind received, after a cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as TextView while closeTeenBtn and openTeenBtn are Button; bind's assignment checks
     * the real class, so the layout element under change_pwd_btn must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final TextView changePwdBtn;

    @NonNull
    public final Button closeTeenBtn;

    /**
     * Section container; if the layout declares another ViewGroup type under close_teen_layout,
     * bind throws ClassCastException instead of returning.
     */
    @NonNull
    public final ConstraintLayout closeTeenLayout;

    @NonNull
    public final Button openTeenBtn;

    @NonNull
    public final TextView protocolTview;

    @NonNull
    public final ConstraintLayout teenOpenLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Takes the found views in the same order bind looks them up. Every argument is expected to be
     * non-null, which bind ensures by breaking out before this call on any missing view; code that
     * calls the constructor directly takes on that duty itself.
     */
    public ActivityWelvoMexBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppBarLayout appbar, @NonNull TextView changePwdBtn,
                                   @NonNull TextView closeContentDes,
                                   @NonNull ImageView closeContentImage,
                                   @NonNull TextView closeContentTitle,
                                   @NonNull Button closeTeenBtn,
                                   @NonNull ConstraintLayout closeTeenLayout,
                                   @NonNull TextView closeTimeDes, @NonNull ImageView closeTimeImage,
                                   @NonNull TextView closeTimeTitle, @NonNull TextView contentDes,
                                   @NonNull ImageView contentImage, @NonNull TextView contentTitle,
                                   @NonNull Button openTeenBtn, @NonNull TextView protocolTview,
                                   @NonNull TextView pwdDes, @NonNull ImageView pwdImage,
                                   @NonNull TextView pwdTitle, @NonNull ImageView teenCloseImage,
                                   @NonNull TextView teenCloseText, @NonNull ImageView teenImage,
                                   @NonNull ConstraintLayout teenOpenLayout,
                                   @NonNull TextView timeDes, @NonNull ImageView timeImage,
                                   @NonNull TextView timeTitle,
                                   @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.changePwdBtn = changePwdBtn;
        this.closeTeenBtn = closeTeenBtn;
        this.closeTeenLayout = closeTeenLayout;
        this.openTeenBtn = openTeenBtn;
        this.protocolTview = protocolTview;
        this.teenOpenLayout = teenOpenLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes cannot be turned into layout
     * params; use the three-argument form when the root goes into a known container.
     */
    @NonNull
    public static ActivityWelvoMexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelvoMexBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose: the inflater then returns the layout root, which bind needs,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_teen_mode, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelvoMexBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step assigns it before searching, so after
        // a break it names exactly the view that was missing.
        int id;
        // The labeled block acts as a forward jump: break missingId skips the constructor call and
        // lands on the single error path after the block, instead of needing 26 separate throw
        // statements.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss, so only one absent id is
            // reported even when several are missing. For example, with pwd_des and time_des both
            // absent, the message names pwd_des because it is checked earlier.
            id = R.id.appbar;
            // findChildViewById takes its target type from the variable; a view of the wrong class
            // raises ClassCastException here rather than returning null.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.change_pwd_btn;
            TextView changePwdBtn = ViewBindings.findChildViewById(rootView, id);
            if (changePwdBtn == null) {
                break missingId;
            }

            id = R.id.close_content_des;
            TextView closeContentDes = ViewBindings.findChildViewById(rootView, id);
            if (closeContentDes == null) {
                break missingId;
            }

            id = R.id.close_content_image;
            ImageView closeContentImage = ViewBindings.findChildViewById(rootView, id);
            if (closeContentImage == null) {
                break missingId;
            }

            id = R.id.close_content_title;
            TextView closeContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeContentTitle == null) {
                break missingId;
            }

            id = R.id.close_teen_btn;
            // A Button variable needs the element to be a Button or a subclass of it; a plain
            // TextView under close_teen_btn would fail the cast.
            Button closeTeenBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeTeenBtn == null) {
                break missingId;
            }

            id = R.id.close_teen_layout;
            // The search from rootView reaches nested descendants too, so views inside this
            // section are found by their own ids without going through closeTeenLayout.
            ConstraintLayout closeTeenLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeTeenLayout == null) {
                break missingId;
            }

            id = R.id.close_time_des;
            TextView closeTimeDes = ViewBindings.findChildViewById(rootView, id);
            if (closeTimeDes == null) {
                break missingId;
            }

            id = R.id.close_time_image;
            ImageView closeTimeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeTimeImage == null) {
                break missingId;
            }

            id = R.id.close_time_title;
            TextView closeTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeTimeTitle == null) {
                break missingId;
            }

            id = R.id.content_des;
            TextView contentDes = ViewBindings.findChildViewById(rootView, id);
            if (contentDes == null) {
                break missingId;
            }

            id = R.id.content_image;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.content_title;
            TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.open_teen_btn;
            Button openTeenBtn = ViewBindings.findChildViewById(rootView, id);
            if (openTeenBtn == null) {
                break missingId;
            }

            id = R.id.protocol_tview;
            TextView protocolTview = ViewBindings.findChildViewById(rootView, id);
            if (protocolTview == null) {
                break missingId;
            }

            id = R.id.pwd_des;
            TextView pwdDes = ViewBindings.findChildViewById(rootView, id);
            if (pwdDes == null) {
                break missingId;
            }

            id = R.id.pwd_image;
            ImageView pwdImage = ViewBindings.findChildViewById(rootView, id);
            if (pwdImage == null) {
                break missingId;
            }

            id = R.id.pwd_title;
            TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
            if (pwdTitle == null) {
                break missingId;
            }

            id = R.id.teen_close_image;
            ImageView teenCloseImage = ViewBindings.findChildViewById(rootView, id);
            if (teenCloseImage == null) {
                break missingId;
            }

            id = R.id.teen_close_text;
            TextView teenCloseText = ViewBindings.findChildViewById(rootView, id);
            if (teenCloseText == null) {
                break missingId;
            }

            id = R.id.teen_image;
            ImageView teenImage = ViewBindings.findChildViewById(rootView, id);
            if (teenImage == null) {
                break missingId;
            }

            id = R.id.teen_open_layout;
            ConstraintLayout teenOpenLayout = ViewBindings.findChildViewById(rootView, id);
            if (teenOpenLayout == null) {
                break missingId;
            }

            id = R.id.time_des;
            TextView timeDes = ViewBindings.findChildViewById(rootView, id);
            if (timeDes == null) {
                break missingId;
            }

            id = R.id.time_image;
            ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
            if (timeImage == null) {
                break missingId;
            }

            id = R.id.time_title;
            TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
            if (timeTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast works only if the layout root is a ConstraintLayout; any other root type
            // throws ClassCastException even when all 26 children exist.
            return new ActivityWelvoMexBinding((ConstraintLayout) rootView, appbar, changePwdBtn, closeContentDes, closeContentImage, closeContentTitle, closeTeenBtn, closeTeenLayout, closeTimeDes, closeTimeImage, closeTimeTitle, contentDes, contentImage, contentTitle, openTeenBtn, protocolTview, pwdDes, pwdImage, pwdTitle, teenCloseImage, teenCloseText, teenImage, teenOpenLayout, timeDes, timeImage, timeTitle, toolbar);
        }
        // getResourceName turns the int id into its package:type/entry form; for example, a
        // missing toolbar yields a name ending in id/toolbar, which is easier to trace than the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Absent required views are signalled by this exception, so the caller never receives a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
