package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvezo.polyunion.R;
import com.fenvezo.polyunion.bean.AdPlacement;
import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.fenvezo.polyunion.util.DownloadConfirmHelper;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.MainThreadUtil;
import com.fenvezo.polyunion.util.UIUtils;
import com.fenvezo.union.API;
import com.fenvezo.union.AdSize;
import com.fenvezo.union.AdViewListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one banner from the source named by adItem into container and turns each platform's
 * callbacks into adItem reports and calls on container's listener. A load failure hands control
 * back through container.requestNextDsp, which moves on to the next source.
 */
class BannerAdLoader {

    /**
     * Shared by every callback. Each event is forwarded to container.getListener(), and
     * removeAdView detaches or clears this view.
     */
    public AdView container;
    /**
     * Non-null only on the FENVEZO path. refresh checks it first.
     */
    public com.fenvezo.union.AdView fenvezoView;
    /**
     * Non-null only on the GDT path, and only when the context was an Activity. refresh checks it
     * second.
     */
    public UnifiedBannerView gdtView;
    /**
     * Receives every load, show, click and dismiss report. Its getAdSource value picks the loading
     * branch in the constructor.
     */
    private AdPlacement.AdInfo adItem;
    /**
     * Set from the constructor's isAdded flag. When true, removeAdView removes the whole window
     * through WindowManager; when false, it only detaches container from its parent.
     */
    private boolean removeFromWindow;
    /**
     * Requested banner size. TOUTIAO passes both as the express accepted size. JD derives the
     * height from the configured aspect ratio when height is 0.
     */
    private int width, height;
    /**
     * Created by addCloseButton, which only the BAIDU and FENVEZO show callbacks call. The
     * exposure callbacks of the other sources remove it again if it is still a child of container.
     */
    private ImageView closeButton;
    /**
     * Bound to the main looper, so the show callbacks can post their view work (adding the close
     * button) onto the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once, on the first loadToutiaoAd call, and reused by every later reload.
     */
    private AdSlot adSlot;
    /**
     * Created once and reused, so a reload delivers ads to the same callback, which closes over
     * the first call's context.
     */
    private TTAdNative.NativeExpressAdListener expressAdListener;
    /**
     * Seconds between rotations. The default 30 is always overwritten by the constructor. TOUTIAO
     * multiplies it by 1000, and GDT and FENVEZO receive it as is.
     */
    private int refreshInterval = 30;

    /**
     * Supplies the GDT download-confirm flag and the JD aspect ratio.
     */
    private AdRequestConfig requestConfig;
    private com.baidu.mobads.sdk.api.AdView baiduView;
    private BannerView huaweiView;
    private JadBanner jdBanner;
    /**
     * Created lazily and kept for every later TOUTIAO request.
     */
    private TTAdNative toutiaoAdNative;
    /**
     * Set when a TOUTIAO ad list arrives. Once non-null, it selects the TOUTIAO path in refresh
     * and is destroyed in destroy.
     */
    private TTNativeExpressAd toutiaoAd;

    /**
     * adItem.markRequestStart() runs before any platform call. For FENVEZO, GDT, HUAWEI and BAIDU the
     * view exists right after loading and is added by showView below. For TOUTIAO and JD adView
     * stays null, so showView only empties the container and the rendered view is added later from
     * the render-success callback.
     */
    public BannerAdLoader(Context context, AdView container, AdRequestConfig requestConfig, AdPlacement.AdInfo adItem, boolean isAdded, int adType, int width, int height, int refreshInterval) {
        this.adItem = adItem;
        this.removeFromWindow = isAdded;
        this.width = width;
        this.height = height;
        this.refreshInterval = refreshInterval;
        this.container = container;
        this.requestConfig = requestConfig;
        adItem.markRequestStart();
        View adView = null;
        switch (this.adItem.getAdSource()) {
            case TOUTIAO:
                loadToutiaoAd(context);
                break;
            case FENVEZO:
                loadFenvezoAd(adType, context);
                adView = fenvezoView;
                break;
            case GDT:
                loadGdtAd(context);
                if (gdtView != null) {
                    gdtView.loadAD();
                    adView = gdtView;
                }
                break;
            case HUAWEI:
                loadHuaweiAd(context);
                adView = huaweiView;
                break;
            case BAIDU:
                loadBaiduAd(context);
                adView = baiduView;
                break;
            case JD:
                loadJdAd(context);
                break;
            default:
                // An unrecognised source skips straight to the next one. container.currentDspItem
                // then no longer matches adItem, so the check below returns.
                container.requestNextDsp("不可用的dsp广告位");
        }
        // A synchronous failure above has already moved the container on to the next source, whose
        // loader owns the container now. On every other path the container is emptied first.
        if (container.currentDspItem != adItem) {
            return;
        }
        showView(adView);
    }

