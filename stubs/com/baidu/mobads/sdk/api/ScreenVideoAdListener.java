// Stand-in for the Baidu Mobads SDK (not served): the callbacks of a full-screen or rewarded video ad.
package com.baidu.mobads.sdk.api;

public interface ScreenVideoAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose(float playScale);

    void onAdFailed(String reason);

    void onAdLoaded();

    void onAdSkip(float playScale);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void playCompletion();
}
