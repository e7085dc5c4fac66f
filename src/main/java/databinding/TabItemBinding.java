/*
 * Holds the views of the tab_item layout. inflate creates it, with a null parent and no attaching
 * in the one-argument form, optionally adds it to the parent, and hands it to bind, which finds
 * bottomImageview and title by ID. A missing view makes bind throw a NullPointerException naming
 * that view's resource, so a returned binding has both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qujie.video.live.R;

/** Binds tab_item: a tab's title and the indicator image under it. */
public final class TabItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView bottomImageview;

    public final TextView title;

    public TabItemBinding(LinearLayout rootView, ImageView bottomImageview, TextView title) {
        this.rootView = rootView;
        this.bottomImageview = bottomImageview;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not applied until the view is
        // added to some container.
        return inflate(inflater, null, false);
    }

    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, bottomImageview first and then title, so the message
        // after the block names the view that was missing.
        missingId:
        {
            id = R.id.bottomImageview;
            ImageView bottomImageview = ViewBindings.findChildViewById(rootView, id);
            if (bottomImageview == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new TabItemBinding((LinearLayout) rootView, bottomImageview, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
