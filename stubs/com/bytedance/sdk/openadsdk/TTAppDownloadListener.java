// Stand-in for the CSJ/Pangle SDK's TTAppDownloadListener (not served): progress of an ad's app download.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();
    void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName);
    void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName);
    void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName);
    void onDownloadFinished(long totalBytes, String fileName, String appName);
    void onInstalled(String fileName, String appName);
}
