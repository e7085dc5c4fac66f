/*
 * Shows a dialog that lists an app's permissions as name and description pairs in a scrolling
 * column. The constructor does all the work: it fills a vertical LinearLayout from the map, wraps
 * it in a ScrollView and sets that as the content.
 */
package com.fenvezo.polyunion.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

/**
 * Lists the permissions of an app that a download ad offers: each name with its description.
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context, Map<String, String> permissions) {
        super(context);
        setTitle("应用权限");
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding converted by UIUtils.dp2px; at density 2.0 this is 32 px on each side.
        int pad = UIUtils.dp2px(context, 16);
        list.setPadding(pad, pad, pad, pad);
        // A null map leaves the column empty, so only the title shows.
        if (permissions != null) {
            // Rows follow the map's iteration order, and each entry adds two views, the name and
            // then its description.
            for (Map.Entry<String, String> e : permissions.entrySet()) {
                TextView name = new TextView(context);
                name.setText(e.getKey());
                name.setTextColor(Color.BLACK);
                TextView desc = new TextView(context);
                desc.setText(e.getValue());
                desc.setTextColor(Color.DKGRAY);
                list.addView(name);
                list.addView(desc);
            }
        }
        ScrollView scroll = new ScrollView(context);
        // WRAP_CONTENT height lets the column grow past the dialog so the ScrollView can scroll
        // it.
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
    }
}
