/*
 * Holds the views of the clear_dialog layout. inflate builds the layout without attaching it, adds
 * it to the parent when asked, then passes it to bind, which looks up the cancel and confirm
 * buttons by ID and wraps them with the LinearLayout root. bind throws unless every required view
 * is found, so a returned binding always carries both buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qujie.video.live.R;

/** Binds clear_dialog: the clear-storage question with its cancel and confirm buttons. */
public final class ClearDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button cancelButton;

    public final Button confirmButton;

    public ClearDialogBinding(LinearLayout rootView, Button cancelButton, Button confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ClearDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClearDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added afterwards, so the returned
        // view is the layout's own root; passing true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.clear_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClearDialogBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // naming the first view not found, and the message below reports that one.
        missingId:
        {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ClearDialogBinding((LinearLayout) rootView, cancelButton, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