    /**
     * Only the first non-null of fenvezoView, gdtView and toutiaoAd is reloaded. Baidu, Huawei and
     * JD banners are not reloaded here. The TOUTIAO reload reuses the cached adSlot and listener,
     * so it keeps the first size and the first context.
     */
    public void refresh(Context context) {
        if (fenvezoView != null) {
            fenvezoView.refreshBannerNow();
        } else if (gdtView != null) {
            gdtView.loadAD();
        } else if (toutiaoAd != null) {
            loadToutiaoAd(context);
        }

    }

    /**
     * No load call is made here. The view starts working once showView adds it to container in the
     * constructor.
     */
    private void loadBaiduAd(Context context) {
        baiduView = new com.baidu.mobads.sdk.api.AdView(context, adItem.getSlotId());
        baiduView.setListener(new com.baidu.mobads.sdk.api.AdViewListener() {
            @Override
            public void onAdSwitch() {
                Log.i("BaiduSDK BannerAd onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                Log.i("BaiduSDK BannerAd onAdShow: " + (jsonObject == null ? "" : jsonObject.toString()));
                // The view work in this runnable is posted to the main thread. For this source
                // onAdShow reaches the host before onAdReady, because the SDK's own onAdReady only
                // logs and the ready signal is sent from here after the show.
                handler.post(new Runnable() {
                    public void run() {
                        addCloseButton(context);
                        adItem.reportShow(context, null);
                        container.getListener().onAdShow();
                        adItem.reportLoadResult(context, null, "");
                        container.sendRealResMonitor(true);
                        container.getListener().onAdReady();
                    }
                });
            }

            @Override
            public void onAdReady(com.baidu.mobads.sdk.api.AdView adView) {
                Log.i("BaiduSDK BannerAd onAdReady");
            }

            @Override
            public void onAdFailed(String reason) {
                String msg = reason == null ? "onAdFailed: null" : "onAdFailed: " + reason;
                Log.i("BaiduSDK BannerAd onAdFailed: " + msg);
                // There is no error code, so the same message is used both as the error text and
                // as the description.
                adItem.reportLoadFail(context, null, msg, msg);
                container.requestNextDsp(msg);
            }

            // Only logged. For this source, dismissal goes through the close button that onAdShow
            // adds.
            @Override
            public void onAdClose(JSONObject jsonObject) {
                Log.i("BaiduSDK BannerAd onAdClose: " + (jsonObject == null ? "" : jsonObject.toString()));
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                Log.i("BaiduSDK BannerAd onAdClick: " + (jsonObject == null ? "" : jsonObject.toString()));
                adItem.reportClick(context, null);
                container.getListener().onAdClick("");
            }
        });

    }

    /**
     * Without an Activity the request moves to the next source and gdtView stays null. The
     * constructor then skips loadAD and returns at the currentDspItem check.
     */
    private void loadGdtAd(Context context) {
        if (!(context instanceof Activity)) {
            container.requestNextDsp("BannerAd 需要传入activity类型context");
            return;
        }
        gdtView = new UnifiedBannerView((Activity) context, adItem.getSlotId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                Log.i("UnifiedBannerView onADReceive");

                container.sendRealResMonitor(true);
                adItem.reportLoadResult(context, null, "");
                container.getListener().onAdReady();
                // The download-confirm listener is attached only after an ad has been received,
                // and only when the request config asks for the dialog.
                if (gdtView != null && requestConfig.isShowDownloadConfirmDialog()) {
                    gdtView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.i("UnifiedBannerView onNoAD");
                // When error is null, the code and message are null. Otherwise the int code and
                // the message are joined with no separator; for example, code 100 with message "x"
                // gives "onNoAD: 100x".
                adItem.reportLoadFail(context, error == null ? null : String.valueOf(error.getErrorCode()), error == null ? null : error.getErrorMsg(), "onNoAD: " + (error == null ? null : error.getErrorCode() + error.getErrorMsg()));
                container.requestNextDsp("onNoAD: " + (error == null ? null : error.getErrorCode() + error.getErrorMsg()));
            }

            @Override
            public void onADExposure() {
                Log.i("UnifiedBannerView onADExposure");
                // A close button is removed only while it is still a child of container, so a
                // button already dropped by removeAllViews is ignored.
                if (closeButton != null) {
                    if (closeButton.getParent() == container) {
                        container.removeView(closeButton);
                    }
                }
                adItem.reportShow(context, null);
                container.getListener().onAdShow();
            }


            @Override
            public void onADClosed() {
                Log.i("UnifiedBannerView onADClosed");
                // The view is torn down before the dismiss report and the listener call, so the
                // host's onAdDismissed sees the container already cleared.
                removeAdView();
                adItem.reportDismiss(context, null, false);
                container.getListener().onAdDismissed("");
            }


            @Override
            public void onADClicked() {
                Log.i("UnifiedBannerView onADClicked");
                adItem.reportClick(context, null);
                container.getListener().onAdClick("");
            }


            @Override
            public void onADLeftApplication() {
                Log.i("UnifiedBannerView onADLeftApplication");
                AdEventReporter.report(context, adItem, "AD_LEFT_APP", null, null);
            }


        });


        // Set right after construction. The constructor calls loadAD only after this method
        // returns, so the first load already uses the interval.
        gdtView.setRefresh(refreshInterval);
    }

