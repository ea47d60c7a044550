/*
 * Runs server-side bidding for a GDT rewarded video ad and builds the SDK ad object once a bid is
 * placed. startBidding checks the shared status and adMode fields. Under status 5 and adMode 1 it
 * posts fetchBidToken, which asks GdtBiddingClient for a bid and moves every callback onto the
 * main thread. A usable bid goes to setupBid, and a failure moves on with loadNext and sends a
 * report. Once the outcome is committed, onWinCommitted or onLoseCommitted fills placeholders in a
 * report URL (extraInfo or reportKey) and sends it with a Volley-based request. fillAdInfo and
 * setCustomParam copy bid and custom data into statistics, and createRewardVideoAd builds the
 * playable ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 聚合广告（ 广点通 激励视频）
 */

public abstract class GdtRewardVideoAd extends AdBidLoader {

    /**
     * Read once at construction. The value 1 selects the server-side bidding path in canLoadAgain,
     * startBidding, onPriceResult and both report methods.
     */
    public final int adMode = AdPositionManager.getInstance().getBidType();
    /**
     * Placeholder tokens that the report methods search for and replace inside report URLs; they
     * are resolved once when the class loads.
     */
    private static final String priceToken = CipherUtil2.decrypt("");
    private static final String levelToken = CipherUtil2.decrypt("");
    private static final String tokenPlaceholder = CipherUtil2.decrypt("");
    private static final String countPlaceholder = CipherUtil2.decrypt("");

    /**
     * Held weakly so the loader does not keep an Activity alive; getActivity rebuilds it after the
     * Activity is collected.
     */
    public WeakReference<Activity> activityRef;

    public GdtRewardVideoAd(Context context, BaseDownloadHelper adRequestParams, PositionConfigBean.PositionConfigItem configItem,
                            AdListener2 adListener, AdContainer adContainer, String str) {
        super(context, adRequestParams, configItem, adListener, adContainer, str);
        // Fills activityRef at construction so that isAvailable can answer at once.
        getActivity();
    }

    /**
     * Static bridges that let the anonymous bid callback in fetchBidToken reach loadNext,
     * recordError and setupBid on this loader.
     */
    public static void runPendingStep(GdtRewardVideoAd gdtRewardVideoAd) {

        gdtRewardVideoAd.loadNext();
    }

    /**
     * Called from onWinNotified with a reason chosen by the winner's source name and the winner's
     * price.
     */
    public abstract void handleBidResult(String reason, int winPrice);

    public abstract void notifyWin();

    public static void postBidPayload(GdtRewardVideoAd gdtRewardVideoAd, String e) {

        gdtRewardVideoAd.recordError(e);
    }

    public static void reportBidResult(GdtRewardVideoAd gdtRewardVideoAd, String str, Double d, String str2, String str3) {

        gdtRewardVideoAd.setupBid(str, d, str2, str3);
    }

    /**
     * Fills the placeholders in extraInfo and fires it as a request. failCode goes into the price
     * slot, code into the token slot and succCode into the count slot. onWinCommitted passes the
     * hashed winner name, the winner price and 1, while handleFailure passes "", 0 and 4.
     */
    public void sendBidReport(String code, int failCode, int succCode) {
        // Does nothing unless a report URL exists and the loader is in status 5 with adMode 1.
        if (this.extraInfo != null && status == 5 && adMode == 1) {
            // A failCode of 0 leaves the price slot blank instead of writing "0".
            String value = failCode == 0 ? "" : String.valueOf(failCode);

            String str = tag + CipherUtil2.decrypt("");
            LogHelper.debug(str, CipherUtil2.decrypt("") + extraInfo + CipherUtil2.decrypt("") + priceToken +
                    CipherUtil2.decrypt("") + value +
                    CipherUtil2.decrypt("") + tokenPlaceholder + CipherUtil2.decrypt("") + code +
                    CipherUtil2.decrypt("") + countPlaceholder +
                    CipherUtil2.decrypt("") + succCode);

            // extraInfo is overwritten, so a later call finds these placeholders already replaced.
            this.extraInfo = this.extraInfo.replace(priceToken, value);

            this.extraInfo = this.extraInfo.replace(tokenPlaceholder, code);

            this.extraInfo = this.extraInfo.replace(countPlaceholder, String.valueOf(succCode));

            Context appContext = MainSdk.getApp();
            str = tag + CipherUtil2.decrypt("");

            LogHelper.debug(str, CipherUtil2.decrypt("") + failCode +
                    CipherUtil2.decrypt("") + extraInfo);

            ((HttpJsonRequest) StringRequest2.create(appContext).setUrl(extraInfo)
                    .setListener(s -> logUrlResult(s))
                    .setNestedBuilder(e -> logBidError(e))
                    .build2()).execute();
        }

    }


