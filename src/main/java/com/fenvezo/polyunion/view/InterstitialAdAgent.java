/*
 * Loads and shows one interstitial ad from whichever ad network adInfo names, behind a single
 * agent with one set of callbacks. The constructor calls loadDspAd, which picks one network
 * loader. That loader creates the network's ad object, stores it in its own field, and registers
 * callbacks. The callbacks report load, show, click and dismiss through adInfo and
 * AdEventReporter, then forward them to adViewListener. A failed load goes back through
 * logicListener.requestNextDsp so the caller can try another source. A successful one sets adReady
 * and calls onAdReady, after which show or showPopup displays whichever ad field is set and
 * destroy releases it.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvezo.polyunion.bean.AdPlacement;
import com.fenvezo.polyunion.listener.AdViewListener;
import com.fenvezo.polyunion.listener.AdViewLogicListener;
import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.fenvezo.polyunion.util.DownloadConfirmHelper;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.MainThreadUtil;
import com.fenvezo.polyunion.util.UIUtils;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * loadDspAd is private and runs only from the constructor, so each instance runs one source branch
 * once. At most one of the network ad fields is ever set, and show, showPopup and destroy find
 * that one field through their else-if chains.
 */
class InterstitialAdAgent {
    /**
     * Receives the app-facing events: onAdReady, onAdShow, onAdClick, onAdDismissed and
     * onAdFailed. onAdFailed is used for show-time and playback problems, not for load failures.
     */
    private AdViewListener adViewListener;
    private AdPlacement.AdInfo adInfo;
    /**
     * Receives requestNextDsp whenever this source cannot deliver an ad, and
     * sendRealResMonitor(true) as soon as a network returns an ad. The ready signal itself goes to
     * adViewListener.
     */
    private AdViewLogicListener logicListener;
    /**
     * Supplies the JD width-to-height ratio and the flag for the download-confirm dialog used by
     * the BAIDU and GDT loaders.
     */
    private AdRequestConfig requestConfig;
    /**
     * Set by destroy and read only by loadBaiduAd, which returns early while it is true.
     */
    private boolean destroyed = false;
    /**
     * Requested size. Fenvezo converts it with dp2px and uses it only when both values are positive.
     * TT and JD receive the values unconverted. For JD, a height of 0 triggers ratio-based sizing.
     */
    private int width = 0, height = 0;
    /**
     * Cleared when loading starts and again by show and showPopup. It is set by each network's
     * ready callback, so isAdReady reports an ad that has become ready and has not yet been shown.
     */
    private boolean adReady = false;
    /**
     * Checked first in show, showPopup and destroy, ahead of every network field.
     */
    private com.fenvezo.union.AdView adView; // Fenvezo
    /**
     * Network ad objects, one per source. A field stays null unless its loader ran and got that
     * far, and the show methods treat a null field as "not this network".
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTNativeExpressAd expressNativeAd;
    private ExpressInterstitialAd expressAd;
    private KsInterstitialAd ksAd;
    private UnifiedInterstitialAD gdtAd;
    private InterstitialAd huaweiAd;
    private JadInterstitial jdAd;
    /**
     * Last download state reported by either TOUTIAO download listener. Each download callback
     * returns early when the state already equals its own, so a stream of repeated progress
     * callbacks yields one report per change. For example, active, active, active, paused, active
     * gives two APP_DOWNLOAD_START events and one APP_DOWNLOAD_PAUSE.
     */
    private int downloadState = AdStatusCodes.DOWNLOAD_IDLE;

    /**
     * Stores the collaborators and starts the load before returning. Both listeners can therefore
     * be called while the constructor is still running, for example a synchronous requestNextDsp
     * when a network needs an Activity and gets another Context.
     */
    public InterstitialAdAgent(Context context, AdViewLogicListener logicListener, AdViewListener listener,
                               AdRequestConfig requestConfig, AdPlacement.AdInfo adInfo, int width, int height) {
        this.adViewListener = listener;
        this.logicListener = logicListener;
        this.requestConfig = requestConfig;
        this.adInfo = adInfo;
        this.width = width;
        this.height = height;
        loadDspAd(context);
    }

    /**
     * Dispatches on the ad source. TOUTIAO, GDT and HUAWEI check for an Activity here, while JD
     * and BAIDU check inside their own loaders. An unrecognised source goes straight to the next
     * DSP without creating any ad object.
     */
    private void loadDspAd(Context context) {
        // Clears any earlier ready state before a new request starts, so isAdReady cannot report a
        // previous ad.
        adReady = false;
        adInfo.markRequestStart();
        switch (adInfo.getAdSource()) {
            case TOUTIAO: // toutiao
                // Ad styles 4 and 5 select the full-screen video request. Any other style uses the
                // express interaction ad, which accepts any Context.
                if(adInfo.getAdStyle() == 4 || adInfo.getAdStyle() == 5) {
                    if (context instanceof Activity) {
                        loadTouTiaoFullScreenAd(context);
                    } else {
                        // With no Activity, no TOUTIAO ad object is created and the caller moves
                        // on to the next source.
                        logicListener.requestNextDsp("Toutiao new InsertAd 需要传入activity类型context参数");
                    }
                }else{
                    loadTouTiaoExpressAd(context);
                }
                break;
            case BAIDU: // baidu
                loadBaiduAd(context);
                break;
            case KUAISHOU: // ks
                loadKsAd(context);
                break;
            case GDT: // gdt
                if (context instanceof Activity) {
                    loadGdtAd(context);
                } else {
                    logicListener.requestNextDsp("GDT InsertAd 需要传入activity类型context参数");
                    return;
                }
                break;
            case FENVEZO: //fenvezo
                loadFenvezoAd(context);
                break;
            case HUAWEI: //华为
                if (context instanceof Activity) {
                    loadHuaweiAd(context);
                } else {
                    logicListener.requestNextDsp("HUWWEI InsertAd 需要传入activity类型context参数");
                    return;
                }
                break;
            case JD: //京东
                loadJdAd(context);
                break;
            // Reached for any source value that has no case above.
            default:
                logicListener.requestNextDsp("不可用的dsp广告位");
                break;
        }
    }

