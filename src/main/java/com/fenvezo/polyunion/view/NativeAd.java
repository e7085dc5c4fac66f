/*
 * Runs one native ad request from start to result. It either hands the slot to CacheAdLoader or
 * fetches the slot's DSP configuration, then passes the DSP list to NativeAdLoader all at once
 * (adParallel 1 or 3) or one entry at a time (adParallel 2). In one-at-a-time mode, requestNextDsp
 * moves through the list after each failure. A delayed main-thread task clears requestActive and
 * sets timedOut, and every dispatch checks both flags first. Each DSP outcome is kept as a
 * DspRecord in failedDsps, which sendResMonitorDetail turns into a RES monitor URL and an event
 * report.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.bean.CachedAd;
import com.fenvezo.polyunion.bean.AdPlacement;
import com.fenvezo.polyunion.bean.DspRecord;
import com.fenvezo.polyunion.listener.DspInfoBack;
import com.fenvezo.polyunion.listener.NativeAdsListener;
import com.fenvezo.polyunion.listener.NativeListener;
import com.fenvezo.polyunion.util.AdConfigUtil;
import com.fenvezo.polyunion.util.AdEventReporter;
import com.fenvezo.polyunion.util.AdStatusCodes;
import com.fenvezo.polyunion.util.CacheAdLoader;
import com.fenvezo.polyunion.util.DspConfigFetcher;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.MainThreadUtil;
import com.fenvezo.polyunion.util.MonitorUrlBuilder;
import com.fenvezo.polyunion.util.NativeAdLoader;
import com.fenvezo.polyunion.util.PermissionDialog;
import com.fenvezo.sdk.ecommerce.EcWebActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAd implements NativeListener {

    /**
     * Host callback, assigned once by setListener. notifyAdFailed skips delivery while it is null,
     * which is the case for requests started only through requestCachedAd.
     */
    public NativeAdsListener adsListener;
    /**
     * Held weakly, so every use calls get() again and handles null rather than keeping one strong
     * reference.
     */
    public WeakReference<Context> contextRef;
    private final String appId;
    private final String slotId;
    /**
     * Main-looper handler that only ever carries the timeout runnable; onDestroy removes all of
     * its messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true. It is cleared by the timeout runnable, by onDestroy, by a failed or empty
     * config and by stopAdRequest. checkStopped turns a cleared flag into a reported failure
     * before any further DSP request.
     */
    public AtomicBoolean requestActive = new AtomicBoolean(true);
    public boolean destroyed = false;
    /**
     * Set only by the timeout runnable, which also clears requestActive. Dispatch methods
     * therefore test it before checkStopped, so a timeout is reported as a timeout and not as a
     * stop.
     */
    public boolean timedOut = false;
    public DspRecord currentDsp;
    /**
     * Ordered route log of DSP outcomes, created lazily. Despite its name it also receives the
     * successful record (see sendResMonitorDetail).
     */
    public List<DspRecord> failedDsps;
    private AdRequestConfig requestConfig;
    /**
     * DSP entries from the fetched placement; in one-at-a-time mode dspIndex selects the current
     * entry.
     */
    public List<AdPlacement.AdInfo> dspAdList;
    public AdPlacement.AdInfo currentDspAd;

    /**
     * -99 until a config response or config error supplies the real value.
     */
    private int criteriaId = -99;
    private String sdkSearchId = "";
    private int dspCode = 0;
    public String reqMonitorUrl = "";
    public String resMonitorUrl = "";
    /**
     * A value of -1 marks a timing not yet taken, and sendResMonitorDetail writes such values as
     * empty parameters.
     */
    private long callAdStart = -1;
    public long configStartTime = -1;
    private long configReturnTime = -1;
    public long configHttpTime = -1;
    private long preConfigTime = -1;
    private long configGetTime = -1;
    /**
     * Null until the first DSP dispatch and never reset, so retries keep the original time; it
     * feeds realTimeout and configendfreqdiff.
     */
    private Long firstRequestTime = null;
    /**
     * -1 until config returns; 1 or 3 means all DSPs at once, 2 means one at a time, and any other
     * value fails the request.
     */
    private int adParallel = -1;
    private int dspIndex = 0;
    /**
     * True for pre-cache requests. It is passed to the fetcher and loaders and sent as is_cache=2
     * (otherwise 1) in monitors.
     */
    private boolean isCache = false;
    /**
     * Set by requestDspAgain. Once it is set, running out of DSPs in requestNextDsp reports
     * failure instead of asking requestAdFailed for another retry.
     */
    private boolean isRetry = false;

    /**
     * appId is read from the global AdConfigUtil here. Nothing is requested until setListener or
     * requestCachedAd is called.
     */
    public NativeAd(@NonNull Context context, @NonNull AdRequestConfig requestConfig) {
        contextRef = new WeakReference<>(context);
        this.requestConfig = requestConfig;
        this.appId = AdConfigUtil.getAppId();
        this.slotId = requestConfig.getSlotId();
    }

    public AdSource getAdSource() {
        // Null before a DSP is chosen; requestAllDsps never sets currentDspAd.
        return currentDspAd == null ? null : currentDspAd.getAdSource();
    }

    @Override
    public void onAdReady(List<NativeAdsResponse> adResp) {
        adsListener.onAdReady(adResp);
    }

    /**
     * Called back by the cache loader; isUserTiming makes it fall back to a live request, with
     * isCache already cleared. Otherwise the host hears of the failure.
     */
    @Override
    public void onAdFailed(boolean isUserTiming, String msg) {
        isCache = false;
        if (isUserTiming) {
            requestDspConfig();
        } else {
            notifyAdFailed(msg);
        }
    }

    /**
     * Shows a PermissionDialog built from the given permission map.
     */
    public static void CSJPermissionSkip(Context context, Map<String, String> permission) {
        new PermissionDialog(context, permission).show();
    }

    /**
     * Opens url in EcWebActivity. FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity
     * context such as the application context. A null or empty url does nothing.
     */
    public static void UrlSkip(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, EcWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dest_url", url);
        context.startActivity(intent);
    }


    /**
     * Removes the pending timeout and clears requestActive. The next dispatch then stops through
     * checkStopped, whose record carries destroyed=true.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        requestActive.set(false);
        destroyed = true;
    }

    /**
     * Only the first non-null listener is accepted, and accepting it starts the request. Later
     * calls are ignored and do not restart anything.
     */
    public void setListener(@NonNull NativeAdsListener listener) {
        if (listener != null && adsListener == null) {
            this.adsListener = listener;
            prepareAd();
        }
    }

    public void sendStrategyError(String msg) {
        // Reports a failed RES monitor with msg sent as strategyLinkError.
        sendResMonitorDetail(false, "", msg, null, false);
    }

    /**
     * When stopped, appends an SDK record that includes the destroyed flag, reports the RES
     * failure and notifies the host. A true return tells the caller to dispatch nothing.
     */
    private boolean checkStopped() {
        if (!requestActive.get()) {
            DspRecord errDsp = new DspRecord(appId, slotId, "STOP_REQUESTAD,isAdDestroyed: " + destroyed, "FenveZoSDK");
            if (failedDsps == null) {
                failedDsps = new ArrayList<>();
            }
            failedDsps.add(errDsp);
            sendResMonitor(false);
            notifyAdFailed("请求被中断");
            return true;
        }
        return false;
    }

    /**
     * On timeout, first sends a REQ monitor of type 1. If no DSP outcome exists yet, the timeout
     * is blamed on the config call; otherwise an SDK_TIMEOUT record is added to the existing
     * route.
     */
    private boolean checkTimeout() {
        if (timedOut) {
            sendReqMonitor(1);
            if (failedDsps == null || failedDsps.size() == 0) {
                failedDsps = new ArrayList<>();
                failedDsps.add(new DspRecord(appId, slotId, "合并接口调用超时", "FenveZoSDK"));
                // The timeout parameter is the config HTTP time plus the elapsed time since config
                // start. For example, 800 and 3000 give "800,3000"; an unset HTTP time gives
                // ",3000".
                String configDetail = "";
                if (configHttpTime != -1) {
                    configDetail += configHttpTime;
                }
                if (configStartTime != -1) {
                    configDetail += "," + (System.currentTimeMillis() - configStartTime);
                }
                sendResMonitorDetail(false, configDetail, "", null, false);
            } else {
                failedDsps.add(new DspRecord(appId, slotId, "SDK_TIMEOUT", "FenveZoSDK"));
                sendResMonitor(false);
            }
            notifyAdFailed("请求超时");
            return true;
        }
        return false;
    }


    /**
     * Starts a live request: records callAdStart, arms the timeout and fetches the DSP config. The
     * success callback records timings, reports AD_REQUEST, then dispatches according to
     * adParallel.
     */
    private void requestDspConfig() {
        callAdStart = System.currentTimeMillis();
        // Empty appId or a lost context fails at once, before any timeout is armed.
        if (!DspConfigFetcher.isNotEmpty(appId)) {
            notifyAdFailed("应用ID为空");
            return;
        }
        if (contextRef.get() == null) {
            notifyAdFailed("context be recycled");
            Log.i("realTimeAd context be recycled");
            return;
        }

        try {
            // The runnable only sets flags and notifies nobody; the failure surfaces at the next
            // dispatch through checkTimeout. Each call arms a new timer, including the fallback
            // from onAdFailed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestActive.set(false);
                    timedOut = true;
                }
            }, requestConfig.getRequestTimeout());

            configStartTime = System.currentTimeMillis();
            // Time between callAdStart and config start, spent only on the checks above.
            preConfigTime = configStartTime - callAdStart;
            DspConfigFetcher.fetchDspInfo(contextRef.get(), appId, slotId, new DspInfoBack() {
                @Override
                public void onDspInfosBack(AdPlacement adPlacement, long duration, int dspCode) {
                    NativeAd.this.configReturnTime = System.currentTimeMillis();
                    configHttpTime = duration;
                    configGetTime = System.currentTimeMillis() - configStartTime;
                    NativeAd.this.dspCode = dspCode;
                    criteriaId = adPlacement.getCriteriaId();
                    sdkSearchId = adPlacement.getSearchId();
                    // The index is reset because a new DSP list replaces any earlier one.
                    dspIndex = 0;
                    dspAdList = adPlacement.getDspItems();
                    Map<String, String> map = new HashMap<>();
                    map.put("duration", duration + "");
                    // len is -1 when the list is null, otherwise its size.
                    map.put("len", dspAdList == null ? -1 + "" : dspAdList.size() + "");
                    map.put("success", AdStatusCodes.SUCCESS);
                    AdEventReporter.reportRequest(contextRef.get(), "AD_REQUEST", appId, slotId, sdkSearchId, criteriaId, dspCode, map);
                    // Clearing requestActive here keeps any later dispatch from proceeding after
                    // the host has been told of the failure.
                    if (dspAdList == null || dspAdList.size() == 0) {
                        requestActive.set(false);
                        sendStrategyError("SDK httpGetDspInfo back eror");
                        notifyAdFailed("SDK error");
                        return;
                    }
                    adParallel = adPlacement.getAdParallel();

                    // Dispatch runs on the main thread, so NativeAdLoader is always called there.
                    MainThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("adParallel: " + adParallel);
                            if (adParallel == 1 || adParallel == 3) {
                                requestAllDsps();
                            } else if (adParallel == 2) {
                                requestSingleDsp();
                            } else {
                                notifyAdFailed("adParallel error");
                            }
                        }
                    });
                }

                @Override
                public void onError(String errorMsg, String sdkSearchId, int criteriaId, int dspCode, long duration) {
                    configHttpTime = duration;
                    configGetTime = System.currentTimeMillis() - configStartTime;
                    NativeAd.this.dspCode = dspCode;
                    NativeAd.this.criteriaId = criteriaId;
                    NativeAd.this.sdkSearchId = sdkSearchId;
                    requestActive.set(false);
                    sendStrategyError(errorMsg);
                    notifyAdFailed(errorMsg);
                    Map<String, String> map = new HashMap<>();
                    map.put("duration", duration + "");
                    map.put("success", AdStatusCodes.FAIL);
                    map.put("err_msg", errorMsg);
                    AdEventReporter.reportRequest(contextRef.get(), "AD_REQUEST", appId, slotId, sdkSearchId, criteriaId, dspCode, map);
                }
            }, isCache);
        } catch (Exception e) {
            // Exceptions are only logged; a timer armed before the throw still sets its flags
            // later.
            Log.e(e);
        }
    }

    /**
     * Tries the DSP at dispatch, and requestNextDsp re-enters here after advancing dspIndex. The
     * timeout check must come first, because a timeout also clears requestActive.
     */
    private void requestSingleDsp() {
        if (checkTimeout()) {
            return;
        }
        if (checkStopped()) {
            return;
        }

        if (contextRef.get() == null) {
            notifyAdFailed("requestAd context be recycled");
            Log.i("requestAd context be recycled");
            return;
        }
        // An index past the end, e.g. dspIndex 2 with a list of size 2, fails without a RES
        // report.
        if (dspAdList.size() <= dspIndex) {
            notifyAdFailed("异常情况");
            return;
        }

        currentDspAd = dspAdList.get(dspIndex);
        currentDspAd.setCache(isCache);
        // A fresh record for this attempt; its result stays empty until the outcome is written.
        currentDsp = new DspRecord(
                currentDspAd.getAppId(),
                currentDspAd.getSlotId(),
                "",
                currentDspAd.getChannel() + "");

        if (firstRequestTime == null) {
            firstRequestTime = System.currentTimeMillis();
        }
        NativeAdLoader.getInstance().requestSingleAd(NativeAd.this, contextRef.get(), requestConfig, currentDspAd, adParallel, isCache, isRetry);
    }

    /**
     * Hands the whole DSP list to the loader with whatever remains of the timeout budget.
     */
    private void requestAllDsps() {
        if (checkTimeout()) {
            return;
        }
        if (checkStopped()) {
            return;
        }

        if (contextRef.get() == null) {
            notifyAdFailed("requestAllAd context be recycled");
            Log.i("requestAllAd context be recycled");
            return;
        }
        if (firstRequestTime == null) {
            firstRequestTime = System.currentTimeMillis();
        }
        // Default of 3000 ms. With a 5000 ms timeout and first dispatch 1200 ms after config
        // start, realTimeout is 3800. A delay of 0 or less, or one longer than the timeout, keeps
        // 3000.
        long realTimeout = 3000l;
        long timeout = requestConfig.getRequestTimeout();
        long delayTime = firstRequestTime - configStartTime;
        if (delayTime > 0 && delayTime <= timeout) {
            realTimeout = timeout - delayTime;
        }
        NativeAdLoader.getInstance().requestAllAds(NativeAd.this, contextRef.get(), requestConfig, dspAdList, adParallel, isCache, realTimeout, isRetry);
    }

    /**
     * Logs the failed attempt and moves to the next DSP. For example, failing at index 2 of 3
     * makes dspIndex 3, which equals the size and ends the walk. The walk also ends when the list
     * is null.
     */
    public void requestNextDsp(String errorMsg) {
        if (currentDsp != null) {
            currentDsp.setResult(errorMsg);
            if (failedDsps == null) {
                failedDsps = new ArrayList<>();
            }
            failedDsps.add(currentDsp);
            currentDsp = null;
        }

        dspIndex += 1;
        if (dspAdList != null && dspAdList.size() != dspIndex) {
            requestSingleDsp();
            return;
        }
        // A cache request that has not retried yet gets one retry through requestAdFailed; any
        // other request reports the route and fails.
        if (isCache && !isRetry) {
            requestAdFailed(requestConfig.getSlotId());
        } else {
            sendResMonitor(false);
            notifyAdFailed(errorMsg);
        }

    }

    /**
     * Closes the current attempt as having no ad and reports the RES failure, without notifying
     * the host.
     */
    public void sendRealResMonitor() {
        if (currentDsp != null) {
            currentDsp.setResult("无广告返回");
            if (failedDsps == null) {
                failedDsps = new ArrayList<>();
            }
            failedDsps.add(currentDsp);
            currentDsp = null;
        }
        sendResMonitor(false);
    }

    // 停止请求
    public void stopAdRequest(int dspCode, String errorMsg) {
        requestActive.set(false);
        currentDsp = new DspRecord(appId, slotId, errorMsg, "FenveZo");
        if (failedDsps == null) {
            failedDsps = new ArrayList<>();
        }
        failedDsps.add(currentDsp);
        currentDsp = null;
        if (dspCode > 0) {
            sendReqMonitor(dspCode);
        }
        sendResMonitor(false);
    }


    public void sendResMonitor(boolean isReturnAd) {
        sendResMonitorDetail(isReturnAd, "", "", null, false);
    }

    /**
     * Handles three cases. If the result comes from a timeout and an ad was returned, the caller's
     * routes are appended. If an ad was returned otherwise, currentDsp is closed as success. If no
     * ad was returned, failedDsps is left as is. The URL is built later on a worker thread, while
     * the event report is built now on the calling thread.
     */
    public void sendResMonitorDetail(boolean isReturnAd, String timeout, String strategyError, List<DspRecord> routes, boolean isFromTimeout) {
        if (isFromTimeout && isReturnAd) {
            if (failedDsps == null) {
                failedDsps = new ArrayList<>();
            }

            if (routes != null && routes.size() != 0) {
                failedDsps.addAll(routes);
            }

        } else if (!isFromTimeout && isReturnAd) {
            if (currentDsp != null) {
                currentDsp.setResult("success");
                if (failedDsps == null) {
                    failedDsps = new ArrayList<>();
                }
                failedDsps.add(currentDsp);
                currentDsp = null;
            }
        }

        MainThreadUtil.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // The RES URL is built lazily and kept in a field, and it is used only if it
                // contains "RES".
                if (!DspConfigFetcher.isNotEmpty(resMonitorUrl)) {
                    resMonitorUrl = MonitorUrlBuilder.getMonitorUrl("RES", appId, slotId);
                }

                if (DspConfigFetcher.isNotEmpty(resMonitorUrl) && resMonitorUrl.contains("RES")) {
                    if (contextRef.get() == null) {
                        Log.i("sendRealResMonitor context be recycled");
                    } else {
                        StringBuilder url = new StringBuilder(resMonitorUrl);
                        url.append(MonitorUrlBuilder.getCommonParams(contextRef.get(), appId, slotId, isCache));
                        url.append("&isreturnad=" + isReturnAd);
                        url.append("&route=");
                        // Each record becomes [appId_slotId_result(channel)] with the result
                        // URI-encoded, and records are joined by "__", e.g.
                        // [a_s_x(1)]__[b_t_success(2)].
                        if (failedDsps != null && failedDsps.size() != 0) {
                            for (int i = 0; i < failedDsps.size(); i++) {
                                DspRecord failedDsp = failedDsps.get(i);

                                url.append("[");
                                url.append(failedDsp.getAppId());
                                url.append("_");
                                url.append(failedDsp.getSlotId());
                                url.append("_");
                                url.append(Uri.encode(failedDsp.getResult()));
                                url.append("(");
                                url.append(failedDsp.getChannel());
                                url.append(")");
                                url.append("]");

                                if (i != failedDsps.size() - 1) {
                                    url.append("__");
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(timeout)) {
                            url.append("&timeout=");
                            url.append(timeout);
                        }
                        if (!TextUtils.isEmpty(strategyError)) {
                            url.append("&strategyLinkError=");
                            url.append(Uri.encode(strategyError));
                        }
                        url.append("&sdksearchid=");
                        url.append(sdkSearchId);
                        url.append("&sdk_ver=");
                        url.append(AdView.getSDKVersion());
                        url.append("&criteriaId=");
                        url.append(criteriaId);
                        url.append("&dspCode=");
                        url.append(dspCode);
                        url.append("&is_cache=");
                        url.append(isCache ? 2 : 1);

                        url.append("&calladstart=");
                        url.append(callAdStart == -1 ? "" : callAdStart);
                        url.append("&preconfigtime=");
                        url.append(preConfigTime == -1 ? "" : preConfigTime);
                        url.append("&configstart=");
                        url.append(configStartTime == -1 ? "" : configStartTime);
                        url.append("&confighttptime=");
                        url.append(configHttpTime == -1 ? "" : configHttpTime);
                        url.append("&configgettime=");
                        url.append(configGetTime == -1 ? "" : configGetTime);

                        url.append("&initcalladdiff=");
                        // initcalladdiff is the time from SDK init to this call; configendfreqdiff
                        // is the time from config return to the first dispatch. Each is empty when
                        // it was not measured.
                        url.append(AdView.initTime == null ? "" : (callAdStart - AdView.initTime));
                        url.append("&configendfreqdiff=");
                        url.append(firstRequestTime == null ? "" : (firstRequestTime - configReturnTime));

                        DspConfigFetcher.sendMonitor("RES", url.toString());
                    }
                }
            }
        });
        // The event map includes the timeout and error only when they are non-empty.
        Map<String, String> map = new HashMap<>();
        if (DspConfigFetcher.isNotEmpty(timeout)) {
            map.put("config_timeout", timeout);
        }
        if (DspConfigFetcher.isNotEmpty(strategyError)) {
            map.put("config_error", strategyError);
        }
        JSONArray dspList = null;
        if (failedDsps != null && !failedDsps.isEmpty()) {
            dspList = new JSONArray();
            for (DspRecord failedDsp : failedDsps) {
                try {
                    JSONObject subObject = new JSONObject();
                    subObject.put("third_appid", failedDsp.getAppId());
                    subObject.put("third_slotid", failedDsp.getSlotId());
                    subObject.put("channel", failedDsp.getChannel());
                    subObject.put("result", failedDsp.getResult());
                    dspList.put(subObject);
                } catch (Exception e) {

                }
            }
        }
        map.put("success", isReturnAd ? AdStatusCodes.SUCCESS : AdStatusCodes.FAIL);
        // currentDspAd may be null in all-at-once mode or before any DSP is chosen.
        AdEventReporter.reportResult(contextRef.get(), currentDspAd, map, dspList);
    }

    /**
     * Reports a returned ad together with the given route list, using the timeout branch of
     * sendResMonitorDetail.
     */
    public void sendMergedResMonitor(List<DspRecord> failedDsps) {
        sendResMonitorDetail(true, "", "", failedDsps, true);
    }

    /**
     * Posts the failure to the main thread, so the host sees it there whichever thread called
     * this. It does nothing while no listener is set.
     */
    private void notifyAdFailed(String errorMsg) {
        if (adsListener != null) {
            MainThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    adsListener.onAdFailed(errorMsg);
                }
            });
        }
    }

    /**
     * Sends a REQ monitor whose type is the given code (checkTimeout passes 1), built on a worker
     * thread only if the URL contains "REQ".
     */
    private void sendReqMonitor(int dspCode) {
        MainThreadUtil.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (contextRef.get() == null) {
                    Log.i("sendRealReqMonitor context be recycled");
                    return;
                }
                if (!DspConfigFetcher.isNotEmpty(reqMonitorUrl)) {
                    reqMonitorUrl = MonitorUrlBuilder.getMonitorUrl("REQ", appId, slotId);
                }
                if (DspConfigFetcher.isNotEmpty(reqMonitorUrl) && reqMonitorUrl.contains("REQ")) {
                    Log.i("sendRealReqMonitor-----errCode= " + dspCode + ",url= " + reqMonitorUrl);

                    StringBuilder url = new StringBuilder(reqMonitorUrl);
                    url.append(MonitorUrlBuilder.getCommonParams(contextRef.get(), appId, slotId, isCache));
                    url.append("&isreturnad=");
                    url.append("is_return_sub");

                    url.append("&type=");
                    url.append(dspCode);
                    url.append("&sdksearchid=");
                    url.append(sdkSearchId);
                    url.append("&is_cache=");
                    url.append(isCache ? 2 : 1);
                    url.append("&sdk_ver=");
                    url.append(AdView.getSDKVersion());
                    url.append("&criteriaId=");
                    url.append(criteriaId);

                    DspConfigFetcher.sendMonitor("REQ", url.toString());
                }

            }
        });

    }

    public NativeAdsListener getAdsListener() {
        return adsListener;
    }

    /**
     * Restarts from index 0 in one-at-a-time mode with the new config, whatever adParallel was.
     * requestSingleDsp then replaces currentDsp with a fresh record.
     */
    public void requestDspAgain(AdRequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        isRetry = true;
        dspIndex = 0;

        if (currentDsp != null) {
            currentDsp.setResult("no ad returned");
            if (failedDsps == null) {
                failedDsps = new ArrayList();
            }
            failedDsps.add(currentDsp);
        }

        requestSingleDsp();
    }


    // 最后一个缓存配置只重试一次，之后上报结果
    public void requestAdFailed(String slotId) {
        List<CachedAd> adCaches = NativeCachedAdUtil.getInstance().adsMap.get(slotId);
        // No cached config to retry with: the request ends here, reported like any other failure.
        if (adCaches == null || adCaches.size() == 0) {
            sendResMonitor(false);
            notifyAdFailed("无广告返回");
            return;
        }
        CachedAd lastAdCache = adCaches.get(adCaches.size() - 1);
        if (lastAdCache.isRetried()) {
            sendRealResMonitor();
            notifyAdFailed("无广告返回");
        } else {
            lastAdCache.setRetried(true);
            requestDspAgain(lastAdCache.getRequestConfig());
        }
    }

    /**
     * Pre-cache entry point: skips CacheAdLoader and fetches the config directly, with no listener
     * needed.
     */
    public void requestCachedAd(boolean isCache) {
        this.isCache = isCache;
        requestDspConfig();
    }


    /**
     * Takes the cache path when the config asks for it; onAdFailed later chooses between a live
     * request and failure. Otherwise it starts a live request with isCache cleared.
     */
    public void prepareAd() {
        if (requestConfig.isCache()) {
            if (contextRef.get() == null) {
                notifyAdFailed("context be recycled");
                Log.i("realTimeAd context be recycled");
                return;
            }
            new CacheAdLoader().load(contextRef.get(), slotId, this);
        } else {
            isCache = false;
            requestDspConfig();
        }
    }
}
