/*
 * Runs one ad request for one slot. The caller builds the view from an AdRequestConfig and sets a
 * listener, and that setter starts prepareAd. prepareAd arms a timeout for every type except
 * banner, then fetches a placement that lists candidate ad sources. The sources are tried in list
 * order: loadCurrentDsp takes the head item, initializes its SDK if needed, and createAdController
 * builds the loader that matches adSize. requestNextDsp, part of the AdViewLogicListener interface
 * that each loader receives as this, archives the failed attempt, drops the head item and tries
 * the next one. Attempts pile up as DspRecords that go out once in a response monitor URL and an
 * event report. noticeEnd gives the final failure to the listener, and onDestroyAd stops further
 * loading.
 */
package com.fenvezo.polyunion.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.bean.AdPlacement;
import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.bean.DspRecord;
import com.fenvezo.polyunion.listener.AdViewListener;
import com.fenvezo.polyunion.listener.AdViewLogicListener;
import com.fenvezo.polyunion.listener.DspInfoBack;
import com.fenvezo.polyunion.listener.InitCallback;
import com.fenvezo.polyunion.listener.RewardVideoListener;
import com.fenvezo.polyunion.util.AdConfigUtil;
import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdSourceInitializer;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.MainThreadUtil;
import com.fenvezo.polyunion.util.MonitorUrlBuilder;
import com.fenvezo.polyunion.util.DspConfigFetcher;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc: 开屏信息流视频banner激励，业务流程控制器
 */

public class AdView extends RelativeLayout implements AdViewLogicListener {

    /**
     * Supplies the slot id, size, container, timeout, dimensions and banner interval; it is
     * assigned only in the constructor.
     */
    private AdRequestConfig requestConfig;

    //////////////开屏信息流视频banner激励业务流程共同用
    public Context context;
    /**
     * Read from AdConfigUtil at construction, so initSDK must have stored its config before the
     * view is built; prepareAd ends at once with an error when this is empty.
     */
    private String appId;
    private String slotId = "";
    /**
     * Ad type code matched against the constants in the case comments below: 20151018 banner,
     * 20151019 splash, 20151020 and 20151022 interstitial, 20151021 reward video. For any other
     * value createAdController builds nothing.
     */
    public int adSize = 0;
    //当前dsp渠道实体对象
    public AdPlacement.AdInfo currentDspItem;
    //上报字段变量
    private int criteriaId = -99;
    /**
     * searchId, and criteriaId above it with its -99 default, keep their defaults until the config
     * fetch answers. The monitor runnables read them on the worker thread when they run.
     */
    private String searchId = "";
    /**
     * Static, so it is shared by all instances; initSDK sets it only once under the class lock.
     * The response monitor sends callAdStartTime minus this value as initcalladdiff, or an empty
     * value if initSDK never ran.
     */
    public static Long initTime; //用作上报param
    /**
     * The long timing fields use -1 as unset. The response monitor writes an empty value for any
     * still at -1, e.g. confighttptime= when the fetch never returned.
     */
    private long callAdStartTime = -1;
    private long configStartTime = -1;
    /**
     * Set when the success callback starts; configendfreqdiff is configEndTime minus this value.
     */
    private long configFreqStartTime = -1L;
    private long configHttpTime = -1L;
    /**
     * Milliseconds between the start of prepareAd and the config fetch call.
     */
    private long preConfigTime = -1;
    private long configGetTime = -1;
    /**
     * Boxed so that null can mean no source ever got past the checks in loadCurrentDsp; in that
     * case configendfreqdiff is sent empty. It is set only on the first pass.
     */
    private Long configEndTime = null;


    /**
     * Sent as sdk_ver in both monitor URLs through getSDKVersion.
     */
    public static String SDK_VERSION = "10.0.0.37";

    /**
     * Starts true so the first prepareAd goes ahead. It is cleared by the timeout runnable,
     * onDestroyAd, a failed or empty config and an exhausted source list. After that,
     * loadCurrentDsp ends the request instead of loading, and refreshBannerNow refuses to refresh.
     */
    public AtomicBoolean isRequesting = new AtomicBoolean(true);  //避免重复回调、重复异常移除view、false不在继续加载广告；false可能被取消了，计时器被取消了
    public boolean isDestroyed = false;
    /**
     * Set only by the timeout runnable, which sets nothing else but isRequesting. The timeout
     * takes effect only when loadCurrentDsp next runs, and it is checked before isRequesting so it
     * is reported as a timeout and not as an interruption.
     */
    public boolean isTimedOut = false;
    /**
     * A banner loader is built only while attached. If createAdController runs while detached it
     * sets pendingAttach, and onAttachedToWindow builds the loader later.
     */
    public boolean isAttached = false;
    public boolean pendingAttach = false;
    /**
     * Both monitor bases are filled from MonitorUrlBuilder on the first send and reused after
     * that. The response one is sent only if it contains RES, the request one only if it contains
     * REQ.
     */
    public String respMonitorUrl = "";
    public String reqMonitorUrl = "";
    /**
     * Error code passed back by the config fetch, sent as dspCode.
     */
    private int dspCode = 0;

