package com.fenvezo.polyunion.util;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * The download-confirm listener given to GDT ads when the request asks for the confirm dialog
 * before an ad downloads an app.
 */
public final class DownloadConfirmHelper {
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
    };

    private DownloadConfirmHelper() {
    }
}
