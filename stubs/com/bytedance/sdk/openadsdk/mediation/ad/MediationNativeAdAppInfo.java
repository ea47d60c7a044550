// Stand-in for the CSJ mediation SDK's MediationNativeAdAppInfo (not served): the app details of a download ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationNativeAdAppInfo {
}
