/*
 * Decides at launch whether the host may go on, using flags restored from preferences and then
 * updated by a server response. runWhenReady answers a listener at once, opening the unusable
 * notice or the logout tip when those flags are set; it can also park the listener until
 * onResponse arrives. onResponse stores a status-200 response, persists its flags and releases
 * parked listeners. reset later settles listeners deferred while the logout tip was open, using
 * whatever attach stored. A single lazily created instance holds all of this state.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaunchStateManager {
    private static final String logTag = CipherUtil2.decrypt("");
    private static LaunchStateManager sInstance;
    private boolean appUnusable = false;
    private Activity activity;
    private AdEventListener pendingCallback;
    /**
     * Listeners kept for reset; they are added only while notifyEnabled is on, as the logout tip
     * opens.
     */
    private List<StateListener> deferredCallbacks;
    private boolean logoutPending;
    private boolean started = false;
    private boolean notifyEnabled;
    private DebugToolConfig lastResponse;
    /**
     * Listeners held by runWhenReady until onResponse settles them. Both listener queues are
     * synchronized lists.
     */
    private List<StateListener> waitingCallbacks;

    /**
     * Restores appUnusable, logoutPending and notifyEnabled from preference storage, each false
     * when absent, so a blocked state carries over before any response arrives.
     */
    private LaunchStateManager() {
        this.appUnusable = new PreferenceStore(
            MainSdk.getApp(),
            CipherUtil2.decrypt("")
        ).getBoolean(CipherUtil2.decrypt(""), false);
        PreferenceStore pref = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));
        this.logoutPending = pref.getBoolean(CipherUtil2.decrypt(""), false);
        this.notifyEnabled = pref.getBoolean(CipherUtil2.decrypt(""), false);
        this.waitingCallbacks = Collections.synchronizedList(new ArrayList<>());
        this.deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    private void openLogoutTip() {
        long t0 = System.currentTimeMillis();
        LogHelper.info(logTag, CipherUtil2.decrypt(""));
        // started is set before the screen is launched, so isStarted reports true once either
        // blocking screen has been requested.
        started = true;
        LogoutTipActivity.start(MainSdk.getApp());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    private void openAppUnusableNotice() {
        long t0 = System.currentTimeMillis();
        LogHelper.info(logTag, CipherUtil2.decrypt(""));
        started = true;
        AppUnusableNoticeActivity.start(MainSdk.getApp());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reads lastResponse.summary and description, so it must run after lastResponse is assigned,
     * as onResponse does.
     */
    private void setAppUnusable(boolean unusable) {
        long t0 = System.currentTimeMillis();
        this.appUnusable = unusable;
        PreferenceStore pref = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));
        pref.putBoolean(CipherUtil2.decrypt(""), unusable);
        pref.putString(CipherUtil2.decrypt(""), lastResponse.summary);
        pref.putString(CipherUtil2.decrypt(""), lastResponse.description);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    private void applyResponseSettings(DebugToolConfig m) {
        long t0 = System.currentTimeMillis();
        // A null timestamp becomes 0, because applyLogoutState takes a primitive long and unboxing
        // null would throw.
        applyLogoutState(m.debug, m.hidden, m.timestamp != null ? m.timestamp : 0L);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Every waiting listener gets the same value, then the list is emptied so a later response
     * cannot call them twice.
     */
    private void flushWaitingCallbacks(boolean allow) {
        long t0 = System.currentTimeMillis();
        for (StateListener l : this.waitingCallbacks) {
            l.onStateChanged(allow);
        }
        this.waitingCallbacks.clear();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds the single instance lazily, rechecking under the class lock so two first callers
     * create only one.
     */
    public static LaunchStateManager getInstance() {
        long t0 = System.currentTimeMillis();
        if (sInstance == null) {
            synchronized (LaunchStateManager.class) {
                if (sInstance == null) {
                    sInstance = new LaunchStateManager();
                }
            }
        }
        LaunchStateManager ret = sInstance;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
        return ret;
    }

    public void runWhenReady(StateListener listener) {
        long t0 = System.currentTimeMillis();
        LogHelper.infoLevel(logTag, CipherUtil2.decrypt("") + this.appUnusable, 2);
        // The checks run in a fixed order: unusable comes before logout, and logout before the
        // config flag. The listener gets true only when a blocking screen opens.
        if (this.appUnusable) {
            openAppUnusableNotice();
            listener.onStateChanged(true);
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1763548727266L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (this.logoutPending) {
            // With notifyEnabled on, the listener is also kept so reset may later call its
            // onCompleted.
            if (this.notifyEnabled) {
                this.deferredCallbacks.add(listener);
            }
            openLogoutTip();
            listener.onStateChanged(true);
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1763548727266L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (ConfigManager2.getInstance().readFlag()) {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
            listener.onStateChanged(false);
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1763548727266L) {
                System.out.println(cost + "");
            }
            return;
        }
        // The listener is parked for onResponse only when the device is online, no response has
        // arrived yet and the policy is not accepted. Every other case answers false at once.
        if (DeviceInfo.isNetworkConnected(MainSdk.getApp().getApplicationContext()) && this.lastResponse == null && !PrivacyPolicyManager.getInstance().isPolicyAccepted()) {
            this.waitingCallbacks.add(listener);
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1763548727266L) {
                System.out.println(cost + "");
            }
            return;
        }
        LogHelper.info(logTag, CipherUtil2.decrypt(""));
        listener.onStateChanged(false);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    public void onResponse(DebugToolConfig m) {
        long t0 = System.currentTimeMillis();
        // A null or non-200 response releases all waiting listeners with false and leaves earlier
        // state unchanged.
        if (m != null && m.statusCode == 200) {
            // lastResponse is set first because setAppUnusable reads its text fields.
            this.lastResponse = m;
            setAppUnusable(m.enabled3);
            // This runs before the notifyEnabled check below, so that check sees this response's
            // hidden value.
            applyResponseSettings(m);
            if (this.waitingCallbacks != null && this.waitingCallbacks.size() > 0) {
                boolean allow = false;
                // enabled3 takes precedence over debug, and with neither set the waiters get
                // false. For example, enabled3=false with debug=true opens the logout tip and
                // passes true.
                if (m.enabled3) {
                    openAppUnusableNotice();
                    allow = true;
                } else if (m.debug) {
                    if (this.notifyEnabled) {
                        for (StateListener l : this.waitingCallbacks) {
                            this.deferredCallbacks.add(l);
                        }
                    }
                    openLogoutTip();
                    allow = true;
                }
                flushWaitingCallbacks(allow);
            }
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1763548727266L) {
                System.out.println(cost + "");
            }
            return;
        }
        flushWaitingCallbacks(false);
        LogHelper.info(logTag, CipherUtil2.decrypt("") + (m != null ? m.statusCode : null));
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    public boolean isStarted() {
        long t0 = System.currentTimeMillis();
        boolean v = this.started;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
        return v;
    }

    public void setStarted(boolean started) {
        long t0 = System.currentTimeMillis();
        this.started = started;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    /**
     * With resetDeferredCallbacks true and an activity attached, the activity and its pending
     * callback go to the privacy policy check, and deferred listeners are not called. With no
     * activity, each deferred listener gets onCompleted. In every case the deferred list and the
     * attachment are cleared.
     */
    public void reset(boolean resetDeferredCallbacks) {
        long t0 = System.currentTimeMillis();
        if (resetDeferredCallbacks) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, pendingCallback);
            } else {
                for (StateListener l : this.deferredCallbacks) {
                    l.onCompleted();
                }
            }
        }
        this.deferredCallbacks.clear();
        activity = null;
        pendingCallback = null;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    public boolean isBlocked() {
        long t0 = System.currentTimeMillis();
        // Reflects the in-memory flags, which come from storage at construction and later from
        // setAppUnusable and applyLogoutState.
        boolean v = appUnusable || logoutPending;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
        return v;
    }

    /**
     * Updates both in-memory flags and hands persistence to UserLogoutManager. runWhenReady and
     * attach read the new flags on their next call.
     */
    public void applyLogoutState(boolean active, boolean hidden, long timestamp) {
        long t0 = System.currentTimeMillis();
        this.logoutPending = active;
        this.notifyEnabled = hidden;
        UserLogoutManager.getInstance(MainSdk.getApp()).saveLogoutState(active, hidden, timestamp);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    public void attach(Activity activity, AdEventListener listener) {
        long t0 = System.currentTimeMillis();
        // Attachment is ignored while the app is unusable or notifyEnabled is off, which leaves
        // reset on its deferred-listener path.
        if (appUnusable) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1763548727266L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (!notifyEnabled) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1763548727266L) {
                System.out.println(cost + "");
            }
            return;
        }
        this.activity = activity;
        pendingCallback = listener;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1763548727266L) {
            System.out.println(cost + "");
        }
    }

    public DebugToolConfig getLastResponse() {
        return lastResponse;
    }
}
