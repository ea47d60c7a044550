/*
 * Holds one ad loader's state in a server-side bid and settles it as a win or a loss. setupBid
 * stores the source id, price and report keys, sets the bidding price, stamps the start time and
 * then calls load(). A non-empty source id makes isBiddingOpen true. While it is true,
 * onWinNotified and onLoseNotified each store the other loader, work out a price in cents, flip
 * flags 4 and 8, call the subclass hook and send reports. Subclasses supply onWinCommitted,
 * onLoseCommitted and onFinishCommitted, which run after this state is set.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description: 广告竞价加载器
 */
public abstract class AdBidLoader extends AdLoader {

    /**
     * Cents from computeCappedPrice, set in onLoseNotified and passed to the loss report.
     */
    public int runnerUpPriceCents;
    @Deprecated
    public boolean successFlag;
    /**
     * Set in onLoseNotified to the loader given there; computeCappedPrice reads its price and uses
     * this loader's own bidding price while it is null.
     */
    public AdLoader loserLoader;
    public AdLoader winnerLoader;
    public Double price;
    public String sourceId;
    public String reportKey;
    public String extraInfo;
    /**
     * Cents from adjustPriceCents of the other loader's price, set in onWinNotified and passed to
     * the win report.
     */
    public int winnerPriceCents;
    public AdLoader pendingLoader;
    /** The S2S bid was given up (failed or timed out). */
    public boolean bidFinished;
    /** CSJ's request batch options (AdSlot primeRit / adloadSeq). */
    public String primeRit;
    public int adLoadSeq;

    public AdBidLoader(
            Context context,
            BaseDownloadHelper source,
            PositionConfigBean.PositionConfigItem posCfg,
            AdListener2 callback,
            AdContainer container,
            String owner
    ) {
        super(context, source, posCfg, callback, container, owner);
    }

