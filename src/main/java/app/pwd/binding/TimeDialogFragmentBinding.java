/*
 * Inflates time_dialog_fragment and binds it, exposing the root and the ok_btn button. bind
 * requires ok_btn, teen_des and view2 beneath the given root and builds the binding only when all
 * three are found. If any of them is absent, it throws a NullPointerException naming that view's
 * resource.
 */
package app.pwd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.welvomex.R;

public final class TimeDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed Button; a different widget under ok_btn in this layout makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final Button okBtn;

    public TimeDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button okBtn, @NonNull TextView teenDes, @NonNull View view2) {
        this.rootView = rootView;
        this.okBtn = okBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_* attributes go unused; pass a parent when the root's
        // sizing matters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is withheld from the inflater, so the returned view is the layout root,
        // which bind expects to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.time_dialog_fragment, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // R.id.ok_btn is the same constant WelvoMexDialogFragmentBinding looks up. The search
            // is confined to the descendants of this rootView, so a view from the other layout is
            // never found here.
            id = R.id.ok_btn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            // Lookup order decides what is reported: if both teen_des and view2 are absent, only
            // teen_des is named.
            id = R.id.teen_des;
            TextView teenDes = ViewBindings.findChildViewById(rootView, id);
            if (teenDes == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            return new TimeDialogFragmentBinding((ConstraintLayout) rootView, okBtn, teenDes, view2);
        }
        // getResourceName gives the full package:id/name string, so the message identifies the
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
