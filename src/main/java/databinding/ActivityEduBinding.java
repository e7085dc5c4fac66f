/*
 * Wraps the inflated activity_edu layout so callers reach its root FrameLayout and the child
 * edu_frame_layout as fields. inflate builds the view tree and hands it to bind, which checks for
 * the child and builds the holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qujie.video.live.R;

/** Binds activity_edu: the frame that holds the education page. */
public final class ActivityEduBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout eduFrameLayout;

    public ActivityEduBinding(FrameLayout rootView, FrameLayout eduFrameLayout) {
        this.rootView = rootView;
        this.eduFrameLayout = eduFrameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityEduBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters, and the view is attached
     * afterwards with addView, so attachToParent true needs a non-null parent.
     */
    public static ActivityEduBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the resource when edu_frame_layout is absent, and
     * rootView must itself be a FrameLayout or the cast fails.
     */
    public static ActivityEduBinding bind(View rootView) {
        int id = R.id.edu_frame_layout;
        FrameLayout eduFrameLayout = ViewBindings.findChildViewById(rootView, id);
        if (eduFrameLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityEduBinding((FrameLayout) rootView, eduFrameLayout);
    }
}
