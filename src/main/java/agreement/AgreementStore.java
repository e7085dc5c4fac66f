package agreement;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stores whether an agreement was accepted, per key (an agreement page's "sp_name"). A null or empty
 * key stands for the default agreement, the one the privacy prompt asks for.
 */
public class AgreementStore {

    public interface AgreeListener {
        void saveAgreed(boolean agreed);
    }

    private static final String DEFAULT_KEY = "xy_default";
    private final SharedPreferences prefs;

    private AgreementStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xy_agreement", Context.MODE_PRIVATE);
    }

    /** A view of the app's agreement preferences (which the framework keeps loaded once per process). */
    public static AgreementStore getInstance(Context context) {
        return new AgreementStore(context);
    }

    private static String key(String spName) {
        return TextUtils.isEmpty(spName) ? DEFAULT_KEY : spName;
    }

    public boolean isAgreed(String spName) {
        return prefs.getBoolean(key(spName), false);
    }

    public void setAgreed(boolean agreed, String spName) {
        prefs.edit().putBoolean(key(spName), agreed).apply();
    }

    public void setDefaultAgreed(boolean agreed) {
        setAgreed(agreed, null);
    }

    /** Records that the agreement page of this key was read to its end (closed). */
    public void onDetailFinished(String spName) {
        prefs.edit().putLong(key(spName) + "_read_time", System.currentTimeMillis()).apply();
    }
}
