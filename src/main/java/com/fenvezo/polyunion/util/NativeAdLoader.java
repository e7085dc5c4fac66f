/*
 * Every network load goes through load, which initialises the network when needed and brings each
 * success or failure to the main thread after reporting it on the ad info. requestSingleAd maps
 * that answer onto NativeAd's waterfall. requestAllAds fans out to all items and collects answers
 * until each has answered or the timeout fires. deliver then either appends a CachedAd for the
 * slot or gives a copy of the ads to the host listener.
 */
package com.fenvezo.polyunion.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvezo.polyunion.bean.AdPlacement;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.bean.CachedAd;
import com.fenvezo.polyunion.bean.DspRecord;
import com.fenvezo.polyunion.listener.InitCallback;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.view.AdRequestConfig;
import com.fenvezo.polyunion.view.NativeAd;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.fenvezo.polyunion.view.NativeCachedAdUtil;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads NativeAd's native ads from the networks: one network at a time (NativeAd walks the list)
 * or all at once within the time left. Native ads come from TT (express ads) and the union SDK;
 * other networks fail so the waterfall moves on. A cache request puts its ads into
 * NativeCachedAdUtil; a live one hands them to the host.
 */
public final class NativeAdLoader {
    private static final NativeAdLoader INSTANCE = new NativeAdLoader();
    /**
     * Posts requestAllAds' timeout on the main thread, where every load answer also arrives, so
     * its shared counters are touched by one thread only.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private NativeAdLoader() {
    }

    public static NativeAdLoader getInstance() {
        return INSTANCE;
    }

    /**
     * One network's answer: the ads, or an error code (null when the network gave none) and a
     * message.
     */
    private interface Result {
        void ok(List<NativeAdsResponse> ads);

        void fail(String code, String msg);
    }

    public void requestSingleAd(final NativeAd nativeAd, final Context context, final AdRequestConfig config,
                                final AdPlacement.AdInfo item, int adParallel, final boolean isCache, boolean isRetry) {
        // Success sends the positive RES monitor before delivery; failure hands the message to
        // NativeAd to try the next network.
        load(context, config, item, new Result() {
            @Override
            public void ok(List<NativeAdsResponse> ads) {
                nativeAd.sendResMonitor(true);
                deliver(nativeAd, config, ads, isCache);
            }

            @Override
            public void fail(String code, String msg) {
                nativeAd.requestNextDsp(msg);
            }
        });
    }

    public void requestAllAds(final NativeAd nativeAd, final Context context, final AdRequestConfig config,
                              final List<AdPlacement.AdInfo> items, int adParallel, final boolean isCache,
                              long timeoutMs, final boolean isRetry) {
        final List<NativeAdsResponse> ads = new ArrayList<>();
        final List<DspRecord> routes = new ArrayList<>();
        // Counts the networks still to answer. With no items it starts at 0, so nothing calls
        // finish until the timeout, which then gives the no-ad message.
        final int[] pending = {items.size()};
        final boolean[] done = {false};
        final Runnable finish = new Runnable() {
            @Override
            public void run() {
                // The first of the timeout and the last answer wins; the other finds done set and
                // returns.
                if (done[0]) {
                    return;
                }
                done[0] = true;
                handler.removeCallbacks(this);
                // Any ad from any network counts as success: the merged RES monitor gets every
                // route that answered, and all ads go out together.
                if (!ads.isEmpty()) {
                    nativeAd.sendMergedResMonitor(routes);
                    deliver(nativeAd, config, ads, isCache);
                    return;
                }
                // With no ads, the routes that answered are added to NativeAd's failed list;
                // networks that had not answered are missing from it.
                if (nativeAd.failedDsps == null) {
                    nativeAd.failedDsps = new ArrayList<>();
                }
                nativeAd.failedDsps.addAll(routes);
                // A first cache attempt leaves the failure to NativeAd.requestAdFailed, with no
                // failure monitor and no host callback.
                if (isCache && !isRetry) {
                    nativeAd.requestAdFailed(config.getSlotId());
                    return;
                }
                nativeAd.sendResMonitor(false);
                NativeAdsListener listener = nativeAd.getAdsListener();
                if (listener != null) {
                    // Networks still pending mean the timeout fired, so the timeout message is
                    // chosen. For example, 3 items with 2 failures at the deadline leave pending
                    // at 1. With all answered and none having ads, the no-ad message is chosen.
                    listener.onAdFailed(pending[0] > 0 ? "请求超时" : "无广告返回");
                }
            }
        };
        // The timeout is armed before any load starts, so it also covers networks that answer late
        // or never.
        handler.postDelayed(finish, timeoutMs);
        // Iterates over a copy, so changes to the caller's list during the loop do not affect
        // which networks are loaded.
        for (final AdPlacement.AdInfo item : new ArrayList<>(items)) {
            item.setCache(isCache);
            final DspRecord route = new DspRecord(item.getAppId(), item.getSlotId(), "", item.getChannel() + "");
            load(context, config, item, new Result() {
                @Override
                public void ok(List<NativeAdsResponse> loaded) {
                    route.setResult("success");
                    ads.addAll(loaded);
                    settle();
                }

                @Override
                public void fail(String code, String msg) {
                    route.setResult(msg);
                    settle();
                }

                private void settle() {
                    // An answer after finish adds no route and changes no count.
                    if (done[0]) {
                        return;
                    }
                    routes.add(route);
                    // The last answer completes the batch at once instead of waiting for the
                    // timeout.
                    if (--pending[0] == 0) {
                        finish.run();
                    }
                }
            });
        }
    }

