/*
 * Property reads go through reflection and fall back to def on any failure, while the digest comes
 * from PackageManager and is hashed with MessageDigest.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.security.MessageDigest;

/** System properties and the signing-certificate digest of a package. */
public class SystemPropUtil {
    public static String getProperty(Context context, String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    /** MD5 of the first signing certificate, 32 lowercase hex digits. */
    public static String getAppSignature(Context context, String pkg) throws Exception {
        // Throws NameNotFoundException when pkg is not installed; only the first entry of
        // signatures is hashed.
        PackageInfo info = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
        byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps leading zeros, so byte 0x0a becomes "0a" rather than "a".
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
