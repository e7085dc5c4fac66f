/*
 * Part of the Alibaba feedback stand-in: the plain page that FeedbackAPI opens. It only says what it is,
 * with a back control showing the icon given to FeedbackAPI.setBackIcon.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FeedbackAPI.translucent()) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageButton back = new ImageButton(this);
        if (FeedbackAPI.backIcon() != 0) back.setImageResource(FeedbackAPI.backIcon());
        back.setBackgroundColor(Color.TRANSPARENT);
        back.setContentDescription("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back);
        TextView text = new TextView(this);
        text.setText("意见反馈（占位页面）");
        root.addView(text);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) FeedbackAPI.closed();
    }
}
