// Stand-in for the CSJ mediation SDK's MediationAdDislike (not served): a mediated ad's dislike dialog.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdDislike {
    void setDislikeCallback(IMediationDislikeCallback callback);
    void showDislikeDialog();
}