    private void loadHuaweiAd(Context context) {
        // huaweiView is null on the constructor's call, so this branch only matters if the method
        // runs a second time on the same loader.
        if (huaweiView != null) {
            container.removeView(huaweiView);
            huaweiView.destroy();
        }
        // Built on container's context rather than the context argument.
        huaweiView = new BannerView(container.getContext());
        huaweiView.setAdId(adItem.getSlotId());
        // The size is fixed and ignores the width and height fields.
        huaweiView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        huaweiView.setBackgroundColor(Color.WHITE);
        // 设置广告事件监听器
        huaweiView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("HW BannerAd onAdClickeds");
                adItem.reportClick(context, null);
                container.getListener().onAdClick("");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("HW BannerAd onAdClosed");
                removeAdView();
                adItem.reportDismiss(context, null, false);
                container.getListener().onAdDismissed("");
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                Log.i("HW BannerAd onAdFailed: " + errorCode);
                // Only the numeric code is known. For example, code 3 is reported as "onNoAD: 3"
                // with a null message.
                adItem.reportLoadFail(context, String.valueOf(errorCode), null, "onNoAD: " + errorCode);
                container.requestNextDsp("onNoAD: " + errorCode);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("HW BannerAd onAdImpression");
                if (closeButton != null) {
                    if (closeButton.getParent() == container) {
                        container.removeView(closeButton);
                    }
                }
                adItem.reportShow(context, null);
                container.getListener().onAdShow();
            }

