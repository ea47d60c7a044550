/*
 * Sends statistics to a server and stores them locally through the BaseNetworkClient plumbing.
 * postStat wraps the caller's JSON in an outer object and issues a POST whose outcome reaches the
 * given Volley listeners. saveStat hands a keyed record to the StatCacheManager instance for this
 * client's context. The two are independent and neither calls the other.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

/**
 * 统计数据上报与本地缓存
 */
public class StatReporter2 extends BaseNetworkClient {

    /**
     * Tag passed to LogHelper when building a request fails.
     */
    private final String logTag = StringDecoder.decode("");

    public StatReporter2(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1763548726914L) {
            return str;
        }
        PrintStream printStream = System.out;
        printStream.println(currentTimeMillis2 + "");
        return str;
    }

    /**
     * The request URL is produced by encryptWithSignKey from a fixed path. The payload becomes the
     * value of a single key in a new outer object. setMethod(1) is Volley's Request.Method.POST.
     * If put throws JSONException, the error is logged and no request is sent, so neither listener
     * is ever called.
     */
    public void postStat(JSONObject jSONObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String encryptWithSignKey = encryptWithSignKey(StringDecoder.decode(""));
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decode(""), jSONObject);
            JsonRequestBuilder request = getAppConfig().setUrl(encryptWithSignKey).setParams(jSONObject2).setListener(successListener).setNestedBuilder(errorListener).setMethod(1).build2();
            request.execute();
        } catch (JSONException e) {
            LogHelper.logException(this.logTag, e);
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1763548726914L) {
            return;
        }
        PrintStream printStream = System.out;
        printStream.println(currentTimeMillis2 + "");
    }

    /**
     * Only caches the record under the given key through the StatCacheManager singleton; nothing
     * is sent here.
     */
    public void saveStat(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        StatCacheManager.getInstance(this.context).saveStat(str, jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1763548726914L) {
            return;
        }
        PrintStream printStream = System.out;
        printStream.println(currentTimeMillis2 + "");
    }
}
