/*
 * Loads and shows one reward video for a single ad placement. The placement's ad source selects
 * the network, and isReady, showAd and destroy hide each network's API. load marks the request
 * start and dispatches to a per-network loader. Each loader registers callbacks that forward
 * events to the app's RewardVideoListener and report them through the AdInfo, and on failure they
 * call requestNextDsp on the logic listener. isReady, showAd and destroy act on the first non-null
 * ad handle in one fixed order, so they rely on only the loaded network's field being set. The
 * Kuaishou and Toutiao callbacks live in separate classes that reach this object's state through
 * the static accessors at the end.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.fenvezo.polyunion.bean.AdPlacement;
import com.fenvezo.polyunion.listener.AdViewLogicListener;
import com.fenvezo.polyunion.listener.RewardVideoListener;
import com.fenvezo.polyunion.util.AdConfigUtil;
import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.fenvezo.polyunion.util.DownloadConfirmHelper;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.MainThreadUtil;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

class RewardVideoAdController {

    //for fenvezo
    private com.fenvezo.union.AdView adView;

    //for baidu
    private RewardVideoAd baiduRewardVideoAd;
    /**
     * Used only by the Baidu path: set false when a load starts and true once the video download
     * succeeds; isReady needs it together with baiduRewardVideoAd.isReady().
     */
    public boolean videoCached;

    //for gdt
    private RewardVideoAD rewardVideoAd;

    //for toutiao
    private TTRewardVideoAd ttRewardVideoAd;
    /**
     * Last Toutiao download state. TtDownloadStatusListener reads and writes it through the static
     * accessors so that a repeated state is reported only once.
     */
    private int downloadState = AdStatusCodes.DOWNLOAD_IDLE;

    //for kwai
    private KsRewardVideoAd ksRewardVideoAd;

    //for huawei
    private RewardAd huaweiRewardAd;

    /**
     * The app receives playback and reward events; the logic listener receives requestNextDsp on
     * failures and sendRealResMonitor when a load succeeds.
     */
    private RewardVideoListener rewardListener;
    private AdViewLogicListener logicListener;
    /**
     * Placement data: ad source, slot id, app keys and render type, plus the report methods that
     * most events go through.
     */
    private AdPlacement.AdInfo adData;
    /**
     * May be null; the GDT path checks it before reading the voice and download-confirm settings.
     */
    private AdRequestConfig requestConfig;
    /**
     * Image size is passed only to Toutiao's setImageAcceptedSize.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Bound to the main looper; in this class its only use is clearing pending work in destroy.
     */
    private Handler handler;

    public RewardVideoAdController(AdViewLogicListener logicListener, RewardVideoListener rewardVideoListener,
                                   AdRequestConfig adRequestConfig, AdPlacement.AdInfo adInfo, int imageWidth, int imageHeight) {
        this.rewardListener = rewardVideoListener;
        this.logicListener = logicListener;
        this.requestConfig = adRequestConfig;
        this.adData = adInfo;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;

        this.handler = new Handler(Looper.getMainLooper());
    }


    /**
     * Sources without a case here skip straight to the next DSP without any load-fail report.
     */
    private void loadByDsp(Context context) {
        switch (adData.getAdSource()) {
            case KUAISHOU:
                loadKuaishou(context);
                break;

            case TOUTIAO:
                loadToutiao(context);
                break;

            case FENVEZO:
                loadFenvezo(context);
                break;

            case BAIDU:
                loadBaidu(context);
                break;

            case GDT:
                loadGdt(context);
                break;

            case HUAWEI:
                loadHuawei(context);
                break;

            default:
                logicListener.requestNextDsp("不可用的dsp广告位");
                break;
        }
    }


    /**
     * Fields are tested in the order GDT, Fenvezo, Toutiao, Kuaishou, Baidu, Huawei, and the first
     * non-null one decides. A GDT ad that has already been shown returns false so it is not
     * replayed. Toutiao counts as ready as soon as its ad object is stored.
     */
    public boolean isReady() {
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                return rewardVideoAd.isValid();
            } else {
                Log.e("RewardVideo has Shown!");
                return false;
            }
        } else if(adView != null){
            return adView.isVideoAdOk();
        } else if (ttRewardVideoAd != null) {
            return true;
        }else if(ksRewardVideoAd != null){
            return ksRewardVideoAd.isAdEnable();
        }else if (baiduRewardVideoAd != null) {
            // Baidu needs both its own ready flag and the download success recorded in
            // videoCached.
            return videoCached && baiduRewardVideoAd.isReady();
        }else if (huaweiRewardAd != null) {
            return huaweiRewardAd.isLoaded();
        }
        return false;
    }

    /**
     * Returns without action when the context is null or nothing is ready. The branch follows
     * isReady's order; Toutiao and Kuaishou need an Activity, and without one the later Baidu and
     * Huawei checks run instead.
     */
    public void showAd(Context context) {
        if (context == null) {
            Log.e("context can not be null");
            return;
        }

        if (!isReady()) {
            Log.e("RewardVideo is not OK!");
            return;
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.showAD();
        } else if(adView != null){
            adView.showVideoAd();
        } else if (ttRewardVideoAd != null && context instanceof Activity) {
            ttRewardVideoAd.showRewardVideoAd((Activity) context);
        }else if(ksRewardVideoAd != null && context instanceof Activity){

            final KsVideoPlayConfig videoPlayConfig;
            // Any orientation other than portrait asks for landscape. Portrait passes a null
            // config and leaves the choice to the SDK.
            if (AdConfigUtil.getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
                videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
            }else{
                videoPlayConfig = null;
            }

            ksRewardVideoAd.showRewardVideoAd((Activity) context, videoPlayConfig);
            // Only this branch calls reportShow and onAdShow directly; the other networks send
            // onAdShow from their own show callbacks.
            if(adData != null){
                adData.reportShow(context, AdEventReporter.getAdExtra(ksRewardVideoAd));
            }
            rewardListener.onAdShow();
        } else if (baiduRewardVideoAd != null) {
            baiduRewardVideoAd.show();
        } else if (huaweiRewardAd != null) {
            showHuawei(context);
        }

    }

    /**
     * 广告加载
     *
     * @param context
     */
    public void load(Context context) {

        // Marks the request start before dispatch; adData must be non-null, since both this line
        // and loadByDsp dereference it.
        adData.markRequestStart();
        loadByDsp(context);
    }

    /**
     * Pending handler work is removed first. After that only the first non-null ad handle, in the
     * same order as isReady, is handled: Fenvezo and Huawei get their destroy calls, and the other
     * networks' handles are only dropped.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        } else if (adView != null) {
            adView.onDestroyAd();
        }else if (ttRewardVideoAd != null) {
            ttRewardVideoAd = null;
        }else if(ksRewardVideoAd != null){
            ksRewardVideoAd = null;
        }else if (baiduRewardVideoAd != null) {
            baiduRewardVideoAd = null;
        }else if (huaweiRewardAd != null) {
            huaweiRewardAd.destroy();
        }
    }


    /**
     * Fails over to the next DSP when the Kuaishou load manager is unavailable or the slot id
     * isn't numeric; otherwise the result arrives in KsRewardVideoLoader.
     */
    private void loadKuaishou(final Context context){
        KsLoadManager ksAdManager = KsAdSDK.getLoadManager();
        if (ksAdManager != null) {
            // The slot id must parse as a long; otherwise the load goes to the next DSP.
            long posId;
            try {
                posId = Long.parseLong(adData.getSlotId());
            } catch (NumberFormatException e) {
                logicListener.requestNextDsp("onError: " + e.toString());
                return;
            }
            KsScene videoScene = new KsScene.Builder(posId).build();
            ksAdManager.loadRewardVideoAd(videoScene, new KsRewardVideoLoader(this, context));
        } else {
            logicListener.requestNextDsp("KsAdSDK.getAdManager() == null");
        }

    }


    private void loadToutiao(final Context context) {
        // A new Toutiao ad native is created from the given context on each load.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

        //创建广告请求参数AdSlot
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adData.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID("")
                .setOrientation(AdConfigUtil.getOrientation() == Configuration.ORIENTATION_PORTRAIT ? 1 : 2)
                .setMediaExtra("");

        // Render type 1 adds a fixed 500 by 500 express view size; any other value leaves it
        // unset.
        if (adData.getRenderType() == 1) {
            builder.setExpressViewAcceptedSize(500, 500); //期望模板广告view的size
        }
        // The result goes to TtRewardVideoLoader, which stores the ad through setTtRewardVideoAd.
        AdSlot adSlot = builder.build();
        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TtRewardVideoLoader(this, context));
    }

    /**
     * Builds an API credential set from the placement, with the app id turned into a string by
     * concatenation, and a video AdView. Once adView is stored, isReady asks adView.isVideoAdOk()
     * for as long as rewardVideoAd is null.
     */
    private void loadFenvezo(final Context context) {
        API api = new API("" + adData.getAppId(), adData.getAppKey(), adData.getSlotId(), adData.getChannelId(), adData.getExtraInfo());
        adView = new com.fenvezo.union.AdView(context, AdSize.VideoAd, adData.getUnionPosId(), adData.getUnionAppId(), api);

        // The Fenvezo mapping is the reverse of the config value: orientation 1 becomes 0, and
        // anything else becomes 1.
        adView.setRewardVideoOrientation((AdConfigUtil.getOrientation() == Configuration.ORIENTATION_PORTRAIT) ? 0 : 1);
        adView.setRewardVideoListener(new com.fenvezo.union.RewardVideoListener() {
            @Override
            public void onAdReady() {
                // The monitor signal is sent on the calling thread; only the app callback is
                // posted to the main thread.
                logicListener.sendRealResMonitor(true);
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onAdReady();
                    }
                });
            }

            @Override
            public void onAdFailed(String reason) {
                // Failures go straight to the next DSP without a reportLoadFail.
                logicListener.requestNextDsp(reason);
            }

            @Override
            public void onAdClick(final String info) {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onAdClick(info);
                    }
                });
            }

            @Override
            public void onAdShow() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onAdShow();
                    }
                });
            }

            @Override
            public void onAdSkip() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A skip reaches the app as a close and is also reported as a dismiss,
                        // whereas onAdDismiss below only notifies the app.
                        rewardListener.onAdClose();
                    }
                });
                adData.reportDismiss(context, null, false);
            }

            @Override
            public void onPlayCompleted() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Completion and reward are sent together in one main-thread task,
                        // completion first.
                        rewardListener.onVideoComplete();
                        rewardListener.onAdReward();
                    }
                });
            }

            @Override
            public void onAdDismiss() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardListener.onAdClose();
                    }
                });
            }

            // Download dialog events are ignored on this path.
            @Override
            public void onDialogShow() {

            }

            @Override
            public void onDialogDismissed() {

            }
        });
    }

    private void loadBaidu(final Context context){
        // Reset before each Baidu load so that a download success from an earlier load cannot make
        // isReady true early.
        videoCached = false;
        RewardVideoAd.RewardVideoAdListener baiduListener = new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                Log.i("BaiduSDK RewardAd onAdShow");
                adData.reportShow(context, null);
                rewardListener.onAdShow();
            }

            @Override
            public void onAdClick() {
                Log.i("BaiduSDK RewardAd onAdClick");
                adData.reportClick(context, null);
                rewardListener.onAdClick("");
            }


            @Override
            public void playCompletion() {
                Log.i("BaiduSDK RewardAd playCompletion");
                // On Baidu, completion itself grants the reward; onRewardVerify below only reports
                // it and never calls onAdReward.
                rewardListener.onVideoComplete();
                rewardListener.onAdReward();
                AdEventReporter.report(context, adData, "VIDEO_COMPLETE", null, null);
            }

            @Override
            public void onAdClose(float playScale) {
                Log.i("BaiduSDK RewardAd onAdClose: " + playScale);
                adData.reportDismiss(context, null, false);
                rewardListener.onAdClose();
            }


            @Override
            public void onAdFailed(String reason) {
                // With a null reason the message reads "onAdFailed null", and reportLoadFail still
                // receives the null reason as is.
                String msg = "";
                if (reason == null) {
                    msg = "onAdFailed null";
                } else {
                    msg = "onAdFailed: " + reason;
                }
                Log.i("BaiduSDK RewardAd onAdFailed: " + msg);
                adData.reportLoadFail(context, null, reason, msg);
                logicListener.requestNextDsp(msg);
            }

            @Override
            public void onVideoDownloadSuccess() {
                //广告已缓存，可以播放了
                Log.i("BaiduSDK RewardAd onVideoDownloadSuccess");
                // Set before the app is told it is ready, so isReady already sees the cached video
                // when onAdReady runs.
                videoCached = true;
                rewardListener.onVideoCached();
                adData.reportLoadResult(context, null, "");
                logicListener.sendRealResMonitor(true);
                rewardListener.onAdReady();

                Map<String, String> opt = new HashMap<>();
                opt.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adData, "VIDEO_LOAD_RESULT", opt, null);
            }

            @Override
            public void onVideoDownloadFailed() {
                //广告缓存失败

                Log.i("BaiduSDK RewardAd onVideoDownloadFailed");
                // On download failure the load result report is sent, the next DSP is requested,
                // and a VIDEO_LOAD_RESULT event marked FAIL follows.
                adData.reportLoadResult(context, null, "");
                logicListener.requestNextDsp("onVideoDownloadFailed");

                Map<String, String> opt = new HashMap<>();
                opt.put("success", AdStatusCodes.FAIL);
                AdEventReporter.report(context, adData, "VIDEO_LOAD_RESULT", opt, null);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                Log.i("BaiduSDK RewardVideoAd onRewardVerify: " + rewardVerify);
                // Only a verified reward is reported; a false result is only logged.
                if (rewardVerify) {
                    AdEventReporter.report(context, adData, "AD_REWARD", null, AdEventReporter.getAdExtra(baiduRewardVideoAd));
                }
            }

            @Override
            public void onAdLoaded() {
                Log.i("BaiduSDK RewardVideoAd onAdLoaded: ");
            }

            // A skip is handled like a close: a dismiss report and onAdClose.
            @Override
            public void onAdSkip(float playScale) {
                Log.i("BaiduSDK RewardVideoAd onSkippedAd: " + playScale);
                adData.reportDismiss(context, null, false);
                rewardListener.onAdClose();
            }

        };
        // The ad object is assigned before load() so that isReady and the listener's getAdExtra
        // call can reach it.
        baiduRewardVideoAd = new RewardVideoAd(context, adData.getSlotId(), baiduListener, true);
        baiduRewardVideoAd.load();
    }


    private void loadGdt(final Context context){
        RewardVideoADListener gdtListener = new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                Log.i("GDT RewardVideoAd onADLoad");
                logicListener.sendRealResMonitor(true);
                // At load time only the load result is reported; onAdReady waits for
                // onVideoCached.
                adData.reportLoadResult(context, AdEventReporter.getAdExtra(rewardVideoAd), "");


                // The download-confirm listener is attached only when a request config exists and
                // asks for the dialog.
                if (rewardVideoAd != null && requestConfig != null && requestConfig.isShowDownloadConfirmDialog()) {
                    rewardVideoAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
            }

            @Override
            public void onVideoCached() {
                Log.i("GDT RewardVideoAd onVideoCached");
                rewardListener.onVideoCached();
                rewardListener.onAdReady();



                Map<String, String> opt = new HashMap<>();
                opt.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adData, "VIDEO_LOAD_RESULT", opt, AdEventReporter.getAdExtra(rewardVideoAd));

            }

            @Override
            public void onADShow() {
                Log.i("GDT RewardVideoAd onADShow");
                // The show is reported as AD_PRESENT here; the show report and the app's onAdShow
                // come from onADExpose.
                AdEventReporter.report(context, adData, "AD_PRESENT", null, AdEventReporter.getAdExtra(rewardVideoAd));
            }

            @Override
            public void onADExpose() {
                Log.i("GDT RewardVideoAd onADExpose");


                adData.reportShow(context, AdEventReporter.getAdExtra(rewardVideoAd));
                rewardListener.onAdShow();
            }


            @Override
            public void onReward(Map<String, Object> map) {
                Log.i("GDT RewardVideoAd onReward");
                rewardListener.onAdReward();

                AdEventReporter.report(context, adData, "AD_REWARD", null, AdEventReporter.getAdExtra(rewardVideoAd));
            }

            @Override
            public void onADClick() {
                Log.i("GDT RewardVideoAd onADClick");
                adData.reportClick(context, AdEventReporter.getAdExtra(rewardVideoAd));
                rewardListener.onAdClick("");

            }

            @Override
            public void onVideoComplete() {
                Log.i("GDT RewardVideoAd onVideoComplete");
                rewardListener.onVideoComplete();
                AdEventReporter.report(context, adData, "VIDEO_COMPLETE", null, AdEventReporter.getAdExtra(rewardVideoAd));
            }

            @Override
            public void onADClose() {
                Log.i("GDT RewardVideoAd onADClose");
                adData.reportDismiss(context, AdEventReporter.getAdExtra(rewardVideoAd), false);
                rewardListener.onAdClose();

            }

            @Override
            public void onError(AdError adError) {
                Log.i("GDT RewardVideoAd onError");
                // With a null adError no code or message is passed, and both texts read "onError:
                // null" through string concatenation.
                if (adError != null) {
                    adData.reportLoadFail(context, String.valueOf(adError.getErrorCode()), adError.getErrorMsg(), "onError: " + adError.getErrorCode() + adError.getErrorMsg());
                    logicListener.requestNextDsp("onError: " + adError.getErrorCode() + adError.getErrorMsg());
                } else {
                    adData.reportLoadFail(context, null, null, "onError: " + adError);
                    logicListener.requestNextDsp("onError: " + adError);
                }
            }
        };

        // A null config passes false for the voice flag; the ad is stored before loadAD so the
        // callbacks can read it.
        rewardVideoAd = new RewardVideoAD(context, adData.getSlotId(), gdtListener, requestConfig != null && requestConfig.isVideoVoiceOn());

        rewardVideoAd.loadAD();
    }


    private void loadHuawei(final Context context){
        // Huawei needs an Activity; any other context skips to the next DSP before any ad object
        // is made.
        if (!(context instanceof Activity)) {
            logicListener.requestNextDsp("HUAWEI RewareVideoAd 需要传入activity类型context参数" );
            return;
        }
        //创建华为SDK定义的RewardAd对象, 加载广告的时候需要用到.
        if (huaweiRewardAd == null) {
            // An existing RewardAd is reused across loads; a new one is created only when none is
            // stored.
            huaweiRewardAd = new RewardAd(context, adData.getSlotId());
        }
        //创建广告对象的监听器
        RewardAdListener rewardAdListener = new RewardAdListener() {
            @Override
            public void onRewarded(Reward reward) {
                Log.i("HW RewardAd onRewarded");
                // The reward is reported before the app is notified.
                AdEventReporter.report(context, adData, "AD_REWARD", null, null);
                rewardListener.onAdReward();
            }

            @Override
            public void onRewardAdOpened() {
                Log.i("HW RewardVideoAd onRewardAdOpened");
                adData.reportShow(context, null);
                rewardListener.onAdShow();
            }

            @Override
            public void onRewardAdLeftApp() {
                Log.i("HW RewardAd onRewardAdLeftApp");
                AdEventReporter.report(context, adData, "AD_LEFT_APP", null, null);
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.i("HW RewardVideoAd onRewardAdFailedToLoad: " + errorCode);
                adData.reportLoadFail(context, String.valueOf(errorCode), null, "onError: " + errorCode);
                logicListener.requestNextDsp("onError: " + errorCode);
            }

            @Override
            public void onRewardAdCompleted() {
                Log.i("HW RewardAd onRewardAdCompleted");
                AdEventReporter.report(context, adData, "VIDEO_COMPLETE", null, AdEventReporter.getAdExtra(huaweiRewardAd));
                rewardListener.onVideoComplete();
            }

            @Override
            public void onRewardAdClosed() {
                Log.i("HW RewardVideoAd onRewardAdClosed");
                adData.reportDismiss(context, null, false);
                rewardListener.onAdClose();
            }

            @Override
            public void onRewardAdLoaded() {
                Log.i("HW RewardVideoAd onRewardedLoaded");
                logicListener.sendRealResMonitor(true);
                adData.reportLoadResult(context, null, "");

                // Readiness goes to the app only after the monitor signal and the load report.
                rewardListener.onAdReady();

                Map<String, String> opt = new HashMap<>();
                opt.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adData, "VIDEO_LOAD_RESULT", opt, null);
            }

            @Override
            public void onRewardAdStarted() {
                Log.i("HW RewardAd onRewardAdStarted");
                AdEventReporter.report(context, adData, "VIDEO_START", null, null);
            }
        };
        //向广告对象设置监听器
        huaweiRewardAd.setRewardAdListener(rewardAdListener);

        //创建广告请求对象.
        AdParam adParam = new AdParam.Builder().setRequestLocation(true).build();

        //填充广告id, 加载广告
        huaweiRewardAd.loadAd(adData.getSlotId(), adParam);
    }

    /**
     * The show is skipped without a log when the context isn't an Activity, the activity is
     * finishing, or the ad isn't loaded.
     */
    private void showHuawei(Context context){
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }

        if (huaweiRewardAd != null && huaweiRewardAd.isLoaded()) {
            huaweiRewardAd.show(activity);
        }
    }



    /*
    for toutiao download state
     */
    public static int setDownloadState(RewardVideoAdController controller, int state) {
        // Static so the Toutiao listener classes can write the private field; returns the value it
        // stored.
        controller.downloadState = state;
        return state;
    }

    public static int getDownloadState(RewardVideoAdController controller) {
        return controller.downloadState;
    }

    /*
    for kwai
     */
    public static KsRewardVideoAd setKsRewardVideoAd(RewardVideoAdController controller, KsRewardVideoAd ad) {
        // Static so KsRewardVideoLoader can set the private field; returns the given ad unchanged.
        controller.ksRewardVideoAd = ad;
        return ad;
    }

    public static KsRewardVideoAd getKsRewardVideoAd(RewardVideoAdController controller) {
        return controller.ksRewardVideoAd;
    }




    /*
    for toutiao
     */
    public static TTRewardVideoAd setTtRewardVideoAd(RewardVideoAdController controller, TTRewardVideoAd ad) {
        // Called by TtRewardVideoLoader once a non-null ad arrives; from then on isReady returns
        // true for Toutiao.
        controller.ttRewardVideoAd = ad;
        return ad;
    }

    public static TTRewardVideoAd getTtRewardVideoAd(RewardVideoAdController controller) {
        return controller.ttRewardVideoAd;
    }

    /*
    for huawei
     */
    public static RewardAd getHuaweiRewardAd(RewardVideoAdController controller) {
        return controller.huaweiRewardAd;
    }



    // static accessors used by the listener classes
    public static RewardVideoListener getRewardListener(RewardVideoAdController controller) {
        return controller.rewardListener;
    }
    public static AdPlacement.AdInfo getAdData(RewardVideoAdController controller) {
        return controller.adData;
    }
    /**
     * Gives the GDT ad handle to callers outside this class.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdController controller) {
        return controller.rewardVideoAd;
    }


    public static AdRequestConfig getRequestConfig(RewardVideoAdController controller) {
        return controller.requestConfig;
    }

    public static AdViewLogicListener getLogicListener(RewardVideoAdController controller) {
        return controller.logicListener;
    }

}