    @Override
    public boolean canRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
        // Returns true with no condition, so this class puts no limit on retries.
        return true;
    }

    @Override
    public boolean canLoadAgain() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void onWinNotified(AdLoader successorLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onWinNotified(successorLoader);
        // Only a loader that got a non-empty source id in setupBid acts here; otherwise only the
        // base class handles the notification.
        if (isBiddingOpen()) {
            this.successFlag = false;
            // A win sets flag 8 and clears 4, the reverse of onLoseNotified, so after the latest
            // notification only one of the two is set.
            addFlags(8);
            removeFlags(4);
            this.winnerLoader = successorLoader;
            this.winnerPriceCents = adjustPriceCents(successorLoader.getBiddingPrice());

            LogHelper.debug(tag, StringDecoder.decode("") + this.winnerLoader.getBiddingPrice()
                    + StringDecoder.decode("") + this.winnerPriceCents
                    + StringDecoder.decode(""));
            LogHelper.debug(tag, StringDecoder.decode("") + getPositionId()
                    + StringDecoder.decode("") + this.winnerPriceCents
                    + StringDecoder.decode(""));

            // Runs after winnerLoader and winnerPriceCents are stored, so the subclass can read
            // them.
            onWinCommitted();

            LogHelper.debug(tag, StringDecoder.decode("") + getPositionId()
                    + StringDecoder.decode("") + getPositionId()
                    + StringDecoder.decode("")
                    + winnerPriceCents);
            // The status report is skipped while AdPositionManager reports itself blocked.
            if (!AdPositionManager.getInstance().isBlocked()) {
                AdSessionManager.reportAdStatus(statistics, 1);
            }
            // The result report goes out with false only when extraInfo from setupBid is
            // non-empty.
            if (!TextUtils.isEmpty(this.extraInfo)) {
                AdSessionManager.reportAdResult(statistics, false, winnerPriceCents);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoseNotified(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLoseNotified(winner);
        if (isBiddingOpen()) {
            this.successFlag = true;
            addFlags(4);
            removeFlags(8);
            // The parameter is stored as loserLoader, and computeCappedPrice must run after this
            // assignment because it reads that loader's price.
            this.loserLoader = winner;
            this.runnerUpPriceCents = computeCappedPrice();

            LogHelper.debugLevel(tag, StringDecoder.decode("") + getPositionId()
                    + StringDecoder.decode("") + this.runnerUpPriceCents
                    + StringDecoder.decode(""), 2);

            onLoseCommitted();

            LogHelper.debugLevel(tag, StringDecoder.decode("") + getPositionId()
                    + StringDecoder.decode("") + getPositionId()
                    + StringDecoder.decode("")
                    + runnerUpPriceCents, 2);

            // The result report goes out with true only when reportKey from setupBid is non-empty.
            if (!TextUtils.isEmpty(reportKey)) {
                AdSessionManager.reportAdResult(statistics, true, runnerUpPriceCents);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Takes the lower of this loader's price minus k cents and the other loader's price plus the
     * floor rate, then turns it into cents. For example, with an own price of 3.0, an other price
     * of 1.0 and a floor rate of 0.5, this gives min(3.0 − 0.0k, 1.5) = 1.5, which is 150 cents.
     */
    public int computeCappedPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal deliverPrice = AdPositionManager.getInstance().getFloorRate();
        // Math.random() is in [0, 1), so the floor of random*5+1 is a whole number from 1 to 5;
        // that number is k, the cents taken off this loader's price.
        double priceCalcFloor = Math.floor(Math.random() * 5 + 1);
        // 上一轮竞价输者
        AdLoader loser = this.loserLoader;
        double lPrice = loser != null ? loser.getBiddingPrice() : getBiddingPrice();
        double lowestPrice = Math.min(this.getBiddingPrice() - 0.01 * priceCalcFloor, lPrice + deliverPrice.doubleValue());
        // intValue drops any fraction of a cent, and Math.max turns a negative result into 0.
        int compLowestPrice = Math.max(0, BigDecimal.valueOf(lowestPrice).multiply(BigDecimal.valueOf(100)).intValue());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
        return compLowestPrice;
    }

    /**
     * Adds the ceiling rate to the price and cuts it to whole units before multiplying by 100. The
     * result in cents is therefore a multiple of 100: for example, 2.75 + 0.5 = 3.25 becomes 3 and
     * then 300.
     */
    public int adjustPriceCents(double sourcePrice) {
        long currentTimeMillis = System.currentTimeMillis();
        BigDecimal deliverPrice = AdPositionManager.getInstance().getCeilRate();
        int compPriceCents = BigDecimal.valueOf(sourcePrice).add(deliverPrice).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
        return compPriceCents;

    }

    /**
     * adSourceCode decides isBiddingOpen. A null or empty value leaves later win and loss
     * notifications to the base class only.
     */
    public void setupBid(String adSourceCode, Double bid, String afCode, String adKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceId = adSourceCode;
        this.price = bid;
        this.reportKey = afCode;
        this.extraInfo = adKey;
        this.setBiddingPrice(bid);
        // Both start stamps use uptime, which does not jump when the wall clock is changed.
        loadStartTime = SystemClock.uptimeMillis();
        statistics.setStartUptime(SystemClock.uptimeMillis());
        LogHelper.debug(tag, StringDecoder.decode("") + getPositionId()
                + StringDecoder.decode("") + getPositionId()
                + StringDecoder.decode("") + bid);
        // Called last, so load() already sees the bidding price and start times set above.
        load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
    }

    public void reportAndFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(tag, StringDecoder.decode("") + getPositionId()
                + StringDecoder.decode("") + getPositionId()
                + StringDecoder.decode(""));
        // The bidding state is cleared before the subclass hook runs, so the hook sees a loader
        // that is no longer bidding.
        setBidding(false);
        onFinishCommitted();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727057L) {
            System.out.println(elapsed + "");
        }
    }

    public abstract void onFinishCommitted();

    /** The S2S bid is on: a bid token came with setupBid. */
    public boolean isBiddingOpen() {
        return !TextUtils.isEmpty(sourceId);
    }

    /** A bid loader's load starts here (the S2S bid); without a bid the ad is asked for at once. */
    public void startBidding() {
        // Unlike reportAndFinish, this calls the hook without clearing the bidding state first.
        onFinishCommitted();
    }

    /** How many ads the S2S bid asks for: the position's fill target. */
    public int getBidCount() {
        // Falls back to 1 when no position bean is set.
        return positionBean != null ? positionBean.getFillAdTargetNum() : 1;
    }

    public void finishBidding(String reason) {
        // Marks the bid as given up before recording the reason as an error.
        bidFinished = true;
        recordError(reason);
    }

    public abstract void onLoseCommitted();

    public abstract void onWinCommitted();

}
