/*
 * Runs a server-side bidding round for one ad position, then builds the TTAdSdk request slot that
 * carries the winning markup. startBidding gets a token from the subclass and sends it with a
 * floor price in cents through BiddingManager. A background task turns the reply into
 * notifyBidWin, which hands markup, price and notice URL lists to setupBid, or into notifyBidFail,
 * which posts doLoad to the main thread to end bidding with a code and reason. The adm field is
 * written by the reply handler and read by buildAdSlot, so a slot built after a win attaches the
 * markup through withBid. Notice URLs are later read from extraInfo or reportKey as JSON string
 * arrays, and each URL is sent as one HTTP request whose callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the bid token and may override getResponseObject; everything else about the
 * bidding round and the slot is handled here.
 */
public abstract class BidAdLoader extends AdBidLoader {
    /**
     * Bid markup from the latest reply, or null before any reply. The background handler writes it
     * before checking the status, and the main-thread win task writes it again. A non-empty value
     * makes buildAdSlot attach it with withBid.
     */
    public String adm;
    /**
     * Created on the first buildAdSlot call and then reused, so sizes, render control and builder
     * params are fixed by that first call.
     */
    private AdSlot.Builder adSlotBuilder;
    /**
     * Read only when the builder is first created; setting it after the first buildAdSlot call has
     * no effect.
     */
    public boolean renderControl;
    public BidAdLoader(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdContainer container, String reportKey) {
        super(context, baseDownloadHelper, positionConfigItem, listener, container, reportKey);
    }

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        // A loader that is not bidding sends no request and goes straight to reportAndFinish.
        if (isBidding()) {
            String bidToken = getBidToken();
            // Without a token no request can be made, so bidding ends with code 504. That still
            // goes through loadAsync, so the finish runs on the main thread like every other
            // failure.
            if (TextUtils.isEmpty(bidToken)) {
                loadAsync(String.valueOf(504), CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723121L) System.out.println(elapsed + "");
                return;
            }

            // Floor price in cents, or 0 when price is null or not positive. Example: 1.23 becomes
            // BigDecimal 1.23, times 100 gives 123.00, and intValue gives 123. BigDecimal.valueOf
            // takes the double's decimal string, so 1.23 is not turned into 122.99…; intValue
            // drops fractional cents, so 1.2345 gives 123.
            long cpmCents = 0L;
            if (this.price != null) {
                Double price = this.price;
                if (price != null && price > 0D) {
                    cpmCents = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(100D)).intValue();
                }
            }

            // The callback gets exactly one of onSuccess with the reply object or onFail with a
            // message.
            BiddingManager.getInstance().sendBidRequest(bidToken, sceneAdId, positionId, timeout, getBidCount(), cpmCents, new ResultCallback4() {
                @Override
                public void onSuccess(Object data) {
                    long startTime = System.currentTimeMillis();
                    // The cast expects BiddingManager to deliver a CSJS2SBiddingBean.Resp; any
                    // other type throws ClassCastException inside this callback.
                    CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) data;
                    onBidResponse(resp);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548723120L) System.out.println(elapsed + "");
                }

