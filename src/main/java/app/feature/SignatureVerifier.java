/*
 * Checks that the installed feature package is signed by the expected signer. verifySignature
 * reads the package's signer list from the package manager, using the API that matches the
 * platform level, and compares the first signer's character string with the text stored in the
 * xrkit_conf asset of the given context. Any missing piece, from a null context to an unreadable
 * asset or an absent package, yields false rather than an exception.
 */
package app.feature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class SignatureVerifier {
    /**
     * A null stream is a no-op, and an IOException from close is logged and swallowed.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            Log.e("XrKit_Check", "closeSilently close steam failed!");
        }
    }

    public static boolean verifySignature(Context context) {
        Signature[] remoteSign = getPackageSignatures(context);
        if (remoteSign == null || remoteSign.length == 0) {
            Log.w("XrKit_Check", "Unable to get remote signature!");
            return false;
        }
        String localSign = readSignatureFromAssets(context);
        if (localSign == null) {
            Log.w("XrKit_Check", "Unable to get local signature!");
            return false;
        }
        // Only the first signer is compared, and the asset must hold exactly the same characters,
        // so an extra trailing newline or space in the asset makes the result false.
        boolean verify = localSign.equals(remoteSign[0].toCharsString());
        Log.i("XrKit_Check", "Identity verification results: " + verify);
        return verify;
    }

    public static String readSignatureFromAssets(Context context) {
        if (context == null) {
            return null;
        }
        InputStream input = null;
        try {
            input = context.getAssets().open("xrkit_conf");
            // A single read into a buffer sized by available() is the whole read; no further bytes
            // are fetched.
            byte[] bytes = new byte[input.available()];
            // read returns -1 only at end of stream, and in that case the method falls through to
            // return null.
            if (input.read(bytes) >= 0) {
                String str = new String(bytes, "UTF-8");
                closeQuietly(input);
                return str;
            }
        } catch (IOException e) {
            // A missing asset throws IOException, which is logged here and gives null.
            Log.e("XrKit_Check", "getSignatureFromCertificate IOException!");
        } catch (Throwable th) {
            // Any other throwable still closes the stream before it is rethrown.
            closeQuietly(input);
            throw th;
        }
        closeQuietly(input);
        return null;
    }

    public static Signature[] getPackageSignatures(Context context) {
        Signature[] signatureArray;
        Signature[] rawSignature = null;
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            Log.e("XrKit_Check", "getPackageManager fail!");
            return null;
        }
        try {
            // From API 28, signers come from SigningInfo, where getApkContentsSigners lists the
            // signers of the current APK contents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.featurelayer.sharedfeature.xrkit", PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = null;
                if (packageInfo != null) {
                    signingInfo = packageInfo.signingInfo;
                }
                if (signingInfo != null) {
                    signatureArray = signingInfo.getApkContentsSigners();
                } else {
                    signatureArray = null;
                }
                return signatureArray;
            }
            // Below API 28, the older signatures field is read instead.
            PackageInfo packageInfo2 = packageManager.getPackageInfo("com.huawei.featurelayer.sharedfeature.xrkit", PackageManager.GET_SIGNATURES);
            if (packageInfo2 != null) {
                rawSignature = packageInfo2.signatures;
            }
            return rawSignature;
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package gives null, which verifySignature treats as no signature.
            Log.e("XrKit_Check", "getSignature Name not found");
            return null;
        }
    }
}
