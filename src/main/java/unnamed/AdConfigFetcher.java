/*
 * Sends ad-related POST requests to addresses built by buildUrl, with each request method choosing
 * between two decrypted paths by whether the SDK config has debug enabled. Four methods send JSON
 * bodies through JsonRequestBuilder with a 15-second, three-retry Volley policy.
 * requestPositionConfig instead builds a protobuf AdConfigRequest on a background thread and hands
 * the converted PositionConfigBean to its listener. Request fields come from shared SDK state: the
 * operation count from AlgStrategyManager, stored strategy ids from AdCacheManager3, a version
 * record from AdVersionRegistry, and first-seen markers in AdPositionStats that the position
 * request both reads and updates.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigFetcher extends BaseNetworkClient {
    private static final String TAG = CipherUtil2.decrypt("");


    public AdConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        // The app key is a decrypted constant; buildUrl pairs it with the key from getStaticKey().
        return CipherUtil2.decrypt("");
    }

    // Builds the request address from the default key, this client's app key and the given path
    public String buildUrl(String path) {
        return DeviceReportBuilder.buildSignString(getStaticKey(), getAppKey(), path);
    }


    public void fetchConfigJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Debug and release each use their own decrypted path, and both go through buildUrl, so
        // the same key pair is applied either way.
        String signedAppKey = MainSdk.getConfig().isDebugEnabled()
                ? buildUrl(CipherUtil2.decrypt(""))
                : buildUrl(CipherUtil2.decrypt(""));

        // The body is an empty JSON object, so this request sends no parameters of its own.
        JSONObject jsonObject = new JSONObject();

        // Volley's DefaultRetryPolicy here gives a 15 s timeout, up to 3 retries and a backoff
        // multiplier of 1, so every attempt waits the same 15 s; errorListener is passed through
        // setNestedBuilder.
        JsonRequestBuilder httpJsonRequest = JsonRequestBuilder.newBuilder(MainSdk.getApp())
                .setUrl(signedAppKey)
                .setParams(jsonObject)
                .setListener(listener)
                .setNestedBuilder(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1f))
                .build2();

        httpJsonRequest.execute();
    }

    /**
     * Same request shape as fetchConfigJson, differing only in the decrypted paths passed to
     * buildUrl.
     */
    public void fetchLegacyConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String signedAppKey = MainSdk.getConfig().isDebugEnabled()
                ? buildUrl(CipherUtil2.decrypt(""))
                : buildUrl(CipherUtil2.decrypt(""));

        JSONObject jsonObject = new JSONObject();
        JsonRequestBuilder httpJsonRequest = JsonRequestBuilder.newBuilder(MainSdk.getApp())
                .setUrl(signedAppKey)
                .setParams(jsonObject)
                .setListener(listener)
                .setNestedBuilder(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1f))
                .build2();

        httpJsonRequest.execute();
    }

    /**
     * Reports an event for an ad position. Any exception while filling the body or building and
     * starting the request becomes a VolleyError delivered to errorListener, so the caller sees
     * such failures through the same callback as network errors.
     */
    public void postEventReport(String adPositionId, String eventType, Response.Listener<JSONObject> onResponse, Response.ErrorListener errorListener) {
        String url = MainSdk.getConfig().isDebugEnabled()
                ? buildUrl(CipherUtil2.decrypt(""))
                : buildUrl(CipherUtil2.decrypt(""));
        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil2.decrypt(""), adPositionId);
            params.put(CipherUtil2.decrypt(""), eventType);
            params.put(CipherUtil2.decrypt(""), NetworkTypeLabel.getNetworkTypeLabel(MainSdk.getApp()));
            params.put(CipherUtil2.decrypt(""), AlgStrategyManager.getInstance().getOperationCount());
            
            // Use Provider to get StgId
            if (AdCacheManager3.containsLoadedPosition(adPositionId)) {
                // The strategy id is attached only for a position AdCacheManager3 reports as
                // loaded; otherwise only a debug log is written and that key is left out of the
                // body.
                params.put(CipherUtil2.decrypt(""), AdCacheManager3.getStgId(adPositionId));
            } else {
                LogHelper.debugLevel(CipherUtil2.decrypt("") + adPositionId, CipherUtil2.decrypt("") + adPositionId + CipherUtil2.decrypt(""), 2);
            }
            
            // Check Bidding version
            AdVersionRegistry.VersionInfo errorRequestVersion = AdVersionRegistry.loadVersionInfo(CipherUtil2.decrypt(""));
            // The boolean flag is added only when a version record exists and its targetCode is at
            // least 220; a record with 219, or no record, sends no flag.
            if (errorRequestVersion != null && errorRequestVersion.targetCode >= 220) {
                params.put(CipherUtil2.decrypt(""), true);
            }

            JsonRequestBuilder httpJsonRequest = JsonRequestBuilder.newBuilder(MainSdk.getApp())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(onResponse)
                    .setNestedBuilder(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1f))
                    .build2();
            httpJsonRequest.execute();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    /**
     * All work runs inside ThreadHelper.runInBackground, so this returns before the request is
     * even built; the settings title is the key for the cache, stats and store lookups below.
     */
    public void requestPositionConfig(Settings2 settings,
                                              Response.Listener<PositionConfigBean> successListener,
                                              Response.ErrorListener errorListener) {
        ThreadHelper.runInBackground(() -> {
            String url = MainSdk.getConfig().isDebugEnabled() ? buildUrl(CipherUtil2.decrypt("")) : buildUrl(CipherUtil2.decrypt(""));

            // construct proto request
            AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                    .setPosition(ProtoStringUtil.orEmpty(settings.getTitle()))
                    .setSessionId(ProtoStringUtil.orEmpty(settings.getDescription()))
                    .setRealtimeBid(true)
                    .setNetworkType(ProtoStringUtil.orEmpty(NetworkTypeLabel.getNetworkTypeLabel(MainSdk.getApp())))
                    .setOperationCount((int) AlgStrategyManager.getInstance().getOperationCount())
                    .setRealTimeBidType(settings.getMode());

            // As in postEventReport, the previous strategy id is sent only for a position that is
            // already loaded.
            if (AdCacheManager3.containsLoadedPosition(settings.getTitle())) {
                requestBuilder.setPreStgId(ProtoStringUtil.orEmpty(AdCacheManager3.getStgId(settings.getTitle())));
            } else {
                LogHelper.debugLevel(CipherUtil2.decrypt("") + settings.getTitle(), CipherUtil2.decrypt("") + settings.getTitle() + CipherUtil2.decrypt(""), 2);
            }
            
            // Check version
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(CipherUtil2.decrypt(""));
            if (versionInfo != null && versionInfo.targetCode >= 220) {
                requestBuilder.setBidSupport(true);
            }

            // Optional settings are copied only when set: count only when positive, weight and
            // values only when non-null, so zero or null leaves the proto field unset.
            if (settings.getCount() > 0) {
                requestBuilder.setStgType(settings.getCount());
            }

            if (settings.getWeight() != null) {
                requestBuilder.setCachePrice(settings.getWeight());
            }

            if (settings.getValues() != null) {
                requestBuilder.putAllMaxBidEcpmMap(settings.getValues());
            }
            
            // Custom tags are added only once ControllerFacade reports it is ready.
            if (AdRequestManager2.ControllerFacade.isReady()) {
                requestBuilder.putAllCustomTagMap(AdRequestManager2.ControllerFacade.getConfigMap());
            }
            if (settings.getIndex() > 0) {
                // The type is read before recordFirstAdType runs, so this request reports the
                // state from before its own record: 1 when isFirstAdType returns false, 0 when it
                // returns true.
                boolean isFirstType = AdPositionStats.isFirstAdType(settings.getIndex());
                requestBuilder.setFirstAdPositionType(!isFirstType ? 1 : 0);
                AdPositionStats.recordFirstAdType(settings.getIndex());
            }

            requestBuilder.setFirstSessionId(ProtoStringUtil.orEmpty(AdCacheManager3.getDeviceInfo()));

            // Same read-then-record order for the position: firstAdPosId is 1 when
            // isFirstAdPosition returned false for this title, which is then recorded, and 0
            // otherwise.
            final boolean isFirstRequest = !AdPositionStats.isFirstAdPosition(settings.getTitle());
            if (isFirstRequest) {
                AdPositionStats.recordFirstAdPosition(settings.getTitle());
            }
            requestBuilder.setFirstAdPosId(isFirstRequest ? 1 : 0);

            // Only positions the store already holds get an explicit policy: one attempt with no
            // retries, timed out by adConfig.presetStrategyTimeout when positive, else 5000 ms; a
            // preset of 3000 gives a single 3-second try. Other positions pass a null policy.
            LoggingRetryPolicy retryPolicy = null;
            if (PositionConfigStore.getInstance().hasAd(settings.getTitle())) {
                AdConfig3 adConfig = AdCacheManager3.loadAdConfig();
                int timeout = 5000;
                if (adConfig != null && adConfig.presetStrategyTimeout > 0) {
                    timeout = adConfig.presetStrategyTimeout;
                }
                retryPolicy = new LoggingRetryPolicy(timeout, 0, 1.0F);
            }

            ProtoRequest<AdConfigProto.AdConfigResp> request = (ProtoRequest<AdConfigProto.AdConfigResp>) ProtoRequest
                    .newBuilder(MainSdk.getApp(), AdConfigProto.AdConfigResp.getDefaultInstance())
                    .setPayload(requestBuilder.build())
                    .setUrl(url)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(retryPolicy)
                    .setListener(response -> {
                        // The response is converted only when a success listener was supplied;
                        // errors reach errorListener unchanged.
                        if (successListener != null) {
                            PositionConfigBean bean = AdConfigConverter.convertAdConfig(response);
                            successListener.onResponse(bean);
                        }
                    })
                    .setNestedBuilder(errorListener)
                    .build2();

            request.execute();
        });
    }

    /**
     * Sends the operation count together with whatever ControllerFacade.applyConfig writes into
     * the body when the facade is ready. applyConfig runs outside the try, so only failures from
     * put onward are routed to errorListener.
     */
    public void postOperationStats(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = MainSdk.getConfig().isDebugEnabled() ? buildUrl(CipherUtil2.decrypt("")) : buildUrl(CipherUtil2.decrypt(""));
        JSONObject params = new JSONObject();
        if (AdRequestManager2.ControllerFacade.isReady()) {
             AdRequestManager2.ControllerFacade.applyConfig(params);
        }
        try {
            params.put(CipherUtil2.decrypt(""), AlgStrategyManager.getInstance().getOperationCount());
             JsonRequestBuilder httpJsonRequest = JsonRequestBuilder.newBuilder(MainSdk.getApp())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(successListener)
                    .setNestedBuilder(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1f))
                    .build2();
            httpJsonRequest.execute();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

}