                @Override
                public void onFail(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    // A request that failed outright is reported with code 510, and an empty
                    // message is replaced by a fixed fallback text so the reason is never empty.
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = CipherUtil2.decrypt("");
                    }
                    notifyBidFail(BidAdLoader.this, String.valueOf(510), errorMsg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548723120L) System.out.println(elapsed + "");
                }

                public void onBidResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    // Parsing the reply happens on a background thread. Both outcomes post back to
                    // the main thread before notifying, so setupBid and loadAsync are never called
                    // from the worker.
                    ThreadHelper.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            long startTime = System.currentTimeMillis();
                            // The status code is compared as a string against a fixed success
                            // value. An empty string falls back to 512 so a failure always has a
                            // code.
                            String resultCode = String.valueOf(response.getStatusCode());
                            if (TextUtils.isEmpty(resultCode)) {
                                resultCode = String.valueOf(512);
                            }
                            adm = response.getAdm();
                            boolean success;
                            // A win needs both the success status and non-empty markup. A success
                            // status with empty markup is still a failure, reported with the
                            // status code it came with.
                            if (CipherUtil2.decrypt("").equals(resultCode) && !TextUtils.isEmpty(adm)) {
                                try {
                                    // The price is parsed from its string form and passed on
                                    // unchanged as the bid price. A value that does not parse
                                    // throws, and the catch below turns it into a 512 failure.
                                    Double eCpmCents = Double.parseDouble(String.valueOf(response.getPrice()));
                                    ProtocolStringList winUrlList = response.getWinNoticeUrlList_2();//中标通知url
                                    ProtocolStringList lossUrlList = response.getLossNoticeUrlList_2();//竞败通知url
                                    // The two URL lists become JSON array strings so they can be
                                    // handed to setupBid as plain strings.
                                    String winUrlsJson = JSON.toJSONString(winUrlList);
                                    String loseUrlsJson = JSON.toJSONString(lossUrlList);
                                    ThreadHelper.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            long startTime = System.currentTimeMillis();
                                            // The markup is set again on the main thread right
                                            // before setupBid runs, so the field holds it when the
                                            // win is applied.
                                            adm = response.getAdm();
                                            notifyBidWin(BidAdLoader.this, adm, eCpmCents, winUrlsJson, loseUrlsJson);
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1763548723120L) System.out.println(elapsed + "");
                                        }
                                    });
                                    success = true;
                                } catch (Exception e) {
                                    // Any exception while reading the price or serializing the URL
                                    // lists becomes a 512 failure, so the loader still finishes
                                    // bidding instead of hanging.
                                    resultCode = String.valueOf(512);
                                    success = false;
                                }
                            } else {
                                success = false;
                            }
                            if (!success) {
                                String desc = response.getDesc();
                                // resultCode may be reassigned above, so it is copied into a final
                                // local that the inner Runnable can capture.
                                String finalResultCode = resultCode;
                                ThreadHelper.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long startTime = System.currentTimeMillis();
                                        notifyBidFail(BidAdLoader.this, finalResultCode,
                                                TextUtils.isEmpty(desc) ? CipherUtil2.decrypt("") : desc);
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1763548723120L) System.out.println(elapsed + "");
                                    }
                                });
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723120L) System.out.println(elapsed + "");
                        }
                    });
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548723120L) System.out.println(elapsed + "");
                }
            });
        } else {
            reportAndFinish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Applies a won bid to the given loader through setupBid. The reply handler calls it on the
     * main thread.
     */
    public static void notifyBidWin(BidAdLoader adLoader, String adm, final Double eCpmCents, final String winNoticeUrls, final String lossNoticeUrls) {
        long startTime = System.currentTimeMillis();
        adLoader.setupBid(adm, eCpmCents, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Every bid failure, whether from a missing token, a request error or a rejected reply, passes
     * through here and so ends in doLoad on the main thread.
     */
    public static void notifyBidFail(final BidAdLoader adLoader, String resultCode, String reason) {
        long startTime = System.currentTimeMillis();
        adLoader.loadAsync(resultCode, reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Posts doLoad to the main thread instead of running it in place, so callers on any thread get
     * the same order of effects.
     */
    private void loadAsync(final String noBidCode, final String noBidReason) {
        long startTime = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(() -> doLoad(noBidCode, noBidReason), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    private void doLoad(String resultCode, String reason) {
        long startTime = System.currentTimeMillis();
        // If loading is already set, the failure is dropped and bidding is not finished a second
        // time from this path.
        if (loading) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723121L) System.out.println(elapsed + "");
            return;
        }
        markLoadStart();
        // The finish reason is the code, a fixed separator and the reason joined into one string.
        // Example: code 510 with reason "timeout" gives "510", then the separator, then "timeout".
        finishBidding(resultCode + CipherUtil2.decrypt("") + reason);
        onFinishCommitted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Takes the category from the first of the JSON sources that has a non-empty one.
     */
    private void parseCategory(JSONObject object) {
        long startTime = System.currentTimeMillis();
        // First source: a string field that holds serialized JSON with the category inside. A
        // parse error only skips to the next source.
        if (object.has(CipherUtil2.decrypt(""))) {
            try {
                String json = object.optString(CipherUtil2.decrypt(""));
                String category = new JSONObject(json).optString(CipherUtil2.decrypt(""));
                if (!TextUtils.isEmpty(category)) {
                    statistics.setCategory2(category);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548723121L) System.out.println(elapsed + "");
                    return;
                }
            } catch (JSONException e) {
                // try the next source
            }
        }
        // Second source: a nested object whose string field holds JSON with one more nested object
        // that has the category. Nulls at any level fall through to the last source.
        if (object.has(CipherUtil2.decrypt(""))) {
            try {
                JSONObject outerObject = object.optJSONObject(CipherUtil2.decrypt(""));
                if (outerObject != null) {
                    String json = outerObject.optString(CipherUtil2.decrypt(""));
                    JSONObject innerObject = new JSONObject(json).optJSONObject(CipherUtil2.decrypt(""));
                    if (innerObject != null) {
                        String category = innerObject.optString(CipherUtil2.decrypt(""));
                        if (!TextUtils.isEmpty(category)) {
                            statistics.setCategory2(category);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723121L) System.out.println(elapsed + "");
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // try the next source
            }
        }
        // Last source: a plain top-level field. If all three are empty, the category already in
        // statistics is left unchanged.
        try {
            String category = object.optString(CipherUtil2.decrypt(""));
            if (!TextUtils.isEmpty(category)) {
                statistics.setCategory2(category);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723121L) System.out.println(elapsed + "");
                return;
            }
        } catch (Exception e) {
            // no category available
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Token that the bid request carries; a null or empty value makes startBidding end bidding
     * with code 504 without any request.
     */
    public abstract String getBidToken();
    /**
     * Always allows a retry, whatever happened in the bidding round.
     */
    @Override
    public boolean canRetry() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
        return true;
    }

    /**
     * Always reports ready; readiness does not depend on adm or on the bid outcome.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
        return true;
    }

    /**
     * Base settings, made once: one ad, deep links on, the full app screen in px for images and
     * the same size in dp for express views. Example: a 1080×1920 px screen at density 3 gives
     * 360×640 dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        if (adSlotBuilder == null) {
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int screenHeight = ScreenUtils.getAppScreenHeight();
            adSlotBuilder = new AdSlot.Builder().setCodeId(positionId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                    .setUserID(getUserId())
                    .setMediaExtra(getExtraInfo(false))
                    .setOrientation(1);
            // Batch parameters and render control are applied only when the builder is first made,
            // so later changes to them are not picked up.
            applyBuilderParams(adSlotBuilder);
            if (renderControl) {
                adSlotBuilder.supportRenderControl();
            }
            // A splash ad uses its container's measured size. Before layout the width or height is
            // 0, and the screen size is used instead.
            if (getAdSourceType() == AdSourceType.SPLASH && container != null) {
                ViewGroup viewGroup = container.getContainerView();
                if (viewGroup != null) {
                    int width = viewGroup.getWidth();
                    int height = viewGroup.getHeight();
                    if (width > 0 && height > 0) {
                        adSlotBuilder.setImageAcceptedSize(width, height);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    }
                }
            }
        }
        // Checked on every call, not only the first, so a slot built after a win carries the
        // markup even though the builder is cached. The media extra is refreshed along with it.
        if (!TextUtils.isEmpty(adm)) {
            adSlotBuilder.withBid(adm);
            adSlotBuilder.setMediaExtra(getExtraInfo(false));
        }
        AdSlot buildResult = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723120L) System.out.println(elapsed + "");
        return buildResult;
    }

    @Override
    public void onWinCommitted() {
        long startTime = System.currentTimeMillis();
        // Runs only for a bidding loader that has a JSON array of notice URL templates in
        // extraInfo. Each template is filled with the winner's price and source, then sent.
        if (extraInfo != null && isBidding()) {
            AdLoader winLoader = winnerLoader;
            // Stays empty when there is no winner loader or when its source name matches none of
            // the mapped names below.
            String winnerSource = "";
            if (winLoader != null) {
                String winnerSourceName = winLoader.getSourceName();
                // Maps the winner's source name to the code that goes into the URL. Only the first
                // matching name counts.
                if (winnerSourceName.equals(CipherUtil2.decrypt(""))) {
                    winnerSource = CipherUtil2.decrypt("");
                } else if (winnerSourceName.equals(CipherUtil2.decrypt(""))) {
                    winnerSource = CipherUtil2.decrypt("");
                } else if (winnerSourceName.equals(CipherUtil2.decrypt(""))) {
                    winnerSource = CipherUtil2.decrypt("");
                } else if (winnerSourceName.equals(CipherUtil2.decrypt(""))) {
                    winnerSource = CipherUtil2.decrypt("");
                } else if (winnerSourceName.equals(CipherUtil2.decrypt(""))) {
                    winnerSource = CipherUtil2.decrypt("");
                }
            }

            List<String> loseUrlList = JSON.parseArray(extraInfo, String.class);
            if (loseUrlList != null) {
                for (String url : loseUrlList) {
                    // Three replacement passes run on each URL: one fixed token, then the price
                    // placeholder with winnerPriceCents, then the source placeholder with the
                    // mapped source. Example: with winnerPriceCents 350, the price placeholder
                    // becomes "350".
                    String finalUrl = url.replace(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                            .replace(CipherUtil2.decrypt(""), String.valueOf(winnerPriceCents))
                            .replace(CipherUtil2.decrypt(""), winnerSource);
                    LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + winnerPriceCents + CipherUtil2.decrypt("") + winnerSource + CipherUtil2.decrypt("") + finalUrl);
                    // Each URL is one request with no retry here. Success and error callbacks only
                    // write debug logs, and the result does not change loader state.
                    HttpJsonRequest request = (HttpJsonRequest) StringRequest2.create(MainSdk.getApp()).setUrl(finalUrl).setListener(response -> reportLossSuccess(response)).setNestedBuilder(error -> reportLoadError(error)).build2();
                    request.execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    @Override
    public void reportTrackUrls() {
        long startTime = System.currentTimeMillis();
        // The parent's tracking runs first. Then each URL in extraInfo gets one fixed replacement
        // and is sent, with outcomes that are only logged.
        super.reportTrackUrls();
        List<String> winUrlList = JSON.parseArray(extraInfo, String.class);
        if (winUrlList != null) {
            for (String url : winUrlList) {
                String finalUrl = url.replace(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + finalUrl);
                HttpJsonRequest request = (HttpJsonRequest) StringRequest2.create(MainSdk.getApp()).setUrl(finalUrl).setListener(response -> reportSuccess(response)).setNestedBuilder(error -> reportError(error)).build2();
                request.execute();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Logs a notice request from onWinCommitted that succeeded; the response body is not read.
     */
    private void reportLossSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Logs a notice request from onWinCommitted that failed; the error is not inspected and
     * nothing is retried.
     */
    private void reportLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Logs a tracking URL from reportTrackUrls that succeeded; the response body is not read.
     */
    private void reportSuccess(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Logs a tracking URL from reportTrackUrls that failed; nothing is retried.
     */
    private void reportError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Adds nothing to the parent's behaviour. startBidding calls it when the loader is not
     * bidding.
     */
    @Override
    public void reportAndFinish() {
        long startTime = System.currentTimeMillis();
        super.reportAndFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723120L) System.out.println(elapsed + "");
    }

    @Override
    public void onLoseCommitted() {
        long startTime = System.currentTimeMillis();
        // reportKey is parsed as a JSON array of URLs, and each URL is sent as it stands with no
        // placeholder replacement.
        if (reportKey != null && isBidding()) {
            List<String> loseUrlList = JSON.parseArray(reportKey, String.class);
            if (loseUrlList != null) {
                for (String url : loseUrlList) {
                    LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + url);
                    HttpJsonRequest request = (HttpJsonRequest) StringRequest2.create(MainSdk.getApp()).setUrl(url).setListener(response -> reportSuccessUrl(response)).setNestedBuilder(error -> reportFailure(error)).build2();
                    request.execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Logs a URL from onLoseCommitted that failed; nothing is retried.
     */
    private void reportFailure(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(tag, CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Logs a URL from onLoseCommitted that succeeded.
     */
    private void reportSuccessUrl(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(tag, CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    @Override
    public void fillAdInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject extraObject = null;
        JSONObject adExtraObject = null;
        try {
            // getAdInfo must return a JSONObject. Any other type throws and ends up in the catch
            // below, like a JSON error.
            extraObject = (JSONObject) getAdInfo();
            if (extraObject != null && extraObject.has(CipherUtil2.decrypt(""))) {
                // A nested JSON string is parsed into its own object, and two fields from the
                // outer object are copied into it so that all five statistics fields below can be
                // read from one place.
                adExtraObject = new JSONObject(extraObject.optString(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")));
                adExtraObject.put(CipherUtil2.decrypt(""), extraObject.optString(CipherUtil2.decrypt(""), (String) null));
                adExtraObject.put(CipherUtil2.decrypt(""), extraObject.optString(CipherUtil2.decrypt(""), (String) null));
            }
        } catch (Throwable e) {
            LogHelper.error(null, CipherUtil2.decrypt(""));
            // getResponseObject returns null here, so the tag is set only when a subclass
            // overrides it to return an object.
            if (getResponseObject() != null) {
                statistics.setAlgTag(getResponseObject().getClass().getName());
            }
        } finally {
            // This runs in finally, so if the parse worked but a later put threw, the fields are
            // still taken from the partly filled object.
            if (adExtraObject != null) {
                statistics.setComment(adExtraObject.optString(CipherUtil2.decrypt(""), (String) null));
                statistics.setCategory2(adExtraObject.optString(CipherUtil2.decrypt(""), (String) null));
                statistics.setNote(adExtraObject.optString(CipherUtil2.decrypt(""), (String) null));
                statistics.setIconPathValue(adExtraObject.optString(CipherUtil2.decrypt(""), (String) null));
                statistics.setSourceUrl2(adExtraObject.optString(CipherUtil2.decrypt(""), (String) null));
            }
            //为空时默认值为标题
            if (extraObject != null && TextUtils.isEmpty(statistics.getSummary())) {
                statistics.setCategory2(statistics.getTitle2());
            }
        }
        try {
            // The plugin version is stored as the body; any failure to read it is ignored and
            // leaves the body unchanged.
            statistics.setBody(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable e) {
            // plugin version is optional
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * A null map does nothing. Only String values are copied, and values of other types are
     * ignored.
     */
    public void applyExtras(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object pageTitle = map.get(CipherUtil2.decrypt(""));
            Object pageId = map.get(CipherUtil2.decrypt(""));
            if (pageTitle instanceof String) {
                statistics.setPageTitle((String) pageTitle);
            }
            if (pageId instanceof String) {
                statistics.setLegacyId((String) pageId);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Returns null in this class; subclasses return the loaded response so fillAdInfo can record
     * its class name.
     */
    public Object getResponseObject() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
        return null;
    }

    /**
     * Prime rit and load sequence are set only in auto-load mode. buildAdSlot calls this once,
     * when the builder is created.
     */
    public void applyBuilderParams(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdPositionManager.getInstance().isAutoLoad()) {
            builder.setPrimeRit(primeRit)
                    .setAdloadSeq(adLoadSeq);//请求批次
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
    }

    /**
     * Each call makes a new TTAdNative bound to this loader's context.
     */
    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative result = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
        return result;
    }

    /**
     * Converts through ConverterHub with a fixed key and returns null when there is no result. A
     * result that is not a JSONObject throws ClassCastException from the cast.
     */
    public JSONObject toJsonObject(Object extraObject) throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adExtraObject = null;
        long valueStart = System.currentTimeMillis();
        Object tmpObject = ConverterHub.convert(CipherUtil2.decrypt(""), extraObject);
        long valueEnd = System.currentTimeMillis();
        if (tmpObject != null) {
            adExtraObject = (JSONObject) tmpObject;
        }
        // One of two fixed labels is logged with the conversion time in milliseconds, chosen by
        // whether the result was null.
        String value = tmpObject == null ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + value + CipherUtil2.decrypt("") + (valueEnd - valueStart) + CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723121L) System.out.println(elapsed + "");
        return adExtraObject;
    }
}