    private void deliver(NativeAd nativeAd, AdRequestConfig config, List<NativeAdsResponse> ads, boolean isCache) {
        if (isCache) {
            // Cached ads are kept per slot. A new synchronized list is made on the first store; if
            // another list was put in first, that one is used, so both stores end in the same
            // list.
            List<CachedAd> list = NativeCachedAdUtil.getInstance().adsMap.get(config.getSlotId());
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<CachedAd>());
                List<CachedAd> old = NativeCachedAdUtil.getInstance().adsMap.putIfAbsent(config.getSlotId(), list);
                if (old != null) {
                    list = old;
                }
            }
            // Copies the ads so the cache entry does not share the batch list, which late answers
            // in requestAllAds can still add to.
            list.add(new CachedAd(config, new ArrayList<>(ads)));
            return;
        }
        NativeAdsListener listener = nativeAd.getAdsListener();
        // A live result goes to the host only while a listener is set and NativeAd is not
        // destroyed; otherwise the ads are dropped.
        if (listener != null && !nativeAd.destroyed) {
            listener.onAdReady(new ArrayList<>(ads));
        }
    }

    /** Initialises the item's network if needed, then loads its native ads; answers on the main thread. */
    private void load(final Context context, final AdRequestConfig config, final AdPlacement.AdInfo item, final Result result) {
        // Wraps result so the ad info reports the load outcome and then the caller is answered,
        // both on the main thread, whichever thread the SDK used.
        final Result onMain = new Result() {
            @Override
            public void ok(final List<NativeAdsResponse> ads) {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        item.reportLoadResult(context, null, "");
                        result.ok(ads);
                    }
                });
            }

            @Override
            public void fail(final String code, final String msg) {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        item.reportLoadFail(context, code, msg, msg);
                        result.fail(code, msg);
                    }
                });
            }
        };
        item.markRequestStart();
        // An initialised network loads at once; otherwise it is initialised first, and an init
        // failure becomes a load failure carrying the init code.
        if (item.getAdSource().isInitialized()) {
            loadFrom(context, config, item, onMain);
            return;
        }
        AdSourceInitializer.getInstance(context).initAdSource(item.getAdSource(), item.getAppId(), new InitCallback() {
            @Override
            public void fail(int code, String msg) {
                onMain.fail(String.valueOf(code), "onError: " + code + msg);
            }

            @Override
            public void success() {
                // The init callback may come on any thread, so the load itself is moved to the
                // main thread.
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        loadFrom(context, config, item, onMain);
                    }
                });
            }
        });
    }

    private void loadFrom(Context context, AdRequestConfig config, AdPlacement.AdInfo item, Result result) {
        // Only TT and the union SDK load native ads here; any other source fails with a null code.
        if (item.getAdSource() == AdSource.TOUTIAO) {
            loadToutiao(context, config, item, result);
        } else if (item.getAdSource() == AdSource.FENVEZO) {
            loadFenvezo(context, item, result);
        } else {
            result.fail(null, item.getAdSource() + " 不支持信息流广告");
        }
    }

    private void loadToutiao(final Context context, AdRequestConfig config, final AdPlacement.AdInfo item, final Result result) {
        // Asks TT for one express ad with deep links, sized by the request's width and height in
        // dp.
        AdSlot slot = new AdSlot.Builder().setCodeId(item.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(config.getWidthDp(), config.getHeightDp())
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                result.fail(String.valueOf(code), "onError: " + code + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty answer is a failure, and only the first ad is used.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    result.fail(null, "onNativeExpressAdLoad: ads null");
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                // The ad counts as loaded only once it has rendered. Its rendered view is what the
                // host gets, and a render failure fails the load.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        result.fail(String.valueOf(code), "onRenderFail: " + code + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        result.ok(Collections.singletonList(new NativeAdsResponse(view)));
                    }
                });
                ad.render();
            }
        });
    }

    private void loadFenvezo(Context context, final AdPlacement.AdInfo item, final Result result) {
        API api = new API("" + item.getAppId(), item.getAppKey(), item.getSlotId(), item.getChannelId(), item.getExtraInfo());
        final com.fenvezo.union.AdView view = new com.fenvezo.union.AdView(context, AdSize.NativeBanner, item.getUnionPosId(), item.getUnionAppId(), api);
        view.setListener(new com.fenvezo.union.AdViewListener() {
            @Override
            public void onAdReady() {
                // The union ad view itself is the native ad response; the other view events are
                // not used here.
                result.ok(Collections.singletonList(new NativeAdsResponse(view)));
            }

            @Override
            public void onAdFailed(String msg) {
                result.fail(null, msg);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick(String msg) {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onPlayCompleted() {
            }

            @Override
            public void onAdSwitch() {
            }

            @Override
            public void onDialogShow() {
            }

            @Override
            public void onDialogDismissed() {
            }
        });
    }
}
