// Stand-in for the maker's helper around the MSA OAID SDK (com.talratra.guang.base.utils.MiitHelper; neither is
// served). The OAID comes from the phone maker's system service, which a JVM doesn't have: every request fails with
// the MSA SDK's "device not supported" code.
package com.talratra.guang.base.utils;

import android.content.Context;

public class MiitHelper {
    public static final int DEVICE_NOT_SUPPORTED = 1008612;
    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void requestIds(Context context) {
        callback.onIdFailed(DEVICE_NOT_SUPPORTED);
    }

    public interface IdCallback {
        void onIdReceived(String oaid);

        void onIdFailed(int errorId);
    }
}
