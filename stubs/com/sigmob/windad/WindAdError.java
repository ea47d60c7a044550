// Stand-in for the Sigmob (Wind) ad SDK (not served): an error code and message; NO_AD is what every load gives here.
package com.sigmob.windad;

public class WindAdError {
    public static final WindAdError NO_AD = new WindAdError(200000, "no ad");

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
