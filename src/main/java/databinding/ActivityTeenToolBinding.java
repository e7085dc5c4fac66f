/*
 * Wraps activity_teen_tool so an activity reaches its toolbar, three row layouts and the state
 * text as typed fields. inflate builds the view tree and passes it to bind. bind looks up the five
 * children in a fixed order and returns a holder only when every one is present. Otherwise it
 * throws an exception naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qujie.video.live.R;

/**
 * Binds activity_teen_tool: the toolbar, the three rows and the teen-mode state text. The teen-mode
 * row is the view with id teen_mode_layout ("WelvoMex" names teen mode in this code).
 */
public final class ActivityTeenToolBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Toolbar toolbar;

    public final LinearLayout welvoMexLayout;

    public final LinearLayout teenTelLayout;

    public final LinearLayout teenReportLayout;

    public final TextView teenStateText;

    /**
     * Arguments follow the order in which bind looks up the views. None is checked here, so a
     * direct caller must pass non-null views.
     */
    public ActivityTeenToolBinding(LinearLayout rootView, Toolbar toolbar,
                                   LinearLayout welvoMexLayout, LinearLayout teenTelLayout,
                                   LinearLayout teenReportLayout, TextView teenStateText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.welvoMexLayout = welvoMexLayout;
        this.teenTelLayout = teenTelLayout;
        this.teenReportLayout = teenReportLayout;
        this.teenStateText = teenStateText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTeenToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout parameters, and attaching is done afterwards with
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static ActivityTeenToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_teen_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTeenToolBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup. When a break leaves this block, it still holds the
        // id that was not found, and the message below reports that id's resource name.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.teen_mode_layout;
            LinearLayout welvoMexLayout = ViewBindings.findChildViewById(rootView, id);
            if (welvoMexLayout == null) {
                break missingId;
            }

            id = R.id.teen_tel_layout;
            LinearLayout teenTelLayout = ViewBindings.findChildViewById(rootView, id);
            if (teenTelLayout == null) {
                break missingId;
            }

            id = R.id.teen_report_layout;
            LinearLayout teenReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (teenReportLayout == null) {
                break missingId;
            }

            id = R.id.teen_state_text;
            TextView teenStateText = ViewBindings.findChildViewById(rootView, id);
            if (teenStateText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so the layout's root must be one.
            return new ActivityTeenToolBinding((LinearLayout) rootView, toolbar, welvoMexLayout, teenTelLayout,
                    teenReportLayout, teenStateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
