// Stand-in for the CSJ/Pangle SDK's AdConfig (not served): the SDK's init settings as the bridge reads them.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

public interface AdConfig {
    String getAppId();
    String getAppName();
    boolean isPaid();
    String getKeywords();
    String getData();
    int getTitleBarTheme();
    boolean isAllowShowNotify();
    boolean isDebug();
    int[] getDirectDownloadNetworkType();
    boolean isSupportMultiProcess();
    TTCustomController getCustomController();
    Integer getPluginUpdateConfig();
    Integer getAgeGroup();
    Integer getThemeStatus();
    IMediationConfig getMediationConfig();
    boolean isUseMediation();
    Map<String, Object> getInitExtra();
}
