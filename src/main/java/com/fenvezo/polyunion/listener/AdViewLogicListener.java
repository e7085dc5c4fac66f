package com.fenvezo.polyunion.listener;

/**
 * What an ad controller tells the AdView that runs the waterfall.
 */
public interface AdViewLogicListener {
    void requestNextDsp(String errMsg);

    void sendRealResMonitor(boolean isReturnAd);
}
