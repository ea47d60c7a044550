/*
 * Sends a JSON object to the server over Volley and reports the outcome through the caller's
 * success and error listeners. requestJson first rejects the call locally when there is no network
 * or no payload. It then builds a signed URL from getServerUrl and two further strings, and runs a
 * request whose own callbacks turn an empty response into a local error. Local failures are built
 * by createServerError, and every listener call is null-checked, so either listener may be
 * omitted.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.blankj.utilcode.util.NetworkUtils;

import android.content.Context;

import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * Ad调用请求的帮助类
 *
 *
 */
public class AdRequestHelper {
    /**
     * Returns the user token from DeviceReportBuilder when MainSdk.isServiceEnabled() is true and
     * the app key otherwise; requestJson passes this value as the first argument of
     * buildSignString.
     */
    private static String getServerUrl() {
        long t = System.currentTimeMillis();
        if (MainSdk.isServiceEnabled()) {
            String result = DeviceReportBuilder.getUserToken();
            long d = System.currentTimeMillis() - t;
            if (d > 1763548727046L){
                System.out.println(d + "");
            }
            return result;
        }
        String result = DeviceReportBuilder.getAppKey();
        long d = System.currentTimeMillis() - t;
        if (d > 1763548727046L){
            System.out.println(d + "");
        }
        return result;
    }

    /**
     * 根据错误码和错误信息创建服务端 Error
     *
     * @param errorCode
     *            错误码
     * @param errorInfo
     *            错误信息
     * @return 服务端 Error
     */
    private static YGServerError createServerError(int errorCode,
                                                   String errorInfo) {
        // Wraps a code and message in a YGServerError so local failures reach errorListener the
        // same way as request errors; requestJson uses the codes 2000, 2001 and 2101.
        long t = System.currentTimeMillis();
        YGServerError error = new YGServerError();
        error.setErrorCode(errorCode);
        error.setMessage(errorInfo);
        long d = System.currentTimeMillis() - t;
        if (d > 1763548727046L){
            System.out.println(d + "");
        }
        return error;
    }

    /**
     * 发送Json数据
     *
     * @param context
     *            上下文对象
     * @param jsonObject
     *            Json对象
     * @param successListener
     *            成功监听器
     * @param errorListener
     *            失败监听器
     */
    public static void requestJson(Context context, JSONObject jsonObject,
                                   Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        // Connectivity is checked before the payload, so with no network a null jsonObject still
        // reports 2000, not 2001, and nothing is sent.
        if (!NetworkUtils.isConnected()) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createServerError(
                        2000,
                        CipherUtil2.decrypt("")));
            }
            long d = System.currentTimeMillis() - t;
            if (d > 1763548727046L){
                System.out.println(d + "");
            }
            return;
        }

        if (jsonObject == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(createServerError(
                        2001,
                        CipherUtil2.decrypt("")));
            }
            long d = System.currentTimeMillis() - t;
            if (d > 1763548727046L){
                System.out.println(d + "");
            }
            return;
        }

        String url = DeviceReportBuilder.buildSignString(getServerUrl(),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""));
        // Each attempt times out after 30000 ms and Volley retries up to 3 times; with a backoff
        // multiplier of 1.0 the timeout doubles per retry, giving 30000, 60000, 120000 and 240000
        // ms.
        JsonRequestBuilder worker = JsonRequestBuilder.newBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(1)
                .setListener(
                        response -> {
                            long t1 = System.currentTimeMillis();
                            // A null response is never passed to successListener; it is turned
                            // into error 2101 instead.
                            if (response != null) {
                                if (successListener != null) {
                                    successListener.onResponse(response);
                                }
                            } else {
                                if (errorListener != null) {
                                    errorListener.onErrorResponse(createServerError(
                                            2101,
                                            CipherUtil2.decrypt("")));
                                }
                            }
                            long d1 = System.currentTimeMillis() - t1;
                            if (d1 > 1763548727046L){
                                System.out.println(d1 + "");
                            }
                        }).setNestedBuilder(error -> {
                    long t12 = System.currentTimeMillis();
                            if (errorListener != null) {
                                errorListener.onErrorResponse(error);
                            }
                    long d1 = System.currentTimeMillis() - t12;
                    if (d1 > 1763548727046L){
                        System.out.println(d1 + "");
                    }
                        }).setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f)).build2();

        // Reached only after both local checks pass; once sent, the outcome arrives through the
        // two lambdas above.
        worker.execute();
        long d = System.currentTimeMillis() - t;
        if (d > 1763548727046L){
            System.out.println(d + "");
        }
    }

}
