/*
 * Stand-in for the Alibaba feedback SDK's FeedbackAPI (vendor repository only). It sends no feedback:
 * once init has been given an app and its key and secret, opening starts the plain FeedbackActivity
 * beside it; otherwise opening reports failure.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Callable;

public final class FeedbackAPI {
    private static volatile Application app;
    private static volatile int backIcon;
    private static volatile boolean translucent;
    private static volatile Callable<?> onClosed;

    private FeedbackAPI() {
    }

    public static void init(Application application, String appKey, String appSecret) {
        boolean ok = application != null && appKey != null && !appKey.isEmpty()
                && appSecret != null && !appSecret.isEmpty();
        app = ok ? application : null;
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void setTranslucent(boolean value) {
        translucent = value;
    }

    public static void openFeedbackActivity() {
        openFeedbackActivity(null, null);
    }

    /** onClosed runs when the feedback page closes; onFailed when it can't open. */
    public static void openFeedbackActivity(Callable<?> closed, Callable<?> failed) {
        Application a = app;
        if (a == null) {
            call(failed);
            return;
        }
        onClosed = closed;
        try {
            a.startActivity(new Intent(a, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            onClosed = null;
            call(failed);
        }
    }

    static int backIcon() {
        return backIcon;
    }

    static boolean translucent() {
        return translucent;
    }

    static void closed() {
        Callable<?> c = onClosed;
        onClosed = null;
        call(c);
    }

    private static void call(Callable<?> c) {
        if (c == null) return;
        try {
            c.call();
        } catch (Exception e) {
            Log.w("FeedbackAPI", e);
        }
    }
}
