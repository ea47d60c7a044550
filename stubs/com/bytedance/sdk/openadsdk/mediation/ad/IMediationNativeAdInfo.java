// Stand-in for the CSJ mediation SDK's IMediationNativeAdInfo (not served): a mediated native ad's data and actions.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;
import java.util.Map;

public interface IMediationNativeAdInfo {
    String getTitle();
    String getDescription();
    String getIconUrl();
    String getImageUrl();
    String getActionText();
    double getStarRating();
    String getSource();
    List<String> getImageList();
    int getAdImageMode();
    int getInteractionType();
    boolean hasDislike();
    DislikeInfo getDislikeInfo();
    MediationNativeAdAppInfo getNativeAdAppInfo();
    MediationAdDislike getDislikeDialog(Activity activity);
    MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> extra);
    TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog);
    TTAdDislike getDislikeDialog2(Activity activity);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
    void setDislikeDialog(TTDislikeDialogAbstract dialog);
    void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, IMediationViewBinder binder);
}
