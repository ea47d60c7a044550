// Stand-in for the CSJ mediation SDK's IMediationDislikeCallback (not served): told what the user picked in the dialog.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {
}
