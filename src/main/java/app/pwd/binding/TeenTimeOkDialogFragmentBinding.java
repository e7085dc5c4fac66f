/*
 * Inflates teen_tiemok_dialog_fragment and binds its view tree, exposing the root, the button and
 * the description text. Each inflate overload creates the tree and delegates to bind. bind
 * searches for six required descendants in a fixed order: teen_timeok_btn, teen_timeok_des,
 * teen_timeok_image, teen_timeok_title, view1 and view2. The first missing id ends the search with
 * a NullPointerException that names it; otherwise the constructor receives all six views.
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

public final class TeenTimeOkDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button timeokBtn;

    /**
     * A TextView field, so its text can be changed after binding without another lookup.
     */
    @NonNull
    public final TextView timeokDes;

    /**
     * Parameters follow bind's lookup order, which keeps the call at the end of bind aligned
     * argument by argument.
     */
    public TeenTimeOkDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button timeokBtn, @NonNull TextView timeokDes, @NonNull ImageView timeokImage, @NonNull TextView timeokTitle, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.timeokBtn = timeokBtn;
        this.timeokDes = timeokDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeenTimeOkDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenTimeOkDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root; attaching with
        // addView afterwards keeps bind's argument the root and not the parent.
        View root = inflater.inflate(R.layout.teen_tiemok_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeenTimeOkDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.teen_timeok_btn;
            Button timeokBtn = ViewBindings.findChildViewById(rootView, id);
            if (timeokBtn == null) {
                break missingId;
            }

            id = R.id.teen_timeok_des;
            TextView timeokDes = ViewBindings.findChildViewById(rootView, id);
            if (timeokDes == null) {
                break missingId;
            }

            id = R.id.teen_timeok_image;
            ImageView timeokImage = ViewBindings.findChildViewById(rootView, id);
            if (timeokImage == null) {
                break missingId;
            }

            id = R.id.teen_timeok_title;
            TextView timeokTitle = ViewBindings.findChildViewById(rootView, id);
            if (timeokTitle == null) {
                break missingId;
            }

            id = R.id.view1;
            // view1 and view2 are bound as plain View, so any widget class passes the type check
            // and only their presence is enforced.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // For example, a tree that holds all six children but has a FrameLayout root passes
            // every lookup and then fails this cast with ClassCastException.
            return new TeenTimeOkDialogFragmentBinding((ConstraintLayout) rootView, timeokBtn, timeokDes, timeokImage, timeokTitle, view1, view2);
        }
        // The id left by the last assignment is the one that was not found, and it is turned into
        // its resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
