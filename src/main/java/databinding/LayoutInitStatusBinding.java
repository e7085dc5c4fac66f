/*
 * Holds the views of the layout_init_status layout. inflate creates the layout under the parent's
 * layout params without attaching it, adds it when asked, and passes it to bind. bind finds the
 * retry button, status icon and status text by ID and returns them with the LinearLayout root.
 * Only the three-argument inflate is declared, so callers pass either a parent or null together
 * with false.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qujie.video.live.R;

/** Binds layout_init_status: the SDK init overlay with its icon, text and retry button. */
public final class LayoutInitStatusBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button retryButton;

    public final ImageView statusIcon;

    public final TextView statusText;

    public LayoutInitStatusBinding(LinearLayout rootView, Button retryButton,
                                   ImageView statusIcon, TextView statusText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutInitStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the parent's layout params while
        // leaving the adding to addView below; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_init_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInitStatusBinding bind(View rootView) {
        int id;
        // The lookups run in the order retry, icon, text, and id always holds the ID being
        // searched. When several views are absent, the exception names only the first; for
        // example, a layout lacking both status_icon and status_text reports status_icon.
        missingId:
        {
            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new LayoutInitStatusBinding((LinearLayout) rootView, retryButton, statusIcon, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
