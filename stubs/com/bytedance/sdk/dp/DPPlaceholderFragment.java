/*
 * Part of the DP content SDK stand-in: the page that a widget hands out. It says which widget it stands
 * for; the draw page also shows whether the app's privacy controller reports teen mode.
 */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows a placeholder title for a draw or live-card widget, padded down by the given top margin;
 * only a draw page adds a teen-mode line, which each resume refreshes from DPSdk.isTeenagerMode.
 */
public class DPPlaceholderFragment extends Fragment {
    private static final String KIND = "dp_kind";
    private static final String TOP = "dp_top";
    private static final String DRAW = "draw";

    private TextView teenState;

    static DPPlaceholderFragment newDraw(int titleTopMargin) {
        Bundle args = new Bundle();
        args.putString(KIND, DRAW);
        args.putInt(TOP, titleTopMargin);
        DPPlaceholderFragment f = new DPPlaceholderFragment();
        f.setArguments(args);
        return f;
    }

    static DPPlaceholderFragment newLiveCard() {
        Bundle args = new Bundle();
        args.putString(KIND, "live");
        DPPlaceholderFragment f = new DPPlaceholderFragment();
        f.setArguments(args);
        return f;
    }

    private boolean isDraw() {
        return getArguments() != null && DRAW.equals(getArguments().getString(KIND));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int top = getArguments() != null ? getArguments().getInt(TOP) : 0;
        root.setPadding(0, top, 0, 0);
        TextView title = new TextView(inflater.getContext());
        title.setText(isDraw() ? "短视频内容（占位页面）" : "直播卡片（占位页面）");
        title.setTextSize(18);
        root.addView(title);
        if (isDraw()) {
            teenState = new TextView(inflater.getContext());
            root.addView(teenState);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (teenState != null) {
            teenState.setText(DPSdk.isTeenagerMode() ? "青少年模式：已开启" : "青少年模式：未开启");
        }
    }
}
