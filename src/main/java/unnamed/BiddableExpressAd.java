/*
 * A deprecated bidding ad loader that builds an `AdSlot` for `positionId`. It includes the bid
 * payload `adm` when that is non-empty. The same slot builder serves `getBidToken`, which asks the
 * SDK's ad manager for a bidding token. `onFinishCommitted` sets `sourceId` and then calls the
 * inherited `load()`, while `showAd` does nothing apart from the elapsed-time check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

@Deprecated
public class BiddableExpressAd extends BidAdLoader {
    public BiddableExpressAd(Context context,
                             BaseDownloadHelper baseDownloadHelper,
                             PositionConfigBean.PositionConfigItem configBean,
                             AdListener2 adCallback,
                             AdContainer adContainer,
                             String s) {
        super(context, baseDownloadHelper, configBean,adCallback, adContainer,s);
    }


    /**
     * Ignores its argument and returns 0 for every width; `buildAdSlot5` passes that 0 as the
     * accepted express height next to width 350.
     */
    private int expressHeight(int width) {
      long start = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1763548723123L) {
          System.out.println(elapsed + "");
      }
      return 0;
    }

    /**
     * Asks for one ad with deep links allowed, an express size of 350 by the value from
     * `expressHeight`, and a 640 by 320 image size.
     */
    private AdSlot buildAdSlot5() {
        long start = System.currentTimeMillis();
        AdSlot.Builder adbuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, expressHeight(350))
                .setImageAcceptedSize(640, 320);
        // `withBid` is added only for a non-empty `adm`, so a null or empty payload builds a slot
        // without a bid.
        if (!TextUtils.isEmpty(adm)) {
            adbuilder.withBid(adm);
        }
        // Runs after the fixed settings above and before `build()`, on the same builder.
        applyBuilderParams(adbuilder);
        AdSlot slot = adbuilder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723123L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // Builds a new slot on every call, so the token request reflects the current `adm` and
        // `positionId`.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723122L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    @Override
    public void onFinishCommitted() {
      long start = System.currentTimeMillis();
      // Assigned before `load()` so the load sees the new source id.
      sourceId = CipherUtil2.decrypt("");
      load();
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1763548723123L) {
          System.out.println(elapsed + "");
      }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723123L) {
            System.out.println(elapsed + "");
        }
    }
}
