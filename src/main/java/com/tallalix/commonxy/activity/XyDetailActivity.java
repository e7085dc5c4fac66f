/*
 * Shows the page named by the "xy_url" extra in a WebView and records the user's agree or disagree
 * choice in AgreementStore under the key from the "sp_name" extra. onCreate inflates the layout
 * and configures the WebView, then applyIntent reads the extras; onNewIntent reruns applyIntent
 * with the newer intent. Agree stores true and closes. Disagree opens a bottom sheet whose OK
 * button stores false, notifies the static listener and closes, while its cancel button only
 * notifies. Every path through finish() reports the key to the store and clears the listener.
 */
package com.tallalix.commonxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.commonxy.R$id;
import com.tallalix.commonxy.R$layout;
import com.tallalix.commonxy.dialog.XyDissAgreeBottomView;

import agreement.AgreementStore;
import bottomdialog.BottomDialog;

public class XyDetailActivity extends AppCompatActivity {

    /**
     * Static, so one listener serves every instance; finish() sets it to null, so it must be
     * assigned again before another page needs callbacks.
     */
    public static XyDetailListener listener;
    /**
     * Read from the "tip_text" extra and handed to the disagree sheet; if it is null or empty, the
     * sheet keeps its layout's own message.
     */
    public String tipText;
    /**
     * Key from the "sp_name" extra; it is null when the extra is missing, and finish() then skips
     * the store call.
     */
    public String spName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_xy_detail);
        WebView webView = findViewById(R$id.webview);
        // Returning false lets the WebView load tapped links itself instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // Runs after setContentView because applyIntent looks up the "more" view and the WebView.
        applyIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the intent-driven setup from onCreate, with the new intent's extras.
        setIntent(intent);
        // applyIntent reads getIntent(), so the setIntent call above is what makes it see the new
        // extras rather than the first intent's.
        applyIntent();
    }

    public final void loadUrl(String url) {
        WebView webView = findViewById(R$id.webview);
        webView.loadUrl(url);
    }

    public final void applyIntent() {
        Intent intent = getIntent();
        View more = findViewById(R$id.more);
        spName = intent.getStringExtra("sp_name");
        // The "more" control is visible only when this key has already been marked agreed.
        if (AgreementStore.getInstance(this).isAgreed(spName)) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        String xyUrl = intent.getStringExtra("xy_url");
        loadUrl(xyUrl);

        tipText = intent.getStringExtra("tip_text");
    }

    public void finish(View view) {
        finish();
    }

    public void agree(View view) {
        // Storing true comes before finish(), so the store already holds the choice when
        // onDetailFinished runs.
        AgreementStore.getInstance(this).setAgreed(true, spName);
        finish();
    }

    public void disagree(View view) {
        BottomDialog bottomDialog = new BottomDialog(this, new XyDissAgreeBottomView(this, tipText) {
            @Override
            public void onOkClicked() {
                // False is saved before the listener runs, so onConfirm sees the stored refusal.
                AgreementStore.getInstance(XyDetailActivity.this).setAgreed(false, spName);
                dismiss();
                if (getListener() != null) {
                    getListener().onConfirm();
                }
                // The listener may already have closed this activity; the check keeps finish() and
                // its onDetailFinished call from running twice.
                if (!XyDetailActivity.this.isFinishing()) {
                    XyDetailActivity.this.finish();
                }
            }

            @Override
            public void onCancelClicked() {
                // Closes the sheet and notifies; the page stays open.
                dismiss();
                if (getListener() != null) {
                    getListener().cancel();
                }
            }
        }, true, false);
        bottomDialog.show();
    }

    public void rootClick(View view) {
        // Hides the panel that clickMore shows.
        findViewById(R$id.smview).setVisibility(View.GONE);
    }

    public void clickMore(View view) {
        findViewById(R$id.smview).setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        if (!TextUtils.isEmpty(spName)) {
            AgreementStore.getInstance(this).onDetailFinished(spName);
        }
        // Clearing here keeps a listener given for this page from firing for a later one.
        if (listener != null) {
            listener = null;
        }
        super.finish();
    }

    public static XyDetailListener getListener() {
        return listener;
    }

    public static String getSpName(XyDetailActivity activity) {
        return activity.spName;
    }

    /**
     * onConfirm fires after the user confirms disagreement in the sheet, and cancel fires when
     * they back out of it.
     */
    public interface XyDetailListener {
        void onConfirm();

        void cancel();
    }
}
