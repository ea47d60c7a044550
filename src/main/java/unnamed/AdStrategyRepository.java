/*
 * Requests ad auto-strategy configuration from a server and hands each result or error straight to
 * the caller's Volley listeners, keeping no state of its own. There are two protobuf requests: one
 * for the strategy and one for a strategy file. There is also one JSON request to the file
 * address. Before any address is used, it passes through encryptWithStaticKey. That method
 * combines it with the static key and the app key through DeviceReportBuilder.buildSignString. The
 * static key is chosen at call time from a config value read through ComponentRegistry3.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 请求广告自动策略配置
 */
public class AdStrategyRepository extends BaseNetworkClient {
    public AdStrategyRepository(Context context) {
        super(context);
    }

    /**
     * Picks one of two decoded address strings by the dev flag and decodes it again on every call,
     * with nothing cached.
     */
    private String getServerUrl(boolean dev) {
        if (dev) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    private String getFileServerUrl(boolean dev) {
        if (dev) {
            return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decrypt("");
    }

    public void requestAdStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> callback, Response.ErrorListener errorListener) {
        // setUrl receives the signed string returned by encryptWithStaticKey, not the bare
        // address.
        String url = encryptWithStaticKey(getServerUrl(true));
        // The request body is an empty builder with no fields set.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder req = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtoRequest.newBuilder(AppContextHolder.getAppContext(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setPayload(req.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(callback)
                .setNestedBuilder(errorListener)
                .build2()
                .execute();
    }

    public void requestStrategyJson(Response.Listener<JSONObject> listener, Response.ErrorListener error) {

        String url = encryptWithStaticKey(getFileServerUrl(false));

        JSONObject object = new JSONObject();

        // The parameters are an empty JSONObject, and caching is turned off. Volley's
        // DefaultRetryPolicy allows up to 3 retries after the first attempt. On each retry it adds
        // timeout × 1.0, so the timeouts run 30 s, 60 s, 120 s and 240 s.
        JsonRequestBuilder.newBuilder(AppContextHolder.getAppContext())
                .setUrl(url)
                .setParams(object)
                .setListener(listener)
                .setShouldCache(false)
                .setNestedBuilder(error)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1.0F))
                .build2()
                .execute();
    }


    @Override
    public String encryptWithStaticKey(String url) {
        // The arguments go in the order static key, app key, address. Because getStaticKey is read
        // on every call, a change to the AppConfig2 value between calls changes the resulting
        // address.
        return DeviceReportBuilder.buildSignString(
                getStaticKey(),
                getAppKey(),
                url
        );
    }

    /**
     * Follows the same steps as requestAdStrategy, but with the file request and response types
     * and the file server address.
     */
    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> callback, Response.ErrorListener errorListener) {
        String url = encryptWithStaticKey(getFileServerUrl(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder req = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest.newBuilder(AppContextHolder.getAppContext(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setPayload(req.build())
                .setUrl(url)
                .setMethod(1)
                .setListener(callback)
                .setNestedBuilder(errorListener)
                .build2()
                .execute();

    }

    @Override
    public String getStaticKey() {
        // A config value of 0 selects the first decoded key. Any other value, including a negative
        // one, selects the second.
        int status = ComponentRegistry3.getInstance(AppConfig2.class).getConfigValue();
        if (status == 0) {
            return StringDecoder.decrypt("");
        } else {
            return StringDecoder.decrypt("");
        }
    }
}
