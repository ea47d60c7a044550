/*
 * Plain holder of one app's registration settings. Fields are public and unsynchronized; the
 * collections are final and created empty with the object, so callers fill them rather than
 * replace them.
 */
package app.security.probe;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The settings one app registers with the token layer (TokenRegistry.registerConfig). */
public final class SdkConfig {
    public String appId;
    public String sdkId;
    public String sdkLicense;
    public String license;
    public String sceneId;
    public String userId;
    public String channel;
    public String sessionId;
    public String appVersion;
    public String errorMessage;
    public int logLevel;
    public int retryCount;
    public int collectMode;
    public final Map<String, String> extras = new HashMap<>();
    public final Map<String, String> params = new HashMap<>();
    public final Set<PglITokenObserver> observers = new HashSet<>();

    /**
     * Turns null into an empty string and trims the rest, so "  abc " gives "abc".
     */
    static String asTrimmedString(String value) {
        return value == null ? "" : value.trim();
    }
}
