/*
 * Reads typed reward fields from a Bundle by the TTRewardVideoAd key constants; getExtra returns
 * that same bundle, so changes made to it show in the getters.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** The reward details CSJ hands to onRewardArrived in its extra-info bundle. */
public class RewardInfo {
    private final Bundle extra;

    public RewardInfo(Bundle extra) {
        // Null becomes an empty bundle, so the getters return Bundle defaults, null for text and 0
        // for numbers, instead of failing.
        this.extra = extra == null ? new Bundle() : extra;
    }

    public String getRewardName() {
        return extra.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    public int getRewardAmount() {
        return extra.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public int getErrorCode() {
        return extra.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    public String getErrorMessage() {
        return extra.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }

    public Bundle getExtra() {
        return extra;
    }
}
