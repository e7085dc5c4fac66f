/*
 * On the main thread, takes the first cached entry with ads for the slot, removes it so it is
 * served only once, and hands its ads to the listener; a null context fails without asking for a
 * live request.
 */
package com.fenvezo.polyunion.util;

import android.content.Context;

import com.fenvezo.polyunion.bean.CachedAd;
import com.fenvezo.polyunion.listener.NativeListener;
import com.fenvezo.polyunion.view.NativeCachedAdUtil;

import java.util.List;

/**
 * Serves a slot's native ads from NativeCachedAdUtil's cache, each cached set once. A miss asks
 * for a live request (isUserTiming true), unless the context is gone.
 */
public class CacheAdLoader {

    public void load(final Context context, final String slotId, final NativeListener listener) {
        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    listener.onAdFailed(false, "context be recycled");
                    return;
                }
                List<CachedAd> cached = NativeCachedAdUtil.getInstance().adsMap.get(slotId);
                if (cached != null) {
                    // Locks the synchronized list so an add from a cache load cannot run while it
                    // is iterated; entries with null or empty ads are skipped and stay in the
                    // list.
                    synchronized (cached) {
                        for (CachedAd ad : cached) {
                            if (ad.getAds() != null && !ad.getAds().isEmpty()) {
                                // Returning right after the removal ends the loop, so the iterator
                                // never sees the changed list.
                                cached.remove(ad);
                                listener.onAdReady(ad.getAds());
                                return;
                            }
                        }
                    }
                }
                listener.onAdFailed(true, "no cached ad for " + slotId);
            }
        });
    }
}
