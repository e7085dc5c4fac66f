/*
 * Process-wide pre-caching of native ads. cacheAd stores each config under its slot ID, sets a
 * 10-second timeout and starts a cache-mode NativeAd on the application context. adsMap holds
 * cached ads per slot, and NativeAd.requestAdFailed reads its last entry for a retry.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;

import com.fenvezo.polyunion.bean.CachedAd;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NativeCachedAdUtil {
    /**
     * Volatile, so the double-checked locking in getInstance publishes the fully built instance.
     */
    private static volatile NativeCachedAdUtil nativeCachedAdUtil;
    public final ConcurrentHashMap<String, List<CachedAd>> adsMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, AdRequestConfig> requestConfigs = new ConcurrentHashMap<>();


    public static NativeCachedAdUtil getInstance() {
        if (nativeCachedAdUtil == null) {
            synchronized (NativeCachedAdUtil.class) {
                if (nativeCachedAdUtil == null) {
                    nativeCachedAdUtil = new NativeCachedAdUtil();
                }
            }
        }
        return nativeCachedAdUtil;
    }

    private NativeCachedAdUtil() {
    }


    /**
     * All configs are stored before any request starts. A later config with the same slot ID
     * replaces the earlier one in requestConfigs.
     */
    public void cacheAd(Context context, List<AdRequestConfig> adRequestConfigs) {
        if (context == null) {
            return;
        }
        for (int i = 0; i < adRequestConfigs.size(); i++) {
            requestConfigs.put(adRequestConfigs.get(i).getSlotId(), adRequestConfigs.get(i));
        }
        for (int i = 0; i < adRequestConfigs.size(); i++) {
            // Overwrites the timeout on the caller's own config object.
            adRequestConfigs.get(i).setRequestTimeout(10000l);
            new NativeAd(context.getApplicationContext(), adRequestConfigs.get(i)).requestCachedAd(true);
        }
    }

    public void cacheAd(Context context, AdRequestConfig adRequestConfig) {
        if (context == null) {
            return;
        }
        requestConfigs.put(adRequestConfig.getSlotId(), adRequestConfig);
        adRequestConfig.setRequestTimeout(10000l);
        new NativeAd(context.getApplicationContext(), adRequestConfig).requestCachedAd(true);
    }

}
