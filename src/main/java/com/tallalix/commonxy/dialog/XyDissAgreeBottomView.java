/*
 * Content for the disagree confirmation sheet: it inflates its layout into itself and can replace
 * the message with given text. Its OK and cancel buttons are wired to abstract handlers, which the
 * creating code implements.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tallalix.commonxy.R$id;
import com.tallalix.commonxy.R$layout;

public abstract class XyDissAgreeBottomView extends BottomView {

    public abstract void onOkClicked();

    public abstract void onCancelClicked();

    public final View rootView;

    public final void setupClickListeners() {

        rootView.findViewById(R$id.ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClicked();
            }
        });

        rootView.findViewById(R$id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked();
            }
        });
    }

    public XyDissAgreeBottomView(Context context, String tipText) {
        super(context);
        // With attachToRoot true, inflate returns this view, so rootView is this object itself.
        rootView = LayoutInflater.from(getContext()).inflate(R$layout.xy_dissagree_bottomview, this, true);
        if (!TextUtils.isEmpty(tipText)) {
            TextView textView = rootView.findViewById(R$id.content);
            textView.setText(tipText);
        }
        // Must follow inflation, since the ok and cancel views only exist once the layout is
        // attached.
        setupClickListeners();
    }

    @Override
    public void dismiss() {
        // Depends on setBottomDialog having been called; with no dialog set, this throws
        // NullPointerException.
        getBottomDialog().dismissDialog();
    }
}