            @Override
            public void onAdLeave() {
                super.onAdLeave();
                Log.i("HW BannerAd onAdLeave");
                AdEventReporter.report(context, adItem, "AD_LEFT_APP", null, null);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("HW BannerAd onAdLoaded");
                container.sendRealResMonitor(true);
                adItem.reportLoadResult(context, null, "");
                container.getListener().onAdReady();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i("HW BannerAd onAdOpened");
                // Reported as a separate AD_OPEN event. No listener method is called for it.
                AdEventReporter.report(context, adItem, "AD_OPEN", null, null);
            }
        });
        // 创建广告请求
        AdParam adParam = new AdParam.Builder().build();
        // 加载广告
        huaweiView.loadAd(adParam);
    }

    private void loadJdAd(Context context) {
        if (!(context instanceof Activity)) {
            Log.e("JD BannerAd 需要传入 Activity 上下文");
            container.requestNextDsp("JD BannerAd 需要传入Activity上下文");
            return;
        }
        // JD needs a live Activity and a size. Each failed check is logged and hands off to the
        // next source before anything is built.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            Log.e("JD BannerAd 上下文 Activity 已结束");
            container.requestNextDsp("JD BannerAd 上下文 Activity 已结束");
            return;
        }
        float aspectRatio = requestConfig.getJdAdAspectRatio();
        // With height 0 the height comes from the width divided by the ratio, so a ratio below
        // 0.001 is rejected rather than divided by. When height is non-zero the ratio is ignored.
        if (height == 0 && aspectRatio < 0.001F) {
            Log.e("JD BannerAd 必须传入宽高比");
            container.requestNextDsp("JD BannerAd 必须传入宽高比");
            return;
        }
        float w = width;
        // Example: width 640, height 0 and ratio 2.0 give h = 640 / 2.0 = 320. The int width is
        // promoted to float before the division.
        float h = height == 0 ? width / aspectRatio : height;
        Log.i("JD BannerAd Size: " + w + "-" + h);
        JadPlacementParams placementParams = new JadPlacementParams.Builder()
                .setPlacementId(adItem.getSlotId())
                .setSize(w, h)
                .setSupportDeepLink(true)
                .setCloseHide(false)
                .build();

        jdBanner = new JadBanner(activity, placementParams, new JadListener() {
            @Override
            public void onAdLoadSuccess() {
                Log.i("JD BannerAd onAdLoadSuccess");
                container.sendRealResMonitor(true);
                adItem.reportLoadResult(context, null, "");
                container.getListener().onAdReady();

            }

            // The rendered view replaces everything in container, including any close button,
            // since showView left the container empty on this path.
            @Override
            public void onAdRenderSuccess(View view) {
                Log.i("JD BannerAd onAdRenderSuccess");
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
                Map<String, String> extra = new HashMap<>();
                extra.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adItem, "AD_RENDER_RESULT", extra, null);
            }

            // A render failure is only reported as an event. Unlike the TOUTIAO render failure, it
            // does not call container.requestNextDsp.
            @Override
            public void onAdRenderFailed(int errorCode, String errorMsg) {
                Log.i("JD BannerAd onAdRenderFailed: " + errorCode + "-" + errorMsg);
                Map<String, String> extra = new HashMap<>();
                extra.put("success", AdStatusCodes.FAIL);
                extra.put("err_code", errorCode + "");
                extra.put("err_msg", errorMsg);
                AdEventReporter.report(context, adItem, "AD_RENDER_RESULT", extra, null);

            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.i("JD BannerAd onAdLoadFailed: " + errorCode + "-" + errorMsg);
                // The int code and the message are joined by string concatenation; for example, 3
                // and "x" give "3x".
                adItem.reportLoadFail(context, String.valueOf(errorCode), errorMsg, "onNoAD: " + (errorCode + errorMsg));
                container.requestNextDsp("onNoAD: " + (errorCode + errorMsg));
            }

            @Override
            public void onAdExposure() {
                Log.i("JD BannerAd onAdExposure");
                if (closeButton != null) {
                    if (closeButton.getParent() == container) {
                        container.removeView(closeButton);
                    }
                }
                adItem.reportShow(context, null);
                container.getListener().onAdShow();
            }

            @Override
            public void onAdDismissed() {
                Log.i("JD BannerAd onAdDismissed");
                removeAdView();
                adItem.reportDismiss(context, null, false);
                container.getListener().onAdDismissed("");
            }

            @Override
            public void onAdClicked() {
                Log.i("JD BannerAd onAdClicked");
                adItem.reportClick(context, null);
                container.getListener().onAdClick("");
            }
        });
        // Starts the request. Results arrive through the listener above.
        jdBanner.loadAd();
    }

    /**
     * Every call issues a new request. The native client, the slot and the listener are created
     * only on the first call, so the width, height and context of that call stay in effect for
     * every reload.
     */
    private void loadToutiaoAd(Context context) {

        if (toutiaoAdNative == null) {
            toutiaoAdNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        if (adSlot == null) {
            // One ad per request. The express size is the loader's width and height, and the image
            // size is fixed at 640 by 320.
            adSlot = new AdSlot.Builder().setCodeId(adItem.getSlotId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(640, 320).build();
        }
        if (expressAdListener == null) {
            expressAdListener = new TTAdNative.NativeExpressAdListener() {

                @Override
                public void onError(int code, String message) {
                    Log.i("TT ExpressBanner onError: " + code + message);
                    adItem.reportLoadFail(context, String.valueOf(code), message, "onError: " + (code + message));
                    container.requestNextDsp("onError: " + (code + message));
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        adItem.reportLoadFail(context, null, "Null or empty ad list", "onNativeExpressAdLoad: ads null");
                        container.requestNextDsp("onNativeExpressAdLoad: ads null");
                        return;
                    }

                    // Only the first ad of the list is used. It is stored in the field that
                    // refresh, setRefreshInterval and destroy read.
                    toutiaoAd = ads.get(0);
                    if (toutiaoAd == null) {
                        adItem.reportLoadFail(context, null, "Null ad", "onNativeExpressAdLoad: ads null");
                        container.requestNextDsp("onNativeExpressAdLoad: ads null");
                        return;
                    }
                    Log.i("TT ExpressBanner onNativeExpressAdLoad");
                    container.sendRealResMonitor(true);
                    adItem.reportLoadResult(context, AdEventReporter.getAdExtra(toutiaoAd), "");
                    container.getListener().onAdReady();

                    // The interaction listener is set before render is called below, so the render
                    // callbacks reach it.
                    toutiaoAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {
                            //点击事件上报
                            Log.i("TT ExpressBanner onAdClicked");
                            adItem.reportClick(context, AdEventReporter.getAdExtra(toutiaoAd));
                            container.getListener().onAdClick("");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (closeButton != null) {
                                if (closeButton.getParent() == container) {
                                    container.removeView(closeButton);
                                }
                            }
                            Log.i("TT ExpressBanner onAdShow");
                            //广告展示事件上报
                            adItem.reportShow(context, AdEventReporter.getAdExtra(toutiaoAd));

                            container.getListener().onAdShow();
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.i("TT ExpressBanner onRenderFail: " + code + msg);
                            // The next source is requested first. The render-failure event is
                            // reported afterwards, with the failed ad's extra data.
                            container.requestNextDsp("TT ExpressBanner onRenderFail: " + (code + msg));

                            Map<String, String> extra = new HashMap<>();
                            extra.put("err_code", code + "");
                            extra.put("err_msg", msg);
                            extra.put("success", AdStatusCodes.FAIL);
                            AdEventReporter.report(context, adItem, "AD_RENDER_RESULT", extra, AdEventReporter.getAdExtra(toutiaoAd));
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.i("TT ExpressBanner onRenderSuccess");
                            if (container != null) {
                                container.removeAllViews();
                                container.addView(view);
                            }
                            Map<String, String> extra = new HashMap<>();
                            extra.put("success", AdStatusCodes.SUCCESS);
                            AdEventReporter.report(context, adItem, "AD_RENDER_RESULT", extra, AdEventReporter.getAdExtra(toutiaoAd));
                        }
                    });
                    if (toutiaoAd != null) {
                        // The dislike menu is wired only for an Activity context. Otherwise the ad
                        // renders without a dislike callback and an error is logged.
                        if (context instanceof Activity) {
                            setDislikeCallback(toutiaoAd, (Activity) context);
                        } else {
                            Log.e("Banner广告需要传入Activity类型参数");
                        }
                    }
                    if (context == null) {
                        container.requestNextDsp("TT ExpressBanner context == null ");
                        return;
                    }
                    // create returns null unless the ad's interaction type is a download, so only
                    // download ads get progress reporting.
                    AppDownloadListener downloadListener = AppDownloadListener.create(context.getApplicationContext(), toutiaoAd, adItem);
                    if (downloadListener != null) {
                        toutiaoAd.setDownloadListener(downloadListener); // 注册下载监听器
                    }
                    // 轮播间隔,设置0为fixed
                    if (refreshInterval > 0) {
                        // The interval is converted from seconds to milliseconds, for example 30
                        // to 30000. A value of 0 or less leaves the SDK's own setting.
                        toutiaoAd.setSlideIntervalTime(refreshInterval * 1000);
                    }

                    toutiaoAd.render(); // 调用render开始渲染广告
                }
            };
        }


        // Goes through the cached slot and listener on both the first load and a refresh reload.
        toutiaoAdNative.loadBannerExpressAd(adSlot, expressAdListener);
    }

    private void loadFenvezoAd(int adType, Context context) {

        // The numeric app id is turned into a String by concatenating it with "".
        API api = new API(adItem.getAppId() + "", adItem.getAppKey(), adItem.getSlotId(), adItem.getChannelId(), adItem.getExtraInfo());
        // Only an adType equal to 20151018 selects AdSize.Banner. Any other value gives
        // AdSize.NativeBanner.
        fenvezoView = new com.fenvezo.union.AdView(context, (adType == 20151018) ? AdSize.Banner : AdSize.NativeBanner, adItem.getUnionPosId(), adItem.getUnionAppId(), api);
        fenvezoView.setBannerInterval(refreshInterval);
        fenvezoView.setListener(new AdViewListener() {
            @Override
            public void onAdReady() {
                // sendRealResMonitor runs on the SDK's calling thread. Only the listener call is
                // moved to the main thread.
                container.sendRealResMonitor(true);
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        container.getListener().onAdReady();
                    }
                });

            }

            @Override
            public void onPlayCompleted() {
            }

            @Override
            public void onAdSwitch() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        container.getListener().onAdSwitch();
                    }
                });
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdShow() {
                // Posted through the main-looper handler because it adds the close button. No
                // adItem report is made anywhere in this listener.
                handler.post(new Runnable() {
                    public void run() {
                        addCloseButton(context);
                        container.getListener().onAdShow();
                    }
                });
            }

            @Override
            public void onAdDismissed() {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and dismissal run together on the main thread, in the same
                        // order as the other sources: remove first, then notify.
                        removeAdView();
                        container.getListener().onAdDismissed("");
                    }
                });
            }

            @Override
            public void onAdClick(String adDescription) {
                MainThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        container.getListener().onAdClick(adDescription);
                    }
                });

            }

            @Override
            public void onAdFailed(String msg) {
                // Called directly on the SDK's thread, with no reportLoadFail, unlike the other
                // sources.
                container.requestNextDsp(msg);

            }

            @Override
            public void onDialogShow() {
            }

            @Override
            public void onDialogDismissed() {
            }
        });

    }

    /**
     * Reports TOTAIO download progress as events. lastState drops repeated callbacks for the same
     * state, so each change of state is reported once. For example, active, active, paused, active
     * reports start, pause and start.
     */
    public static class AppDownloadListener implements TTAppDownloadListener {
        private TTNativeExpressAd ad;
        private AdPlacement.AdInfo adItem;
        private Context context;
        /**
         * Starts idle, so the first active callback is always reported.
         */
        private int lastState = AdStatusCodes.DOWNLOAD_IDLE;

        public AppDownloadListener(Context context, TTNativeExpressAd ad, AdPlacement.AdInfo adItem) {
            this.context = context;
            this.ad = ad;
            this.adItem = adItem;
        }


        /**
         * Returns null when the ad is null or is not a download ad. The caller skips registration
         * in that case.
         */
        public static AppDownloadListener create(Context context, TTNativeExpressAd ad, AdPlacement.AdInfo adItem) {
            return ad == null || ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD ? null :
                    new AppDownloadListener(context, ad, adItem);
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
            if (lastState != AdStatusCodes.DOWNLOAD_ACTIVE) {
                lastState = AdStatusCodes.DOWNLOAD_ACTIVE;
                Map<String, String> extra = new HashMap<>();
                if (totalBytes > 0) {
                    // The percentage is computed in long arithmetic and then cast. For example,
                    // 25000 of 100000 bytes gives 2500000 / 100000 = 25. It is skipped when
                    // totalBytes is 0 or less, which avoids a division by zero.
                    extra.put("app_progress", String.valueOf((int) ((currentBytes * 100) / totalBytes)));
                }
                extra.put("app_name", appName);
                AdEventReporter.report(context, adItem, "APP_DOWNLOAD_START", extra, AdEventReporter.getAdExtra(ad));
            }
        }


        @Override
        public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
            if (lastState != AdStatusCodes.DOWNLOAD_PAUSED) {
                lastState = AdStatusCodes.DOWNLOAD_PAUSED;
                Map<String, String> extra = new HashMap<>();
                if (totalBytes > 0) {
                    extra.put("app_progress", String.valueOf((int) ((currentBytes * 100) / totalBytes)));
                }
                extra.put("app_name", appName);
                AdEventReporter.report(context, adItem, "APP_DOWNLOAD_PAUSE", extra, AdEventReporter.getAdExtra(ad));
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
            if (lastState != AdStatusCodes.DOWNLOAD_FAILED) {
                lastState = AdStatusCodes.DOWNLOAD_FAILED;
                Map<String, String> extra = new HashMap<>();
                if (totalBytes > 0) {
                    extra.put("app_progress", String.valueOf((int) ((currentBytes * 100) / totalBytes)));
                }
                extra.put("app_name", appName);
                // Failure and finish share the APP_DOWNLOAD_RESULT event and differ only in the
                // success value.
                extra.put("success", AdStatusCodes.FAIL);
                AdEventReporter.report(context, adItem, "APP_DOWNLOAD_RESULT", extra, AdEventReporter.getAdExtra(ad));
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (lastState != AdStatusCodes.DOWNLOAD_FINISHED) {
                lastState = AdStatusCodes.DOWNLOAD_FINISHED;
                Map<String, String> extra = new HashMap<>();
                extra.put("app_name", appName);
                // No progress is sent on finish; only the app name and success are reported.
                extra.put("success", AdStatusCodes.SUCCESS);
                AdEventReporter.report(context, adItem, "APP_DOWNLOAD_RESULT", extra, AdEventReporter.getAdExtra(ad));
            }
        }


        @Override
        public void onInstalled(String fileName, String appName) {
            if (lastState != AdStatusCodes.DOWNLOAD_INSTALLED) {
                lastState = AdStatusCodes.DOWNLOAD_INSTALLED;
                Map<String, String> extra = new HashMap<>();
                extra.put("app_name", appName);
                AdEventReporter.report(context, adItem, "APP_INSTALL_SUCCESS", extra, AdEventReporter.getAdExtra(ad));
            }
        }
    }

    /**
     * Choosing a dislike option clears the view, records the chosen value on adItem, and passes
     * that value to onAdDismissed. Any exception is logged rather than thrown back into the SDK
     * callback. Cancel and show are no-ops.
     */
    private void setDislikeCallback(TTNativeExpressAd ad, final Activity activity) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                try {
                    removeAdView();
                    adItem.recordDislike(activity, AdEventReporter.getAdExtra(toutiaoAd), value);
                    container.getListener().onAdDismissed(value);
                } catch (Exception e) {
                    Log.e(e);
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Only the HUAWEI view is paused or resumed here. The other sources are unaffected by pause
     * and resume.
     */
    public void pause() {
        if (huaweiView != null) {
            huaweiView.pause();
        }
    }

    public void resume() {
        if (huaweiView != null) {
            huaweiView.resume();
        }
    }

    /**
     * Called from the close callbacks, the close button and the dislike choice. In both modes the
     * container is emptied afterwards, and any exception is logged.
     */
    public void removeAdView() {

        try {
            if (container != null) {

                if (removeFromWindow) {
                    removeWindowView(container);
                } else if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container.removeAllViews();
            }
        } catch (Exception e) {
            Log.e(e);
        }
    }

    /**
     * The container is always emptied, even when view is null. That is what gives TOUTIAO and JD a
     * clean container before their render callbacks add the rendered view.
     */
    private void showView(View view) {

        container.removeAllViews();
        if (view != null) {

            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    // Finds the top-most view of the window holding the container and removes it from the WindowManager.
    private void removeWindowView(ViewGroup container) {
        if (container == null) return;

        // The loop stops one step below the node that has no parent. For a chain container, A, R
        // where R has no parent, tmpViewRoot ends as A. A container with no parent leaves it null,
        // and nothing is removed.
        View tmpViewRoot = null;
        ViewParent tmpRootParent = container;
        try {

            while (tmpRootParent.getParent() != null) {
                tmpViewRoot = (View) tmpRootParent;
                tmpRootParent = tmpRootParent.getParent();
            }
            if (null != tmpViewRoot) {
                WindowManager windowManager = (WindowManager) container.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(tmpViewRoot);
            }
            // Runs after the window removal. It detaches container if it is still attached to a
            // parent, and any exception is logged.
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        } catch (Exception e) {
            Log.e(e);
        }
    }

    public void addCloseButton(Context context) {
        // A button is created only when there is none or the last one has been detached, for
        // example by removeAllViews. Repeated show callbacks therefore do not stack buttons.
        if (closeButton == null || closeButton.getParent() == null) {
            closeButton = new ImageView(container.getContext());
            closeButton.setClickable(true);
            closeButton.setFocusable(false);

            closeButton.setImageResource(R.drawable.fenvezo_poly_banner_close);

            // A 16dp square is pinned to the top-right corner with 6dp margins. These are
            // RelativeLayout rules.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(UIUtils.dp2px(context, 16), UIUtils.dp2px(context, 16));
            rl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl.setMargins(0, UIUtils.dp2px(context, 6), UIUtils.dp2px(context, 6), 0);
            container.addView(closeButton, rl);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking does the same as a platform close: it removes the view, reports the
                    // dismiss, then notifies the listener. Exceptions are logged.
                    try {
                        removeAdView();
                        adItem.reportDismiss(context, null, false);
                        container.getListener().onAdDismissed("");
                    } catch (Exception e) {
                        Log.e(e);
                    }

                }
            });
        }
    }


    /**
     * Changes the live interval of GDT and TOUTIAO only. The refreshInterval field is left as it
     * is, so a TOUTIAO reload through refresh applies the constructor value again. Unlike the load
     * path, a value of 0 is passed through to TOUTIAO.
     */
    public void setRefreshInterval(int sec) {
        if (gdtView != null) {
            gdtView.setRefresh(sec);
        }
        if (toutiaoAd != null) {
            toutiaoAd.setSlideIntervalTime(sec * 1000);
        }
    }


    /**
     * Releases each SDK object that was created and skips the null ones. huaweiView is not
     * destroyed here.
     */
    public void destroy() {
        if (fenvezoView != null) {
            fenvezoView.onDestroyAd();
        }
        if (gdtView != null) {
            gdtView.destroy();
        }
        if (toutiaoAd != null) {
            toutiaoAd.destroy();
        }
        if (baiduView != null) {
            baiduView.destroy();
        }
        if (jdBanner != null) {
            jdBanner.destroy();
        }
    }
}
