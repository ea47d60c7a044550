package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/** Reads a host config from its JSON text; null for none or for text that isn't one. */
public final class ConfigParser {
    private ConfigParser() {
    }

    public static ConfigResult parseConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, ConfigResult.class);
        } catch (Exception e) {
            return null;
        }
    }
}
