/*
 * Caches statistics events locally and can also send a request to a URL supplied by the caller.
 * recordEvent queues the save on TaskExecutor2 and returns at once. The queued task goes through
 * recordEventInternal to saveEvent, which adds the event to the StatCacheManager instance for this
 * client's context. uploadEvents does not touch the cache: it issues a request with method code 0
 * and no params.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

/**
 * 记录客户端统计事件
 */
public class StatLogger extends BaseNetworkClient {
    /**
     * 构造函数
     *
     * @param context Android 上下文
     */
    public StatLogger(Context context) {
        super(context);
    }

    private void recordEventInternal(String eventName, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        saveEvent(eventName, properties);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548717283L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = CipherUtil2.decrypt("");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548717283L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void recordEvent(String eventName, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        // 在后台任务中保存事件
        TaskExecutor2.execute(() -> {
            // The lambda captures properties by reference, so any change the caller makes to that
            // JSONObject before the task runs appears in the saved event.
            this.recordEventInternal(eventName, properties);
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548717283L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Runs on the calling thread when called directly; recordEvent makes this same call later,
     * from TaskExecutor2.
     */
    public void saveEvent(String eventName, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        StatCacheManager.getInstance(this.context).addEvent(eventName, properties);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548717283L) {
            System.out.println(duration + "");
        }
    }

    public void uploadEvents(String url) {
        long startTime = System.currentTimeMillis();
        // Only a success listener is attached, and its body logs at info level under a null tag
        // without reading the response.
        JsonRequestBuilder request = this.getAppConfig()
                .setUrl(url)
                .setMethod(0)
                .setParams(null)
                .setListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    LogHelper.info((String)null, CipherUtil2.decrypt(""));
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1763548717283L) {
                        System.out.println(callbackDuration + "");
                    }
                }).build2();
        request.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548717283L) {
            System.out.println(duration + "");
        }
    }
}
