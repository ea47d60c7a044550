// Stand-in for the CSJ/Pangle SDK's MediationPrivacyConfig (not served): privacy answers, defaults as in the SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
}
