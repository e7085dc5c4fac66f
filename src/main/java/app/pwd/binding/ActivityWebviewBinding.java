/*
 * Inflates the activity_webview layout and binds its views into one object with typed fields, so
 * callers reach the toolbar and container without repeated lookups. Either inflate method builds
 * the view tree and hands its root to bind. bind checks that appbar, container and toolbar are all
 * present before it calls the constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. Apart from the views, the binding holds no state.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull FrameLayout container, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, which bind casts to
        // ConstraintLayout; with true it would return the parent instead. The parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // Each step assigns this before its search, so after a break it holds the id of the first
        // view that was missing.
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityWebviewBinding((ConstraintLayout) rootView, appbar, container, toolbar);
        }
        // Converts the numeric id into its package:type/name form for the message, so a missing
        // toolbar is reported by name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
