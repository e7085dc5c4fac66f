/* Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves. An error given to the onNoAD/onError callbacks. */
package com.qq.e.comm.util;

public class AdError {
    /** Error code of a request without a position id. */
    public static final int NO_POSITION_ID = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
