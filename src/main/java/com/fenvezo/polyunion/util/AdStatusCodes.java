package com.fenvezo.polyunion.util;

/**
 * Values that the aggregator's reports carry.
 */
public final class AdStatusCodes {
    /** The "success" (and other yes/no) values of a report. */
    public static final String SUCCESS = "1";
    public static final String FAIL = "0";

    /** Download states of an app-download ad, so that each state is reported once. */
    public static final int DOWNLOAD_IDLE = 0;
    public static final int DOWNLOAD_ACTIVE = 1;
    public static final int DOWNLOAD_PAUSED = 2;
    public static final int DOWNLOAD_FAILED = 3;
    public static final int DOWNLOAD_FINISHED = 4;
    public static final int DOWNLOAD_INSTALLED = 5;

    private AdStatusCodes() {
    }
}
