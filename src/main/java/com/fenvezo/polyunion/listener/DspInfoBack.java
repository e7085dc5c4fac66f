package com.fenvezo.polyunion.listener;

import com.fenvezo.polyunion.bean.AdPlacement;

/**
 * Result of DspConfigFetcher.fetchDspInfo: the slot's config, or why it could not be had.
 */
public interface DspInfoBack {
    void onDspInfosBack(AdPlacement placement, long httpSpendTime, int errCode);

    void onError(String msg, String searchId, int criteriaId, int dspCode, long httpSpendTime);
}