    /**
     * Needs the SDK buyer id before it can ask the bidding client for a bid. Every result is
     * posted to the main thread, so processResponse and handleFailure run there.
     */
    private void fetchBidToken() {
        final String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        // With no buyer id there is nothing to bid with, so the main thread records an error and
        // moves on to the next loader.
        if (TextUtils.isEmpty(buyerId)) {
            ThreadHelper.runOnMainThread(this::retryBidRequest);
            return;
        }
        GdtBiddingClient.getInstance().requestBid(getAdPosId(), positionId, buyerId, getRequestId(), this.getRequestId(), new ResultCallback4() {
            @Override
            public void onSuccess(Object obj) {
                handleResponse((GDTS2SBiddingBean.Resp) obj);
            }

            @Override
            public void onFail(String str) {
                // Transport failures report code 510 together with the client's message.
                notifyFailure(String.valueOf(510), str);
            }

            public void handleResponse(final GDTS2SBiddingBean.Resp resp) {
                ThreadHelper.runOnMainThread(() -> {
                    processResponse(resp);
                });
            }

            private void notifyFailure(String code, String msg) {
                ThreadHelper.runOnMainThread(() -> {
                    handleFailure(code, msg);
                });
            }

            // Only the first bid of the first seat is used, and any other bids are ignored.
            private void processResponse(GDTS2SBiddingBean.Resp resp) {
                String token = resp.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                if (!seatbidList.isEmpty()) {
                    List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                    if (!bidList.isEmpty()) {
                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                        String valueOf = String.valueOf(bid.getPrice());
                        if (valueOf != null) {
                            try {
                                // Price is divided by 100, so a bid of 250 reaches setupBid as
                                // 2.5, together with its win and loss notice URLs. If setupBid
                                // throws, control falls through to the failure path below.
                                reportBidResult(GdtRewardVideoAd.this, token, Double.valueOf(bid.getPrice() / 100.0d), bid.getNurl(), bid.getLurl());
                                return;
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
                // Default code 512 when there was no bid. A non-empty nbr replaces it, and when
                // nbr matches one of the known codes a matching text is added to the message.
                String valueOf = String.valueOf(512);
                String str = CipherUtil2.decrypt("");
                if (!TextUtils.isEmpty(resp.getNbr())) {
                    valueOf = resp.getNbr();
                    if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    } else if (CipherUtil2.decrypt("").equals(valueOf)) {
                        str = str + CipherUtil2.decrypt("");
                    }
                }
                notifyFailure(valueOf, str);
            }

            // Moves on to the next loader first, then records the code and message, then sends a
            // report with an empty code, a blank price and count 4.
            private void handleFailure(String code, String msg) {
                runPendingStep(GdtRewardVideoAd.this);
                postBidPayload(GdtRewardVideoAd.this, code + CipherUtil2.decrypt("") + msg);
                sendBidReport("", 0, 4);
            }
        });
    }

    /**
     * Posted from fetchBidToken when no buyer id is available; records the error and advances to
     * the next loader.
     */
    private void retryBidRequest() {
        recordError(CipherUtil2.decrypt(""));
        loadNext();
    }

    @Override
    public boolean isBidLoader() {
        return true;
    }

    /**
     * Runs only when bidding is open and adMode is not 1, since canLoadAgain is true only for
     * adMode 1.
     */
    @Override
    public void onWinNotified(AdLoader successLoader) {
        super.onWinNotified(successLoader);
        if (this.isBiddingOpen() && !this.canLoadAgain()) {
            String reason = "";
            // The reason depends on whether the winning loader's source name equals one fixed
            // value.
            if (successLoader.getSourceName().equals(CipherUtil2.decrypt(""))) {
                reason = CipherUtil2.decrypt("");
            } else {
                reason = CipherUtil2.decrypt("");
            }
            handleBidResult(reason, winnerPriceCents);
        }
    }

    /**
     * Same condition as onWinNotified. In that case this loader calls notifyWin on itself after
     * the base class has handled the loss.
     */
    @Override
    public void onLoseNotified(AdLoader successLoader) {
        super.onLoseNotified(successLoader);

        if (this.isBiddingOpen() && !this.canLoadAgain()) {
            this.notifyWin();
        }
    }

    /**
     * The winner's source name is hashed before it goes into the token slot of extraInfo.
     */
    @Override
    public void onWinCommitted() {
        sendBidReport(HashUtils.hashString(winnerLoader.getSourceName()), winnerPriceCents, 1);
    }

    /**
     * Sends reportKey with this loader's own price and the runner-up price filled in, under the
     * same status 5 and adMode 1 guard as sendBidReport.
     */
    @Override
    public void onLoseCommitted() {
        if (reportKey != null && status == 5 && adMode == 1) {

            // BigDecimal avoids floating-point error. A bidding price of 1.5 becomes "150.0".
            String replace = reportKey.replace(priceToken, BigDecimal.valueOf(getBiddingPrice()).multiply(BigDecimal.valueOf(100)).toString());

            // A runner-up price of 0 leaves the level slot blank.
            String replace2 = replace.replace(levelToken, runnerUpPriceCents == 0 ? "" : String.valueOf(runnerUpPriceCents));
            // Stored back, so a second call finds the placeholders already filled.
            this.reportKey = replace2;


            String str = tag;
            LogHelper.debug(str, CipherUtil2.decrypt("") + runnerUpPriceCents +
                    CipherUtil2.decrypt("") + replace2);

            Context appContext = MainSdk.getApp();
            ((HttpJsonRequest) StringRequest2.create(appContext).setUrl(reportKey)
                    .setListener(s -> logResponse(s))
                    .setNestedBuilder(e -> logVolleyError(e))
                    .build2()).execute();

        }
    }

    public String getAdPosId() {
        // Casts the source, so the source must be an AdSdkInitializer4.
        return ((AdSdkInitializer4) this.getSource()).logAndGetAppId();
    }

    @Override
    public boolean isAvailable() {
        // Available only while an Activity can be resolved from the context or from the top of the
        // activity stack.
        return this.getActivity() != null;
    }

    @Override
    public boolean canLoadAgain() {
        return this.adMode == 1;
    }

    /**
     * Only status 5 with adMode 1 starts a server-side bid, posted to the main thread. Every other
     * case clears sourceId and price and commits the finish at once.
     */
    @Override
    public void startBidding() {
        if (this.status == 5) {
            if (this.adMode == 1) {
                MainThreadHelper.postToMainThread(() -> fetchBidToken(), true);
            } else {
                this.sourceId = null;
                this.price = null;
                this.onFinishCommitted();
            }
        } else {
            this.sourceId = null;
            this.price = null;
            this.onFinishCommitted();
        }
    }


    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver.resolveSourceType(this);
    }

    @Override
    public void fillAdInfo() {

        // Copies the bid payload from getAdInfo into a flat JSON object, then into statistics.
        JSONObject parsed = null;
        try {
            JSONObject bidPayload = (JSONObject) this.getAdInfo();
            if (bidPayload != null) {
                parsed = new JSONObject();
                String bidToken = bidPayload.optString(CipherUtil2.decrypt(""), null);
                String requestId = bidPayload.optString(CipherUtil2.decrypt(""), null);
                String adUnitId = bidPayload.optString(CipherUtil2.decrypt(""), null);
                parsed.put(CipherUtil2.decrypt(""), requestId);
                parsed.put(CipherUtil2.decrypt(""), adUnitId);
                // The nested data object is parsed from a string field, and a default is used when
                // that field is missing.
                JSONObject data = new JSONObject(bidPayload.optString(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")));
                String taskId = data.optString(CipherUtil2.decrypt(""), null);
                String orderId = data.optString(CipherUtil2.decrypt(""), null);
                parsed.put(CipherUtil2.decrypt(""), taskId);
                parsed.put(CipherUtil2.decrypt(""), orderId);
                // When the top level carries no bid token, the token is read from an object nested
                // inside data.
                if (TextUtils.isEmpty(bidToken)) {
                    JSONObject seat = data.optJSONObject(CipherUtil2.decrypt(""));
                    if (seat != null) {
                        bidToken = seat.optString(CipherUtil2.decrypt(""));
                    }
                }
                parsed.put(CipherUtil2.decrypt(""), bidToken);
            }

            if (MainSdk.isDebuggable()) {
                String tag = this.tag;
                StringBuilder sb = new StringBuilder(CipherUtil2.decrypt(""));
                Object object = parsed != null ? parsed : CipherUtil2.decrypt("");
                LogHelper.info(tag, sb.append(object).toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            LogHelper.error(null, CipherUtil2.decrypt(""));
        } finally {
            // Runs even after an exception. Any fields already put are copied, and missing ones
            // become null.
            if (parsed != null) {
                this.statistics.setOrderId(parsed.optString(CipherUtil2.decrypt(""), null));
                this.statistics.setAdUnitId(parsed.optString(CipherUtil2.decrypt(""), null));
                this.statistics.setTaskId(parsed.optString(CipherUtil2.decrypt(""), null));
                this.statistics.setBidToken(parsed.optString(CipherUtil2.decrypt(""), null));
                this.statistics.setRequestId(parsed.optString(CipherUtil2.decrypt(""), null));
            }
        }
        // Guarded on its own so that a failure to read the SDK plugin version does not affect the
        // fields above.
        try {
            this.statistics.setPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable ignored) {}
    }

    // 读取广告对象的 JSON 数据并记录耗时
    public JSONObject getAdJson(Object ad) throws Throwable {
        // Logs how long ConverterHub.convert takes. A null result gives a null JSON object, and a
        // non-null result must be a JSONObject or the cast throws.
        LogHelper.debug(tag, CipherUtil2.decrypt(""));
        long start = System.currentTimeMillis();
        Object result = ConverterHub.convert(CipherUtil2.decrypt(""), ad);
        long end = System.currentTimeMillis();
        JSONObject json = result != null ? (JSONObject) result : null;
        LogHelper.debug(CipherUtil2.decrypt(""),
                new StringBuilder().append(CipherUtil2.decrypt(""))
                        .append(CipherUtil2.decrypt(result != null ? "" : ""))
                        .append(CipherUtil2.decrypt("")).append(end - start)
                        .append(CipherUtil2.decrypt("")).toString());
        return json;
    }

    public void setCustomParam(Map<String, Object> customData) {
        // Only a String value under the expected key is copied, and a missing map or any other
        // value type is ignored.
        if (customData != null && customData.get(CipherUtil2.decrypt("")) instanceof String) {
            this.statistics.setCustomData((String) customData.get(CipherUtil2.decrypt("")));
        }
    }

    /**
     * With status 5 and adMode 1, the bid price stored by the bidding flow is used and a null
     * price changes nothing. With status 5 and another adMode, price is divided by 100, so 250
     * becomes 2.5, and -1 means no price. Otherwise str is parsed as a double, and a value that
     * cannot be parsed leaves the price unchanged.
     */
    public void onPriceResult(int price, String str) {
        if (this.status == 5) {
            if (this.adMode == 1) {
                Double d = this.price;
                if (d != null) {
                    this.setBiddingPrice(d);
                }
            } else if (price != -1) {
                this.setBiddingPrice(((double) price) / 100.0d);
            }
        } else {
            try {
                this.setBiddingPrice(Double.valueOf(str));
            } catch (Exception e) {
            }
        }
    }

    public Activity getActivity() {
        // Rebuilds the reference when it is missing or has been collected. It tries the loader's
        // context first and then the top Activity, and it may still return null.
        if (this.activityRef == null || this.activityRef.get() == null) {

            Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
            Activity topActivity = activityByContext == null ? ActivityUtils.getTopActivity() : activityByContext;
            this.activityRef = new WeakReference<>(topActivity);
            return this.activityRef.get();
        }
        return this.activityRef.get();
    }

    @Override
    public AdView wrapLoadCallback(AdView adView) {
        // Wraps load and native callbacks in the decorators used by this loader before they reach
        // the caller.
        return new NativeAdViewWrapper(adView);
    }

    @Override
    public CounterView wrapNativeCallback(CounterView adLoadCallback2) {
        TimedTextDelegate timedTextDelegate = new TimedTextDelegate(adLoadCallback2);
        return timedTextDelegate;
    }

    public void notifyLoadFailed(int i, String str) {
        if (this.adListener != null) {
            // Listeners that implement AdErrorCallback receive the code and message wrapped in a
            // ResultBean, and a null listener gets nothing.
            if (this.adListener instanceof AdErrorCallback) {
                ((AdErrorCallback) this.adListener).onAdError(new ResultBean(i, str));
            } else {
                this.adListener.onAdImpression();
            }
        }
    }

    public RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener listener, String adm) {
        Boolean bool = null;

        // soundMode 0 passes no sound flag to the SDK, 1 passes false and any other value passes
        // true.
        if (this.soundMode != 0) {
            bool = this.soundMode != 1;
        }

        Boolean bool3 = bool;
        // Without an adm string the SDK constructor loads by placement id alone. With one, the bid
        // markup is passed, and the flag defaults to true when soundMode is 0.
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(adm) ? bool3 == null ? new RewardVideoAD(context, str, listener) : new RewardVideoAD(context, str, listener, bool3.booleanValue()) : bool3 != null ? new RewardVideoAD(context, str, listener, bool3.booleanValue(), adm) : new RewardVideoAD(context, str, listener, true, adm);

        // 设置激励视频服务器端验证参数
        ServerSideVerificationOptions verficationOptions = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getExtraInfo(true))
                .build();
        // Server-side verification carries the user id and getExtraInfo(true) as custom data, so
        // reward checks can match this user and request.
        rewardVideoAD.setServerSideVerificationOptions(verficationOptions);

        return rewardVideoAD;
    }

    /**
     * Result listeners for the two report requests. They only write a debug line under the
     * loader's tag.
     */
    private void logBidError(VolleyError volleyError) {
        String tag2 = this.tag + CipherUtil2.decrypt("");
        LogHelper.debug(tag2, CipherUtil2.decrypt(""));
    }

    private void logResponse(String str) {
        LogHelper.debug(this.tag, CipherUtil2.decrypt(""));
    }

    private void logUrlResult(String str) {
        String tag2 = this.tag + CipherUtil2.decrypt("");
        LogHelper.debug(tag2, CipherUtil2.decrypt(""));
    }

    private void logVolleyError(VolleyError volleyError) {
        LogHelper.debug(this.tag, CipherUtil2.decrypt(""));
    }

    /**
     * Loader state codes. The value 5 that this class compares against status equals STATE_READY.
     */
    public interface AdStatus {
        int STATE_NONE = -1;
        int STATE_BIDDING = 1;
        int STATE_LOADING = 2;
        int STATE_FAILED = 3;
        int STATE_CACHED = 4;
        int STATE_READY = 5;
    }
}
