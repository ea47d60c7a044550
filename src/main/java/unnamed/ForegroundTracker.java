/*
 * Counts a new session each time an activity starts after the app has been paused for longer than
 * a timeout. onActivityPaused stamps the pause time into pauseTimer, and onActivityStarted asks
 * isSessionExpired. On expiry it stores a session id if none exists, clears the first-launch flag
 * and sends one analytics event. That event carries whether an earlier start event was already
 * sent and the starting activity's class name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = CipherUtil2.decrypt("");

    /**
     * Stays false until the first start event is sent, so only the first event reports false.
     */
    private boolean sentStartEvent = false;

    private SettingsStore3 sessionStore = new SettingsStore3();

    private LaunchState launchState = new LaunchState();

    private TimestampCache pauseTimer = new TimestampCache();

    private void ensureSessionId() {
        // Writes only when the stored value is empty, so a saved id is kept across later
        // expirations.
        if (TextUtils.isEmpty(sessionStore.loadValue())) {
            sessionStore.saveValue(DateFormatUtils.formatMillis(System.currentTimeMillis(), CipherUtil2.decrypt("")));
        }
    }

    private boolean isSessionExpired() {
        // clock values before 2000-01-01 00:00 (UTC+8) are raised to that instant
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        // Math.abs makes a clock that moved behind the stamp count as elapsed time as well. For
        // example, a pause at 10,000 ms, a start at 45,000 ms and a 30,000 ms timeout give 35,000
        // > 30,000, so the session has expired.
        long elapsed = Math.abs(now - pauseTimer.getTimestamp());
        boolean expired = elapsed > pauseTimer.getCacheTimeout();
        LogHelper.debug(LOG_TAG, CipherUtil2.decrypt("") + expired);
        return expired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pauseTimer.saveTimestamp(System.currentTimeMillis());
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            if (isSessionExpired()) {
                ensureSessionId();

                if (launchState.isFirstLaunch()) {
                    launchState.setFirstLaunch(false);
                }

                JSONObject eventData = new JSONObject();
                eventData.put(CipherUtil2.decrypt(""), sentStartEvent);

                // This has its own try so that a failure while adding the class name still lets
                // the event be sent.
                try {
                    eventData.put(CipherUtil2.decrypt(""), activity.getClass().getName());
                } catch (Exception ignore) {
                }

                Analytics.getInstance().trackEventWithParams(CipherUtil2.decrypt(""), eventData);
                sentStartEvent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
