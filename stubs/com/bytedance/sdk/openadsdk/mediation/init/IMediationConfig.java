// Stand-in for the CSJ/Pangle SDK's IMediationConfig (not served).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;
import org.json.JSONObject;

public interface IMediationConfig {
    Map<String, Object> getLocalExtra();
    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
    boolean isOpenAdnTest();
    boolean getHttps();
    JSONObject getCustomLocalConfig();
    String getOpensdkVer();
    boolean isSupportSplashZoomout();
    String wxAppId();
    boolean isWxInstalled();
    String getPublisherDid();
    boolean isSupportH265();
}
