// Stand-in for the CSJ mediation SDK's IMediationViewBinder (not served): which view ids a native layout binds.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationViewBinder {
}
