/*
 * Sends a bid request over one of two transports and always answers the caller through a
 * ResultCallback4 with a Resp. requestBid is the entry point: depending on the SDK version and an
 * AdPositionManager setting, it calls either requestBidding, which posts a protobuf Req through
 * ProtoRequest, or requestOriginBidding, which posts a JSON body through JsonRequestBuilder.
 * requestOriginBidding then rebuilds the JSON reply into a Resp that carries an origin response,
 * so callers get the same type from both paths. Only one client is created, and it is shared
 * through SingletonHolder. Both paths set max retries to 1.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BiddingClient extends BaseNetworkClient {

    /**
     * Passes MainSdk.getApp() to the base client; requestBidding uses the inherited context, while
     * requestOriginBidding reads MainSdk.getApp() directly.
     */
    public BiddingClient() {
        super(MainSdk.getApp());
    }

    /**
     * Returns the instance held by SingletonHolder. The timing around it prints the elapsed
     * milliseconds only when they exceed the fixed threshold, and the same pattern repeats in
     * every method below.
     */
    public static BiddingClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BiddingClient biddingClient = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1763548706753L) {
            System.out.println(cost + "");
        }
        return biddingClient;
    }

    @Override
    public String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // The key is decrypted from a constant on every call; nothing is cached.
        String appKey = CipherUtil2.decrypt("");
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1763548706753L) {
            System.out.println(cost + "");
        }
        return appKey;
    }

    @Override
    public String getStaticKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the same DeviceReportBuilder value that requestBidding passes first when it
        // signs its URL.
        String staticKey = DeviceReportBuilder.getAppKey();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1763548706753L) {
            System.out.println(cost + "");
        }
        return staticKey;
    }


    /**
     * Builds a protobuf Req with strategyId as the SDK token, sessionId, and one impression entry
     * whose position id is parsed from price. A non-numeric price such as "abc" throws
     * NumberFormatException here, before any request is sent and without reaching the callback.
     */
    private void requestBidding(final String strategyId, final String price, final String sessionId, final ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        KuaiShouS2SBiddingBean.Req request =
                KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringValueUtil.toStringValue(strategyId))
                        .setSessionId(StringValueUtil.toStringValue(sessionId))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(price)).build())
                        .build();
        ((ProtoRequest) ProtoRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setPayload(request)
                .setUrl(DeviceReportBuilder.buildSignString(DeviceReportBuilder.getAppKey(), CipherUtil2.decrypt(""), CipherUtil2.decrypt("")))
                .setMaxRetries(1)
                .setListener(response -> {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    // The response is rendered as JSON text only when logging is on, which keeps
                    // that formatting cost off the normal path.
                    if (LogHelper.isEnabled()) {
                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + new JsonFormat().printToString(response));
                    }
                    // The parsed Resp goes to the caller unchanged.
                    callback.onSuccess(response);
                    long cost = System.currentTimeMillis() - currentTimeMillis3;
                    if (cost > 1763548706754L) {
                        System.out.println(cost + "");
                    }
                })
                .setNestedBuilder(error -> {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    // Only the error's message reaches the caller.
                    callback.onFail(error.getMessage());
                    long cost = System.currentTimeMillis() - currentTimeMillis3;
                    if (cost > 1763548706754L) {
                        System.out.println(cost + "");
                    }
                })
                .build2()).execute();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1763548706753L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sends the bid as a JSON object to a decrypted URL and converts the JSON reply into a Resp
     * whose origin response holds the result code, message, llsid, string fields and ad bids.
     */
    private final void requestOriginBidding(final String userName, final String rtbConfigName, String rtbTabName, final String sessionId, final ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = CipherUtil2.decrypt("");
        try {
            // The top-level body holds rtbTabName, sessionId and userName, plus an array with a
            // single entry at index 0 that pairs rtbConfigName with the number 1.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(CipherUtil2.decrypt(""), rtbTabName);
            jSONObject.put(CipherUtil2.decrypt(""), sessionId);
            jSONObject.put(CipherUtil2.decrypt(""), userName);
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(CipherUtil2.decrypt(""), rtbConfigName);
            jSONObject2.put(CipherUtil2.decrypt(""), 1);
            jSONArray.put(0, jSONObject2);
            jSONObject.put(CipherUtil2.decrypt(""), jSONArray);
            JsonRequestBuilder request = JsonRequestBuilder.newBuilder(MainSdk.getApp()).setUrl(url).setMaxRetries(1).setParams(jSONObject).setListener(response -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    // Missing numeric fields fall back to -1 and missing strings to empty, so a
                    // reply that lacks them still builds instead of failing.
                    long optLong = response.optLong(CipherUtil2.decrypt(""), -1L);
                    String optString = response.optString(CipherUtil2.decrypt(""), "");
                    long optLong2 = response.optLong(CipherUtil2.decrypt(""), -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(optLong).setErrorMsg(optString).setLlsid(optLong2)
                            .setEgid(response.optString(CipherUtil2.decrypt(""), ""))
                            .setCookie(response.optString(CipherUtil2.decrypt(""), ""))
                            .setImpAdInfo(response.optString(CipherUtil2.decrypt(""), ""))
                            .setExtra(response.optString(CipherUtil2.decrypt(""), ""));
                    // Each array element becomes one ad bid, and null or non-object elements are
                    // skipped. An absent or empty array leaves the bid list empty. Creative id
                    // defaults to -1, and both ecpm values default to 0.
                    JSONArray optJSONArray = response.optJSONArray(CipherUtil2.decrypt(""));
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                builder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(optJSONObject.optLong(CipherUtil2.decrypt(""), -1L))
                                        .setEcpm(optJSONObject.optLong(CipherUtil2.decrypt(""), 0L))
                                        .setBidEcpm(optJSONObject.optLong(CipherUtil2.decrypt(""), 0L))
                                        .setWinNoticeUrl(optJSONObject.optString(CipherUtil2.decrypt(""), ""))
                                        .setLossNoticeUrl(optJSONObject.optString(CipherUtil2.decrypt(""), "")).build());
                            }
                        }
                    }
                    // The request id is the llsid as text: 12345 gives "12345", and a missing
                    // llsid gives "-1".
                    callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + optLong2).setKsOriginResponse(builder.build()).build());
                } catch (Exception e) {
                    // Any exception while mapping, including one thrown from onSuccess, is
                    // reported through onFail with its message.
                    callback.onFail(e.getMessage());
                }
                long cost = System.currentTimeMillis() - currentTimeMillis2;
                if (cost > 1763548706754L) {
                    System.out.println(cost + "");
                }
            }).setNestedBuilder(error -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A fixed decrypted message is used when the error object is null.
                String message = CipherUtil2.decrypt("");
                if (error != null) {
                    message = error.getMessage();
                }
                callback.onFail(message);
                long cost = System.currentTimeMillis() - currentTimeMillis2;
                if (cost > 1763548706753L) {
                    System.out.println(cost + "");
                }
            }).build2();
            request.execute();
        } catch (Exception e) {
            // Failures while filling the JSON body, or while building or starting the request,
            // reach the caller through onFail instead of propagating.
            callback.onFail(e.getMessage());
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1763548706753L) {
            System.out.println(cost + "");
        }
    }


    /**
     * Forwards the callback to one of the two paths and rearranges arguments per path. On the JSON
     * path, userTabName fills rtbConfigName, the AdPositionManager config name fills rtbTabName,
     * and rtbConfigName fills sessionId. On the protobuf path, userName, userTabName and
     * userTabkey fill strategyId, price and sessionId.
     */
    public final void requestBid(String userName, String userTabName, String rtbConfigName, String userTabkey, ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // newer SDK versions consult the allow list, older ones a fixed flag
        if (MainSdk.getSdkVersionCode() >= 30500 ? AdPositionManager.getInstance().isInAllowList(CipherUtil2.decrypt("")) : AdPositionManager.getInstance().isLegacyFlag()) {
            requestOriginBidding(userName, userTabName, AdPositionManager.getInstance().getConfigName(), rtbConfigName, callback);
        } else {
            requestBidding(userName, userTabName, userTabkey, callback);
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1763548706753L) {
            System.out.println(cost + "");
        }
    }


    /**
     * INSTANCE is created when SingletonHolder is first initialized, which the JVM does once, so
     * concurrent first calls receive the same client.
     */
    public static class SingletonHolder {
        private static final BiddingClient INSTANCE = new BiddingClient();

        private SingletonHolder() {
        }

        public static BiddingClient getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            BiddingClient instance = INSTANCE;
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1763548706752L) {
                System.out.println(cost + "");
            }
            return instance;
        }
    }
}
