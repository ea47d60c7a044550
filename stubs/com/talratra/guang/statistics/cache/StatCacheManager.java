// Stand-in for the maker's statistics cache manager (com.talratra.guang.statistics.cache.StatCacheManager), which
// no registry serves: it gives the app's stat database the application context, and hands events to the app's own
// stat cache (EventBatchUploader over the Stat table), whose batches go out through StatReporter2.
package com.talratra.guang.statistics.cache;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

import unnamed.EventBatchUploader;
import unnamed.StatReporter2;

public final class StatCacheManager {
    private static volatile StatCacheManager instance;
    private final EventBatchUploader uploader;
    private unnamed.JsonFilter filter;

    private StatCacheManager(Context context) {
        StatReporter2 reporter = new StatReporter2(context);
        EventBatchUploader[] self = new EventBatchUploader[1];
        self[0] = uploader = new EventBatchUploader(batch -> reporter.postStat(batch,
                answer -> self[0].saveConfig(answer), error -> self[0].appendEvent(batch)));
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void saveStat(String eventName, JSONObject properties) {
        uploader.record(eventName, properties);
    }

    public void addEvent(String eventName, JSONObject properties) {
        uploader.record(eventName, properties);
    }

    /** Keeps the filter the app's events pass before they are cached. */
    public void saveSession(unnamed.JsonFilter filter) {
        this.filter = filter;
    }

    public void flush() {
        uploader.flush();
    }
}