    /**
     * Bound to the main looper and used only to post the request timeout. onDestroyAd empties it
     * so a pending timeout cannot fire after destruction.
     */
    private MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper());
    /**
     * The head item is always the source being tried. requestNextDsp removes it, so get(0) then
     * yields the next candidate.
     */
    public List<AdPlacement.AdInfo> dspItems;   //返回多个dsp渠道信息，为什么是list：下游渠道填充失败请求下一个渠道用
    public List<DspRecord> dspRecords;         //多次请求形成的数组，为什么是list：当前逻辑可以切换多个dsp渠道进行请求
    /**
     * The attempt in progress. It moves into dspRecords with its result on failure
     * (requestNextDsp) or on a successful response monitor, and is then nulled so it is archived
     * only once.
     */
    public DspRecord currentDspRecord;     //上报实体（当前dsp渠道参数）
    public FrameLayout mSplashRootContainer;  //开屏容器
    /**
     * Caller's container from the config; initSplashViewIfNecessary adds the splash root into it.
     */
    private ViewGroup splashContainer;
    /**
     * One controller field per ad type. createAdController destroys the old controller of the same
     * type before replacing it, and onDestroyAd releases the one that matches adSize.
     */
    private RewardVideoAdController rewardAd;
    private InterstitialAdAgent interstitialAd;
    private BannerAdLoader bannerAd;
    private SplashAdLoader splashAd;
    /**
     * Only one of listener and rewardListener is used for a given adSize. noticeEnd clears both
     * after it reports the failure.
     */
    private AdViewListener listener;
    private RewardVideoListener rewardListener;


    /**
     * Only copies settings; nothing is requested until setListener or setRewardVideoListener
     * triggers prepareAd.
     */
    public AdView(@NonNull Context context, @NonNull AdRequestConfig config) {
        super(context);

        this.context = context;
        this.requestConfig = config;
        appId = AdConfigUtil.getAppId();
        adSize = requestConfig.getAdSize();
        slotId = requestConfig.getSlotId();
        splashContainer = requestConfig.getSplashContainer();
    }


    /**
     * Stores the SDK config synchronously and sets the shared initTime once. The rest of the setup
     * runs later on a worker thread, and any exception thrown while scheduling it is logged.
     */
    public static void initSDK(@NonNull final Context context, @NonNull final InitSDKConfig config) {
        Log.d("initPolySDK");
        synchronized (AdView.class) {
            if (initTime == null) {
                initTime = System.currentTimeMillis();
            }
        }
        // Stored before the worker starts, so an AdView built right after initSDK reads the appId.
        AdConfigUtil.init(context.getApplicationContext(), config);
        try {
            MainThreadUtil.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The worker runs later, so the context is checked again when it actually
                    // runs.
                    if (context == null) {
                        return;
                    }
                    Log.init(context.getApplicationContext());
                    // The shared com.fenvezo.union.AdView settings are pushed only when the config
                    // carries an appId; otherwise only an error is logged.
                    if (DspConfigFetcher.isNotEmpty(config.getAppId())) {
                        com.fenvezo.union.AdView.setAllowedNetworkType(AdConfigUtil.getAllowedNetworkType());
                        com.fenvezo.union.AdView.preLoad(context, config.getClientId(), config.getChannelId(), config.getOaidProvider());
                        com.fenvezo.union.AdView.setLogSwitch(config.isLogSwitchOn());
                        com.fenvezo.union.AdView.setIsDebug(AdConfigUtil.isDebug());
                    } else {
                        Log.e("initSDK Failed_需要调用AppId()正确设置appid");
                    }
                }
            });
        } catch (Exception e) {
            Log.e("initSDK error", e);
        }
    }

    /**
     * Fetches the placement for appId and slotId. Success records timings and the source list,
     * then starts loading on the main thread. Failure records the codes, sends the response
     * monitor and ends the request.
     */
    private void getAdSlotConfigAndRequestAd() {
        configStartTime = System.currentTimeMillis();
        DspConfigFetcher.fetchDspInfo(context, appId, slotId, new DspInfoBack(){

                    @Override
                    public void onDspInfosBack(AdPlacement placement, long httpSpendTime, int errCode) {

                        // Example: fetch started at 1000 ms and the callback arrives at 1350 ms
                        // with httpSpendTime 300; configGetTime is 350 and confighttptime is sent
                        // as 300.
                        configFreqStartTime = System.currentTimeMillis();
                        configHttpTime = httpSpendTime;
                        configGetTime = System.currentTimeMillis() - configStartTime;

                        dspCode = errCode;
                        // The placement is dereferenced without a null check, so this callback
                        // expects a non-null placement.
                        criteriaId = placement.getCriteriaId();
                        searchId = placement.getSearchId();
                        dspItems = placement.getDspItems();


                        Map<String, String> map = new HashMap<>();
                        map.put("duration", "" + httpSpendTime);
                        // len is -1 when the list is null and 0 when it is empty, so the two cases
                        // can be told apart in the report.
                        map.put("len", "" + (dspItems == null ? -1 : dspItems.size()));
                        map.put("success", AdStatusCodes.SUCCESS);
                        AdEventReporter.reportRequest(context, "AD_REQUEST", appId, slotId, searchId, criteriaId, dspCode, map);


                        // No candidates: the request is stopped and the monitor is sent with the
                        // error message before the caller is told.
                        if (dspItems == null || dspItems.size() == 0) {
                            isRequesting.set(false);
                            sendResMonitor(false, "SDK httpGetDspInfo back error");
                            noticeEnd("SDK error");
                            return;
                        }

                        // Loading is posted to the main thread, where the init callbacks also
                        // resume it.
                        MainThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //初始化，如果已经初始化了就不走了
                                loadCurrentDsp();
                            }
                        });
                    }


            @Override
            public void onError(String msg, String searchId, int criteriaId, int dspCode, long httpSpendTime) {
                configHttpTime = httpSpendTime;
                configGetTime = System.currentTimeMillis() - configStartTime;

                AdView.this.dspCode = dspCode;
                AdView.this.criteriaId = criteriaId;
                AdView.this.searchId = searchId;
                sendResMonitor(false, msg);
                isRequesting.set(false);
                noticeEnd(msg);
                Map<String, String> map = new HashMap<>();
                map.put("duration", "" + httpSpendTime);
                map.put("success", AdStatusCodes.FAIL);
                map.put("err_msg", msg);
                AdEventReporter.reportRequest(AdView.this.context, "AD_REQUEST", AdView.this.appId, slotId, searchId, criteriaId, dspCode, map);

            }
        }, false);
    }

    /**
     * Called with the reason the current source failed. The reason becomes that attempt's route
     * result, and the next source is tried, or the request ends when none remain.
     */
    @Override
    public void requestNextDsp(String errMsg) {
        if (currentDspRecord != null) {
            currentDspRecord.setResult(errMsg);
            if (dspRecords == null) {
                dspRecords = new ArrayList<>();
            }
            dspRecords.add(currentDspRecord);
            //需要释放掉
            currentDspRecord = null;
        }

        // Example: with [A, B, C] and A failing, the list becomes [B, C] and loadCurrentDsp picks
        // B.
        if (dspItems != null && currentDspItem != null && dspItems.contains(currentDspItem)) {
            dspItems.remove(currentDspItem);
            currentDspItem = null;
        }

        // Exhausted. sendRealResMonitor does nothing if a response monitor has already gone out.
        if (dspItems == null || dspItems.size() == 0) {
            isRequesting.set(false);
            sendRealResMonitor(false);
            noticeEnd(errMsg);
            return;
        }

        loadCurrentDsp();
    }

    /**
     * Expects a non-empty dspItems; both callers check this first.
     */
    private void loadCurrentDsp() {
        currentDspItem = dspItems.get(0);
        // The timeout check must come first, because a timeout also clears isRequesting and would
        // otherwise be reported as an interruption.
        if (handleRequestTimeout()) {
            return;
        }
        if (handleRequestInterrupted()) {
            return;
        }
        // Guards the loader construction against the context that onDestroyAd clears.
        if (context == null) return;
        // The result stays empty until the attempt ends; the channel is stored as text.
        currentDspRecord = new DspRecord(currentDspItem.getAppId(), currentDspItem.getSlotId(),  "", "" + currentDspItem.getChannel());
        if (configEndTime == null) {
            configEndTime = System.currentTimeMillis();
        }
        // Uses this source's SDK directly if it is ready, otherwise initializes it first.
        initDspThenCreateAd();
    }

    /**
     * Returns true after ending the request if the timeout has fired. The route written depends on
     * whether any source was already attempted.
     */
    private boolean handleRequestTimeout() {
        if (isTimedOut) {
            AdEventReporter.report(context, currentDspItem, "AD_REQ_TIMEOUT", null, null);

            // Type 1 marks a timeout in the request monitor.
            sendRealReqMonitor(1);
            // No records yet means the time ran out before any source had failed, so a single
            // placeholder entry stands for the config call.
            if (dspRecords == null || dspRecords.size() == 0) {
                dspRecords = new ArrayList<>();
                dspRecords.add(new DspRecord(appId, requestConfig.getSlotId(), "合并接口调用超时", "FenveZoSDK"));
                String freqHttpTimes = configHttpTime == -1 ? "" : configHttpTime + "";
                // Example: configHttpTime 120 and 3000 ms since configStartTime give "120,3000";
                // if the fetch never answered, configHttpTime is -1 and this gives ",3000".
                String freqSpendTimes = configStartTime == -1 ? freqHttpTimes : freqHttpTimes + "," + (System.currentTimeMillis() - configStartTime);
                sendResMonitorDetail(false, freqSpendTimes, "");
            } else {
                // Otherwise the earlier attempts stay in the route and one more SDK_TIMEOUT entry
                // is added.
                dspRecords.add(new DspRecord(appId, requestConfig.getSlotId(), "SDK_TIMEOUT", "FenveZoSDK"));
                sendRealResMonitor(false);
            }

            noticeEnd("请求超时");
            return true;
        }
        return false;
    }

    /**
     * Returns true after ending the request once isRequesting is false. The record text includes
     * isDestroyed so that destruction can be told apart from other stops.
     */
    private boolean handleRequestInterrupted() {
        if (!isRequesting.get()) {
            DspRecord failInfo = new DspRecord(appId, requestConfig.getSlotId(), "STOP_REQUESTAD,isAdDestroyed: " + this.isDestroyed, "FenveZoSDK");
            if (dspRecords == null) {
                dspRecords = new ArrayList<>();
            }
            dspRecords.add(failInfo);
            sendRealResMonitor(false);

            noticeEnd("请求被中断");
            return true;
        }
        return false;
    }


    /**
     * Returns -1 when no splash loader exists.
     */
    public int getSplashAdMaterialType() {
        if (splashAd != null) {
            return splashAd.getSplashMaterialType();
        }
        return -1;
    }

    /**
     * Returns true for the splash type even when there is no container; the root view is created
     * only when a container was given.
     */
    public boolean initSplashViewIfNecessary() {
        if (adSize != 20151019) { // splash
            return false;
        }
        if (splashContainer != null) {
            mSplashRootContainer = new FrameLayout(context);
            mSplashRootContainer.setId(DspConfigFetcher.generateViewId());
            // LayoutParams resolves to RelativeLayout.LayoutParams because this class extends
            // RelativeLayout.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            splashContainer.addView(mSplashRootContainer, lp);
        }
        return true;
    }


    /**
     * Pushes the personalized-ads switch to each installed ad source SDK.
     */
    public static void enablePersonalizedRecommendAd(boolean open) {
        //头条
        if (AdSource.TOUTIAO.isAdSourceInstalled()) {
            // Each SDK call has its own Throwable catch, so an error in one source is only logged
            // at debug level and the others are still configured.
            try {
                JSONObject ttInitObject = new JSONObject();
                ttInitObject.put("name", "personal_ads_type");
                ttInitObject.put("value", open ? "1" : "0");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(ttInitObject);
                // Passes a one-element JSON array holding a name/value pair whose value is "1" or
                // "0".
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(jsonArray.toString()).build());
            } catch (Throwable e) {
                Log.d( e);
            }
        }

        //优量汇
        if (AdSource.GDT.isAdSourceInstalled()) {
            try {
                GlobalSetting.setAgreePrivacyStrategy(open);
            } catch (Throwable e) {
                Log.d(e);
            }
        }

        if (AdSource.KUAISHOU.isAdSourceInstalled()) {
            try {
                KsAdSDK.setPersonalRecommend(open);
            } catch (Throwable e) {
                Log.d(e);
            }
        }


    }

    /**
     * 检查插屏广告是否数据加载完毕
     *
     * @return <code>true<code> -> ad gone and ready to show; <code>false<code> -> otherwise.
     */
    public boolean isInterstialAdOk() {
        // True only for the two interstitial types when an agent exists and reports ready; any
        // Throwable makes it return false.
        try {
            if (this.adSize == 20151020
                    || this.adSize == 20151022) {
                return interstitialAd != null && interstitialAd.isAdReady();
            }
        } catch (Throwable th) {
            // ignored
        }
        return false;
    }

    /**
     * init DspSdk Info
     * load Ad of specified dsp
     */
    private void initDspThenCreateAd() {

        // Initialization is asynchronous, and both outcomes hop back to the main thread before
        // continuing.
        if (currentDspItem.getAdSource().isInitialized()) {
            createAdController();
        } else {
            AdSourceInitializer.getInstance(context).initAdSource(currentDspItem.getAdSource(), currentDspItem.getAppId(), new InitCallback() {
                @Override
                public void fail(final int code, final String msg) {
                    MainThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: code 3 and msg "timeout" give the route result "onError:
                            // 3timeout".
                            requestNextDsp("onError: " + code + msg);
                        }
                    });
                }

                @Override
                public void success() {
                    MainThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            createAdController();
                        }
                    });
                }
            });

        }
    }


    public AdSource getAdSource() {
        if (currentDspItem == null) {
            return null;
        }
        return currentDspItem.getAdSource();
    }

    /**
     * Returns a fresh no-op listener each time without storing it, so getAdViewListener still
     * returns null afterwards.
     */
    public AdViewListener getListener() {
        if (listener == null) {
            return new AdViewListener() {
                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdSwitch() {
                }

                @Override
                public void onAdFailed(String msg) {
                }

                @Override
                public void onAdClick(String msg) {
                }

                @Override
                public void onAdDismissed(String msg) {
                }
            };
        }
        return listener;
    }

    /**
     * Same pattern as getListener: a fresh no-op reward listener that is not stored.
     */
    public RewardVideoListener getRewardListener() {
        if (rewardListener == null) {
            return new RewardVideoListener() {
                @Override
                public void onVideoCached() {
                }

                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick(String msg) {
                }

                @Override
                public void onAdFailed(String msg) {
                }

                @Override
                public void onAdReward() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onAdClose() {
                }
            };
        }
        return rewardListener;
    }

    /**
     * Runs on the main thread. The regular listener takes precedence; the reward listener is told
     * only when no regular listener is set.
     */
    public void noticeEnd(final String err) {
        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getAdViewListener(AdView.this) != null) {
                    getAdViewListener(AdView.this).onAdFailed(err);
                    // For a banner that already had a loader, its view is also removed and the
                    // caller is told the ad was dismissed.
                    if (adSize == 20151018) { // banner
                        if (getBannerAd(AdView.this) != null) {
                            getBannerAd(AdView.this).removeAdView();
                            getAdViewListener(AdView.this).onAdDismissed("");
                        }
                    }
                } else if (getRewardVideoListener(AdView.this) != null) {
                    getRewardVideoListener(AdView.this).onAdFailed(err);
                }
                // Clearing both listeners means only the first noticeEnd reaches the caller; later
                // calls find both null.
                setAdViewListener(AdView.this, null);
                setRewardListener(AdView.this, null);
            }
        });
    }

    /**
     * Only banner and splash loaders receive pause; other types ignore it.
     */
    public void onPause() {
        if (adSize == 20151018) {
            if (bannerAd != null) {
                bannerAd.pause();
            }
        } else if (adSize == 20151019) {
            if (splashAd != null) {
                splashAd.onPause();
            }
        }
    }

    /**
     * 激励视频广告isReady（）
     *
     * @return <code>true<code> -> ad gone and ready to show; <code>false<code> -> otherwise.
     */
    public boolean isRewardVideoOk() {
        // True only for the reward type when the controller exists and is ready; a Throwable gives
        // false.
        try {
            if (this.adSize == 20151021) {
                return rewardAd != null && rewardAd.isReady();
            }
        } catch (Throwable th) {
            // ignored
        }
        return false;
    }


    /**
     * Mirrors onPause for banner and splash.
     */
    public void onResume() {
        if (adSize == 20151018) {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        } else if (adSize == 20151019) {
            if (splashAd != null) {
                splashAd.onResume();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        if (pendingAttach) {
            pendingAttach = false;

            // The item is captured so the code can see whether building the loader switched to
            // another source.
            AdPlacement.AdInfo item = currentDspItem;
            BannerAdLoader loader = new BannerAdLoader(
                    context,
                    this,
                    requestConfig,
                    currentDspItem,
                    requestConfig.isFloatWindowAd(),
                    adSize,
                    requestConfig.getWidthDp(),
                    requestConfig.getHeightDp(),
                    requestConfig.getBannerInterval()
            );
            // A synchronous failure inside the loader has already built the next source's loader.
            if (currentDspItem == item) bannerAd = loader; else loader.destroy();
        }
    }

    /**
     * Detaching stops banner refresh; it is not restarted when the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
        //当banner广告被detach时，关闭refresh
        if (bannerAd != null) {
            // A zero interval turns refresh off.
            bannerAd.setRefreshInterval(0);
        }
    }

    /**
     * destroy the adControllers whose retain time should be only that of context.
     */
    public void onDestroyAd() {
        // Clearing isRequesting makes any later loadCurrentDsp end the request instead of loading.
        isRequesting.set(false);
        isDestroyed = true;
        // Removes the pending timeout runnable.
        mainHandler.removeCallbacksAndMessages(null);
        switch (adSize) {
            case 20151018: // banner

                if (bannerAd != null) {
                    bannerAd.removeAdView();
                    bannerAd.destroy();
                    bannerAd = null;
                }
                break;
            case 20151019: // splash
                if (splashAd != null) {
                    splashAd.onDestroy();
                    splashAd = null;
                }
                break;
            case 20151020: // interstitial
            case 20151022: // interstitial popup
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                break;
            case 20151021: // reward video
                if (rewardAd != null) {
                    rewardAd.destroy();
                    rewardAd = null;
                }
                break;
        }
        // Runnables already queued read this field when they run, so they may see null.
        context = null;
    }


    /**
     * entrance for programmer to start loading ads
     */
    public void prepareAd() {
        // Entry point reached from the listener setters. It checks the appId, builds the splash
        // root, arms the timeout and starts the config fetch.
        callAdStartTime = System.currentTimeMillis();
        //先检验appid
        if (!DspConfigFetcher.isNotEmpty(appId)) {
            noticeEnd("error：应用ID为空");
            return;
        }

        // setListener already fails a splash request that has no container before it reaches this
        // point.
        if (requestConfig.getSplashContainer() != null) {
            initSplashViewIfNecessary();
        }

        // A later call after the request has stopped returns here without reporting anything.
        if (!isRequesting.get()) return;

        // Banners get no overall timeout. For other types the runnable only sets flags, and
        // loadCurrentDsp acts on them.
        if (adSize != 20151018) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRequesting.set(false);
                    isTimedOut = true;
                }
            }, requestConfig.getRequestTimeout());
        }
        preConfigTime = System.currentTimeMillis() - callAdStartTime;
        getAdSlotConfigAndRequestAd();

    }


    /**
     * Builds the loader for the current source according to adSize; an unknown adSize builds
     * nothing.
     */
    private void createAdController() {

        switch (adSize) {
            case 20151020: // interstitial
            case 20151022: // interstitial popup

                // The old agent is destroyed before the replacement is assigned.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAdAgent(
                        context,
                        this,
                        listener,
                        requestConfig,
                        currentDspItem,
                        requestConfig.getWidthDp(),
                        requestConfig.getHeightDp()
                );
                break;
            case 20151021: // reward video
                if (rewardAd != null) {
                    rewardAd.destroy();
                }
                rewardAd = new RewardVideoAdController(
                        this,
                        rewardListener,
                        requestConfig,
                        currentDspItem,
                        requestConfig.getWidthPx(),
                        requestConfig.getHeightPx()
                );

                // Unlike the other types, the reward controller is started here with an explicit
                // load call.
                rewardAd.load(context);

                break;
            case 20151018: // banner
                if (bannerAd != null) {
                    // Old banner views are removed before the old loader is destroyed, so the new
                    // loader starts in an empty view.
                    removeAllViews();
                    bannerAd.destroy();
                }
                if (isAttached) {
                    AdPlacement.AdInfo item = currentDspItem;
                    BannerAdLoader loader = new BannerAdLoader(
                            context,
                            this,
                            requestConfig,
                            currentDspItem,
                            requestConfig.isFloatWindowAd(),
                            adSize,
                            requestConfig.getWidthDp(),
                            requestConfig.getHeightDp(),
                            requestConfig.getBannerInterval()
                    );
                    // Keeps the loader only if the source did not change while it was being built.
                    if (currentDspItem == item) bannerAd = loader; else loader.destroy();
                } else {
                    pendingAttach = true;
                }
                break;
            case 20151019: // splash
                if (splashAd != null) {
                    splashAd.onDestroy();
                }
                // Splash needs an Activity. Otherwise the listener is told directly, with no
                // switch to the next source and no monitor or noticeEnd.
                if (context instanceof Activity) {
                    splashAd = new SplashAdLoader(
                            (Activity) context,
                            this,
                            listener,
                            requestConfig,
                            currentDspItem,
                            mSplashRootContainer,
                            requestConfig.getWidthPx(),
                            requestConfig.getHeightPx()
                    );
                } else {
                    if (listener != null) {
                        listener.onAdFailed("开屏广告需要传入activity");
                    }
                }
                break;
        }
    }

    /**
     * Makes the response monitor and result report go out at most once per AdView; later calls
     * from any path return at once.
     */
    private boolean resMonitorSent = false;

    /**
     * Request monitor without a reason.
     */
    public void sendRealReqMonitor(int type) {

        sendRealReqMonitor(type, "");

    }


    /**
     * Builds the request monitor URL on a worker thread from the fields as they are when it runs,
     * then hands it to DspConfigFetcher.sendMonitor.
     */
    public void sendRealReqMonitor(int type, final String reason) {
        Log.i("sendRealReqMonitor-----errCode= " + type + ",errMsg= " + reason + ",url= " + reqMonitorUrl);
        MainThreadUtil.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (!DspConfigFetcher.isNotEmpty(reqMonitorUrl)) {
                    reqMonitorUrl = MonitorUrlBuilder.getMonitorUrl("REQ", getAppId(AdView.this), getSlotId(AdView.this));
                }
                if (DspConfigFetcher.isNotEmpty(reqMonitorUrl) && reqMonitorUrl.contains("REQ") ) {
                    String url = reqMonitorUrl + MonitorUrlBuilder.getCommonParams(context, getAppId(AdView.this), getSlotId(AdView.this), false);
                    // The request monitor always sends this fixed isreturnad value.
                    url += "&isreturnad=is_return_sub";
                    if (!TextUtils.isEmpty(reason)) {
                        url += "&reason=" + reason;
                    }
                    url += "&type=" + type;
                    url += "&sdksearchid=" + getSearchId(AdView.this) + "&sdk_ver=" + getSDKVersion() + "&criteriaId=" + getCriteriaId(AdView.this);
                    DspConfigFetcher.sendMonitor("REQ", url);
                }
            }
        });
    }

    /**
     * Failure and success paths without timing or error text.
     */
    @Override
    public void sendRealResMonitor(boolean isReturnAd) {
        sendResMonitorDetail(isReturnAd, "", "");
    }

    /**
     * @param isReturnAd 是否填充广告
     * @param dspErrorMsg sdk报错信息
     */
    public void sendResMonitor(boolean isReturnAd, String dspErrorMsg) {
        sendResMonitorDetail(isReturnAd, "", dspErrorMsg);
    }

    /**
     *
     * @param isReturnAd 是否填充广告
     * @param timeout 请求时候耗时
     * @param dspErrorMsg sdk报错信息
     */
    public void sendResMonitorDetail(boolean isReturnAd, String timeout, final String dspErrorMsg) {
        if (resMonitorSent) return;
        resMonitorSent = true;

        // Only success archives the current attempt here; failed attempts are archived by
        // requestNextDsp.
        if (isReturnAd && currentDspRecord != null) {
            currentDspRecord.setResult("success");
            if (dspRecords == null) {
                dspRecords = new ArrayList<>();
            }
            dspRecords.add(currentDspRecord);
            currentDspRecord = null;
        }

        Log.i("sendRealResMonitor-----isReturn= " + isReturnAd + ",getDspErrorMsg= " + dspErrorMsg + ",timeout= " + timeout + ",url= " + respMonitorUrl);

        MainThreadUtil.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (!DspConfigFetcher.isNotEmpty(respMonitorUrl)) {
                    respMonitorUrl = MonitorUrlBuilder.getMonitorUrl("RES", getAppId(AdView.this), getSlotId(AdView.this));
                }
                if (DspConfigFetcher.isNotEmpty(respMonitorUrl) && respMonitorUrl.contains("RES")) {
                    String url = respMonitorUrl + MonitorUrlBuilder.getCommonParams(context, getAppId(AdView.this), getSlotId(AdView.this), false);
                    url += "&isreturnad=" + isReturnAd +"&route=" ;
                    // Example: two records give route=[a1_s1_fail(3)]__[a2_s2_success(5)], with
                    // each result URL-encoded.
                    for (int i=0;dspRecords != null && i<dspRecords.size();i++){
                        DspRecord record=dspRecords.get(i);
                        url+="["+record.getAppId()+"_"+record.getSlotId()+"_"+Uri.encode(record.getResult())+"("+record.getChannel()+")]";
                        if(i<dspRecords.size()-1){
                            url+="__";
                        }
                    }
                    if (!TextUtils.isEmpty(timeout)) {
                        url += "&timeout=" + timeout ;
                    }
                    if (!TextUtils.isEmpty(dspErrorMsg)) {
                        url += "&strategyLinkError=" + Uri.encode(dspErrorMsg) ;
                    }
                    url += "&sdksearchid=" + getSearchId(AdView.this) + "&sdk_ver=" + getSDKVersion() + "&criteriaId=" + getCriteriaId(AdView.this)+"&dspCode="+getDspCode(AdView.this);
                    // Example: initTime 1000 and callAdStartTime 4500 give initcalladdiff=3500.
                    url += "&initcalladdiff=" +
                            (initTime == null ? "" : getCallAdStartTime(AdView.this) - initTime)
                    ;

                    url += "&configendfreqdiff=" +
                            (getConfigEndTime(AdView.this) == null ? "" : getConfigEndTime(AdView.this) - getConfigFreqStartTime(AdView.this))
                    ;

                    url +=
                            "&calladstart=" + getCallAdStartTime(AdView.this) +
                                    "&preconfigtime=" + (getPreConfigTime(AdView.this) == -1 ? "" : getPreConfigTime(AdView.this))+
                                    "&configstart=" + (getConfigStartTime(AdView.this) == -1 ? "" : getConfigStartTime(AdView.this)) +
                                    "&confighttptime=" + (getConfigHttpTime(AdView.this) == -1 ? "" : getConfigHttpTime(AdView.this)) +
                                    "&configgettime=" + (getConfigGetTime(AdView.this) == -1 ? "" : getConfigGetTime(AdView.this))
                    ;

                    DspConfigFetcher.sendMonitor("RES", url);
                }
            }

        });

        // Event report map: the timeout and error keys appear only when those strings are
        // non-empty.
        Map<String, String> map = new HashMap<>();
        if (DspConfigFetcher.isNotEmpty(timeout)) {
            map.put("config_timeout", timeout);
        }
        if (DspConfigFetcher.isNotEmpty(dspErrorMsg)) {
            map.put("config_error", dspErrorMsg);
        }
        JSONArray route = null;
        // The route stays null when no attempt was recorded; a record that fails to serialize is
        // skipped.
        if (dspRecords != null && !dspRecords.isEmpty()) {
            route = new JSONArray();
            for(DspRecord rec : dspRecords) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("third_appid", rec.getAppId());
                    obj.put("third_slotid", rec.getSlotId());
                    obj.put("channel", rec.getChannel());
                    obj.put("result", rec.getResult());
                    route.put(obj);
                }catch (Exception e){}
            }
        }
        map.put("success", isReturnAd ? AdStatusCodes.SUCCESS : AdStatusCodes.FAIL);
        AdEventReporter.reportResult(context, currentDspItem, map, route);

    }


    /**
     * Handles no messages of its own; it only runs the posted timeout runnable.
     */
    public static class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * The static accessors let the anonymous runnables read the instance fields when they run, not
     * when they were posted.
     */
    public static String getAppId(AdView ad) {
        return ad.appId;
    }

    public static String getSlotId(AdView ad) {
        return ad.slotId;
    }

    public static String getSearchId(AdView ad) {
        return ad.searchId;
    }

    public static int getCriteriaId(AdView ad) {
        return ad.criteriaId;
    }

    public static long getCallAdStartTime(AdView ad) {
        return ad.callAdStartTime;
    }

    public static Long getConfigEndTime(AdView ad) {
        return ad.configEndTime;
    }

    public static long getPreConfigTime(AdView ad) {
        return ad.preConfigTime;
    }

    public static long getConfigHttpTime(AdView ad) {
        return ad.configHttpTime;
    }

    public static long getConfigGetTime(AdView ad) {
        return ad.configGetTime;
    }

    public static long getConfigStartTime(AdView ad) {
        return ad.configStartTime;
    }
    public static long getConfigFreqStartTime(AdView ad) {
        return ad.configFreqStartTime;
    }

    public static AdViewListener getAdViewListener(AdView ad) {
        return ad.listener;
    }

    public static RewardVideoListener getRewardVideoListener(AdView ad) {
        return ad.rewardListener;
    }

    /**
     * Returns the value it sets; noticeEnd uses it with null to clear the listener.
     */
    public static AdViewListener setAdViewListener(AdView ad, AdViewListener al) {
        ad.listener = al;
        return al;
    }

    public static RewardVideoListener setRewardListener(AdView ad, RewardVideoListener rvl) {
        ad.rewardListener = rvl;
        return rvl;
    }

    public static BannerAdLoader getBannerAd(AdView ad) {
        return ad.bannerAd;
    }

    /**
     * Rejected for reward video. Only the first non-null listener is taken, so later calls neither
     * replace it nor start a second request.
     */
    public void setListener(AdViewListener listener) {
        if (adSize == 20151021) {
            Log.e("setListener接口不适用于激励视频广告");
            return;
        }
        if (listener != null && this.listener == null) {
            this.listener = listener;
            if (adSize == 20151019 && splashContainer == null) {
                this.listener.onAdFailed("开屏广告需要先调用setAdContainer()设置容器");
            } else {
                prepareAd();
            }
        }
    }

    /**
     * Reward-only counterpart of setListener: the first non-null listener is stored and starts the
     * request.
     */
    public void setRewardVideoListener(RewardVideoListener listener) {
        if (adSize != 20151021) {
            Log.e("setRewardVideoListener接口只适用于激励视频广告");
            return;
        }


        if (listener != null && this.rewardListener == null) {
            this.rewardListener = listener;
            prepareAd();
        }
    }

    /**
     * Static entry for loadCurrentDsp; it expects the view to already hold a non-empty source
     * list.
     */
    public static void loadCurrentDsp(AdView view) {
        view.loadCurrentDsp();
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public void showInterstialAd(Activity activity) {
        if (adSize == 20151020
                || adSize == 20151022) {

            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }

        } else {
            Log.e("other type can't show()");
        }
    }

    public void showInterstialAdByPopup(Activity activity) {
        if (adSize == 20151020
                || adSize == 20151022) {

            if (interstitialAd != null) {
                interstitialAd.showPopup(activity);
            }

        } else {
            Log.e("other type can't show()");
        }
    }

    /**
     * Logs the error also when the type is right but the controller is missing.
     */
    public void showRewardVideoAd(Activity activity) {
        if (adSize == 20151021) {
            if (rewardAd != null) {
                rewardAd.showAd(activity);
                return;
            }
        }
        Log.e("only AdConfig.AD_TYPE_REWARDVIDEO can use this");

    }

    /**
     * A refresh needs an existing banner loader and an unfinished request; once the request is
     * stopped or destroyed it only logs an error.
     */
    public void refreshBannerNow() {
        if (adSize == 20151018) {
            if (bannerAd != null && isRequesting.get()) {
                bannerAd.refresh(context);
            } else {
                Log.e("banner广告对象不可用。");
            }
        } else {
            Log.e("仅AdConfig.AD_TYPE_BANNER 广告类型使用");
        }

    }

    public static int getDspCode(AdView ad) {
        return ad.dspCode;
    }

    /**
     * Static entry for createAdController; it builds for the current source with no timeout or
     * interruption check.
     */
    public static void createAdController(AdView view) {
        view.createAdController();
    }
}