    /**
     * Builds the API credentials and an AdView from adInfo. The appId is concatenated with an
     * empty string to pass it as a String. Results arrive through the listener set below, which
     * posts most events to the main thread.
     */
    private void loadFenvezoAd(final Context context) {
        API api = new API("" + adInfo.getAppId(), adInfo.getAppKey(), adInfo.getSlotId(), adInfo.getChannelId(), adInfo.getExtraInfo());
        adView = new com.fenvezo.union.AdView(context, AdSize.InterstitialAd,
                adInfo.getUnionPosId(), adInfo.getUnionAppId(), api);
        // setAdSize is a static call keyed by slot id rather than a call on the adView instance.
        if(width>0 && height>0){
            com.fenvezo.union.AdView.setAdSize(adInfo.getSlotId(), UIUtils.dp2px(context, width), UIUtils.dp2px(context, height));
        }
        // onAdSkip, onDialogShow, onDialogDismissed and onPlayCompleted are left empty, so those
        // Fenvezo events never reach adViewListener.
        adView.setListener(new com.fenvezo.union.AdViewListener() {
            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdClick(String info) {
                // Fenvezo events are posted to the UI thread before reaching adViewListener.
                // onAdFailed is not posted; it calls requestNextDsp directly.
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adViewListener.onAdClick(info);
                    }
                });
            }

