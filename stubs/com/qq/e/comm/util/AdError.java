// Stand-in for the GDT (Tencent) ad SDK's AdError (not served): an error code and message. noAd() is the stand-in's
// one answer to every load: "no ad" (code 5004), handed to the listener on the main thread.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdError {
    public static final int NO_AD = 5004;
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) { this.errorCode = errorCode; this.errorMsg = errorMsg; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }

    public static void noAd(Consumer<AdError> onNoAd) {
        new Handler(Looper.getMainLooper()).post(() -> onNoAd.accept(new AdError(NO_AD, "no ad (stand-in: no ad network)")));
    }
}
