/*
 * Consent panel that inflates its layout into itself; bindConfig then copies a XyMainConfig onto
 * it: clickable agreement text, an optional icon, three optional text lines and the button
 * handlers. Pressing agree records consent and then calls ViewCallback.onAgree. Consent goes
 * through the config's AgreeListener when one is given, and otherwise through AgreementStore's
 * default flag. Cancel only calls ViewCallback.cancel. The buttons stay inert until bindConfig
 * supplies a ViewCallback.
 */
package com.tallalix.commonxy.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallalix.commonxy.R$id;
import com.tallalix.commonxy.R$layout;

import agreement.AgreementStore;
import agreement.XyMainConfig;

public class XyMainView extends LinearLayout {

    public View rootView;
    /**
     * When null, the agree button writes AgreementStore's default flag instead.
     */
    public AgreementStore.AgreeListener preferencesCallback;

    public interface ViewCallback {
        void onAgree();

        void cancel();
    }

    public XyMainView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R$layout.xy_main_view, this, true);
        TextView textView = rootView.findViewById(R$id.content);
        // A transparent highlight keeps a tapped link span from leaving a colored background
        // behind.
        textView.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    private void setSpan(SpannableStringBuilder ssb) {
        // A null span leaves the layout's text and gives no link handling.
        if (null != ssb) {
            TextView textView = rootView.findViewById(R$id.content);
            textView.setText(ssb);
            // Without LinkMovementMethod, clickable spans in the text would not respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setPreferencesInterface(AgreementStore.AgreeListener callback) {
        preferencesCallback = callback;
    }

    private void setViewInterface(ViewCallback viewCallback) {
        // A null callback leaves both buttons without listeners, although preferencesCallback is
        // still stored.
        if (null != viewCallback) {
            rootView.findViewById(R$id.agree).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback is read when the button is tapped, so a later bindConfig with
                    // another listener takes effect.
                    if (getPreferencesCallback(XyMainView.this) == null) {
                        AgreementStore.getInstance(getContext()).setDefaultAgreed(true);
                    } else {
                        getPreferencesCallback(XyMainView.this).saveAgreed(true);
                    }
                    // Agreement is saved before onAgree runs, so the callback can rely on it being
                    // stored.
                    viewCallback.onAgree();
                }
            });

            rootView.findViewById(R$id.cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewCallback.cancel();
                }
            });
        }
    }

    public static AgreementStore.AgreeListener getPreferencesCallback(XyMainView view) {
        return view.preferencesCallback;
    }

    /**
     * Null or empty config values keep whatever the layout or an earlier bind set; a second call
     * replaces the span, callback and listeners it supplies.
     */
    public void bindConfig(XyMainConfig config) {
        setSpan(config.getSpan());
        setPreferencesInterface(config.getPreferencesInterface());
        setViewInterface(config.getViewInterface());

        if (config.getIcon() != null) {
            ImageView icon = rootView.findViewById(R$id.icon);
            icon.setImageDrawable(config.getIcon());
        }

        if (!TextUtils.isEmpty(config.getText1())) {
            TextView text1 = rootView.findViewById(R$id.text1);
            text1.setText(config.getText1());
        }
        if (!TextUtils.isEmpty(config.getText2())) {
            TextView text2 = rootView.findViewById(R$id.text2);
            text2.setText(config.getText2());
        }
        if (!TextUtils.isEmpty(config.getText3())) {
            TextView text3 = rootView.findViewById(R$id.text3);
            text3.setText(config.getText3());
        }
    }

    /**
     * Returns the inflated root, which is this view itself.
     */
    public View getBindView() {
        return rootView;
    }

}
