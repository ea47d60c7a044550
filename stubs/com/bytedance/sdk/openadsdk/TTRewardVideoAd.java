// Stand-in for the CSJ/Pangle SDK's TTRewardVideoAd (not served): a rewarded video (the stand-in never hands one out).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public interface TTRewardVideoAd {
    String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    long getExpirationTimestamp();
    Map<String, Object> getMediaExtraInfo();
    void setDownloadListener(TTAppDownloadListener listener);
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);
}
