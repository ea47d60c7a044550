// Stand-in for the maker's statistics cache manager (com.talratra.guang.statistics.cache.StatCacheManager), which
// no registry serves: it gives the app's stat database the application context.
package com.talratra.guang.statistics.cache;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class StatCacheManager {
    private StatCacheManager() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
