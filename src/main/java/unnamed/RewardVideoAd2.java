/*
 * Reward-video ad loader that passes every constructor argument unchanged to RewardVideoAdLoader
 * and only fixes the ad source type. getAdSourceType always returns REWARD_VIDEO, and the timing
 * code around it prints the elapsed milliseconds only when they exceed its threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd2 extends RewardVideoAdLoader {
    public RewardVideoAd2(
            Context context,
            BaseDownloadHelper downloadHelper,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener,
            AdContainer adContainer,
            String sessionId
    ) {
        super(context, downloadHelper, positionConfigItem, adListener, adContainer,sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long entryTime = System.currentTimeMillis();try {
        return AdSourceType.REWARD_VIDEO;
    } finally {
        long costTime = System.currentTimeMillis() - entryTime; if (costTime > 1763548712259L) {
            System.out.println(costTime + "ms)");
        }
    }
    }
}
