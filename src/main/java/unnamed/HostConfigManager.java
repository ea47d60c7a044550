package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class HostConfigManager {
    public static final String TAG = CipherUtil2.decrypt("");

    public interface ConfigCallback {
        void onResult(String host);
    }

    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean failed = new AtomicBoolean(false);

    private final List<ConfigCallback> callbacks = new CopyOnWriteArrayList<>();
    private String selectedHost = null;
    private final Set<String> allowedHosts = new CopyOnWriteArraySet<>();

    public static final class InstanceHolder {
        private static final HostConfigManager INSTANCE = new HostConfigManager();

        private InstanceHolder() {
        }

        public static HostConfigManager getInstance() {
            long start = System.currentTimeMillis();
            HostConfigManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727237L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    public static HostConfigManager getInstance() {
        long start = System.currentTimeMillis();
        HostConfigManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    public void fetch(final Context context, final ConfigCallback callback) {
        long start = System.currentTimeMillis();
        LogHelper.info(TAG, CipherUtil2.decrypt(""));
        if (failed.get()) {
            LogHelper.info(TAG, CipherUtil2.decrypt("") + selectedHost + CipherUtil2.decrypt(""));
            callback.onResult(selectedHost);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727238L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        callbacks.add(callback);
        if (loading.get()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727238L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (!MainSdk.isCoreReady()) {
            loading.set(true);
        }

        ConfigResult parsed = parseConfig(ConfigSync.read());
        if (parsed != null) {
            if (MainSdk.isDebuggable())
                LogHelper.info(TAG, CipherUtil2.decrypt("") + ConfigSync.read());
            if (parsed.hosts == null && parsed.candidates == null && parsed.allowed == null) {
                failed.set(true);
                dispatchResult(null);
            } else {
                handleConfig(context, parsed, null);
            }
        } else {
            LogHelper.info(TAG, CipherUtil2.decrypt(""));
            final ConfigLoader loader = new ConfigLoader(context);
            loader.fetchToken(
                token -> onTokenLoaded(context, loader, token),
                error -> onLoadError(error)
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
    }

    public String getSelectedHost() {
        long start = System.currentTimeMillis();
        String host = selectedHost;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
        return host;
    }

    public Set<String> getAllowedHosts() {
        long start = System.currentTimeMillis();
        Set<String> hosts = allowedHosts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
        return hosts;
    }

    private HostConfigManager() {
        LogConfig.register(CipherUtil2.decrypt(""), 2);
    }

    private void onTokenLoaded(Context context, ConfigLoader loader, String token) {
        long start = System.currentTimeMillis();
        ConfigResult parsed = parseConfig(token);
        if (parsed != null && (parsed.hosts != null || parsed.candidates != null || parsed.allowed != null)) {
            handleConfig(context, parsed, loader);
            ConfigSync.save(token);
        } else {
            failed.set(true);
            dispatchResult(null);
            ConfigSync.save(CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727249L) {
            System.out.println(elapsed + "");
        }
    }

    private void onLoadError(VolleyError error) {
        long start = System.currentTimeMillis();
        failed.set(true);
        dispatchResult(null);
        ConfigSync.save(CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727249L) {
            System.out.println(elapsed + "");
        }
    }

    private void handleConfig(Context context, ConfigResult config, ConfigLoader loader) {
        long start = System.currentTimeMillis();
        selectedHost = null;
        if (config.hosts != null && config.hosts.size() > 0) {
            for (String host : config.hosts) {
                if (AppHelper.isPackageInstalled(MainSdk.getApp(), host)) {
                    selectedHost = host;
                    break;
                }
            }
        }
        LogHelper.info(TAG, CipherUtil2.decrypt("") + selectedHost);
        refreshAllowedHosts(config);
        if (MainSdk.isCoreReady()) {
            dispatchResult(selectedHost);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727238L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (TextUtils.isEmpty(selectedHost)) {
            applyHost(null, context, config, loader);
        } else {
            sendRequest(context, null, loader, CipherUtil2.decrypt(""),
                result -> onJsonLoaded(context, config, loader, result),
                error -> onVolleyError(context, config, loader, error)
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
    }

    private void onJsonLoaded(Context context, ConfigResult config, ConfigLoader loader, JSONObject result) {
        long start = System.currentTimeMillis();
        LogHelper.info(TAG, CipherUtil2.decrypt("") + selectedHost);
        applyHost(selectedHost, context, config, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727249L) {
            System.out.println(elapsed + "");
        }
    }

    private void onVolleyError(Context context, ConfigResult config, ConfigLoader loader, VolleyError error) {
        long start = System.currentTimeMillis();
        LogHelper.info(TAG, CipherUtil2.decrypt("") + selectedHost);
        applyHost(selectedHost, context, config, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727249L) {
            System.out.println(elapsed + "");
        }
    }

    private void refreshAllowedHosts(ConfigResult config) {
        long start = System.currentTimeMillis();
        allowedHosts.clear();
        if (config.allowed != null && config.allowed.size() > 0) {
            for (String host : config.allowed) {
                if (AppHelper.isPackageInstalled(MainSdk.getApp(), host)) {
                    allowedHosts.add(host);
                }
            }
        }
        if (MainSdk.isDebuggable())
            LogHelper.info(TAG, CipherUtil2.decrypt("") + JSON.toJSONString(allowedHosts));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
    }

    private void runInBackground(Context context, ConfigResult config, ConfigLoader loader) {
        long start = System.currentTimeMillis();
        ThreadHelper.runInBackground(() -> sendHostList(config, context, loader));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
    }

    private void dispatchResult(String host) {
        long start = System.currentTimeMillis();
        for (ConfigCallback cb : callbacks) {
            cb.onResult(host);
        }
        callbacks.clear();
        LogHelper.info(TAG, CipherUtil2.decrypt("") + host);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
    }

    private void sendHostList(ConfigResult config, Context context, ConfigLoader loader) {
        long start = System.currentTimeMillis();
        List<String> installed = filterValidHosts(config);
        if (MainSdk.isDebuggable())
            LogHelper.info(TAG, CipherUtil2.decrypt("") + JSON.toJSONString(installed));
        if (installed != null && installed.size() > 0) {
            sendRequest(context, installed, loader, CipherUtil2.decrypt(""), null, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727249L) {
            System.out.println(elapsed + "");
        }
    }

    private void sendRequest(Context context, List<String> hosts, ConfigLoader loader, String opName, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            loader = new ConfigLoader(context);
        }
        loader.request(selectedHost, hosts, successListener, errorListener);
        if (MainSdk.isDebuggable())
            LogHelper.info(TAG, CipherUtil2.decrypt("") + opName + CipherUtil2.decrypt("") + selectedHost + CipherUtil2.decrypt("") + JSON.toJSONString(hosts));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
    }

    private void applyHost(String host, Context context, ConfigResult config, ConfigLoader loader) {
        long start = System.currentTimeMillis();
        failed.set(true);
        dispatchResult(host);
        runInBackground(context, config, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
    }

    private List<String> filterValidHosts(ConfigResult config) {
        long start = System.currentTimeMillis();
        List<String> installed = null;
        if (config.candidates != null && config.candidates.size() > 0) {
            installed = new ArrayList<>();
            for (String pkg : config.candidates) {
                if (AppHelper.isPackageInstalled(MainSdk.getApp(), pkg))
                    installed.add(pkg);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727249L) {
            System.out.println(elapsed + "");
        }
        return installed;
    }

    private ConfigResult parseConfig(String json) {
        long start = System.currentTimeMillis();
        ConfigResult result = ConfigParser.parseConfig(json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727238L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

}
