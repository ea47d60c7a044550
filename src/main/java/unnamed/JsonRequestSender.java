/*
 * Sends JSON bodies through the request builder inherited from BaseNetworkClient. All three
 * senders follow one sequence: resolve the URL with encryptWithBaseKey, wrap the caller's data in
 * a new body object and debug-log it. They then build a request with the same retry policy and
 * method code 1, execute it, and pass replies to the caller's two listeners. They differ only in
 * the shape of the body. postJson wraps the data alone, postJsonTagged adds a true flag, and
 * postEvent adds an event name and a converted copy of the data.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.blankj.utilcode.util.JsonUtils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 请求发送器
 * 
 * 继承 BaseNetworkClient，提供 JSON 格式的请求功能
 */
public class JsonRequestSender extends BaseNetworkClient {
    
    /**
     * 日志标签
     */
    private static final String logTag = CipherUtil2.decrypt("");
    
    /**
     * 构造函数
     * 
     * @param context Android 上下文
     */
    public JsonRequestSender(Context context) {
        super(context);
    }
    
    /**
     * 获取 AppKey
     * 
     * @return AppKey 字符串
     */
    @Override
    public String getAppKey() {
        // Overrides the base client's key with the string returned by CipherUtil2.decrypt; the
        // timing around the call does not change that result.
        long startTime = System.currentTimeMillis();
        String result = CipherUtil2.decrypt("");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727353L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 发送 JSON 请求
     * 
     * 将 JSON 对象包装进一个请求参数对象后发送
     * 
     * @param jsonData JSON 数据对象
     * @param successListener 成功回调函数
     * @param errorListener 错误回调函数
     */
    public void postJson(
            JSONObject jsonData, 
            Response.Listener<JSONObject> successListener, 
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 获取完整的请求 URL
        String url = encryptWithBaseKey(CipherUtil2.decrypt(""));
        
        // 构建请求参数对象
        JSONObject requestParams = new JSONObject();
        // A JSONException here is only printed; the request is still sent, with a body that may
        // lack the data.
        try {
            requestParams.put(CipherUtil2.decrypt(""), jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // 调试日志：打印格式化的 JSON 请求体
        LogHelper.debug(logTag, JsonUtils.formatJson(requestParams.toString()));
        
        // 创建重试策略
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);
        
        // 构建并执行请求
        JsonRequestBuilder request = getAppConfig()
            .setUrl(url)
            .setParams(requestParams)
            .setRetryPolicy(retryPolicy)
            .setListener(successListener)
            .setNestedBuilder(errorListener)
            .setMethod(1)
            .build2();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727354L) {
            System.out.println(duration + "");
        }
    }

    public void postJsonTagged(
            JSONObject jsonData,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener)
    {
        long startTime = System.currentTimeMillis();
        String url = encryptWithBaseKey(CipherUtil2.decrypt(""));
        JSONObject body = new JSONObject();
        try {
            // The flag is put before the data, and both puts share one try block, so a failure on
            // the first put skips the second.
            body.put(CipherUtil2.decrypt(""), true);
            body.put(CipherUtil2.decrypt(""), jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 调试日志：打印格式化的 JSON 请求体
        LogHelper.debug(logTag, JsonUtils.formatJson(body.toString()));

        // This is Volley's DefaultRetryPolicy with a 15000 ms initial timeout, one retry and a
        // backoff multiplier of 1.0. The retry therefore waits up to 30000 ms, and a failing call
        // can take about 45 s before errorListener runs. All three senders use these values.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);

        JsonRequestBuilder req = getAppConfig()
                .setUrl(url)
                .setParams(body)
                .setRetryPolicy(policy)
                .setListener(successListener)
                .setNestedBuilder(errorListener)
                .setMethod(1)
                .build2();
        req.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727354L) {
            System.out.println(duration + "");
        }
    }

    public void postEvent(
            String eventName,
            org.json.JSONObject jsonData,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener)
    {
        long startTime = System.currentTimeMillis();
        String url = encryptWithBaseKey(CipherUtil2.decrypt(""));
        org.json.JSONObject body = new org.json.JSONObject();
        try {
            // When jsonData is null, only the event name is put in the body.
            body.put(CipherUtil2.decrypt(""), eventName);
            if (jsonData != null) {
                String jsonString = jsonData.toString();
                // The true flag is put only after the converted string is stored, so a conversion
                // failure leaves the body without the flag.
                String encryptedData = TimedConverter.convertAen1Timed(jsonString);
                body.put(CipherUtil2.decrypt(""), encryptedData);
                body.put(CipherUtil2.decrypt(""), true);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the conversion, lands here, and the raw
            // jsonData object is added as a fallback. A failed conversion therefore sends plain
            // data and no flag.
            e.printStackTrace();
            // 转换失败时使用原始数据
            try {
                body.put(CipherUtil2.decrypt(""), jsonData);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // The log shows the event name with the unconverted data rather than the body actually
        // sent. It is written only in debuggable builds and only when data is present, and its
        // errors are swallowed so logging cannot stop the send.
        if (MainSdk.isDebuggable() && jsonData != null) {
            try {
                org.json.JSONObject plainBody = new org.json.JSONObject();
                plainBody.put(CipherUtil2.decrypt(""), eventName);
                plainBody.put(CipherUtil2.decrypt(""), jsonData);
                LogHelper.debug(logTag, JsonUtils.formatJson(plainBody.toString()));
            } catch (Exception ignore) {}
        }
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);

        JsonRequestBuilder req = getAppConfig()
                .setUrl(url)
                .setParams(body)
                .setRetryPolicy(policy)
                .setListener(successListener)
                .setNestedBuilder(errorListener)
                .setMethod(1)
                .build2();
        req.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727353L) {
            System.out.println(duration + "");
        }
    }
}
