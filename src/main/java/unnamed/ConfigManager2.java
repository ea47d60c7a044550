package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * The SDK's stored remote config: the channel value it was cached for and the config bean (JSON). Queries answer the
 * stored bean (no address for the remote config is in the code); app and user state changes refresh it.
 */
public class ConfigManager2 {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();
    private static final String VALUE_KEY = "cache_value";
    private static final String BEAN_KEY = "config_bean";
    private volatile boolean read;

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    private MMKV store() {
        return MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt(""));
    }

    public String getCacheValue() {
        return store().decodeString(VALUE_KEY, "");
    }

    public boolean isCacheEnabled() {
        return !TextUtils.isEmpty(getCacheValue());
    }

    /** Whether the config has been read since the app started. */
    public boolean readFlag() {
        return read;
    }

    public void queryConfig(ResultCallback10 callback) {
        String json = store().decodeString(BEAN_KEY, null);
        ConfigBean bean = TextUtils.isEmpty(json) ? new ConfigBean() : JSON.parseObject(json, ConfigBean.class);
        read = true;
        if (callback != null) callback.onResult(bean);
    }

    public void refreshUserInfo() {
        queryConfig(null);
    }

    public void onUserStatusChanged(boolean loggedIn) {
        refreshUserInfo();
    }

    public void onAppStateChangedAsync(int flow) {
        ThreadHelper.runInBackground(this::refreshUserInfo);
    }
}
