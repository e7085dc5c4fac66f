/*
 * Loads one splash ad from the network chosen by the placement's ad source, puts its view into the
 * supplied container and forwards its events to two listeners. The constructor records the request
 * start and immediately dispatches to one per-source load method; that method builds the SDK
 * request, and its callbacks report load, show, click and dismiss events through the placement
 * before or after notifying the ad listener. Load failures, timeouts and unusable setups go to the
 * logic listener's requestNextDsp so another source can be tried, while successful loads also call
 * sendRealResMonitor(true). A main-looper Handler drives the skip-button countdown, the delayed
 * dismissal and the HUAWEI load timeout, and the lifecycle methods pause, resume and release
 * whichever SDK object was created.
 */
package com.fenvezo.polyunion.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.bean.AdPlacement.AdInfo;
import com.fenvezo.polyunion.listener.AdViewListener;
import com.fenvezo.polyunion.listener.AdViewLogicListener;
import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.fenvezo.polyunion.util.DownloadConfirmHelper;
import com.fenvezo.polyunion.util.DspConfigFetcher;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.MainThreadUtil;
import com.fenvezo.polyunion.util.SplashClickEyeManager;
import com.fenvezo.polyunion.util.UIUtils;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;
import com.fenvezo.union.VideoPlayListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告加载器 - 封装各平台开屏广告的加载逻辑
 * 支持：穿山甲(TT)、广点通(GDT)、百度(BAIDU)、华为(HW)、快手(KS)、京东(JD)、Fenvezo
 */
class SplashAdLoader {

    /**
     * Request-wide settings read by the branches: timeouts, template size in dp, the
     * download-confirm and home-page flags, and the JD aspect ratio.
     */
    private AdRequestConfig requestConfig;
    /**
     * Receives the user-visible events (ready, show, click, dismiss, switch, failed); most SDK
     * callbacks also report the same event through the placement.
     */
    private AdViewListener adListener;
    /**
     * Decides what happens after a failure through requestNextDsp and is told of a successful fill
     * through sendRealResMonitor(true).
     */
    private AdViewLogicListener logicListener;
    /**
     * The chosen placement: its ad source picks the loader branch, its ids feed the SDK requests,
     * and its report methods log each event.
     */
    private AdInfo sourceConfig;
    /**
     * Host view every source draws into; the KUAISHOU and TOUTIAO branches clear it with
     * removeAllViews before adding their view.
     */
    private FrameLayout container;
    /**
     * Requested size in pixels; FENVEZO applies it only when both are positive, TOUTIAO passes it
     * as the accepted image size, and JD converts it to dp.
     */
    private int width, height;
    /**
     * Bound to the main looper so the countdown, dismissal and timeout runnables run on the UI
     * thread; dismissTask and onDestroy clear everything queued on it.
     */
    private Handler mainHandler;

    // 倒计时相关
    private TextView skipButton;
    /**
     * Seconds shown on the skip button; countdownTask lowers it by one per tick until it reaches
     * zero, and nothing resets it, so a paused countdown resumes from the same value.
     */
    private int countdownSeconds = 5;
    /**
     * Read and set only in the TOUTIAO onAdShow callback, so the show report and onAdShow fire
     * once per loader.
     */
    private boolean adShown = false; // 防止 onAdShow 重复上报

    // 各平台广告对象
    private com.fenvezo.union.AdView adView;
    /**
     * Kept so the GDT callbacks can read the ad's extras and ecpm level, and so onDestroy can drop
     * the reference.
     */
    private SplashAD gdtSplashAd;
    /**
     * Held only so onDestroy can drop the reference.
     */
    private TTAdNative toutiaoAdNative;
    /**
     * Released with destroy() in onDestroy.
     */
    private SplashAd baiduSplashAd;
    /**
     * Non-null once the HUAWEI branch has run; loadHuaweiSplash returns early if it is already
     * set, and onPause, onResume and onDestroy forward to it.
     */
    private SplashView huaweiSplashView;

    // 华为超时标志
    private boolean hwLoadDone = false;
    /**
     * Together with hwLoadDone, decides which of the SDK result and the 3500 ms timer wins:
     * whichever runs first sets its flag, and the other then reports nothing, so the next source
     * is requested at most once.
     */
    private boolean hwTimedOut = false;

    // 京东
    private JadSplash jdSplashAd;

    /**
     * Stores the inputs and starts loading immediately, so every field the load methods read must
     * be assigned above loadForSource; the initialized fields declared further down (dismissTask,
     * countdownTask, downloadState) are already set because Java runs field initializers before
     * the constructor body.
     */
    public SplashAdLoader(Activity mAc, AdViewLogicListener logicListener, AdViewListener listener,
                          AdRequestConfig requestConfig, AdInfo adInfoConfig,
                          FrameLayout container, int width, int height) {
        this.requestConfig = requestConfig;
        this.adListener = listener;
        this.logicListener = logicListener;
        this.sourceConfig = adInfoConfig;
        this.container = container;
        this.width = width;
        this.height = height;
        // Created before loadForSource, because the HUAWEI timeout and the skip countdown both
        // post to it.
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Called before dispatching, so the start mark precedes every load, show or fail report
        // the callbacks make.
        adInfoConfig.markRequestStart();
        loadForSource(mAc);
    }

