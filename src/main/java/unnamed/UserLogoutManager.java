/*
 * Decides whether to show the logout tip screen from a boolean cached in preferences or from a
 * remote JSON config. observeLogoutState waits on LaunchStateManager, then calls
 * checkLogoutStatus, which answers true at once if the stored boolean is set and otherwise
 * requests the config. handleConfigResponse saves three fields through saveLogoutState and passes
 * the in-progress flag to the callback, which starts LogoutTipActivity when it is true. One lazily
 * created instance holds the RemoteJsonClient.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public class UserLogoutManager {

    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile UserLogoutManager instance;
    private static final String configKey = CipherUtil2.decrypt("");
    private final RemoteJsonClient configSource;

    private UserLogoutManager(Context context) {
        // Only the application context is kept, so the singleton holds no reference to an
        // activity.
        configSource = new RemoteJsonClient(context.getApplicationContext());
    }

    /**
     * The context from the first call builds the instance; contexts passed later are ignored.
     */
    public static UserLogoutManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserLogoutManager.class) {
                if (instance == null) {
                    instance = new UserLogoutManager(context);
                }
            }
        }
        return instance;
    }

    private void handleConfigResponse(UserLogoutManager.LogoutCallback callback, JSONObject response) {
        boolean logoutInProgress = response.optBoolean(CipherUtil2.decrypt(""), false);
        boolean serverConfirmed = response.optBoolean(CipherUtil2.decrypt(""), false);
        // The timestamp is read only while logout is in progress; otherwise 0 is saved.
        long logoutTimestamp = logoutInProgress ? response.optLong(CipherUtil2.decrypt(""), 0L) : 0L;
        this.saveLogoutState(logoutInProgress, serverConfirmed, logoutTimestamp);
        callback.onResult(logoutInProgress);
    }

    public void observeLogoutState(final Activity activity) {
        LaunchStateManager.getInstance().runWhenReady(new StateListener() {
            @Override
            public void onStateChanged(boolean logoutDetected) {
                // When the listener reports true, no status check is made.
                if (logoutDetected) return;
                UserLogoutManager.this.checkLogoutStatus(confirmed -> {
                    if (confirmed) {
                        LogoutTipActivity.start(activity);
                    }
                });
            }

            @Override
            public void onCompleted() {
            }
        });

    }

    public boolean isLogoutConfirmed() {
        PreferenceStore store = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));
        // Each call builds a new PreferenceStore and returns false when the key is absent.
        return store.getBoolean(CipherUtil2.decrypt(""), false);
    }


    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        configSource.requestPost(listener, errorListener);
    }


    public void checkLogoutStatus(UserLogoutManager.LogoutCallback callback) {
        PreferenceStore store = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));
        boolean confirmed = store.getBoolean(CipherUtil2.decrypt(""), false);
        if (confirmed) {
            callback.onResult(true);
            return;
        }
        // Only the success listener is wired to handleConfigResponse; the error listener is null.
        configSource.requestGet(response -> this.handleConfigResponse(callback, response), null);
    }


    /**
     * The three values go to one preferences store; handleConfigResponse passes a timestamp of 0
     * when logout is not in progress.
     */
    public void saveLogoutState(boolean isLogoutEnabled, boolean isLogoutConfirmed, long timestamp) {
        PreferenceStore store = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));
        store.putBoolean(CipherUtil2.decrypt(""), isLogoutEnabled);
        store.putBoolean(CipherUtil2.decrypt(""), isLogoutConfirmed);
        store.putLong(CipherUtil2.decrypt(""), timestamp);


    }


    public interface LogoutCallback {
        void onResult(boolean result);
    }

}
