/*
 * Loads and shows a Sigmob rewarded video, turning the SDK's listener callbacks into calls on the
 * adapter's adListener. onFinishCommitted builds the listener, parses the extra config into the
 * request and starts the load. showAd later hands showRewardVideo to handleBidResult. destroy
 * releases the SDK object. A failed load passes control to loadNext, while a failed play reports
 * an error code through notifyFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdapter2 extends SigmobBiddingAdapter {

	private WindRewardVideoAdListener rewardListener;
	private WindRewardVideoAd rewardVideoAd;

	public RewardVideoAdapter2(Context context, BaseDownloadHelper requestParams, PositionConfigBean.PositionConfigItem item, AdListener2 callback, AdContainer container, String adapterType) {
		super(context, requestParams, item, callback, container, adapterType);
	}

	@Override
	public void onWinNotified(AdLoader loader) {
		super.onWinNotified(loader);
	}

	@Override
	public void onFinishCommitted() {
        // The listener is kept in a field so showRewardVideo can attach this same instance again
        // just before showing.
        rewardListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdClicked(String s) {
                LogHelper.info(tag, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardAdClosed(String s) {
                // A close reports video completion and then close, and only when adListener is
                // set.
                if (adListener != null) {
                    adListener.onVideoComplete();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError e, String s) {
                // When the SDK passes no error object, the fixed fallback text is used. Otherwise
                // the error code is joined with e.toString().
                String error = StringDecryptor.decrypt("");
                if (e != null) {
                    error = e.getErrorCode() + StringDecryptor.decrypt("") + e.toString();
                }
                LogHelper.info(tag, StringDecryptor.decrypt("") + error);
                // The load failure is not sent to adListener. The failure is recorded and control
                // moves on through loadNext.
                loadNext();
                recordError(error);
            }

            @Override
            public void onRewardAdLoadSuccess(String s) {
                LogHelper.info(tag, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                LogHelper.info(tag, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    // The end of playback is reported to adListener as onAdShown.
                    adListener.onAdShown();
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError e, String s) {
                String error = StringDecryptor.decrypt("");
                String reason = StringDecryptor.decrypt("");
                // -500 is the code reported when the SDK gives no error object. If one is present,
                // both the code and the reason come from it.
                int code = -500;
                if (e != null) {
                    code = e.getErrorCode();
                    reason = e.toString();
                    error = code + StringDecryptor.decrypt("") + reason;
                }
                LogHelper.info(tag, StringDecryptor.decrypt("") + error);
                recordError(error);
                notifyFailure(code, reason);
            }

            @Override
            public void onRewardAdPlayStart(String s) {
                LogHelper.info(tag, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    // The start of playback is reported to adListener as onAdRewarded.
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String s) {
                LogHelper.info(tag, StringDecryptor.decrypt(""));
            }

            @Override
            public void onRewardAdPreLoadSuccess(String s) {
                LogHelper.info(tag, StringDecryptor.decrypt(""));
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo info, String s) {
                // A null info counts as no reward. onAdReady fires only for a true reward flag
                // with adListener set.
                boolean isReward = info != null && info.isReward();
                LogHelper.info(tag, StringDecryptor.decrypt("") + isReward);
                if (adListener != null) {
                    if (isReward == true) {
                        adListener.onAdReady();
                    }
                }
            }
        };

		// The extra config text is parsed as a JSON object into a map and sent with the position
		// id and user id in the load request.
		Map<String, Object> extra = JSON.parseObject(getExtraConfig(), new TypeReference<HashMap<String, Object>>() {});
		WindRewardAdRequest request = new WindRewardAdRequest(positionId, getUserId(), extra);
		rewardVideoAd = new WindRewardVideoAd(request);
		rewardVideoAd.setWindRewardVideoAdListener(rewardListener);
		// Bidding requests load with the bid token when one is present
		if (isBiddingOpen() && !TextUtils.isEmpty(sourceId)) {
            rewardVideoAd.loadAd(sourceId);
        } else {
            rewardVideoAd.loadAd();
        }
	}

	@Override
	public Object getAdInfo() throws Throwable {
		// No ad info is exposed for this source.
		return null;
	}

	@Override
	public boolean canShow() {
		return true;
	}

	@Override
	public void onLoseNotified(AdLoader loader) {
		super.onLoseNotified(loader);
	}

	@Override
	public void destroy() {
		super.destroy();
		// The SDK object is destroyed and the field cleared after super.destroy, so a later
		// showRewardVideo takes the null branch and calls notifyBidFailed.
		if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
	}

	@Override
	public void showAd(Activity owner) {
        // showRewardVideo is passed as a deferred call. When and how its boolean result is used is
        // decided inside handleBidResult.
        handleBidResult(() -> showRewardVideo());
	}

	/**
	 * Returns true when it acted. That covers a ready ad, whose show exceptions are recorded and
	 * reported with code -500, and a missing ad, which calls notifyBidFailed. It returns false
	 * only when an ad exists but is not ready, and then nothing is reported.
	 */
	private boolean showRewardVideo() {
		if (rewardVideoAd != null) {
			if (rewardVideoAd.isReady()) {
				try {
					rewardVideoAd.setWindRewardVideoAdListener(rewardListener);
					// The show call receives an empty options map.
					HashMap<String, String> options = new HashMap<>();
					rewardVideoAd.show(options);
				} catch (Exception e) {
					recordError(StringDecryptor.decrypt("") + e.getMessage());
					notifyFailure(-500, e.getMessage());
				}
				return true;
			}
		} else {
			notifyBidFailed();
			return true;
		}
		return false;
	}

	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.REWARD_VIDEO;
	}
}
