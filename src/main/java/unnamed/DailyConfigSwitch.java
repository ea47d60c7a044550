/*
 * Caches a Boolean switch fetched by a JSON request and serves it again until the day changes.
 * fetchValue answers from the cache when it is loaded, non-null and stamped today. Otherwise it
 * posts a request whose response fills the cache through onConfigResponse, while a failed request
 * yields false without caching. clearCache empties all three fields so the next fetch goes back to
 * the server.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback;

import org.json.JSONObject;

/**
 * 每日配置切换组件
 * 用于管理和缓存每日更新的配置值
 */
public class DailyConfigSwitch implements Writable {

    /**
     * The three fields form the cache: onConfigResponse sets them together and clearCache resets
     * them together.
     */
    private boolean loaded = false; // 1. 表示配置是否已经加载
    private long loadedTime = 0; // 2. 定义一个变量来存储加载时间，初始值为0
    private Boolean cachedValue; // 3. 定义一个缓存值，用于存储最后一次获取的配置值

    /**
     * 判断当前时间戳是否与指定时间戳在同一天
     * @param timestamp 比较的时间戳
     * @return 是否在同一天
     */
    private boolean isSameDay(long timestamp) {
        //记录开始时间
        long startTime = System.currentTimeMillis();

        // 1. 获取当前系统时间（毫秒数）
        long current = System.currentTimeMillis();
        // 2. 计算当前时间对应的“当天00:00:00”时间戳
        long baseDayMs = current - current % 86400000L;
        // 3. 计算目标时间戳对应的“当天00:00:00”时间戳（目标日历天）
        long timestampDayMs = timestamp - timestamp % 86400000L;
        // 4. 判断两个时间戳是否属于同一天
        boolean b = baseDayMs == timestampDayMs;

        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723098L) {System.out.println(duration + "");}
        // Days are cut at multiples of 86400000 ms from the epoch, that is UTC midnights: stamps
        // 1000 and 86399999 share a day, while 86399999 and 86400000 do not.
        return b;
    }

    /**
     * 内部方法：处理请求返回的 JSON 结果
     *
     * @param callback 结果回调
     * @param json     返回的 JSON 对象
     */
    private void onConfigResponse(SuccessCallback callback, JSONObject json) {
        //记录开始时间
        long startTime = System.currentTimeMillis();

        // 4. 定义一个布尔变量，用于保存默认的配置值
        boolean defaultValue = false;
        // 5. 检查 JSON 对象中是否包含该字段
        if (json.has(CipherUtil2.decrypt(""))) {
            // Both a missing key and a non-boolean value leave the result false.
            defaultValue = json.optBoolean(CipherUtil2.decrypt(""), false); // 6. 从 JSON 中获取布尔值，若获取失败使用 false
        }
        // 7. 将 loaded 标志设置为 true，表示已经加载过配置
        this.loaded = true;
        // 8. 更新 loadedTime 为当前时间的时间戳，标记配置的加载时间
        this.loadedTime = System.currentTimeMillis();
        // 9. 将配置值缓存到 cachedValue 中
        this.cachedValue = defaultValue;
        // 10. 如果回调存在，则执行回调并将配置值传递下去
        if (callback != null) {
            // The callback sees the same value just cached.
            callback.onSuccess(defaultValue);
        }
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723098L) {System.out.println(duration + "");}
    }

    /**
     * The cache is used only when a callback is given; with a null callback the request still runs
     * and its response still refreshes the cache.
     */
    @Override
    public void fetchValue(SuccessCallback<Boolean> callback) {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // 1. 检查是否已经加载过数据，且加载数据是在同一天内，且回调存在
        if (this.loaded && this.cachedValue != null && this.loadedTime > 0L && isSameDay(this.loadedTime)
                && callback != null) {
            // 2. 将缓存的结果传递给回调
            callback.onSuccess(this.cachedValue);
            //计算耗时并打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548723098L) {System.out.println(duration + "");}
            return;
        }
        // 3. 否则重新请求配置
        new ApiRequest2(MainSdk.getApp())
                // 4. 请求成功后，将返回的数据传递给 onConfigResponse，并传递回调
                .postJson(response -> onConfigResponse(callback, response),
                        error -> {
                            //记录开始时间
                            long startTime2 = System.currentTimeMillis();
                            // 5. 如果回调存在，则返回 false 作为配置值
                            if (callback != null) {
                                // An error leaves the cache fields untouched, so the next
                                // fetchValue retries the request.
                                callback.onSuccess(Boolean.FALSE);
                            }
                            //计算耗时并打印
                            long duration2 = System.currentTimeMillis() - startTime2;
                            if (duration2 > 1763548723098L) {System.out.println(duration2 + "");}
                        });

        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723098L) {System.out.println(duration + "");}
    }

    /**
     * Besides resetting the cache, the context is passed on to AppInfoReporter.reportWithDeviceId.
     */
    @Override
    public void clearCache(Context context) {
        //记录开始时间
        long startTime = System.currentTimeMillis();
        // 1. 清除缓存时，将 loaded 标志设置为 false
        this.loaded = false;
        // 2. 清除缓存时，将 loadedTime 置为 0
        this.loadedTime = 0;
        // 3. 清除缓存时，将 cachedValue 置为 null
        this.cachedValue = null;
        // 4. 调用 AppInfoReporter
        AppInfoReporter.reportWithDeviceId(context);
        //计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723098L) {System.out.println(duration + "");}
    }
}
