// Stand-in for the maker's "active" SDK entry (com.yugu.active, not served): only its log tag is read here.
package com.yugu.active;

public final class YuGuActiveSdk {
    private static final YuGuActiveSdk INSTANCE = new YuGuActiveSdk();

    public final String TAG = "YuGuActive";

    public static YuGuActiveSdk getInstance() {
        return INSTANCE;
    }

    public String getTAG() {
        return TAG;
    }
}
