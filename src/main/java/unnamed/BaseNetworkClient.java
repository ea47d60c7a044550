/*
 * Abstract base for Volley-backed API clients: it keeps the application context and a request
 * queue, sends GET and POST calls through ModelRequests with itself as the client, and builds
 * signed strings through DeviceReportBuilder. Subclasses supply only getAppKey, which every
 * encryptWith variant ends up passing as the middle argument of buildSignString. Each method times
 * its own body and prints the elapsed milliseconds only when they exceed a threshold parsed from a
 * string literal. release clears both the queue and the context, so it belongs at the end of a
 * client's use.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseNetworkClient {
    /**
     * Five seconds in milliseconds (5 * 1000 = 5000).
     */
    public static final int TIMEOUT_MILLIS = 5 * 1000;
    /**
     * 0 and 1 are the same values as Volley's Request.Method.GET and Request.Method.POST, so these
     * codes line up with Volley's method codes.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    public Context context;
    public RequestQueue requestQueue;

    public BaseNetworkClient(Context context) {
        // Keeps the application context rather than the one passed in, so a client that outlives
        // an Activity does not keep that Activity reachable; a null argument throws
        // NullPointerException here.
        this.context = context.getApplicationContext();
        requestQueue = VolleyQueues.getSecureQueue(this.context);
    }

    /**
     * Subclasses return their own key; encryptWithAppKey, encryptWithStaticKey, encryptWithBaseKey
     * and encryptWithSignKey all pass it to buildSignString.
     */
    public abstract String getAppKey();

    public String getSimpleClassName() {
        long startTime = System.currentTimeMillis();
        // getClass gives the runtime subclass, so a subclass named UserClient yields "UserClient"
        // rather than the name of this base class.
        String simpleName = this.getClass().getSimpleName();

        long endTime = System.currentTimeMillis();
        // Elapsed time is printed only when it is larger than the value parsed from this literal;
        // every method below ends with the same check.
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return simpleName;
    }

    public <T extends BaseModel> void getRequest(
            Object req,
            String url,
            Class<T> cls,
            @Nullable Consumer2<JSONObject> rawCallback,
            @NonNull Consumer2<ApiResponse<T>> callback
    ) {
        long startTime = System.currentTimeMillis();
        // The whole request is delegated to ModelRequests with METHOD_GET; rawCallback may be null
        // while callback must not be, and postRequest differs only in passing METHOD_POST.
        ModelRequests.requestModel(this, req, METHOD_GET, url, cls, rawCallback, callback);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public <T extends BaseModel> void postRequest(
            Object req,
            String url,
            Class<T> cls,
            @Nullable Consumer2<JSONObject> rawCallback,
            @NonNull Consumer2<ApiResponse<T>> callback
    ) {
        long startTime = System.currentTimeMillis();
        ModelRequests.requestModel(this, req, METHOD_POST, url, cls, rawCallback, callback);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String encryptWithKey(String data, String signKey) {
        long startTime = System.currentTimeMillis();
        // The arguments go in as (static key, data, signKey); the first comes from getStaticKey,
        // which reads DeviceReportBuilder.getChannel at call time.
        String result = DeviceReportBuilder.buildSignString(getStaticKey(), data, signKey);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return result;
    }

    public ApiRequest.Builder<JsonRequestBuilder, JSONObject> getAppConfig() {
        long startTime = System.currentTimeMillis();
        // A new builder is made on every call, bound to whatever context is stored at that moment.
        ApiRequest.Builder<JsonRequestBuilder, JSONObject> config = JsonRequestBuilder.newBuilder(context);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return config;
    }

    public String encryptWithAppKey(String data) {
        long startTime = System.currentTimeMillis();
        // The app key goes in as data and data goes in as signKey, so this resolves to
        // buildSignString(getChannel(), getAppKey(), data), the same shape as the three methods
        // below but with the channel first.
        String result = encryptWithKey(getAppKey(), data);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return result;
    }

    public String encryptWithStaticKey(String data) {
        long startTime = System.currentTimeMillis();
        // The first argument here is the region; encryptWithBaseKey and encryptWithSignKey replace
        // it with DeviceReportBuilder's own app key and token.
        String result = DeviceReportBuilder.buildSignString(DeviceReportBuilder.getRegion(), getAppKey(), data);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return result;
    }

    public String encryptWithBaseKey(String data) {
        long startTime = System.currentTimeMillis();
        String result = DeviceReportBuilder.buildSignString(DeviceReportBuilder.getAppKey(), getAppKey(), data);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return result;
    }

    public String encryptWithSignKey(String data) {
        long startTime = System.currentTimeMillis();
        String result = DeviceReportBuilder.buildSignString(DeviceReportBuilder.getToken(), getAppKey(), data);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return result;
    }

    public String getStaticKey() {
        long startTime = System.currentTimeMillis();
        // Nothing is cached: each call asks DeviceReportBuilder again.
        String channel = DeviceReportBuilder.getChannel();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }

        return channel;
    }

    /**
     * After this, requestQueue and context are null. getAppConfig then passes null to
     * JsonRequestBuilder.newBuilder. A second call skips the cancel because the queue is already
     * null.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        if (requestQueue != null) {
            // 取消队列中的全部请求
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                // Volley cancels each queued request for which apply returns true, so answering
                // true unconditionally cancels every one of them.
                @Override
                public boolean apply(Request<?> request) {
                    long startTime = System.currentTimeMillis();

                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > Long.parseLong("1763548723736")) {
                        System.out.println((endTime - startTime) + "ms)");
                    }

                    return true;
                }
            });

            requestQueue = null;
        }

        context = null;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > Long.parseLong("1763548723736")) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }
}
