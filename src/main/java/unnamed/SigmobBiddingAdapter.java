/*
 * Runs a server-to-server bid for one ad position and reports the auction outcome back through URL
 * templates. startBidding requests a bid on a background thread, and the callback moves each
 * result to the main thread. There, an empty or unparsable answer ends the bid with an error, and
 * a parsed price goes to setupBid. After the auction, onWinCommitted fills the inherited extraInfo
 * template with the encrypted winning price, a timeout and a status code for the winning source,
 * then sends it, while onLoseCommitted fills reportKey with this adapter's own encrypted price. A
 * separate path retries failed BidResult values through a main-thread Handler before notifying the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.sdk.base.models.rtb.AdPrivacy;
import com.sigmob.sdk.base.models.rtb.MaterialMeta;
import com.sigmob.windad.WindAds;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public abstract class SigmobBiddingAdapter extends AdBidLoader {

    /**
     * Tokens searched for in the extraInfo and reportKey templates; String.replace swaps every
     * occurrence, and a template without a token passes through unchanged.
     */
    private static final String PRICE_PLACEHOLDER = CipherUtil2.decrypt("");
    private static final String TIMEOUT_PLACEHOLDER = CipherUtil2.decrypt("");
    private static final String CODE_PLACEHOLDER = CipherUtil2.decrypt("");
    /**
     * Each retry is posted this many milliseconds after the previous check, so three retries
     * re-check a failing result at about 1, 2 and 3 seconds.
     */
    private static final int RETRY_DELAY_MS = 1000;
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Counts retries scheduled by handleBidResult; it is only ever raised, so once it reaches
     * MAX_RETRY_COUNT every later failure is reported at once.
     */
    private int retryCount = 0;
    /**
     * Bound to the main looper in the constructor; it holds the pending retry callbacks that a
     * successful result clears.
     */
    public final Handler mainHandler;

    /**
     * Forwards the message to the inherited recordError; the bid callback uses it after the bid
     * has been ended with finishBidding.
     */
    public static void reportTimed(SigmobBiddingAdapter adapter, String errorMsg) {
        long startTime = System.currentTimeMillis();
        adapter.recordError(errorMsg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }



    /**
     * Reads the inherited bidFinished flag; the failure path checks it so that a result arriving
     * after bidding has ended is dropped.
     */
    public static boolean isBidAborted( SigmobBiddingAdapter adapter) {
      long startTime = System.currentTimeMillis();
      boolean returnValue = adapter.bidFinished;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
      return returnValue;
    }


    /**
     * Reads the same bidFinished flag as isBidAborted, and is used on the response path for the
     * same purpose.
     */
    public static boolean isBidCancelled( SigmobBiddingAdapter adapter) {
      long startTime = System.currentTimeMillis();
      boolean returnValue = adapter.bidFinished;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
      return returnValue;
    }


    /**
     * Ends the bid by calling finishBidding with null, before the failure is recorded.
     */
    public static void invokeOnStart( SigmobBiddingAdapter adapter) {
      long startTime = System.currentTimeMillis();
      adapter.finishBidding(null);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }


    /**
     * Passes the bid id, the parsed price and the win and loss notice URLs from the first bid to
     * setupBid.
     */
    public static void invokeOnBidWin( SigmobBiddingAdapter adapter,  String bidId, Double price,  String nurl,  String lurl) {
      long startTime = System.currentTimeMillis();
      adapter.setupBid(bidId, price, nurl, lurl);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }


    /**
     * Runs on a background thread from onWinCommitted. It fills the extraInfo template with the
     * winning price, a timeout and a status code, then sends it as an HTTP request.
     */
    private void sendBidRequest() {

      long startTime = System.currentTimeMillis();

        AdChain chainReporter = getChain();
        int timeOut = 2;
        int biddingStatus = 2;

        // && binds tighter than ||, so bidFinished alone selects 2000 even when getChain() returns
        // null; otherwise the timeout stays 2.
        if (chainReporter != null && chainReporter.isReporting() || bidFinished) {
            timeOut = 2000;
        }

        // Maps the winning ad source to the status code sent with the bid result
        if (winnerLoader != null) {
            // Source names are compared in order and the first match wins; a winner whose name
            // matches none of them, or no winner at all, gets 10001.
            String adSource = winnerLoader.getSource().getTaskName();
            if (adSource.equals(CipherUtil2.decrypt(""))) {
                biddingStatus = 2;
            } else if (adSource.equals(CipherUtil2.decrypt(""))) {
                biddingStatus = 3;
            } else if (adSource.equals(CipherUtil2.decrypt(""))) {
                biddingStatus = 5;
            } else if (adSource.equals(CipherUtil2.decrypt(""))) {
                biddingStatus = 4;
            } else if (adSource.equals(CipherUtil2.decrypt(""))) {
                biddingStatus = 6;
            } else if (adSource.equals(CipherUtil2.decrypt(""))) {
                biddingStatus = 1;
            } else {
                biddingStatus = 10001;
            }
        } else {
            biddingStatus = 10001;
        }

        LogHelper.debug(CipherUtil2.decrypt("") + positionId, CipherUtil2.decrypt("") + timeOut + CipherUtil2.decrypt("") + CODE_PLACEHOLDER + CipherUtil2.decrypt("") + biddingStatus);

        String bidName = getSource().getTaskName();
        // The inherited winning price in cents is sent as a whole number, e.g. 150 becomes "150"
        // before encryption.
        int bidFee = winnerPriceCents;

        LogHelper.debug(tag, CipherUtil2.decrypt("") + bidName + CipherUtil2.decrypt("") + bidFee + CipherUtil2.decrypt("") + extraInfo);

        // The price is encrypted with the app key of this adapter's source; the cast throws
        // ClassCastException if getSource() is not an AdSdkInitializer.
        String encryptedBidFee = CipherUtil.encrypt(((AdSdkInitializer) getSource()).getAppKey(), String.valueOf(bidFee));
        // extraInfo is overwritten, so on a second call the replaced tokens are gone and the URL
        // goes out again with the earlier values.
        extraInfo = extraInfo.replace(PRICE_PLACEHOLDER, encryptedBidFee).replace(TIMEOUT_PLACEHOLDER, String.valueOf(timeOut)).replace(CODE_PLACEHOLDER, String.valueOf(biddingStatus));

        LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + extraInfo);

        // The success listener and the error handler both only write a debug log, so a failed
        // notice is not retried.
        HttpJsonRequest bidRequest = (HttpJsonRequest) StringRequest2.create(MainSdk.getApp())
                .setUrl(extraInfo)
                .setListener(this::logSendError)
                .setNestedBuilder(this::onBidRequestError)
                .build2();

        bidRequest.execute();

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }




    /**
     * Success listener for the price report; the response body is ignored.
     */
    private void logSendStatus(String response) {

      long startTime = System.currentTimeMillis();
      LogHelper.debug(tag, CipherUtil2.decrypt(""));
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }


    /**
     * Success listener for the bid result request built in sendBidRequest; the response body is
     * ignored.
     */
    private void logSendError(String response) {

      long startTime = System.currentTimeMillis();
      LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }


    /**
     * Error handler for the bid result request; it only logs.
     */
    private void onBidRequestError(VolleyError error) {

      long startTime = System.currentTimeMillis();
      LogHelper.debug(tag + CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }


    /**
     * Runs on a background thread from onLoseCommitted. The price becomes hundredths through
     * BigDecimal.valueOf, which prints the double's decimal form: 1.5 gives "150.0", and 0.1 gives
     * "10.000000000000002", unlike the whole-number cents used in sendBidRequest.
     */
    private void reportPrice() {

        long startTime = System.currentTimeMillis();

        LogHelper.debug(tag, CipherUtil2.decrypt(""));
        String bidfee = BigDecimal.valueOf(getBiddingPrice() * 100.0).toString();

        LogHelper.debug(tag, CipherUtil2.decrypt("") + (getSource()).getTaskName() + CipherUtil2.decrypt("") + bidfee);

        String realFee = CipherUtil.encrypt(((AdSdkInitializer) getSource()).getAppKey(), bidfee);
        // reportKey is overwritten like extraInfo, so a repeated report sends the already filled
        // URL.
        reportKey = reportKey.replace(PRICE_PLACEHOLDER, realFee);
        LogHelper.debug(tag, CipherUtil2.decrypt("") + reportKey);
        HttpJsonRequest bidRequest = (HttpJsonRequest) (StringRequest2.create(MainSdk.getApp()).setUrl(reportKey).setListener(this::logSendStatus).setNestedBuilder(this::onPriceReportError)).build2();
        bidRequest.execute();

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }


    /**
     * Error handler for the price report; it only logs, with no retry.
     */
    private void onPriceReportError(VolleyError error) {

        long startTime = System.currentTimeMillis();

        LogHelper.debug(tag, CipherUtil2.decrypt(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }


    /**
     * Token from the WindAds shared instance, sent with each server-to-server bid request.
     */
    private String getSdkToken() {


      long startTime = System.currentTimeMillis();
      String returnValue = WindAds.sharedAds().getSDKToken();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713116L) {
          System.out.println(duration + "");
      }
      return returnValue;
    }

    /**
     * Runs on a background thread from startBidding. It sends the app id, positionId, SDK token
     * and session id. The provider's success and failure callbacks are both moved to the main
     * thread, so bidFinished is checked and changed on one thread.
     */
    private void requestBid() {


      long startTime = System.currentTimeMillis();

        S2SBidProvider.getInstance().requestBid(((AdSdkInitializer) getSource()).getAppId(), positionId, getSdkToken(), AdSessionManager.getSessionId(), new ResultCallback4() {

            // Moves failure handling to the main thread; the caller returns right after posting.
            private void postFailure(String code, String msg) {

                long startTime = System.currentTimeMillis();

                ThreadHelper.runOnMainThread(() -> processFailure(code, msg));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548713116L) {
                    System.out.println(duration + "");
                }
            }

            // A failure that arrives after bidding has finished is ignored. Otherwise the bid is
            // ended, "code + separator + message" is recorded, and onWinCommitted runs, which
            // sends the extraInfo notice only when extraInfo is set and bidding is open.
            private void processFailure(String code, String msg) {

                long startTime = System.currentTimeMillis();

                if (isBidAborted(SigmobBiddingAdapter.this)) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548713116L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                invokeOnStart(SigmobBiddingAdapter.this);
                reportTimed(SigmobBiddingAdapter.this, code + CipherUtil2.decrypt("") + msg);
                SigmobBiddingAdapter.this.onWinCommitted();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548713116L) {
                    System.out.println(duration + "");
                }
            }

            // Only the first seatbid and its first bid are used. The response's nbr value becomes
            // the error code when the seatbid list is null or empty, the bid list is null or
            // empty, or the price is empty or unparsable.
            private void handleResponse(S2SResultResponse response) {

                long startTime = System.currentTimeMillis();

                if (isBidCancelled(SigmobBiddingAdapter.this)) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548713116L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                String id = response.bidid;
                List<S2SResultResponse.Seatbid> seatbid = response.seatbid;
                if (seatbid == null || seatbid.isEmpty()) {
                    postFailure(response.nbr, CipherUtil2.decrypt(""));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548713116L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                List<S2SResultResponse.Seatbid.Bid> bid = seatbid.get(0).bid;
                if (bid == null || bid.isEmpty()) {
                    postFailure(response.nbr, CipherUtil2.decrypt(""));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548713116L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                S2SResultResponse.Seatbid.Bid bid1 = bid.get(0);
                String price = bid1.price;
                if (TextUtils.isEmpty(price)) {
                    postFailure(response.nbr, CipherUtil2.decrypt(""));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548713116L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                // For example, "1.25" parses to 1.25 and wins, while "abc" throws
                // NumberFormatException. The catch also takes any exception thrown inside
                // setupBid, which then turns into a failure report.
                try {
                    Double bidPrice = Double.parseDouble(price);
                    invokeOnBidWin(SigmobBiddingAdapter.this, id, bidPrice, bid1.nurl, bid1.lurl);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548713116L) {
                        System.out.println(duration + "");
                    }
                    return;
                } catch (Exception e) {
                    postFailure(response.nbr, CipherUtil2.decrypt(""));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1763548713116L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
            }

            // Moves response handling to the main thread, where handleResponse checks bidFinished.
            public void postResponse(S2SResultResponse res) {

                long startTime = System.currentTimeMillis();

                ThreadHelper.runOnMainThread(() -> handleResponse(res));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548713116L) {
                    System.out.println(duration + "");
                }
            }

            // Transport-level failures carry no no-bid reason, so the fixed code 504 is used.
            @Override
            public void onFail(String msg) {


                long startTime = System.currentTimeMillis();
                postFailure(String.valueOf(504), msg);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548713116L) {
                    System.out.println(duration + "");
                }
            }

            // The cast expects the provider to deliver an S2SResultResponse; any other type throws
            // ClassCastException here.
            @Override
            public void onSuccess(Object response) {



                long startTime = System.currentTimeMillis();
                postResponse((S2SResultResponse) response);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548713116L) {
                    System.out.println(duration + "");
                }

            }


        });

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1763548713117L) {
          System.out.println(duration + "");
      }
    }


    /**
     * The handler is bound to the main looper, so delayed retries run on the main thread whichever
     * thread builds the adapter.
     */
    public SigmobBiddingAdapter (Context context, BaseDownloadHelper helper, PositionConfigBean.PositionConfigItem sourceConfig, AdListener2 parent, AdContainer container, String adPosId) {
        super(context, helper, sourceConfig, parent, container, adPosId);
    
        this.mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * When bidding is closed, no request is made and onFinishCommitted runs immediately on the
     * calling thread.
     */
    @Override
    public void startBidding() {

        long startTime = System.currentTimeMillis();
        if (isBiddingOpen()) {
            ThreadHelper.runInBackground(this::requestBid);
        } else {
            onFinishCommitted();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713116L) {
            System.out.println(duration + "");
        }
    }


    /**
     * Depends only on isBiddingOpen, not on retryCount or markRetryExhausted.
     */
    @Override
    public boolean canRetry() {

        long startTime = System.currentTimeMillis();
        boolean returnValue = isBiddingOpen();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }

        return returnValue;
    }

    /**
     * Sets the counter to the limit, so the next failed handleBidResult reports the failure at
     * once instead of scheduling a retry.
     */
    public void markRetryExhausted() {

        long startTime = System.currentTimeMillis();

        retryCount = MAX_RETRY_COUNT;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }


    /**
     * The price report is sent on a background thread, and only when reportKey is set and bidding
     * is open.
     */
    @Override
    public void onLoseCommitted() {

        long startTime = System.currentTimeMillis();
        if (reportKey != null && isBiddingOpen()) {
            ThreadHelper.runInBackground(this::reportPrice);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713116L) {
            System.out.println(duration + "");
        }
    }


    /**
     * Also reached from the failure path of the bid callback; the notice is sent only when
     * extraInfo is set and bidding is open.
     */
    @Override
    public void onWinCommitted() {

        long startTime = System.currentTimeMillis();
        if (extraInfo != null && isBiddingOpen()) {
            LogHelper.debug(CipherUtil2.decrypt("") + positionId, CipherUtil2.decrypt(""));
            ThreadHelper.runInBackground(this::sendBidRequest);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }


    /**
     * Trace of a result that keeps failing: the count goes 0→1, 1→2 and 2→3, each time re-checking
     * the same BidResult 1000 ms later. On the fourth failure, code 500 is recorded and
     * notifyFailure(500) runs.
     */
    public void handleBidResult(BidResult bidResult) {


        long startTime = System.currentTimeMillis();

        if (!bidResult.isSuccess()) {
            // Retry a limited number of times before reporting the failure
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                LogHelper.debug(tag, CipherUtil2.decrypt(""));
                mainHandler.postDelayed(() -> retryBidResult(bidResult), RETRY_DELAY_MS);
            } else {
                String msg = CipherUtil2.decrypt("");
                recordError(500 + CipherUtil2.decrypt("") + msg);
                notifyFailure(500, msg);
            }
        } else {
            // Passing null removes every pending callback and message on mainHandler, not only the
            // retries.
            mainHandler.removeCallbacksAndMessages(null);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Copies the product id and the first material's title, description, app name and privacy URL
     * into statistics, skipping empty values. A failure in that step is logged, and the SDK
     * version is set in its own try, so it is still attempted; errors there are discarded.
     */
    @Override
    public void fillAdInfo() {

        long startTime = System.currentTimeMillis();


        try {

            // The cast throws ClassCastException for another ad type, which the Throwable catch
            // logs.
            BaseAdUnit adUnit = (BaseAdUnit) getAdInfo();
            if (adUnit == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548713117L) {
                    System.out.println(duration + "");
                }
                return;
            }
            Ad ad = adUnit.getAd();
            String productId = null;
            String creativeTitle = null;
            String desc = null;
            String appName = null;
            String privacyInformUrl = null;
            if (ad != null) {
                productId = ad.product_id;
                statistics.setProductId(productId);
                List<MaterialMeta> materialMetaList = ad.materials;
                if (materialMetaList != null && materialMetaList.size() > 0) {
                    MaterialMeta meta = ad.materials.get(0);
                    // creative_title is used when it is non-empty; with creative_title "" and
                    // title "X", the title becomes "X".
                    creativeTitle = !TextUtils.isEmpty(meta.creative_title) ? meta.creative_title : meta.title;
                    if (!TextUtils.isEmpty(creativeTitle)) {
                        statistics.setTitle(creativeTitle);
                    }
                    desc = meta.desc;
                    if (!TextUtils.isEmpty(desc)) {
                        statistics.setDescription(desc);
                    }
                    appName = meta.app_name;
                    if (!TextUtils.isEmpty(appName)) {
                        statistics.setAppName(appName);
                    }
                    AdPrivacy privacy = meta.ad_privacy;
                    if (privacy != null) {
                        Map<String, String> extra = privacy.privacy_template_info;
                        if (extra != null) {
                            // Reads one entry of privacy_template_info by key; a missing key gives
                            // null, which is skipped.
                            privacyInformUrl = extra.get(CipherUtil2.decrypt(""));
                            if (!TextUtils.isEmpty(privacyInformUrl)) {
                                statistics.setPrivacyInfo(privacyInformUrl);
                            }
                        }
                    }
                }
            }
            LogHelper.debug(null, CipherUtil2.decrypt("") + creativeTitle + CipherUtil2.decrypt("") + desc + CipherUtil2.decrypt("") + appName + CipherUtil2.decrypt("") + productId + CipherUtil2.decrypt("") + privacyInformUrl);
        } catch (Throwable e) {
            LogHelper.error(null, CipherUtil2.decrypt(""));
        }
        try {
            statistics.setSdkVersion(WindAds.getVersion());
        } catch (Throwable e) {
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Converts the input through ConverterHub under one key and logs whether the result was null
     * and how many milliseconds the conversion took. It returns the result as is, which may be
     * null.
     */
    public Object registerPostProcessor(Object input) throws Throwable {

        long startTime = System.currentTimeMillis();

        long adConvertStartTime = System.currentTimeMillis();
        Object sigmobResponse = ConverterHub.convert(CipherUtil2.decrypt(""), input);
        long adConvertEndTime = System.currentTimeMillis();
        LogHelper.debug(tag, CipherUtil2.decrypt("") + (sigmobResponse != null ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("")) + CipherUtil2.decrypt("") + (adConvertEndTime - adConvertStartTime) + CipherUtil2.decrypt(""));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }

        return sigmobResponse;
    }

    /**
     * A listener that implements AdErrorCallback receives a ResultBean with the code and message;
     * any other listener gets onAdImpression instead, and a null listener gets nothing.
     */
    public void notifyFailure(int errorCode, String errorMsg) {

        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdErrorCallback) {
                ((AdErrorCallback) adListener).onAdError(new ResultBean(errorCode, errorMsg));
            } else {
                adListener.onAdImpression();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Records "-500 + separator + message" and notifies the listener with code -500, separate from
     * the 500 used after retries run out.
     */
    public void notifyBidFailed() {

        long startTime = System.currentTimeMillis();

        String errorMsg = CipherUtil2.decrypt("");
        recordError(-500 + CipherUtil2.decrypt("") + errorMsg);
        notifyFailure(-500, errorMsg);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }


    /**
     * Runs from the delayed post on the main thread and re-enters handleBidResult, which may
     * schedule another retry until the count reaches the limit.
     */
    private void retryBidResult(BidResult bidResult) {


        long startTime = System.currentTimeMillis();
        handleBidResult(bidResult);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548713117L) {
            System.out.println(duration + "");
        }
    }
}
