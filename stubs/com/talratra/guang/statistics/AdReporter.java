// Stand-in for the maker's statistics SDK ad reporter (com.talratra.guang.statistics.AdReporter), which no registry
// serves: each ad report becomes one stat event (named after the call, its arguments in order) in StatCacheManager.
package com.talratra.guang.statistics;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Map;

import unnamed.TextHolder;

public final class AdReporter {
    private final Context context;

    private AdReporter(Context context) {
        this.context = context;
    }

    public static AdReporter getInstance(Context context) {
        return new AdReporter(context.getApplicationContext());
    }

    public void putNestedFields(String positionId, String adName, String adNetwork, int adType, Map<String, Object> extras) {
        record("putNestedFields", positionId, adName, adNetwork, adType, extras);
    }

    public void reportAdResult(int eventType, String positionId, String adName, String adNetwork, String errorMsg) {
        record("reportAdResult", eventType, positionId, adName, adNetwork, errorMsg);
    }

    public void reportAdWithExtras(TextHolder type, String adId, String adSource, int adStyle, Map<String, Object> extras, Map<String, Object> stage) {
        record("reportAdWithExtras", type, adId, adSource, adStyle, extras, stage);
    }

    public void reportAdSimple(TextHolder type, String adId, String adSource, int adStyle, Map<String, Object> extras) {
        record("reportAdSimple", type, adId, adSource, adStyle, extras);
    }

    public void reportAdFull(TextHolder type, String adId, String adSource, int adStyle, Map<String, Object> extras, Map<String, Object> stage) {
        record("reportAdFull", type, adId, adSource, adStyle, extras, stage);
    }

    public void reportAdDetailed(TextHolder type, String adId, String adSource, int adStyle, Map<String, Object> extras) {
        record("reportAdDetailed", type, adId, adSource, adStyle, extras);
    }

    private void record(String event, Object... args) {
        JSONObject json = new JSONObject();
        try {
            json.put("args", new JSONArray(Arrays.asList(args)));
        } catch (Exception ignored) {
        }
        StatCacheManager.getInstance(context).addEvent(event, json);
    }
}