            @Override
            public void onAdDismissed() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adViewListener.onAdDismissed("");
                    }
                });
            }

            @Override
            public void onAdFailed(String reason) {
                // Unlike the other networks' load failures, this path does not call
                // adInfo.reportLoadFail before moving to the next source.
                logicListener.requestNextDsp(reason);
            }

            // sendRealResMonitor runs at once on the callback thread. Setting adReady and calling
            // onAdReady are deferred to the main thread, so isAdReady can read false until that
            // runnable has run.
            @Override
            public void onAdReady() {
                Log.i("Fenvezo InterstialAd onAdReady");
                logicListener.sendRealResMonitor(true);
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adReady = true;
                        adViewListener.onAdReady();
                    }
                });
            }

            @Override
            public void onAdShow() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adViewListener.onAdShow();
                    }
                });
            }

            @Override
            public void onAdSwitch() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adViewListener.onAdSwitch();
                    }
                });
            }

            @Override
            public void onDialogShow() {

            }

            @Override
            public void onDialogDismissed() {

            }

            @Override
            public void onPlayCompleted() {

            }
        });
    }

    /**
     * Requests one express interaction ad. The width and height fields are passed unconverted as
     * the accepted express size, and the image size is fixed at 640 by 320. ExpressAdLoader
     * handles both the result and the error.
     */
    private void loadTouTiaoExpressAd(final Context context) {
        TTAdSdk.getAdManager().createAdNative(context).loadInteractionExpressAd(new AdSlot.Builder()
                .setCodeId(adInfo.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build(), new ExpressAdLoader(this, context));
    }

    /**
     * A static nested loader that holds the agent and Context explicitly and writes the agent's
     * private fields directly. It validates the returned list, stores the first ad, binds the
     * listeners and starts rendering. Readiness is only signalled later, from
     * ExpressInteractionListener.onRenderSuccess.
     */
    private static class ExpressAdLoader implements TTAdNative.NativeExpressAdListener{
        public final InterstitialAdAgent agent;
        public final Context context;

        public ExpressAdLoader(InterstitialAdAgent agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @Override
        public void onError(int code, String message) {
            // The numeric code is passed as a string and also joined with the message. For
            // example, code 40 with message "m" gives "onError: 40m" both in the report and in
            // requestNextDsp.
            agent.adInfo.reportLoadFail(context, String.valueOf(code), message, "onError: " + code + message);
            agent.logicListener.requestNextDsp("onError: " + code + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // A null or empty list counts as a load failure, reported with a null code, and the
            // next source is requested.
            if(list==null || list.size()==0) {
                agent.adInfo.reportLoadFail(context, null, "Null or empty ad list", "onNativeExpressAdLoad: ads null");
                agent.logicListener.requestNextDsp("onNativeExpressAdLoad: ads null");
                return;
            }
            // Only the first element is used, which matches the setAdCount(1) in the request.
            agent.expressNativeAd = list.get(0);
            if(agent.expressNativeAd==null){
                agent.adInfo.reportLoadFail(context, null, "Null ad", "onNativeExpressAdLoad: ads null");
                agent.logicListener.requestNextDsp("onNativeExpressAdLoad: ads null");
                return;
            }
            // Download and video listeners are attached before render, so events that render can
            // trigger already have listeners. bindExpressDownload and bindExpressVideo each attach
            // nothing unless the ad is of their kind.
            agent.bindExpressDownload(agent.expressNativeAd, context);
            agent.bindExpressVideo(agent.expressNativeAd, context);

            Log.i("TT InterstialAd onAdReady");
            // The load is reported as a fill here, but adReady stays false until rendering
            // succeeds.
            agent.logicListener.sendRealResMonitor(true);
            agent.adInfo.reportLoadResult(context, AdEventReporter.getAdExtra(agent.expressNativeAd),"");
            // The interaction listener must be set before render(), because render success and
            // failure arrive through it.
            agent.expressNativeAd.setExpressInteractionListener(new ExpressInteractionListener(this));
            agent.expressNativeAd.render();
        }
    }

    /**
     * Forwards show, click, render and dismiss events of the express ad. It reaches the agent and
     * Context through the loader that created it.
     */
    private static class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener{
        public final ExpressAdLoader loader;

        public ExpressInteractionListener(ExpressAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdClicked(View view, int type) {
            loader.agent.adInfo.reportClick(loader.context, AdEventReporter.getAdExtra(loader.agent.expressNativeAd));
            loader.agent.adViewListener.onAdClick("");
        }

        @Override
        public void onAdShow(View view, int type) {
            loader.agent.adInfo.reportShow(loader.context, AdEventReporter.getAdExtra(loader.agent.expressNativeAd));

            loader.agent.adViewListener.onAdShow();
        }

        /**
         * Render failure moves on to the next source first, then reports AD_RENDER_RESULT with the
         * message and code. adReady is never set for this ad.
         */
        @Override
        public void onRenderFail(View view, String message, int code) {
            loader.agent.logicListener.requestNextDsp("TT ExpressInterstialAd onRenderFail");

            Map<String, String> properties = new HashMap<>();
            properties.put("err_msg", message);
            properties.put("err_code", "" + code);
            properties.put("success", AdStatusCodes.FAIL);
            AdEventReporter.report(loader.context, loader.agent.adInfo, "AD_RENDER_RESULT", properties,
                    AdEventReporter.getAdExtra(loader.agent.expressNativeAd));
        }

        /**
         * This is where an express ad becomes ready. The width and height parameters hide the
         * agent's fields and are not used.
         */
        @Override
        public void onRenderSuccess(View view, float width, float height) {
            loader.agent.adReady = true;
            loader.agent.adViewListener.onAdReady();

            Map<String, String> properties = new HashMap<>();
            properties.put("success", AdStatusCodes.SUCCESS);
            AdEventReporter.report(loader.context, loader.agent.adInfo, "AD_RENDER_RESULT", properties,
                    AdEventReporter.getAdExtra(loader.agent.expressNativeAd));
        }

        /**
         * Reports the dismiss with the ad's extras and then tells the app.
         */
        @Override
        public void onAdDismiss() {
            loader.agent.adInfo.reportDismiss(loader.context, AdEventReporter.getAdExtra(loader.agent.expressNativeAd), false);
            loader.agent.adViewListener.onAdDismissed("");
        }
    }

    /**
     * Requests a full-screen video ad with deep links enabled and the width and height fields as
     * the accepted express size. Loading and readiness are separate callbacks:
     * onFullScreenVideoAdLoad stores the ad and binds listeners, and onFullScreenVideoCached(ad)
     * signals readiness.
     */
    private void loadTouTiaoFullScreenAd(final Context context) {
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(adInfo.getSlotId())
                .setExpressViewAcceptedSize(width, height)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("TT new InterstialAd onError" + code + message);
                adInfo.reportLoadFail(context, String.valueOf(code), message, "onError: " + code + message);
                logicListener.requestNextDsp("onError: " + code + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.i("TT new InterstialAd onFullScreenVideoAdLoad");

                // A null ad is a load failure even though the callback reported success, and the
                // next source is requested.
                if(ad==null){
                    adInfo.reportLoadFail(context, null, "Null ad", "onFullScreenVideoAdLoad mTtInterstialAd null");
                    logicListener.requestNextDsp("onFullScreenVideoAdLoad mTtInterstialAd null");
                    return;
                }
                logicListener.sendRealResMonitor(true);
                adInfo.reportLoadResult(context, AdEventReporter.getAdExtra(ad),"");

                // The field must be assigned before bindFullScreenDownload, which registers its
                // listener on the field fullScreenVideoAd and not on its parameter.
                fullScreenVideoAd = ad;
                bindFullScreenInteraction(fullScreenVideoAd, context);
                bindFullScreenDownload(fullScreenVideoAd, context);
            }

            // The overload without an argument only logs, so only the overload below marks the ad
            // ready.
            @Override
            public void onFullScreenVideoCached() {
                Log.i("TT new InterstialAd onFullScreenVideoCached废弃方法");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i("TT new InterstialAd onFullScreenVideoCached");
                // Readiness waits for the video to be cached, so isAdReady stays false between
                // load and cache.
                adReady = true;
                adViewListener.onAdReady();
            }
        });
    }

    /**
     * Attaches video event reporting only when getImageMode() is 5 or 15. For other modes, and for
     * a null ad, no video listener is set and no video events are reported.
     */
    private void bindExpressVideo(final TTNativeExpressAd nativeAd, final Context context) {
        if (null != nativeAd && (nativeAd.getImageMode() == 5 || nativeAd.getImageMode() == 15)){
            nativeAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener(){
                @Override
                public void onClickRetry() {
                    AdEventReporter.report(context, adInfo, "VIDEO_RETRY", null,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onVideoAdComplete() {
                    AdEventReporter.report(context, adInfo, "VIDEO_COMPLETE", null,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onVideoAdContinuePlay() {
                    AdEventReporter.report(context, adInfo, "VIDEO_RESUME", null,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onVideoAdPaused() {
                    AdEventReporter.report(context, adInfo, "VIDEO_PAUSE", null,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onVideoAdStartPlay() {
                    AdEventReporter.report(context, adInfo, "VIDEO_START", null,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                // Both integers go into the report as strings, with extraCode stored under
                // err_msg.
                @Override
                public void onVideoError(int errCode, int extraCode) {
                    Map<String, String> values = new HashMap<>();
                    values.put("err_code", String.valueOf(errCode));
                    values.put("err_msg", String.valueOf(extraCode));
                    AdEventReporter.report(context, adInfo, "VIDEO_ERROR", values,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onVideoLoad() {
                    Map<String, String> values = new HashMap<>();
                    values.put("success", AdStatusCodes.SUCCESS);
                    AdEventReporter.report(context, adInfo, "VIDEO_LOAD_RESULT", values,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                // Progress updates are ignored, so playback progress is never reported.
                @Override
                public void onProgressUpdate(long current, long duration) {

                }
            });
        }
    }

    /**
     * Reports app-download progress only for ads whose interaction type is
     * TTAdConstant.INTERACTION_TYPE_DOWNLOAD. Every callback checks downloadState so each state is
     * reported once per change.
     */
    private void bindExpressDownload(final TTNativeExpressAd nativeAd, final Context context){
        if(nativeAd!=null && nativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            nativeAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // An unchanged state produces no event, so progress ticks do not flood the
                    // reporter. Changing state in either direction resets this check.
                    if(downloadState==AdStatusCodes.DOWNLOAD_ACTIVE){
                        return;
                    }
                    downloadState = AdStatusCodes.DOWNLOAD_ACTIVE;
                    Map<String, String> values = new HashMap<>();
                    // The percentage uses long arithmetic before the int cast. For example,
                    // 30,000,000 of 120,000,000 bytes gives 3,000,000,000 / 120,000,000 = 25. The
                    // totalBytes > 0 guard avoids dividing by zero and leaves app_progress out
                    // when the size is unknown.
                    if(totalBytes>0){
                        values.put("app_progress", String.valueOf((int)(currBytes * 100 / totalBytes)));
                    }
                    values.put("app_name", appName);
                    AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_START", values,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if(downloadState==AdStatusCodes.DOWNLOAD_PAUSED){
                        return;
                    }
                    downloadState = AdStatusCodes.DOWNLOAD_PAUSED;
                    Map<String, String> values = new HashMap<>();
                    if(totalBytes>0){
                        values.put("app_progress", String.valueOf((int)(currBytes * 100 / totalBytes)));
                    }
                    values.put("app_name", appName);
                    AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_PAUSE", values,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    if(downloadState==AdStatusCodes.DOWNLOAD_FAILED){
                        return;
                    }
                    downloadState = AdStatusCodes.DOWNLOAD_FAILED;
                    Map<String, String> values = new HashMap<>();
                    if(totalBytes>0){
                        values.put("app_progress", String.valueOf((int)(currBytes * 100 / totalBytes)));
                    }
                    values.put("app_name", appName);
                    // Failure and completion share the event name APP_DOWNLOAD_RESULT and differ
                    // only in the success value. Completion carries no progress because its
                    // callback gives no current byte count.
                    values.put("success", AdStatusCodes.FAIL);
                    AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_RESULT", values,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if(downloadState==AdStatusCodes.DOWNLOAD_FINISHED){
                        return;
                    }
                    downloadState = AdStatusCodes.DOWNLOAD_FINISHED;
                    Map<String, String> values = new HashMap<>();
                    values.put("app_name", appName);
                    values.put("success", AdStatusCodes.SUCCESS);
                    AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_RESULT", values,
                            AdEventReporter.getAdExtra(nativeAd));
                }

                // Reported once per install transition, with only the app name.
                @Override
                public void onInstalled(String fileName, String appName) {
                    if(downloadState==AdStatusCodes.DOWNLOAD_INSTALLED){
                        return;
                    }
                    downloadState = AdStatusCodes.DOWNLOAD_INSTALLED;
                    Map<String, String> values = new HashMap<>();
                    values.put("app_name", appName);
                    AdEventReporter.report(context, adInfo, "APP_INSTALL_SUCCESS", values,
                            AdEventReporter.getAdExtra(nativeAd));
                }
            });
        }
    }

    /**
     * The same state-deduplicated download reporting as bindExpressDownload, plus a log line per
     * callback. It registers on the fullScreenVideoAd field and takes extras from fullScreenAd, so
     * the caller sets the field to the same ad first. It shares downloadState with the express
     * variant.
     */
    private void bindFullScreenDownload(final TTFullScreenVideoAd fullScreenAd, final Context context){
        fullScreenVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.i("TT new InterstialAd onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("TT new InterstialAd onDownloadActive");
                if(downloadState==AdStatusCodes.DOWNLOAD_ACTIVE){
                    return;
                }
                downloadState = AdStatusCodes.DOWNLOAD_ACTIVE;
                Map<String, String> values = new HashMap<>();
                if(totalBytes>0){
                    values.put("app_progress", String.valueOf((int)(currBytes * 100 / totalBytes)));
                }
                values.put("app_name", appName);
                AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_START", values,
                        AdEventReporter.getAdExtra(fullScreenAd));
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("TT new InterstialAd onDownloadPaused");
                if(downloadState==AdStatusCodes.DOWNLOAD_PAUSED){
                    return;
                }
                downloadState = AdStatusCodes.DOWNLOAD_PAUSED;
                Map<String, String> values = new HashMap<>();
                if(totalBytes>0){
                    values.put("app_progress", String.valueOf((int)(currBytes * 100 / totalBytes)));
                }
                values.put("app_name", appName);
                AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_PAUSE", values,
                        AdEventReporter.getAdExtra(fullScreenAd));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("TT new InterstialAd onDownloadFailed");
                if(downloadState==AdStatusCodes.DOWNLOAD_FAILED){
                    return;
                }
                downloadState = AdStatusCodes.DOWNLOAD_FAILED;
                Map<String, String> values = new HashMap<>();
                if(totalBytes>0){
                    values.put("app_progress", String.valueOf((int)(currBytes * 100 / totalBytes)));
                }
                values.put("app_name", appName);
                values.put("success", AdStatusCodes.FAIL);
                AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_RESULT", values,
                        AdEventReporter.getAdExtra(fullScreenAd));
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i("TT new InterstialAd onDownloadFinished");
                if(downloadState==AdStatusCodes.DOWNLOAD_FINISHED){
                    return;
                }
                downloadState = AdStatusCodes.DOWNLOAD_FINISHED;
                Map<String, String> values = new HashMap<>();
                values.put("app_name", appName);
                values.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adInfo, "APP_DOWNLOAD_RESULT", values,
                        AdEventReporter.getAdExtra(fullScreenAd));
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i("TT new InterstialAd onInstalled");
                if(downloadState==AdStatusCodes.DOWNLOAD_INSTALLED){
                    return;
                }
                downloadState = AdStatusCodes.DOWNLOAD_INSTALLED;
                Map<String, String> values = new HashMap<>();
                values.put("app_name", appName);
                AdEventReporter.report(context, adInfo, "APP_INSTALL_SUCCESS", values,
                        AdEventReporter.getAdExtra(fullScreenAd));
            }
        });
    }

    /**
     * Maps full-screen video interactions. Show, bar click and close become reportShow,
     * reportClick and reportDismiss plus the matching adViewListener call. Video completion and
     * skip only produce VIDEO_COMPLETE and VIDEO_SKIP events.
     */
    private void bindFullScreenInteraction(final TTFullScreenVideoAd fullScreenAd, final Context context){
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener(){
            @Override
            public void onAdShow() {
                Log.i("TT new InterstialAd onAdShow");
                adInfo.reportShow(context, AdEventReporter.getAdExtra(fullScreenAd));
                adViewListener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("TT new InterstialAd onAdVideoBarClick");
                adInfo.reportClick(context, AdEventReporter.getAdExtra(fullScreenAd));
                adViewListener.onAdClick("");
            }

            @Override
            public void onAdClose() {
                Log.i("TT new InterstialAd onAdDismissed");
                adInfo.reportDismiss(context, AdEventReporter.getAdExtra(fullScreenAd), false);
                adViewListener.onAdDismissed("");
            }

            @Override
            public void onVideoComplete() {
                Log.i("TT new InterstialAd onVideoComplete");
                AdEventReporter.report(context, adInfo, "VIDEO_COMPLETE", null,
                        AdEventReporter.getAdExtra(fullScreenAd));
            }

            @Override
            public void onSkippedVideo() {
                Log.i("TT new InterstialAd onSkippedVideo");
                AdEventReporter.report(context, adInfo, "VIDEO_SKIP", null,
                        AdEventReporter.getAdExtra(fullScreenAd));
            }
        });
    }

    /**
     * Requests a KS interstitial. The slot id must parse as a long, and any parse exception moves
     * to the next source with the exception text. A slot id of "abc" or null makes Long.parseLong
     * throw NumberFormatException, so no ad request is made.
     */
    private void loadKsAd(final Context context) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // A null load manager means the KS SDK cannot serve requests, so the next source is tried
        // at once.
        if(loadManager == null){
            logicListener.requestNextDsp("KsAdSDK.getAdManager() == null");
            return;
        }
        long posId;
        try {
            posId = Long.parseLong(adInfo.getSlotId());
        }catch (Exception e) {
            logicListener.requestNextDsp("onError: " + e.toString());
            return;
        }
        KsScene ksScene = new KsScene.Builder(posId)
                .build();
        loadManager.loadInterstitialAd(ksScene, new KsAdLoader(this, context));
    }

    /**
     * Handles the KS load result. Unlike TOUTIAO and GDT there is no render step, so a non-empty
     * list makes the ad ready in the same callback.
     */
    private static class KsAdLoader implements KsLoadManager.InterstitialAdListener{
        public final InterstitialAdAgent agent;
        private final Context context;

        public KsAdLoader(InterstitialAdAgent agent, Context context){
            this.agent = agent;
            this.context = context;
        }

        @Override
        public void onError(int errCode, String extraMsg) {
            Log.i("KS interstialAd onError: " + errCode + "-" + extraMsg);
            agent.adInfo.reportLoadFail(context, String.valueOf(errCode), extraMsg, "onError: " + errCode + extraMsg);
            agent.logicListener.requestNextDsp("onError: " + errCode + extraMsg);
        }

        /**
         * The request count is only logged. Success or failure is decided by onInterstitialAdLoad
         * and onError.
         */
        @Override
        public void onRequestResult(int adNumber) {
            Log.i("KS interstialAd onRequestResult" + adNumber);
        }

        @Override
        public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
            // A null or empty list is a load failure reported with a null code.
            if(adList==null || adList.size()==0) {
                agent.adInfo.reportLoadFail(context, null, "Null or empty ad list", "KS interstialAd list null or empty");
                agent.logicListener.requestNextDsp("KS interstialAd list null or empty");
                return;
            }
            agent.ksAd = adList.get(0);

            if(agent.ksAd == null){
                agent.adInfo.reportLoadFail(context, null, "Null ad", "KS interstialAd return null");
                agent.logicListener.requestNextDsp("KS interstialAd return null");
                return;
            }

            // The interaction listener is attached before onAdReady. A show started from inside
            // onAdReady therefore already has its callbacks.
            agent.ksAd.setAdInteractionListener(new KsInteractionListener(this));
            agent.logicListener.sendRealResMonitor(true);
            agent.adInfo.reportLoadResult(context, AdEventReporter.getAdExtra(agent.ksAd),"");
            agent.adReady = true;
            agent.adViewListener.onAdReady();
        }


    }

    /**
     * Forwards KS interaction and video events. It reaches the agent and Context through the
     * loader that created it.
     */
    private static class KsInteractionListener implements KsInterstitialAd.AdInteractionListener{
        private final KsAdLoader loader;

        public KsInteractionListener(KsAdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAdClicked() {
            Log.i("KS interstialAd onAdClicked");
            loader.agent.adInfo.reportClick(loader.context, AdEventReporter.getAdExtra(loader.agent.ksAd));
            loader.agent.adViewListener.onAdClick("");
        }

        @Override
        public void onPageDismiss() {
            Log.i("KS interstitialAD onPageDismiss");
            // This dismiss report carries null extras, unlike the click and show reports of the
            // same ad.
            loader.agent.adInfo.reportDismiss(loader.context, null, false);
            loader.agent.adViewListener.onAdDismissed("");
        }

        /**
         * A playback error after a successful load goes to the app's onAdFailed, not to
         * requestNextDsp. It is then reported as VIDEO_ERROR with the extra code under err_msg.
         */
        @Override
        public void onVideoPlayError(int errCode, int extra) {
            loader.agent.adViewListener.onAdFailed("KS interstialAd onVideoPlayError: " + errCode + "---" + extra);

            Map<String, String> values = new HashMap<>();
            values.put("err_code", "" + errCode);
            values.put("err_msg", "" + extra);
            AdEventReporter.report(loader.context, loader.agent.adInfo, "VIDEO_ERROR", values,
                    AdEventReporter.getAdExtra(loader.agent.ksAd));
        }

        @Override
        public void onVideoPlayStart() {
            AdEventReporter.report(loader.context, loader.agent.adInfo, "VIDEO_START", null,
                    AdEventReporter.getAdExtra(loader.agent.ksAd));
        }

        @Override
        public void onVideoPlayEnd() {
            AdEventReporter.report(loader.context, loader.agent.adInfo, "VIDEO_COMPLETE", null,
                    AdEventReporter.getAdExtra(loader.agent.ksAd));
        }

        @Override
        public void onSkippedAd() {
            Log.i("KS interstialAd onSkippedAd");
            AdEventReporter.report(loader.context, loader.agent.adInfo, "VIDEO_SKIP", null,
                    AdEventReporter.getAdExtra(loader.agent.ksAd));
        }

        /**
         * Only logs. The app hears about the dismissal through onPageDismiss.
         */
        @Override
        public void onAdClosed() {
            Log.i("KS interstitialAD onAdClosed");
        }


        @Override
        public void onAdShow() {
            Log.i("KS interstialAd onAdPresent");
            loader.agent.adInfo.reportShow(loader.context, AdEventReporter.getAdExtra(loader.agent.ksAd));
            loader.agent.adViewListener.onAdShow();
        }

    }

    /**
     * Creates the HUAWEI interstitial, sets the slot id and listener, then loads with location
     * requested in AdParam. The listener must be in place before loadAd so that no result callback
     * is missed. Every reporting call here passes null extras.
     */
    private void loadHuaweiAd(final Context context) {
        huaweiAd = new InterstitialAd(context);
        huaweiAd.setAdId(adInfo.getSlotId());
        huaweiAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailed(int errorCode) {
                // Each override calls the AdListener superclass first, then does its own
                // reporting.
                super.onAdFailed(errorCode);
                Log.i("HW InterstitialAD onAdFailed: " + errorCode);
                // Only the numeric code is available, so the message argument is null. The failure
                // text takes the form "onNoAD: " followed by the code.
                adInfo.reportLoadFail(context, String.valueOf(errorCode), null, "onNoAD: " + errorCode);
                logicListener.requestNextDsp("onNoAD: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("HW InterstitialAD onAdLoaded");
                logicListener.sendRealResMonitor(true);
                adInfo.reportLoadResult(context, null,"");
                adReady = true;
                adViewListener.onAdReady();
            }

            // Impressions are only logged. The show is counted in onAdOpened, which also sends
            // AD_OPEN.
            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("HW InterstitialAD onAdImpression");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i("HW InterstitialAd onAdOpened");
                adInfo.reportShow(context, null);
                adViewListener.onAdShow();

                AdEventReporter.report(context, adInfo, "AD_OPEN", null,
                        null);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("HW InterstitialAD onAdClicked");
                adInfo.reportClick(context, null);
                adViewListener.onAdClick("");
            }

            // Leaving the app is recorded as AD_LEFT_APP and is not forwarded to adViewListener.
            @Override
            public void onAdLeave() {
                super.onAdLeave();
                Log.i("HW InterstitialAd onAdLeave");
                AdEventReporter.report(context, adInfo, "AD_LEFT_APP", null,
                        null);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("HW InterstitialAD onAdClosed");
                adInfo.reportDismiss(context, null, false);
                adViewListener.onAdDismissed("");
            }
        });

        AdParam adParam = new AdParam.Builder().setRequestLocation(true).build();
        huaweiAd.loadAd(adParam);
    }

    /**
     * Requires an Activity that is not finishing, and a usable size. The width and height fields
     * are used as given. A height of 0 is replaced by width divided by the configured ratio. For
     * example, width 300 with ratio 1.5 gives height 200, while width 0 gives height 0.
     */
    private void loadJdAd(final Context context) {
        if (!(context instanceof Activity)) {
            String err = "JD InterstitialAd 必须传入 Activity 上下文";
            Log.e(err);
            logicListener.requestNextDsp(err);
            return;
        }
        Activity activity = (Activity) context;
        if(activity.isFinishing()){
            String err = "JD InterstitialAd 上下文 Activity 已结束";
            Log.e(err);
            logicListener.requestNextDsp(err);
            return;
        }
        final float adWHRatio = requestConfig.getJdAdAspectRatio();
        final float adWidthPX = this.width;
        float adHeightPX = this.height;
        // A ratio below 0.001, including 0 or a negative value, counts as not supplied. It only
        // fails the load when the height must be derived, which also keeps the division below away
        // from zero.
        if (adHeightPX == 0 && adWHRatio < 0.001f) {
            String err = "JD InterstitialAd 必须传入宽高比";
            Log.e(err);
            logicListener.requestNextDsp(err);
            return;
        }
        if (adHeightPX == 0) {
            adHeightPX = adWidthPX / adWHRatio;
        }
        Log.i("JD InterstitialAd Size: " + adWidthPX + "-" + adHeightPX);

        final JadPlacementParams params = new JadPlacementParams.Builder()
                .setPlacementId(adInfo.getSlotId())
                .setSize(adWidthPX, adHeightPX)
                .setSupportDeepLink(true)//设置是否支持DeepLink
                .build();

        // The listener is given to the constructor, so it is in place before loadAd. Readiness
        // comes from onAdLoadSuccess alone. The render callbacks only report AD_RENDER_RESULT and
        // change neither adReady nor the DSP chain.
        jdAd = new JadInterstitial(activity, params, new JadListener() {
            @Override
            public void onAdLoadSuccess() {
                Log.i("JD InterstitialAD onAdLoaded");
                logicListener.sendRealResMonitor(true);
                adInfo.reportLoadResult(context, null,"");
                adReady = true;
                adViewListener.onAdReady();
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                Log.i("JD InterstitialAD onAdFailed: " + code + "-" + message);
                adInfo.reportLoadFail(context, String.valueOf(code), message, "onNoAD: " + code + message);
                logicListener.requestNextDsp("onNoAD: " + code + message);
            }

            @Override
            public void onAdClicked() {
                Log.i("JD InterstitialAD onAdClicked");
                adInfo.reportClick(context, null);
                adViewListener.onAdClick("");
            }

            @Override
            public void onAdExposure() {
                Log.i("JD InterstitialAD onAdExposure");
                adInfo.reportShow(context, null);
                adViewListener.onAdShow();
            }

            @Override
            public void onAdDismissed() {
                Log.i("JD InterstitialAD onAdDismissed");
                adInfo.reportDismiss(context, null, false);
                adViewListener.onAdDismissed("");
            }

            @Override
            public void onAdRenderSuccess(View view) {
                Log.i("JD InterstitialAD onAdRenderSuccess");
                Map<String, String> properties = new HashMap<>();
                properties.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adInfo, "AD_RENDER_RESULT", properties, null);
            }

            // A render failure is reported with its code and message, but adReady and the source
            // chain are left as they are.
            @Override
            public void onAdRenderFailed(int code, String message) {
                Log.i("JD InterstitialAD onAdRenderFailed");

                Map<String, String> properties = new HashMap<>();
                properties.put("success", AdStatusCodes.FAIL);
                properties.put("err_code", "" + code);
                properties.put("err_msg", message);
                AdEventReporter.report(context, adInfo, "AD_RENDER_RESULT", properties, null);
            }
        });
        jdAd.loadAd();
    }

    /**
     * Shows the loaded ad in popup form where a network offers one. A null activity only logs and
     * leaves adReady unchanged. Otherwise adReady is cleared before checking, even when nothing is
     * shown. Unlike show, the GDT and HUAWEI branches skip the isValid and isLoaded checks, and KS
     * gets a null play config.
     */
    public void showPopup(final Activity activity){
        if(activity==null){
            Log.d("need activity");
            return;
        }
        adReady = false;
        if(adView!=null) {
            // The Fenvezo popup call passes 109, while show passes 108 to showInterstialAd.
            adView.showInterstialAdByPopup(109);
        }else if(gdtAd!=null){ //GDT
            gdtAd.showAsPopupWindow(activity);
        }else if(fullScreenVideoAd!=null){ //TT
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }else if(expressNativeAd!=null){ //TT
            expressNativeAd.showInteractionExpressAd(activity);
        }
        else if (ksAd != null) { //KS
            ksAd.showInterstitialAd(activity, null);
        }
        else if(huaweiAd!=null){
            huaweiAd.show(activity);
        }else if(jdAd!=null){
            jdAd.showInterstitialAd(activity);
        }
        else if(expressAd!=null){
            expressAd.show(activity);
        }
        else{
            if(adViewListener!=null){
                adViewListener.onAdFailed("Show the failure");
            }
        }
    }

    /**
     * Shows the loaded ad in its normal form. Checks run in the order Fenvezo, GDT, TOUTIAO
     * full-screen, TOUTIAO express, KS, HUAWEI, JD, BAIDU. A GDT ad that is not valid, or a HUAWEI
     * ad that is not loaded, falls through the chain. Since no other field is set, that ends in
     * onAdFailed.
     */
    public void show(final Activity activity) {
        if(activity==null){
            Log.d("need activity");
            return;
        }
        adReady = false;
        if(adView!=null) {
            adView.showInterstialAd(108);
        }else if(gdtAd!=null && gdtAd.isValid()){ //GDT
            // The style must match the one used in loadGdtAd: 4 was loaded with loadAD and 5 with
            // loadFullScreenAD. For any other style this branch shows nothing and calls no
            // listener.
            if(adInfo.getAdStyle()==4){
                gdtAd.show(activity);
            }else if(adInfo.getAdStyle()==5){
                gdtAd.showFullScreenAD(activity);
            }
        } else if (fullScreenVideoAd != null) { //TT
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        } else if (expressNativeAd != null) { //TT
            expressNativeAd.showInteractionExpressAd(activity);
        } else if (ksAd != null) { //KS
            // Sound is on. Landscape is chosen only when the Activity's requested orientation is
            // exactly SCREEN_ORIENTATION_LANDSCAPE, so other landscape variants get the portrait
            // setting.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true)
                    .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .build();
            ksAd.showInterstitialAd(activity, playConfig);
        }
        else if(huaweiAd!=null && huaweiAd.isLoaded()){
            huaweiAd.show(activity);
        }else if(jdAd!=null){
            jdAd.showInterstitialAd(activity);
        }
        else if(expressAd!=null){
            expressAd.show(activity);
        }
        else{
            if(adViewListener!=null){
                adViewListener.onAdFailed("Show the failure");
            }
        }
    }

    /**
     * Loads a BAIDU express interstitial. It stops early after destroy, and needs an Activity. The
     * dialog frame follows the download-confirm flag in requestConfig. The listener is set before
     * load(). Both onAdFailed and onNoAd count as load failures and pass on only the message,
     * never the code.
     */
    private void loadBaiduAd(final Context context) {
        if (destroyed) {
            return;
        }
        if (!(context instanceof Activity)) {
            String err = "百度插屏广告必须传入Activity上下文";
            Log.e(err);
            logicListener.requestNextDsp(err);
            return;
        }

        expressAd = new ExpressInterstitialAd(context, adInfo.getSlotId());
        expressAd.setDialogFrame(requestConfig.isShowDownloadConfirmDialog());
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            // Cache success and failure only log. Readiness comes from onADLoaded.
            @Override
            public void onAdCacheSuccess() {
                Log.i("BD InterstialAd onAdCacheSuccess");
            }

            @Override
            public void onAdCacheFailed() {
                Log.i("BD InterstialAd onADExposureFailed");

            }

            @Override
            public void onADLoaded() {
                Log.i("BD InterstialAd onAdReady");
                logicListener.sendRealResMonitor(true);
                adInfo.reportLoadResult(context, null,"");
                adReady = true;
                adViewListener.onAdReady();
            }

            @Override
            public void onAdFailed(int code, String message) {
                Log.i("BD InterstialAd onAdFailed");
                adInfo.reportLoadFail(context, null, message, "onError: " + message);
                logicListener.requestNextDsp("onError: " + message);
            }

            @Override
            public void onADExposed() {
                Log.i("BD InterstialAd onAdPresent");
                adInfo.reportShow(context, null);
                adViewListener.onAdShow();
            }

            // A failed exposure is only logged, with no report and no listener call.
            @Override
            public void onADExposureFailed() {
                Log.i("BD InterstialAd onADExposureFailed");
            }

            @Override
            public void onAdClick() {
                Log.i("BD InterstialAd onAdClick");
                adInfo.reportClick(context, null);
                adViewListener.onAdClick("");
            }

            @Override
            public void onAdClose() {
                Log.i("BD InterstialAd onAdDismissed");
                adInfo.reportDismiss(context, null, false);
                adViewListener.onAdDismissed("");
            }

            // Closing the landing page is ignored.
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNoAd(int code, String message) {
                Log.i("BD InterstialAd onNoAd");
                adInfo.reportLoadFail(context, null, message, "onError: " + message);
                logicListener.requestNextDsp("onError: " + message);
            }

            // Video download results are reported as VIDEO_LOAD_RESULT with the ad's extras and do
            // not affect readiness.
            @Override
            public void onVideoDownloadFailed() {
                Map<String, String> values = new HashMap<>();
                values.put("success", AdStatusCodes.FAIL);
                AdEventReporter.report(context, adInfo, "VIDEO_LOAD_RESULT", values,
                        AdEventReporter.getAdExtra(expressAd));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Map<String, String> values = new HashMap<>();
                values.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adInfo, "VIDEO_LOAD_RESULT", values,
                        AdEventReporter.getAdExtra(expressAd));
            }

        });
        expressAd.load();
    }

    /**
     * Creates a GDT unified interstitial on the Activity, which loadDspAd has already checked. Any
     * earlier gdtAd is closed and destroyed first. onADReceive binds media events and reports the
     * fill, but adReady is set only in onRenderSuccess. A render failure moves on to the next
     * source.
     */
    private void loadGdtAd(final Context context) {
        if (gdtAd != null) {
            gdtAd.close();
            gdtAd.destroy();
        }
        gdtAd = new UnifiedInterstitialAD((Activity) context, adInfo.getSlotId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.i("UnifiedInterstitialAD onADReceive");
                // If the field or Context is null at this point, the app gets onAdFailed instead
                // of the next source being tried.
                if (gdtAd != null && context!=null) {
                    bindGdtMedia(gdtAd, context);

                    logicListener.sendRealResMonitor(true);
                    adInfo.reportLoadResult(context, AdEventReporter.getAdExtra(gdtAd),"");
                    // The shared DownloadConfirmHelper listener is installed only when
                    // requestConfig asks for a download-confirm dialog.
                    if(gdtAd!=null && requestConfig.isShowDownloadConfirmDialog()) {
                        gdtAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                } else {
                    adViewListener.onAdFailed("Gdt ads are recycled");
                }
            }

            @Override
            public void onVideoCached() {
                Log.i("UnifiedInterstitialAD onVideoCached");
                Map<String, String> values = new HashMap<>();
                values.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adInfo, "VIDEO_LOAD_RESULT", values,
                        AdEventReporter.getAdExtra(gdtAd));
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i("UnifiedInterstitialAD onNoAD");
                // Each null part turns into the text "null" in the combined message. A null
                // adError gives "onNoAD: nullnull", and code 7 with message "m" gives "onNoAD:
                // 7m".
                adInfo.reportLoadFail(context, adError==null?null:String.valueOf(adError.getErrorCode()),
                        adError==null?null:adError.getErrorMsg(),
                        "onNoAD: " + (adError==null?null:adError.getErrorCode())
                                + (adError==null?null:adError.getErrorMsg()));
                logicListener.requestNextDsp("onNoAD: " + (adError==null?null:adError.getErrorCode())
                        + (adError==null?null:adError.getErrorMsg()));
            }

            // Opening is recorded as AD_OPEN. The show itself is counted in onADExposure.
            @Override
            public void onADOpened() {
                Log.i("UnifiedInterstitialAD onADOpened");
                AdEventReporter.report(context, adInfo, "AD_OPEN", null,
                        AdEventReporter.getAdExtra(gdtAd));
            }

            @Override
            public void onADExposure() {
                Log.i("UnifiedInterstitialAD onADExposure");
                adInfo.reportShow(context, AdEventReporter.getAdExtra(gdtAd));
                adViewListener.onAdShow();
            }

            @Override
            public void onADClicked() {
                Log.i("UnifiedInterstitialAD onADClicked");
                adInfo.reportClick(context, AdEventReporter.getAdExtra(gdtAd));
                // Two seconds after a click, the ad is closed on the UI thread. gdtAd is read
                // again when the runnable runs, so a field that has become null by then is
                // skipped.
                MainThreadUtil.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(gdtAd!=null) {
                            gdtAd.close();
                        }
                    }
                }, 2000);
                // The click reaches the app at once, before the delayed close.
                adViewListener.onAdClick("");
            }

            @Override
            public void onADLeftApplication() {
                Log.i("UnifiedInterstitialAD onADLeftApplication");
                AdEventReporter.report(context, adInfo, "AD_LEFT_APP", null,
                        AdEventReporter.getAdExtra(gdtAd));
            }

            @Override
            public void onADClosed() {
                Log.i("UnifiedInterstitialAD onADClosed");
                adInfo.reportDismiss(context, AdEventReporter.getAdExtra(gdtAd), false);
                adViewListener.onAdDismissed("");
            }

            @Override
            public void onRenderSuccess() {
                Log.i("UnifiedInterstitialAD onAdRenderSuccess");
                Map<String, String> values = new HashMap<>();
                values.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adInfo, "AD_RENDER_RESULT", values,
                        AdEventReporter.getAdExtra(gdtAd));
                // For GDT this, not onADReceive, is the point where the ad becomes showable.
                adReady = true;
                adViewListener.onAdReady();
            }

            @Override
            public void onRenderFail() {
                Log.i("UnifiedInterstitialAD onRenderFail");
                Map<String, String> values = new HashMap<>();
                values.put("success", AdStatusCodes.FAIL);
                AdEventReporter.report(context, adInfo, "AD_RENDER_RESULT", values,
                        AdEventReporter.getAdExtra(gdtAd));
                // A render failure is reported and then the next source is requested, so adReady
                // stays false for this ad.
                logicListener.requestNextDsp("onRenderFail: ");
            }
        });

        //设置自动播放静音
        VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).build();
        gdtAd.setVideoOption(option);

        // The load method follows the ad style. Show later uses the same style to choose between
        // show and showFullScreenAD. Any other style falls through to the next source, although
        // the ad object has already been created.
        if(adInfo.getAdStyle()==4){
            gdtAd.loadAD();
        }else if(adInfo.getAdStyle()==5){
            gdtAd.loadFullScreenAD();
        }else{
            logicListener.requestNextDsp("Gdt ad style returned error");
        }
    }

    /**
     * Maps each GDT media callback to one AdEventReporter event with the ad's extras. onVideoReady
     * adds the duration as a string, and onVideoError sends null values when no AdError is given.
     */
    private void bindGdtMedia(UnifiedInterstitialAD  ad, final Context context){
        ad.setMediaListener(new UnifiedInterstitialMediaListener(){

            @Override
            public void onVideoInit() {
                AdEventReporter.report(context, adInfo, "VIDEO_INIT", null,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoLoading() {
                AdEventReporter.report(context, adInfo, "VIDEO_LOADING", null,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoReady(long duration) {
                Map<String, String> values = new HashMap<>();
                values.put("duration", "" + duration);
                AdEventReporter.report(context, adInfo, "VIDEO_READY", values,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoStart() {
                AdEventReporter.report(context, adInfo, "VIDEO_START", null,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoPause() {
                AdEventReporter.report(context, adInfo, "VIDEO_PAUSE", null,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoComplete() {
                AdEventReporter.report(context, adInfo, "VIDEO_COMPLETE", null,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoError(AdError adError) {
                Map<String, String> values = null;
                if(adError!=null) {
                    values = new HashMap<>();
                    values.put("err_code", "" + adError.getErrorCode());
                    values.put("err_msg", adError.getErrorMsg());
                }
                AdEventReporter.report(context, adInfo, "VIDEO_ERROR", values,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoPageOpen() {
                AdEventReporter.report(context, adInfo, "VIDEO_PAGE_OPEN", null,
                        AdEventReporter.getAdExtra(ad));
            }

            @Override
            public void onVideoPageClose() {
                AdEventReporter.report(context, adInfo, "VIDEO_PAGE_CLOSE", null,
                        AdEventReporter.getAdExtra(ad));
            }
        });
    }

    /**
     * Logs and returns the flag. For a Fenvezo ad the flag is set on the main thread, so it can
     * lag a moment behind the SDK's own ready callback.
     */
    public boolean isAdReady() {
        Log.i("isInterstialAdOk: " + adReady);
        return adReady;
    }

    /**
     * Marks the agent destroyed and releases the one ad field that is set. Fenvezo, TOUTIAO
     * express, GDT and JD get their SDK's destroy call, and the other sources just drop the
     * reference. adReady and the listeners are left unchanged.
     */
    public void destroy() {
        destroyed = true;
        if(adView!=null){
            adView.onDestroyAd();
        }else if(expressNativeAd!=null){
            expressNativeAd.destroy();
        }else if (gdtAd != null) {
            // GDT is closed before it is destroyed, the same order loadGdtAd uses when replacing
            // an earlier ad.
            gdtAd.close();
            gdtAd.destroy();
        } else if(fullScreenVideoAd!=null){
            fullScreenVideoAd = null;
        }else if(ksAd!=null){
            ksAd = null;
        } else if(huaweiAd!=null){
            huaweiAd = null;
        } else if(jdAd!=null){
            jdAd.destroy();
        } else if(expressAd!=null){
            expressAd = null;
        }
    }
}
