/*
 * Runs a server-side bid for KsAdSDK reward ads and reports its outcome. startBidding gets a bid
 * token from KsAdSDK for the scene that buildScene makes and sends it through BiddingClient. A
 * usable first bid is rewritten, stored as JSON in bidResponse and handed to setupBid with its
 * price. Any other result or a failure goes to the main thread as a code and message, finishes
 * bidding at most once and then runs onWinCommitted. The win and loss hooks fill tokens in the
 * inherited extraInfo and reportKey URL templates and fire one request each. Later scenes carry
 * the stored bidResponse.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手竞价广告基类
 *
 */
public abstract class KsBidRewardAdapter extends AdBidLoader {

   /**
    * Written by the bid-success path and read by buildScene, so scenes built after a successful
    * bid carry the serialized response. It stays null until then.
    */
   public String bidResponse;

   public KsBidRewardAdapter(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer adContainer, String positionId) {
      super(context, params, positionConfigItem, adListener, adContainer, positionId);
   }

   /**
    * Always reports the ad as showable. As in every method here, the finally block only times the
    * body and prints the elapsed milliseconds above a fixed threshold, and it never changes the
    * returned value.
    */
   @Override
   public boolean canShow() {
      long start = System.currentTimeMillis();
      try {

         return true;
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   @Override
   public boolean canRetry() {
      long start = System.currentTimeMillis();
      try {

         return isBiddingOpen();
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Returns the bidding price lowered by a random 1 to 5 hundredths and scaled by 100, and never
    * below 0.
    */
   @Override
   public int computeCappedPrice() {
      long start = System.currentTimeMillis();
      try {
         // 价格往下调整[1,5]分钱
         double offset = Math.random() * 5;
         // Math.random()*5 lies in [0, 5), so floor(offset + 1) is a whole number from 1 to 5. For
         // example, 2.7 becomes floor(3.7) = 3.
         offset = Math.floor(offset + 1);
         // With a bidding price of 2.50 and an offset of 3, this gives about 2.47 × 100, so near
         // 247. intValue truncates any fraction, and Math.max clamps a price below the offset to
         // 0.
         int cappedPrice = Math.max(0, BigDecimal.valueOf(getBiddingPrice() - 0.01 * offset).multiply(BigDecimal.valueOf(100)).intValue());

         return cappedPrice;
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706679L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Builds the win notice from the inherited extraInfo template and sends it without waiting. The
    * response and any error are only logged.
    */
   @Override
   public void onWinCommitted() {
      long start = System.currentTimeMillis();
      try {

         if (extraInfo == null) {
            return;
         }

         int statusCode;
         String statusDesc = StringDecoder.decode("");
         String retOutMsg;

         AdLoader loader = winnerLoader;
         // With no winning loader, the source name is empty, so resolveStatusCode compares an
         // empty string.
         if (loader == null) {
            retOutMsg = "";
         } else {
            retOutMsg = loader.getSourceName();
         }

         // Status text is looked up only for code 2. For code 1, the text stays at the decoded
         // default set above.
         statusCode = resolveStatusCode(retOutMsg);
         if (statusCode == 2) {
            statusDesc = resolveStatusText(retOutMsg);
         }

         // Fills three tokens in the template: the winner price in cents, the status code and the
         // status text.
         String winNurl = extraInfo.replace(StringDecoder.decode(""), String.valueOf(winnerPriceCents))
            .replace(StringDecoder.decode(""), String.valueOf(statusCode)).replace(StringDecoder.decode(""), statusDesc);

         LogHelper.debug(tag + StringDecoder.decode(""), StringDecoder.decode("") + extraInfo);
         LogHelper.debug(tag + StringDecoder.decode(""),
            StringDecoder.decode("") + winnerPriceCents + StringDecoder.decode("") + statusCode + StringDecoder.decode("") + statusDesc);
         LogHelper.debug(tag + StringDecoder.decode(""), StringDecoder.decode("") + winNurl);
         // The builder's result is cast to HttpJsonRequest, so build2 must return that type or
         // this throws ClassCastException.
         HttpJsonRequest request = (HttpJsonRequest) StringRequest2.create(MainSdk.getApp()).setUrl(winNurl)
            .setListener(o -> logResponseText(o))
            .setNestedBuilder(volleyError -> logVolleyErrorText(volleyError)).build2();

         request.execute();
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706679L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Sends the loss notice only when the inherited reportKey template is set. It fills in this
    * loader's bid price, which String.valueOf writes in decimal form such as "2.5", and the
    * runner-up price in cents.
    */
   @Override
   public void onLoseCommitted() {
      long start = System.currentTimeMillis();
      try {

         if (reportKey == null) {
            return;
         }

         double bidPrice = getBiddingPrice();
         String loseNurl = reportKey.replace(StringDecoder.decode(""), String.valueOf(bidPrice))
            .replace(StringDecoder.decode(""), String.valueOf(runnerUpPriceCents));

         LogHelper.debug(tag + StringDecoder.decode(""),
            StringDecoder.decode("") + bidPrice + StringDecoder.decode("") + runnerUpPriceCents + loseNurl);
         HttpJsonRequest request = (HttpJsonRequest) StringRequest2.create(MainSdk.getApp()).setUrl(loseNurl)
            .setListener(o -> logResponse(o))
            .setNestedBuilder(volleyError -> logVolleyError(volleyError)).build2();

         request.execute();
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706679L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Copies the title, company, package and description from the loaded AdInfo into statistics. If
    * the cast or the lookup throws, it logs and leaves statistics unchanged.
    */
   @Override
   public void fillAdInfo() {
      long start = System.currentTimeMillis();
      try {
         AdInfo curAdData;
         try {
            curAdData = (AdInfo) getAdInfo();
         }

         catch (Throwable t) {
            t.printStackTrace();
            LogHelper.error(null, StringDecoder.decode(""));
            return;
         }

         if (curAdData != null) {
            if (curAdData.adBaseInfo != null) {
               // A non-empty app name marks an app ad: the title, company and package come from
               // it. Otherwise only the product name is used as the title.
               if (!TextUtils.isEmpty(curAdData.adBaseInfo.appName)) {
                  statistics.setTitle(curAdData.adBaseInfo.appName);
                  statistics.setCorporationName(curAdData.adBaseInfo.corporationName);
                  statistics.setPackageName(curAdData.adBaseInfo.appPackageName);
               } else {
                  statistics.setTitle(curAdData.adBaseInfo.productName);
               }

               // The description is set whenever adBaseInfo exists, whichever title branch ran.
               statistics.setDescription(curAdData.adBaseInfo.adDescription);
            }
         }
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * This handler and the three below it ignore their argument and log one fixed message, so a
    * notice's response body and error details are never inspected.
    */
   private void logResponse(String o) {
      long start = System.currentTimeMillis();
      try {
         LogHelper.debug(tag + StringDecoder.decode(""), StringDecoder.decode(""));
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706681L) {
            System.out.println(s + "");
         }
      }
   }

   private void logVolleyError(VolleyError volleyError) {
      long start = System.currentTimeMillis();
      try {
         LogHelper.debug(tag + StringDecoder.decode(""), StringDecoder.decode(""));
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706681L) {
            System.out.println(s + "");
         }
      }
   }

   private void logResponseText(String o) {
      long start = System.currentTimeMillis();
      try {
         LogHelper.debug(tag + StringDecoder.decode(""), StringDecoder.decode(""));
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706681L) {
            System.out.println(s + "");
         }
      }
   }

   private void logVolleyErrorText(VolleyError volleyError) {
      long start = System.currentTimeMillis();
      try {
         LogHelper.debug(tag + StringDecoder.decode(""), StringDecoder.decode(""));
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706681L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Returns 1 when the source name equals the decoded name and 2 for anything else, including the
    * empty name used when there is no winner.
    */
   private int resolveStatusCode(String statusDesc) {
      long start = System.currentTimeMillis();
      try {
         if (StringDecoder.decode("").equals(statusDesc)) {
            return 1;
         }

         return 2;
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Checks the source name against three decoded names in order and returns the text paired with
    * the first match. If none matches, it returns the final decoded text.
    */
   private String resolveStatusText(String retOutMsg) {
      long start = System.currentTimeMillis();
      try {
         if (StringDecoder.decode("").equals(retOutMsg)) {
            return StringDecoder.decode("");
         }

         if (StringDecoder.decode("").equals(retOutMsg)) {
            return StringDecoder.decode("");
         }

         if (StringDecoder.decode("").equals(retOutMsg)) {
            return StringDecoder.decode("");
         }

         return StringDecoder.decode("");
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Posts the notice to the main thread, so sendBidNotice and the bidFinished check always run
    * there, whichever thread the bid callback used.
    */
   private void sendNoticeAsync(String code, String msg) {
      long start = System.currentTimeMillis();
      try {
         ThreadHelper.runOnMainThread(() -> sendBidNotice(code, msg));
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Ends bidding with a combined code and message, then fires the win notice.
    */
   private void sendBidNotice(String code, String msg) {
      long start = System.currentTimeMillis();
      try {
         // A notice that arrives after bidding has finished does nothing, so finishBidding and the
         // win request run at most once per finished bid.
         if (bidFinished) {
            return;
         }
         // The code and message are joined by a decoded separator into one reason string.
         finishBidding(code + StringDecoder.decode("") + msg);
         onWinCommitted();

      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Static entry used by the anonymous bid callback to reach the private sendNoticeAsync on the
    * adapter passed in.
    */
   public static void dispatchBidResult(KsBidRewardAdapter adapter, String code, String msg) {
      long start = System.currentTimeMillis();
      try {
         adapter.sendNoticeAsync(code, msg);
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706681L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Static entry used by the bid callback to pass the serialized response, the price, and the win
    * and loss URLs to setupBid.
    */
   public static void dispatchWinNotice(KsBidRewardAdapter adapter, String bidResponse, Double bidFloor, String winNurl, String loseNurl) {
      long start = System.currentTimeMillis();
      try {
         adapter.setupBid(bidResponse, bidFloor, winNurl, loseNurl);
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706681L) {
            System.out.println(s + "");
         }
      }
   }

   @Override
   public void startBidding() {
      long start = System.currentTimeMillis();
      try {
         // When bidding is off, control goes to reportAndFinish and no token is requested.
         if (!isBiddingOpen()) {
            reportAndFinish();
            return;
         }

         String requestBidToken = requestBidToken();

         // An empty token, including the null returned when KsAdSDK has no load manager, ends the
         // bid with code 504.
         if (TextUtils.isEmpty(requestBidToken)) {
            sendNoticeAsync(String.valueOf(504), StringDecoder.decode(""));
            return;
         }

         // Sends the token, the position id, the configured splash-or-default value and the device
         // id. The outcome arrives later through onSuccess or onFail.
         BiddingClient.getInstance().requestBid(requestBidToken, positionId, MainSdk.getConfig().getSplashOrDefault(), MainSdk.getTracker().getDeviceId(), new ResultCallback4() {
            @Override
            public void onSuccess(Object ksResp) {
               long start = System.currentTimeMillis();
               try {
                  handleBidResponse((KuaiShouS2SBiddingBean.Resp) ksResp);
               }

               finally {
                  long end = System.currentTimeMillis();
                  long s = end - start;
                  if (s > 1763548706678L) {
                     System.out.println(s + "");
                  }
               }
            }

            // Accepts only a result of 1 with at least one bid and uses the first bid. Every other
            // outcome falls through to the error dispatch.
            public void handleBidResponse(KuaiShouS2SBiddingBean.Resp response) {
               long start = System.currentTimeMillis();
               try {
                  // Slot 0 holds the code and slot 1 the message. They start as the server's
                  // result and error text so that a break from the labelled block still reports
                  // them.
                  String[] err = new String[2];
                  parse: {
                     KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = response.getKsOriginResponse();
                     err[0] = String.valueOf(ksOriginResponse.getResult());
                     err[1] = ksOriginResponse.getErrorMsg();
                     List<KuaiShouS2SBiddingBean.AdBids> adBidList = ksOriginResponse.getAdBidsList();

                     if (ksOriginResponse.getResult() == 1 && !adBidList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBid = adBidList.get(0);
                        if (TextUtils.isEmpty(String.valueOf(adBid.getBidEcpm()))) {
                           break parse;
                        }

                        // A token in the win URL is replaced with the bid's ecpm. A null or empty
                        // URL is passed on unchanged.
                        String cacheWinNurl = adBid.getWinNoticeUrl();
                        long realEcpm = adBid.getEcpm();
                        if (!TextUtils.isEmpty(cacheWinNurl)) {
                           cacheWinNurl = cacheWinNurl.replace(StringDecoder.decode(""), String.valueOf(realEcpm));
                        }

                        // Rebuilds the response with the first bid's bidEcpm set to its ecpm and
                        // its win URL rewritten, then prints it as JSON. That JSON is what
                        // buildScene later attaches to the scene.
                        try {
                           KuaiShouS2SBiddingBean.KsOriginResponse ksResponse = ksOriginResponse.toBuilder()
                              .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(realEcpm).setWinNoticeUrl(cacheWinNurl).build()).build();
                           bidResponse = new JsonFormat().printToString(ksResponse);
                           // The price is ecpm divided by 100, so an ecpm of 1234 becomes 12.34.
                           KsBidRewardAdapter.dispatchWinNotice(KsBidRewardAdapter.this, bidResponse, adBid.getEcpm() / 100D, cacheWinNurl, adBid.getLossNoticeUrl());
                        } catch (Exception e) {
                           err[0] = String.valueOf(512);
                           err[1] = StringDecoder.decode("");
                           break parse;
                        }

                        // Success returns here, so the error dispatch below runs only for rejected
                        // or failed responses.
                        return;
                     }

                  }

                  // Code 512 and a decoded default message are used whenever the collected code or
                  // message is null or empty.
                  if (TextUtils.isEmpty(err[0])) {
                     err[0] = String.valueOf(512);
                  }

                  if (TextUtils.isEmpty(err[1])) {
                     err[1] = StringDecoder.decode("");
                  }

                  KsBidRewardAdapter.dispatchBidResult(KsBidRewardAdapter.this, err[0], err[1]);

               }

               finally {
                  long end = System.currentTimeMillis();
                  long s = end - start;
                  if (s > 1763548706678L) {
                     System.out.println(s + "");
                  }
               }

            }

            @Override
            public void onFail(String msg) {
               long start = System.currentTimeMillis();
               try {
                  // Transport failures report code 510 with the callback's message.
                  KsBidRewardAdapter.dispatchBidResult(KsBidRewardAdapter.this, String.valueOf(510), msg);
               }

               finally {
                  long end = System.currentTimeMillis();
                  long s = end - start;
                  if (s > 1763548706678L) {
                     System.out.println(s + "");
                  }
               }
            }
         });

      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706679L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Returns null when KsAdSDK has no load manager. Otherwise it asks for a token for the scene
    * from buildScene, which includes bidResponse if one is stored.
    */
   private String requestBidToken() {
      long start = System.currentTimeMillis();
      try {
        if (KsAdSDK.getLoadManager() == null) {
           return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Builds a scene for this position, with reward-callback extra data holding the user id and
    * session id under two decoded keys.
    */
   public KsScene.Builder buildScene() {
      long start = System.currentTimeMillis();
      try {
         // positionId must be a decimal number, or parseLong throws NumberFormatException.
         KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
         Map<String, String> rewardCallbackExtraData = new HashMap<>();
         rewardCallbackExtraData.put(StringDecoder.decode(""), getUserId());
         rewardCallbackExtraData.put(StringDecoder.decode(""), AdSessionManager.getSessionId());
         builder.rewardCallbackExtraData(rewardCallbackExtraData);
         // The stored bid response is attached only when present, so scenes built before a
         // successful bid carry none.
         if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
         }

         return builder;
      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * Runs the task synchronously on the caller's thread only when KsAdSDK has a load manager.
    * Otherwise it finishes bidding with a decoded reason and the task never runs.
    */
   public void runWhenSdkReady(Runnable runnable) {
      long start = System.currentTimeMillis();
      try {
         if (KsAdSDK.getLoadManager() == null) {
            finishBidding(StringDecoder.decode(""));
            return;
         }

         runnable.run();

      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706679L) {
            System.out.println(s + "");
         }
      }
   }

   /**
    * A null map, or a map without the decoded key, leaves the statistics extra info unchanged.
    */
   public void setRewardExtra(Map<String, Object> rewardExtra) {
      long start = System.currentTimeMillis();
      try {
         if (rewardExtra == null) {
            return;
         }

         // Any value type is accepted. Its toString() becomes the extra info.
         Object o = rewardExtra.get(StringDecoder.decode(""));
         if (o != null) {
            statistics.setExtraInfo(o.toString());
         }

      }

      finally {
         long end = System.currentTimeMillis();
         long s = end - start;
         if (s > 1763548706680L) {
            System.out.println(s + "");
         }
      }
   }
}
