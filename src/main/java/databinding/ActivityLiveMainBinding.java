/*
 * Wraps activity_live_main so an activity reaches its pager, tab bar and included init-status
 * layout as typed fields. inflate builds the view tree and passes it to bind. bind looks up each
 * required child in turn, then either returns a filled holder or throws an exception naming the
 * first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qujie.video.live.R;

/** Binds activity_live_main: the pager, the tab bar and the included init-status overlay. */
public final class ActivityLiveMainBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LayoutInitStatusBinding initStatus;

    public final TabLayout tablayout;

    public final ViewPager2 viewpager;

    public ActivityLiveMainBinding(FrameLayout rootView, LayoutInitStatusBinding initStatus,
                                   TabLayout tablayout, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.initStatus = initStatus;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLiveMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater, and attaching is done by hand,
     * so attachToParent true with a null parent fails at addView.
     */
    public static ActivityLiveMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_live_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLiveMainBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view. The single throw below therefore reports the first absent child in lookup order.
        missingId:
        {
            id = R.id.init_status;
            View initStatus = ViewBindings.findChildViewById(rootView, id);
            if (initStatus == null) {
                break missingId;
            }
            // The included view is wrapped in its own binding class before the tab bar and pager
            // are checked. It is stored as that binding rather than as a raw view.
            LayoutInitStatusBinding binding_initStatus = LayoutInitStatusBinding.bind(initStatus);

            id = R.id.tablayout;
            TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout, so a layout with another root type fails here.
            return new ActivityLiveMainBinding((FrameLayout) rootView, binding_initStatus, tablayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
