// Stand-in for the GDT ad SDK's NativeUnifiedADAppMiitInfo (not served): the app details a download ad must show.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();
    String getAuthorName();
    String getVersionName();
    String getPrivacyAgreement();
    String getPermissionsUrl();
}
