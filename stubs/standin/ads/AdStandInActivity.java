/*
 * Stand-in screen for a full-screen (interstitial or reward) ad of the ad-network stand-ins, used when the ad
 * is shown without an Activity at hand. Shows network and slot with a close button; closing it ends the ad
 * through the same close callback as the dialog form (see AdStandIn).
 */
package standin.ads;

import android.app.Activity;
import android.os.Bundle;

public class AdStandInActivity extends Activity {
    static final String EXTRA_TOKEN = "token";
    static final String EXTRA_NETWORK = "network";
    static final String EXTRA_SLOT = "slot";

    private AdStandIn.Handle handle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle = AdStandIn.take(getIntent().getStringExtra(EXTRA_TOKEN), this);
        if (handle == null) {
            finish();
            return;
        }
        setContentView(AdStandIn.content(this, getIntent().getStringExtra(EXTRA_NETWORK),
                getIntent().getStringExtra(EXTRA_SLOT), handle.screen, this::finish));
        handle.screen.onShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handle != null && isFinishing()) {
            handle.closed();
        }
    }
}
