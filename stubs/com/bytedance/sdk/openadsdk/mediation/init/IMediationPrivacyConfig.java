// Stand-in for the CSJ/Pangle SDK's IMediationPrivacyConfig (not served).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();
    boolean isProgrammaticRecommend();
    boolean isCanUseOaid();
    List<String> getCustomAppList();
    List<String> getCustomDevImeis();
}