    // 穿山甲点睛及下载状态
    private SplashClickEyeManager clickEyeManager;
    private SplashClickEyeListener clickEyeListener;
    private int downloadState = AdStatusCodes.DOWNLOAD_IDLE;

    // 关闭开屏
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Clearing every pending callback first stops the countdown tick and any HUAWEI
                // timeout before the listener hears of the dismissal; an exception from the
                // listener is logged instead of propagating into the looper.
                mainHandler.removeCallbacksAndMessages(null);
                adListener.onAdDismissed("");
            } catch (Exception e) {
                Log.e(e);
            }
        }
    };

    // 倒计时更新任务
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrements before drawing: with the default 5 the button reads 4 one second after it
            // appears, then 3, 2, 1 and finally 0, at which point no further tick is posted.
            countdownSeconds--;
            skipButton.setText("跳过 " + countdownSeconds);
            // Reaching zero only stops the updates; dismissal is left to the ad's own callbacks or
            // the skip click.
            if (countdownSeconds <= 0) {
                mainHandler.removeCallbacks(this);
            } else {
                // Removing before reposting leaves at most one tick queued, even if startCountdown
                // posted another one meanwhile.
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 显示跳过按钮
     */
    private void showSkipButton(final Activity mAc) {
        // Returns before building anything when the activity is finishing, so skipButton stays
        // null and the dialog callbacks will not restart the countdown.
        if (mAc.isFinishing()) {
            return;
        }

        // A new button is built on each call; the field then points at the latest one, which is
        // the one countdownTask updates and onAdFailed removes.
        skipButton = new TextView(mAc);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setText("跳过 " + countdownSeconds);
        skipButton.setTextColor(Color.WHITE);
        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setPadding(
                UIUtils.dp2px(mAc, 12), UIUtils.dp2px(mAc, 6),
                UIUtils.dp2px(mAc, 12), UIUtils.dp2px(mAc, 6));
        // 应用跳过按钮样式
        DspConfigFetcher.applyCloseButtonStyle(mAc, skipButton);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the top-right corner, 16 dp below the top edge and 16 dp in from the right
        // edge.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.setMargins(0, UIUtils.dp2px(mAc, 16), UIUtils.dp2px(mAc, 16), 0);
        skipButton.setLayoutParams(params);

        if (skipButton.getParent() != null) {
            ((ViewGroup) skipButton.getParent()).removeView(skipButton);
        }
        // Without a container the button is never attached, but the countdown is still posted and
        // keeps updating the detached button.
        if (container != null) {
            container.addView(skipButton);
        }

        // 启动倒计时（1秒后开始）
        mainHandler.postDelayed(countdownTask, 1000);

        // 跳过按钮点击 — 直接跳过
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is posted, and dismissTask clears the countdown before notifying the
                // listener; the dismiss report passes false, the same value the BAIDU, TOUTIAO
                // skip and KUAISHOU skip callbacks pass.
                mainHandler.post(dismissTask);
                sourceConfig.reportDismiss(mAc, null, false);
            }
        });
    }

    /**
     * 根据 DSP 类型加载开屏广告
     */
    private void loadForSource(Activity mAc) {

        // Exactly one branch runs per loader; a source with no branch here goes straight to
        // requestNextDsp without any request being made.
        switch (sourceConfig.getAdSource()) {
            case TOUTIAO:
                loadToutiaoSplash(mAc);
                break;

            case FENVEZO:
                loadFenvezoSplash(mAc);
                break;

            case GDT:
                loadGdtSplash(mAc);
                break;

            case BAIDU:
                loadBaiduSplash(mAc);
                break;

            case HUAWEI:
                loadHuaweiSplash(mAc);
                break;

            case KUAISHOU:
                loadKuaishouSplash(mAc);
                break;
            case JD:
                loadJdSplash(mAc);
                break;
            default:
                logicListener.requestNextDsp("不可用的dsp广告位");
        }
    }

    /**
     * Fenvezo 自有平台开屏广告
     */
    private void loadFenvezoSplash(final Activity mAc) {
        // Concatenating with an empty string turns getAppId() into the String the API constructor
        // takes, whatever type the getter returns.
        API api = new API("" + sourceConfig.getAppId(), sourceConfig.getAppKey(), sourceConfig.getSlotId(), sourceConfig.getChannelId(), sourceConfig.getExtraInfo());
        adView = new com.fenvezo.union.AdView(mAc, AdSize.SplashAd, sourceConfig.getUnionPosId(), sourceConfig.getUnionAppId(), api);
        if (width > 0 && height > 0) {
            // setAdSize is static and takes the slot id rather than the AdView, so the size is
            // registered against the slot; it is skipped when either dimension is zero or
            // negative.
            com.fenvezo.union.AdView.setAdSize(sourceConfig.getSlotId(), width, height);
        }

        // Video events are only reported through AdEventReporter and never reach the ad listener.
        adView.setVideoListener(new VideoPlayListener() {
            @Override
            public void onVideoError() {
                AdEventReporter.report(mAc, sourceConfig, "VIDEO_ERROR", null, null);
            }

            @Override
            public void onVideoPlayEnd() {
                AdEventReporter.report(mAc, sourceConfig, "VIDEO_COMPLETE", null, null);
            }

            @Override
            public void onVideoPlayPause() {
                AdEventReporter.report(mAc, sourceConfig, "VIDEO_PAUSE", null, null);
            }

            @Override
            public void onVideoPlayStart() {
                AdEventReporter.report(mAc, sourceConfig, "VIDEO_START", null, null);
            }
        });

        adView.setListener(new com.fenvezo.union.AdViewListener() {
            @Override
            public void onAdClick(final String clickInfo) {
                // Unlike the other sources, the FENVEZO callbacks forward to the ad listener
                // through MainThreadUtil.runOnMainThread and make no placement reports of their
                // own.
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdClick(clickInfo);
                    }
                });
            }

            @Override
            public void onAdDismissed() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdDismissed("");
                    }
                });
            }

            @Override
            public void onAdFailed(final String failMessage) {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button exists only if a show happened earlier on this loader; it is
                        // removed before falling back so it does not stay over the next source's
                        // ad.
                        if (skipButton != null) {
                            container.removeView(skipButton);
                        }
                        logicListener.requestNextDsp(failMessage);
                    }
                });
            }

            @Override
            public void onAdReady() {
                // sendRealResMonitor runs on whatever thread delivers onAdReady, before the hop;
                // only the ad listener call is moved to the main thread.
                logicListener.sendRealResMonitor(true);
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdReady();
                    }
                });
            }

            @Override
            public void onAdShow() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdShow();
                        // 素材类型不为 3 时显示跳过按钮
                        if (adView.getSplashAdMaterialType() != 3) {
                            showSkipButton(mAc);
                        }
                    }
                });
            }

            // Skip and play-completion events from the library are ignored; the listener hears of
            // the end only through onAdDismissed.
            @Override
            public void onAdSkip() {

            }

            @Override
            public void onPlayCompleted() {

            }

            @Override
            public void onAdSwitch() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdSwitch();
                    }
                });
            }

            @Override
            public void onDialogDismissed() {
                // The countdown is paused while the SDK dialog is showing and resumed when it
                // closes, so the seconds do not run down behind the dialog. A splash without a
                // skip button (material type 3) has no countdown to resume.
                if (skipButton != null) {
                    startCountdown();
                }
            }

            @Override
            public void onDialogShow() {
                // Only the pending tick is removed, so the number on the button freezes and
                // countdownSeconds keeps its value until onDialogDismissed posts the next tick.
                stopCountdown();
            }
        });
        // The Fenvezo path requires a non-null container, unlike showSkipButton, which checks for
        // null.
        container.addView(adView);
    }

    /**
     * 广点通 开屏广告加载
     */
    private void loadGdtSplash(final Activity mAc) {
        // The callbacks read gdtSplashAd, which is assigned before fetchAndShowIn starts the
        // request, so the field is set when load and show events arrive.
        SplashADListener gdtListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                sourceConfig.reportClick(mAc, null);
                adListener.onAdClick("");
            }

            @Override
            public void onADDismissed() {
                Log.i("gdt splashad onAdDismissed");
                // Passes true, as the HUAWEI and JD dismiss callbacks do, whereas the skip paths
                // pass false.
                sourceConfig.reportDismiss(mAc, AdEventReporter.getAdExtra(gdtSplashAd), true);
                // Posted on the main looper, so the listener hears about the dismissal 30 ms after
                // it has been reported, whatever thread delivers onADDismissed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdDismissed("");
                    }
                }, 30);
            }

            @Override
            public void onADExposure() {
                sourceConfig.reportShow(mAc, null);
                adListener.onAdShow();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The fill signal and the load report both come before onAdReady, so the logic
                // listener knows of the fill before the ad listener reacts.
                logicListener.sendRealResMonitor(true);
                sourceConfig.reportLoadResult(mAc, AdEventReporter.getAdExtra(gdtSplashAd), "");
                adListener.onAdReady();
                if (null != gdtSplashAd) {
                    Log.i("GDT SplashAd ecpm: " + gdtSplashAd.getECPMLevel());
                    // The confirm listener is attached only when the request asked for a download
                    // confirm dialog, and only after a successful load.
                    if (null != gdtSplashAd && requestConfig.isShowDownloadConfirmDialog()) {
                        gdtSplashAd.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                }
            }

            @Override
            public void onADPresent() {
                Log.i("gdt splashad onADPresent");
                // The present event is only reported; onAdShow is sent to the listener later, from
                // onADExposure.
                AdEventReporter.report(mAc, sourceConfig, "AD_PRESENT", null, AdEventReporter.getAdExtra(gdtSplashAd));
            }

            /**
             * 请求广告失败回调
             * @param adError 包含具体的错误码和错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                // With a null error both code and message are null and the description becomes
                // "onNoAD: null"; otherwise code and message are joined with no separator, so code
                // 10 with message abc gives "onNoAD: 10abc".
                sourceConfig.reportLoadFail(mAc, adError == null ? null : String.valueOf(adError.getErrorCode()), adError == null ? null : adError.getErrorMsg(), "onNoAD: " + (adError == null ? null : adError.getErrorCode() + adError.getErrorMsg()));
                logicListener.requestNextDsp("onNoAD: " + (adError == null ? null : adError.getErrorCode() + adError.getErrorMsg()));
            }

            // Per-tick countdown updates from the SDK are ignored.
            @Override
            public void onADTick(long millisUntilFinished) {
            }
        };

        // 开屏超时时间(ms)：配置值大于3000且小于5000时使用配置值，否则为3000
        int gdtSplashTimeout;
        // Both bounds are exclusive: 4500 is used as given, while exactly 3000 or 5000, as well as
        // 0 or a negative value, all fall back to 3000.
        if (requestConfig.getGdtSplashTimeoutMillis() > 3000 && requestConfig.getGdtSplashTimeoutMillis() < 5000) {
            gdtSplashTimeout = requestConfig.getGdtSplashTimeoutMillis();
        } else {
            gdtSplashTimeout = 3000;
        }
        // 创建 SplashAD 实例 获取开屏广告位
        gdtSplashAd = new SplashAD(mAc, sourceConfig.getSlotId(), gdtListener, gdtSplashTimeout);
        // 请求并展示广告
        gdtSplashAd.fetchAndShowIn(container);
    }

    /**
     * 百度 开屏广告加载
     */
    private void loadBaiduSplash(final Activity mAc) {
        SplashInteractionListener baiduListener = new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                Log.i("BaiduSDK SplashAd onADLoaded");
                // The load is reported before the fill signal and onAdReady; the two cache
                // callbacks below only log and change nothing.
                sourceConfig.reportLoadResult(mAc, null, "");
                logicListener.sendRealResMonitor(true);
                adListener.onAdReady();
            }

            @Override
            public void onAdCacheFailed() {
                Log.i("BaiduSDK SplashAd onAdCacheFailed");
            }

            @Override
            public void onAdCacheSuccess() {
                Log.i("BaiduSDK SplashAd onAdCacheSuccess");
            }

            @Override
            public void onAdClick() {
                Log.i("BaiduSDK SplashAd onAdClick");
                sourceConfig.reportClick(mAc, null);
                adListener.onAdClick("");
            }

            @Override
            public void onAdDismissed() {
                Log.i("BaiduSDK SplashAd onAdDismissed");
                // Passes false, unlike GDT, HUAWEI and JD, which pass true for their dismiss
                // callbacks.
                sourceConfig.reportDismiss(mAc, null, false);
                adListener.onAdDismissed("");
            }

            @Override
            public void onAdFailed(String reason) {
                String failMessage = reason;
                // requestNextDsp always receives a non-null message, but reportFailed still gets
                // the raw value of reason, which may be null.
                if (failMessage == null) {
                    failMessage = "";
                }
                Log.i("BaiduSDK SplashAd onAdFailed: " + failMessage);
                sourceConfig.reportLoadFail(mAc, null, reason, failMessage);
                logicListener.requestNextDsp(failMessage);
            }

            @Override
            public void onAdPresent() {
                Log.i("BaiduSDK SplashAd onAdPresent");
                sourceConfig.reportShow(mAc, null);
                adListener.onAdShow();
            }

            @Override
            public void onLpClosed() {
                Log.i("BaiduSDK SplashAd onLpClosed");
                // Closing the landing page is reported as an overlay close and does not dismiss
                // the splash or notify the listener.
                AdEventReporter.report(mAc, sourceConfig, "AD_CLOSE_OVERLAY", null, null);
            }
        };
        // 超时时间 4200ms
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Timeout and download-info settings are handed to the SDK as string extras rather than
        // typed builder calls.
        builder.addExtra("timeout", "4200");
        builder.addExtra("displayDownloadInfo", "true");
        // 是否使用插屏广告样式的下载对话框
        if (requestConfig.isShowDownloadConfirmDialog()) {
            builder.addExtra("use_dialog_frame", "true");
        } else {
            builder.addExtra("use_dialog_frame", "false");
        }
        baiduSplashAd = new SplashAd(mAc, this.sourceConfig.getSlotId(), builder.build(), baiduListener);
        // loadAndShow both requests and renders into the container, so, as with GDT, no view is
        // added here.
        baiduSplashAd.loadAndShow(container);
    }

    /**
     * 华为 开屏广告加载
     */
    private void loadHuaweiSplash(final Activity mAc) {
        // A second call on the same loader is ignored, so at most one SplashView, one set of
        // listeners and one timeout are created.
        if (null != huaweiSplashView) {
            return;
        }
        if (null == huaweiSplashView) {
            // The view fills the container and is attached before load, so the SDK renders into an
            // already attached view.
            huaweiSplashView = new SplashView(mAc);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            container.addView(huaweiSplashView, params);
        }
        huaweiSplashView.setAudioFocusType(1);
        // 设置开屏广告监听器，监听广告的点击和展示事件
        huaweiSplashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdClick() {
                // Each override calls super first, then logs, reports through the placement and
                // notifies the ad listener.
                super.onAdClick();
                Log.i("HW SplashAd onAdClick");
                sourceConfig.reportClick(mAc, null);
                adListener.onAdClick("");
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                Log.i("HW SplashAd onAdShowed");
                sourceConfig.reportShow(mAc, null);
                adListener.onAdShow();
            }
        });

        // 设置开屏广告参数，包括广告位id和请求参数
        AdParam adParam = new AdParam.Builder().setRequestLocation(true).build();
        // Load results are gated on hwTimedOut so that the SDK and the timer below cannot both ask
        // for the next source.
        huaweiSplashView.load(sourceConfig.getSlotId(), 1, adParam, new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                Log.i("HW SplashAd onAdDismissed");
                // Passes true for the dismiss report, as GDT and JD do.
                sourceConfig.reportDismiss(mAc, null, true);
                adListener.onAdDismissed("");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Marking done before the check keeps a timer that has not fired yet from
                // reporting a timeout; if the timer already fired, this late failure is dropped
                // without any report.
                hwLoadDone = true;
                if (!hwTimedOut) {
                    Log.i("HW SplashAd onAdFailedToLoad: " + errorCode);
                    sourceConfig.reportLoadFail(mAc, String.valueOf(errorCode), null, "onNoAD: " + errorCode);
                    logicListener.requestNextDsp("onNoAD: " + errorCode);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A load that arrives after the 3500 ms timeout is not announced as ready; the
                // view stays in the container, but neither listener is told.
                hwLoadDone = true;
                if (!hwTimedOut) {
                    Log.i("HW SplashAd onAdLoaded");
                    logicListener.sendRealResMonitor(true);
                    sourceConfig.reportLoadResult(mAc, null, "");
                    adListener.onAdReady();
                }
            }
        });

        // Started right after load is issued; if neither load callback has set hwLoadDone within
        // 3500 ms, the request is reported as failed and the next source is asked for. onDestroy
        // cancels it through removeCallbacksAndMessages.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hwLoadDone) return;
                hwTimedOut = true;
                sourceConfig.reportLoadFail(mAc, null, "HW SplashAD Request Internal Timeout", "onNoAD: HW SplashAD Request Internal Timeout");
                logicListener.requestNextDsp("onNoAD: HW SplashAD Request Internal Timeout");
            }
        }, 3500);
    }

    /**
     * 快手开屏广告加载
     */
    private void loadKuaishouSplash(final Activity mAc) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            // The placement id must be numeric for this source; otherwise the load goes to the next DSP.
            long posId;
            try {
                posId = Long.parseLong(sourceConfig.getSlotId());
            } catch (NumberFormatException e) {
                // For example a slot id of "123" becomes 123, while "abc", an empty id or a null
                // id throws, and the exception text goes to requestNextDsp without a placement
                // fail report.
                logicListener.requestNextDsp("onError: " + e.toString());
                return;
            }
            KsScene ksScene = new KsScene.Builder(posId).build();
            loadManager.loadSplashScreenAd(ksScene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("KS SplashAd onError");
                    sourceConfig.reportLoadFail(mAc, String.valueOf(code), message, "onError: " + code + message);
                    // Code and message are joined without a separator, matching the other sources'
                    // failure descriptions.
                    logicListener.requestNextDsp("onError: " + code + message);
                }

                @Override
                public void onRequestResult(int adNumber) {

                }

                @Override
                public void onSplashScreenAdLoad(@NonNull final KsSplashScreenAd ksSplashScreenAd) {
                    // A null ad is reported as a load failure and the next source is requested, as
                    // in the TOUTIAO branch.
                    if (ksSplashScreenAd == null) {
                        sourceConfig.reportLoadFail(mAc, null, "Null ad", "onSplashScreenAdLoad: null");
                        logicListener.requestNextDsp("onSplashScreenAdLoad: null");
                        return;
                    }
                    Log.i("KS SplashAd onSplashScreenAdLoad");
                    // Here onAdReady comes before the load report and the fill signal, the reverse
                    // of every other source in this class.
                    adListener.onAdReady();
                    sourceConfig.reportLoadResult(mAc, AdEventReporter.getAdExtra(ksSplashScreenAd), "");
                    logicListener.sendRealResMonitor(true);
                    View splashView = null;
                    final KsSplashScreenAd.SplashScreenAdInteractionListener ksSplashInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Log.i("KS SplashAd: onAdClicked");
                            sourceConfig.reportClick(mAc, AdEventReporter.getAdExtra(ksSplashScreenAd));
                            adListener.onAdClick("");
                        }

                        @Override
                        public void onAdShowEnd() {
                            Log.i("KS SplashAd: onAdShowEnd");
                            // Natural end of the ad: the listener is notified first, then an
                            // AD_CLOSE event is reported with isauto set to the SUCCESS code.
                            adListener.onAdDismissed("");
                            Map<String, String> map = new HashMap<>();
                            map.put("isauto", AdStatusCodes.SUCCESS);
                            AdEventReporter.report(mAc, sourceConfig, "AD_CLOSE", map, AdEventReporter.getAdExtra(ksSplashScreenAd));
                        }

                        @Override
                        public void onAdShowError(int code, String message) {
                            Log.i("KS SplashAd: onAdShowError");
                            // A show error goes to onAdFailed rather than requestNextDsp, so no
                            // other source is tried from this point.
                            adListener.onAdFailed("code: " + code + " extra: " + message);
                            Map<String, String> map = new HashMap<>();
                            map.put("err_code", String.valueOf(code));
                            map.put("err_msg", message);
                            AdEventReporter.report(mAc, sourceConfig, "AD_ERROR", map, null);
                        }

                        @Override
                        public void onAdShowStart() {
                            Log.i("KS SplashAd: onAdShowStart");
                            sourceConfig.reportShow(mAc, AdEventReporter.getAdExtra(ksSplashScreenAd));
                            adListener.onAdShow();
                        }

                        @Override
                        public void onSkippedAd() {
                            Log.i("kuaishou SplashAd: onSkippedAd");
                            sourceConfig.reportDismiss(mAc, AdEventReporter.getAdExtra(ksSplashScreenAd), false);
                            // The only dismissal in this class that passes a non-empty reason to
                            // the listener.
                            adListener.onAdDismissed("callback:onSkippedAd");
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            Log.i("kuaishou onDownloadTipsDialogShow");
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            Log.i("kuaishou onDownloadTipsDialogDismiss");
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {
                            Log.i("kuaishou onDownloadTipsDialogCancel");
                        }
                    };
                    // The view is built with the interaction listener, so the show, click and
                    // dismiss callbacks are bound before the view is attached.
                    splashView = ksSplashScreenAd.getView(mAc, ksSplashInteractionListener);
                    // Any earlier content is cleared, then the ad view is added at full width and
                    // height.
                    container.removeAllViews();
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    splashView.setLayoutParams(layoutParams);
                    container.addView(splashView);
                    // The whole container fades from transparent to opaque over 200 ms, not only
                    // the ad view.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "alpha", 0, 1);
                    objectAnimator.setDuration(200);
                    objectAnimator.start();
                }
            });
        } else {
            logicListener.requestNextDsp("KsAdSDK.getAdManager() == null");
        }
    }

    /**
     * 穿山甲开屏广告加载
     *
     * @param mAc 上下文
     */
    private void loadToutiaoSplash(final Activity mAc) {
        Log.i("start request tt splash ad ");
        toutiaoAdNative = TTAdSdk.getAdManager().createAdNative(mAc);
        // 关闭穿山甲的点睛广告支持
        SplashClickEyeManager.getInstance(mAc).setSupportSplashClickEye(false);
        // The accepted image size uses the pixel width and height, while the template size uses
        // the request's dp values.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(sourceConfig.getSlotId())
                // 模板广告的期望大小，单位dp
                .setImageAcceptedSize(width, height).setExpressViewAcceptedSize(requestConfig.getWidthDp(), requestConfig.getHeightDp()).setSupportDeepLink(true).setAdCount(1).setUserID("")// 用户id
                .setMediaExtra("")// 附加参数
                .build();
        toutiaoAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("TT SplashAd onError: " + code + message);
                sourceConfig.reportLoadFail(mAc, String.valueOf(code), message, "onError: " + code + message);
                logicListener.requestNextDsp("onError: " + code + message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    sourceConfig.reportLoadFail(mAc, null, "Null ad", "onSplashAdLoad: ttSplashAd null");
                    logicListener.requestNextDsp("onSplashAdLoad: ttSplashAd null");
                    return;
                }
                Log.i("TT SplashAd onSplashAdLoad");
                logicListener.sendRealResMonitor(true);
                sourceConfig.reportLoadResult(mAc, AdEventReporter.getAdExtra(ttSplashAd), "");
                // The click-eye listener and manager are set up before the view goes into the
                // container; setupClickEye returns early if the view is null.
                View splashView = ttSplashAd.getSplashView();
                // 设置穿山甲点睛广告
                setupClickEye(ttSplashAd, splashView, mAc);
                //把SplashView 添加到ViewGroup中
                if (container != null) {
                    // Without a container the load is still reported and signalled, but onAdReady
                    // never fires and the view is not attached.
                    adListener.onAdReady();
                    container.removeAllViews();
                    container.addView(splashView);
                }
                // The interaction listener is attached after the view has been added to the
                // container.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i("TT SplashAd onAdClicked");
                        sourceConfig.reportClick(mAc, AdEventReporter.getAdExtra(ttSplashAd));
                        adListener.onAdClick("");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i("TT SplashAd onAdShow");
                        // Prevent duplicate onAdShow calls
                        if (!adShown) {
                            // adShown is never cleared, so any later show on this loader is
                            // neither reported nor forwarded.
                            adShown = true;
                            sourceConfig.reportShow(mAc, AdEventReporter.getAdExtra(ttSplashAd));
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        Log.i("TT SplashAd onAdSkip");
                        sourceConfig.reportDismiss(mAc, AdEventReporter.getAdExtra(ttSplashAd), false);
                        adListener.onAdDismissed("");
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.i("TT SplashAd onAdTimeOver");
                        // Time-over reports AD_CLOSE with isauto, like the KUAISHOU natural end,
                        // and does not call reportDismiss.
                        adListener.onAdDismissed("");
                        Map<String, String> map = new HashMap<>();
                        map.put("isauto", AdStatusCodes.SUCCESS);
                        AdEventReporter.report(mAc, sourceConfig, "AD_CLOSE", map, AdEventReporter.getAdExtra(ttSplashAd));
                    }
                });
                // Only download-type ads get a download listener; bindDownloadListener returns for
                // every other interaction type.
                bindDownloadListener(ttSplashAd, mAc);
            }

            @Override
            public void onTimeout() {
                Log.i("TT SplashAd onTimeout");
                sourceConfig.reportLoadFail(mAc, null, "onTimeout", "onTimeout");
                logicListener.requestNextDsp("onTimeout");
            }
        }, requestConfig == null ? 3600 : requestConfig.getToutiaoSplashTimeoutMillis());
    }

    /**
     * 获取开屏素材类型
     *
     * @return 素材类型 1、2、3，未知时为 -1
     */
    public int getSplashMaterialType() {
        // Only 1, 2 and 3 pass through. Any other value, or the absence of an Fenvezo AdView (all
        // other sources), gives -1.
        if (null != adView) {
            switch (adView.getSplashAdMaterialType()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * 设置穿山甲点睛广告
     */
    private void setupClickEye(TTSplashAd ttSplashAd, View splashView, Activity mAc) {
        // Returns without creating the listener when either argument is null, leaving
        // clickEyeListener and clickEyeManager unset.
        if (ttSplashAd == null || splashView == null) {
            return;
        }
        // 创建点睛广告监听器
        clickEyeListener = new SplashClickEyeListener(mAc, ttSplashAd, container, requestConfig.isOpenPageHomePage());
        // The listener gets the container and the request's open-home-page flag, and is registered
        // on the ad before the manager receives it.
        ttSplashAd.setSplashClickEyeListener(clickEyeListener);
        // 获取点睛管理器
        clickEyeManager = SplashClickEyeManager.getInstance(mAc);
        // 设置开屏广告信息
        clickEyeManager.setSplashInfo(ttSplashAd, splashView, mAc.getWindow().getDecorView(), mAc);

    }

    /**
     * 京东开屏广告加载
     *
     * @param mAc 上下文
     */
    private void loadJdSplash(final Activity mAc) {
        if (!(mAc instanceof Activity)) {
            Log.e("JD SplashAd 必须传入 Activity 上下文");
            logicListener.requestNextDsp("JD SplashAd 必须传入 Activity 上下文");
            return;
        }

        // A finishing activity skips this source instead of starting a load that could not be
        // shown.
        if (mAc.isFinishing()) {
            Log.e("JD SplashAd 上下文 Activity 已结束");
            logicListener.requestNextDsp("JD SplashAd 上下文 Activity 已结束");
            return;
        }
        float expectAspectRatio = requestConfig.getJdAdAspectRatio();
        // The ratio matters only when height is 0, and any value below 0.001, including 0 and
        // negatives, counts as unset; with a non-zero height the ratio is never checked.
        if (height == 0 && expectAspectRatio < 0.001f) {
            Log.e("JD SplashAd 必须传入宽高比");
            logicListener.requestNextDsp("JD SplashAd 必须传入宽高比");
            return;
        }

        // Sizes go to the SDK in dp. With a non-zero height both sides are converted from pixels;
        // with height 0 and ratio 0.5, the height becomes twice the dp width.
        float adViewWidth = UIUtils.px2dp(mAc, width);
        float adViewHeight;
        if (height != 0) {
            adViewHeight = UIUtils.px2dp(mAc, height);
        } else {
            adViewHeight = adViewWidth / expectAspectRatio;
        }
        Log.i("JD SplashAd Size: " + adViewWidth + "-" + adViewHeight);
        float tolerateTime = 5;// 容忍时间 5s
        int skipTime = 5;// 跳过时间 5s
        JadPlacementParams adPlacementParams = new
                JadPlacementParams.Builder().setPlacementId(sourceConfig.getSlotId()) //传入广告位Id
                .setSize(adViewWidth, adViewHeight) //view宽和view高
                .setSupportDeepLink(true) //优先打开应用
                .setTolerateTime(tolerateTime)
                .setSkipTime(skipTime)
                .build();
        // The listener reads jdSplashAd, which is assigned when the constructor returns and before
        // loadAd starts the request.
        jdSplashAd = new JadSplash(mAc, adPlacementParams, new JadListener() {
            @Override
            public void onAdLoadSuccess() {
                Log.i("JD SplashAd onAdLoadSuccess");
                logicListener.sendRealResMonitor(true);
                sourceConfig.reportLoadResult(mAc, null, "");
                adListener.onAdReady();
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                Log.i("JD SplashAd onAdLoadFailed: " + code + "-" + message);
                sourceConfig.reportLoadFail(mAc, String.valueOf(code), message, "onNoAD: " + code + message);
                logicListener.requestNextDsp("onNoAD: " + code + message);
            }

            @Override
            public void onAdClicked() {
                Log.i("JD SplashAd onAdClicked");
                sourceConfig.reportClick(mAc, null);
                adListener.onAdClick("");
            }

            @Override
            public void onAdExposure() {
                Log.i("JD SplashAd onAdExposure");
                sourceConfig.reportShow(mAc, null);
                adListener.onAdShow();
            }

            @Override
            public void onAdDismissed() {
                Log.i("JD SplashAd onAdDismissed");
                sourceConfig.reportDismiss(mAc, null, true);
                adListener.onAdDismissed("");
            }

            @Override
            public void onAdRenderFailed(int code, String msg) {
                Log.i("JD SplashAd onAdRenderFailed");
                Map<String, String> map = new HashMap<>();
                map.put("success", AdStatusCodes.FAIL);
                map.put("err_code", code + "");
                map.put("err_msg", msg);
                AdEventReporter.report(mAc, sourceConfig, "AD_RENDER_RESULT", map, null);
                // A render failure moves on to the next source even though the load had already
                // succeeded and onAdReady was sent.
                logicListener.requestNextDsp("onRenderFail: " + code + msg);
            }

            @Override
            public void onAdRenderSuccess(View view) {
                Log.i("JD SplashAd onAdRenderSuccess");
                // The ad is shown into the container only after rendering succeeds, so nothing is
                // attached when rendering fails.
                jdSplashAd.showAd(container);
                Map<String, String> map = new HashMap<>();
                map.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(mAc, sourceConfig, "AD_RENDER_RESULT", map, null);
            }
        });
        jdSplashAd.loadAd();
    }

    /**
     * 应用下载状态监听器
     */
    private void bindDownloadListener(TTSplashAd ttSplashAd, final Activity mAc) {
        // Returns for a null ad or any non-download interaction type, leaving downloadState at
        // DOWNLOAD_IDLE.
        if (null == ttSplashAd || ttSplashAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return;

        ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first callback in a new state is reported and later progress callbacks
                // in the same state are dropped; resuming after a pause reports APP_DOWNLOAD_START
                // again because the state changed.
                if (downloadState != AdStatusCodes.DOWNLOAD_ACTIVE) {
                    downloadState = AdStatusCodes.DOWNLOAD_ACTIVE;
                    Map<String, String> map = new HashMap<>();
                    if (totalBytes > 0) {
                        // Multiplying before dividing keeps precision in long arithmetic: 25 of
                        // 200 bytes gives 2500 / 200 = 25. The progress key is left out when the
                        // total is zero or negative, which also avoids dividing by zero.
                        int progress = (int) (currBytes * 100 / totalBytes);
                        map.put("app_progress", String.valueOf(progress));
                    }
                    map.put("app_name", appName);
                    AdEventReporter.report(mAc, sourceConfig, "APP_DOWNLOAD_START", map, AdEventReporter.getAdExtra(ttSplashAd));
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadState != AdStatusCodes.DOWNLOAD_PAUSED) {
                    downloadState = AdStatusCodes.DOWNLOAD_PAUSED;
                    Map<String, String> map = new HashMap<>();
                    if (totalBytes > 0) {
                        int progress = (int) (currBytes * 100 / totalBytes);
                        map.put("app_progress", String.valueOf(progress));
                    }
                    map.put("app_name", appName);
                    AdEventReporter.report(mAc, sourceConfig, "APP_DOWNLOAD_PAUSE", map, AdEventReporter.getAdExtra(ttSplashAd));
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadState != AdStatusCodes.DOWNLOAD_FAILED) {
                    downloadState = AdStatusCodes.DOWNLOAD_FAILED;
                    Map<String, String> map = new HashMap<>();
                    if (totalBytes > 0) {
                        int progress = (int) (currBytes * 100 / totalBytes);
                        map.put("app_progress", String.valueOf(progress));
                    }
                    map.put("app_name", appName);
                    // Failure and finish share APP_DOWNLOAD_RESULT and differ only in the success
                    // value; the finish report sends no progress.
                    map.put("success", AdStatusCodes.FAIL);
                    AdEventReporter.report(mAc, sourceConfig, "APP_DOWNLOAD_RESULT", map, AdEventReporter.getAdExtra(ttSplashAd));
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (downloadState != AdStatusCodes.DOWNLOAD_FINISHED) {
                    downloadState = AdStatusCodes.DOWNLOAD_FINISHED;
                    Map<String, String> map = new HashMap<>();
                    map.put("app_name", appName);
                    map.put("success", AdStatusCodes.SUCCESS);
                    AdEventReporter.report(mAc, sourceConfig, "APP_DOWNLOAD_RESULT", map, AdEventReporter.getAdExtra(ttSplashAd));
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (downloadState != AdStatusCodes.DOWNLOAD_INSTALLED) {
                    // Installation is reported once per state change with the app name; the file
                    // name is not sent.
                    downloadState = AdStatusCodes.DOWNLOAD_INSTALLED;
                    Map<String, String> map = new HashMap<>();
                    map.put("app_name", appName);
                    AdEventReporter.report(mAc, sourceConfig, "APP_INSTALL_SUCCESS", map, AdEventReporter.getAdExtra(ttSplashAd));
                }
            }
        });
    }

    /**
     * Posts one tick a second out without removing a pending one; when a tick runs, countdownTask
     * removes any other queued copy before reposting.
     */
    private void startCountdown() {
        // 恢复显示倒计时
        mainHandler.postDelayed(countdownTask, 1000);
    }

    /**
     * Only the tick is removed; other runnables on mainHandler, such as the HUAWEI timeout, stay
     * queued.
     */
    private void stopCountdown() {
        // 停止显示倒计时
        mainHandler.removeCallbacks(countdownTask);
    }

    /**
     * 生命周期回调方法
     */
    public void onResume() {
        // Only the HUAWEI view is resumed or paused; for every other source these lifecycle calls
        // do nothing.
        if (null != huaweiSplashView) {
            huaweiSplashView.resumeView();
        }
    }

    public void onDestroy() {
        if (null != mainHandler) {
            // Clearing the handler first cancels the countdown, any posted dismissal and the
            // HUAWEI timeout, so none of them runs after destruction.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (null != adView) {
            adView.onDestroyAd();
        }

        // The GDT and TOUTIAO objects are only dropped, while FENVEZO, BAIDU, JD and HUAWEI
        // objects are released through their own destroy calls.
        if (null != gdtSplashAd) {
            gdtSplashAd = null;
        }

        if (null != toutiaoAdNative) {
            toutiaoAdNative = null;
        }

        if (null != baiduSplashAd) {
            baiduSplashAd.destroy();
        }

        if (null != jdSplashAd) {
            jdSplashAd.destroy();
        }

        if (null != huaweiSplashView) {
            huaweiSplashView.destroyView();
        }
    }

    public void onPause() {
        if (null != huaweiSplashView) {
            huaweiSplashView.pauseView();
        }
    }
}
