package app.security.probe;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Token API implementation backed by a native handle.
 */
public final class TokenClient implements TokenRegistry.TokenApi {
    private final SdkConfig config;
    private final Context appContext;
    private final long handle;

    /**
     * Constructs a new client with SDK configuration and application context.
     *
     * @param config  the SDK configuration
     * @param context the application context
     * @param handle  native handle for the token instance
     */
    public TokenClient(SdkConfig config, Context context, long handle) {
        Objects.requireNonNull(context, "context could not be null");
        this.config = config;
        this.appContext = context.getApplicationContext();
        this.handle = handle;
    }

    @Override
    public void setAppId(String appId) {
        if (handle == -1L || TextUtils.isEmpty(appId)) {
            return;
        }
        // Reading the field makes sure ProbeBridge is initialized before the native call
        int bridgeStatus = ProbeBridge.status;
        // Update the app ID on the native layer (command 0x02000001)
        pgla.a(33554433, 0, handle, appId, appContext);
    }

    @Override
    public void setChannel(String channel) {
        config.channel = channel;
        if (handle == -1L) {
            return;
        }
        int bridgeStatus = ProbeBridge.status;
        pgla.a(33554437, 0, handle, channel, appContext);
    }

    @Override
    public void setSessionId(String sessionId) {
        config.sessionId = sessionId;
        if (handle == -1L) {
            return;
        }
        int bridgeStatus = ProbeBridge.status;
        // Command 0x02000003 sets the session ID
        pgla.a(33554435, 0, handle, sessionId, appContext);
    }

    @Override
    public void setUserId(String userId) {
        config.userId = userId;
        if (handle == -1L) {
            return;
        }
        int bridgeStatus = ProbeBridge.status;
        // Command 0x02000002 sets the user ID
        pgla.a(33554434, 0, handle, userId, appContext);
    }

    @Override
    public String getToken() {
        if (handle == -1L) {
            return "";
        }
        int bridgeStatus = ProbeBridge.status;
        // Command 0x02000007 retrieves the current token
        Object result = pgla.a(33554439, 0, handle, null, null);
        return (String) result;
    }

    /**
     * Builds headers for the given URL and optional body.
     *
     * @param url  the request URL
     * @param body the request body (can be null/empty)
     * @return map of header names to values
     */
    @Override
    public final Map<String, String> buildHeaders(String url, byte[] body) {
        Map<String, String> headers = new HashMap<>();
        if (url == null || url.isEmpty()) {
            return headers;
        }
        int bridgeStatus = ProbeBridge.status;
        // Command 0x02000006 generates header map
        Object raw = pgla.a(33554438, 0, handle, url, body);
        String[] arr = (String[]) raw;
        if (arr != null && arr.length % 2 == 0) {
            for (int i = 0; i < arr.length; i += 2) {
                String key = arr[i];
                String value = arr[i + 1];
                if (key != null && value != null) {
                    headers.put(key, value);
                }
            }
        }
        return headers;
    }

    @Override
    public void setPolicy(int policy) {
        if (handle == -1L) {
            return;
        }
        int bridgeStatus = ProbeBridge.status;
        // Command 0x02000009 sets the token policy
        pgla.a(33554441, policy, handle, null, null);
    }
}
