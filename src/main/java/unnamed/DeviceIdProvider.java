/*
 * Obtains a device identifier once per process and shares it with the rest of the SDK, through a
 * singleton built from persisted preferences. fetchOaid is the entry point: it returns a cached
 * identifier at once, or asks DeviceIdProvider2 (when the config has ad markup) or MiitHelper. It
 * then stores the result, sets it as MainSdk's tracker key and signals ConfigManager2 state 3 on
 * success or 4 on failure. Reporting calls also send a single analytics event with the delay and
 * outcome. The static requestStartTime marks a request in flight, and the reported and needsRetry
 * flags persist across runs.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdProvider {
    private PreferenceStore prefs;
    /**
     * Last identifier obtained, loaded from preferences at construction; a non-empty value lets
     * fetchOaid answer without a new request.
     */
    private String oaid;
    /**
     * Set after the analytics event is sent and persisted, so later reportResult calls only log
     * and clear the in-flight marker.
     */
    private boolean reported;
    /**
     * Set only after a code 500 failure while the network was connected; persisted, and makes
     * fetchOaid signal state 4 instead of making a reporting request when no identifier is cached.
     */
    private boolean needsRetry;
    private static volatile DeviceIdProvider instance;

    /**
     * Guards ensureLoaded so the silent refresh starts once per instance.
     */
    private boolean started = false;
    /**
     * Elapsed-realtime stamp of the reporting request in flight, or -1 when none; static, so
     * shared across instances, and reset by reportResult.
     */
    public static long requestStartTime = -1L;


    /**
     * Starts one silent request that refreshes the stored identifier without reporting, calling a
     * listener or signalling state; later calls return at once.
     */
    private void ensureLoaded(Context context) {
        long startTime = System.currentTimeMillis();
        if (started) {
            long duration = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this constant; the same check
            // closes most methods here.
            if (duration > 1763548727219L) {
                System.out.println(duration + "");
            }
            return;
        }
        started = true;
        requestOaid(context,
                true,
                null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727219L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Reads the cached identifier and both flags from the preference store, so a new process
     * resumes the earlier state.
     */
    public DeviceIdProvider(Context context) {
        this.prefs = new PreferenceStore(context, CipherUtil2.decrypt(""));
        this.oaid = this.prefs.getString(CipherUtil2.decrypt(""));
        this.reported = this.prefs.getBoolean(CipherUtil2.decrypt(""), false);
        this.needsRetry = this.prefs.getBoolean(CipherUtil2.decrypt(""), false);
    }

    /**
     * Double-checked locking on a volatile field; only the first caller's context builds the
     * instance, and later contexts are ignored.
     */
    public static DeviceIdProvider getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null)
                    instance = new DeviceIdProvider(context);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727219L) {
            System.out.println(duration + "");
        }
        return instance;
    }

    /**
     * Returns false in every case, so the provider choice in requestOaid depends only on the
     * config.
     */
    private boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727219L) {
            System.out.println(duration + "");
        }
        return result;
    }




    /**
     * With silent true, success only stores the identifier and sets the tracker key, and failure
     * is ignored. With silent false, the result is reported, and success goes through handleOaid
     * with the listener while failure signals state 4.
     */
    private void requestOaid(final Context context,
                             final boolean silent,
                             final Runnable onComplete) {
        long startTime = System.currentTimeMillis();
        EnvConfig value = MainSdk.getConfig();
        // The config branch needs a non-null config with non-empty ad markup; otherwise the
        // MiitHelper path runs after a manufacturer check.
        if (!isDisabled()
                && value != null
                && !TextUtils.isEmpty(value.getAdMarkup())) {
            DeviceIdProvider2 provider = new DeviceIdProvider2(new DeviceIdProvider2.Callback2() {
                @Override
                public void onId(@NonNull String id) {
                    long callbackStart = System.currentTimeMillis();
                    // The silent path mirrors handleOaid but skips the listener and the state 3
                    // signal.
                    if (silent) {
                        MainSdk.setTrackerKey(id);
                        DeviceIdProvider.this.oaid = id;
                        prefs.putString(CipherUtil2.decrypt(""), id);
                    } else {
                        reportResult(context,
                                200,
                                id);
                        handleOaid(id,
                                onComplete);
                    }
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1763548727218L) {
                        System.out.println(callbackDuration + "");
                    }
                }

                @Override
                public void onError(int code) {
                    long callbackStart = System.currentTimeMillis();
                    if (!silent) {
                        reportResult(context,
                                code,
                                "");
                        // Failure signals state 4, where success signals state 3 through
                        // handleOaid.
                        ConfigManager2.getInstance().onAppStateChangedAsync(4);
                    }
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1763548727218L) {
                        System.out.println(callbackDuration + "");
                    }
                }
            });
            // Results arrive through the callback above whenever the provider invokes it, not as a
            // return value here.
            provider.initialize(context,
                    value.getAdMarkup());
        } else {
            // A null manufacturer becomes a fixed string; trimming lets padded values match the
            // two names below, compared case-insensitively.
            String manufacturer = Build.MANUFACTURER;
            String normalized = manufacturer == null ?
                    CipherUtil2.decrypt("") :
                    manufacturer.trim();
            // For either matching manufacturer no request is made; a non-silent call reports code
            // 1008611, which also clears requestStartTime, and signals state 4.
            if (CipherUtil2.decrypt("").equalsIgnoreCase(normalized)
                    || CipherUtil2.decrypt("").equalsIgnoreCase(normalized)) {
                if (!silent) {
                    reportResult(context,
                            1008611,
                            "");
                    ConfigManager2.getInstance().onAppStateChangedAsync(4);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548727219L) {
                    System.out.println(duration + "");
                }
                return;
            }
            MiitHelper helper = new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onIdReceived(@NonNull String oaid) {
                    long callbackStart = System.currentTimeMillis();
                    if (silent) {
                        MainSdk.setTrackerKey(oaid);
                        DeviceIdProvider.this.oaid = oaid;
                        prefs.putString(CipherUtil2.decrypt(""), oaid);
                    } else {
                        reportResult(context,
                                200,
                                oaid);
                        handleOaid(oaid,
                                onComplete);
                    }
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1763548727218L) {
                        System.out.println(callbackDuration + "");
                    }
                }

                @Override
                public void onIdFailed(int errorId) {
                    long callbackStart = System.currentTimeMillis();
                    if (!silent) {
                        reportResult(context,
                                errorId,
                                "");
                        ConfigManager2.getInstance().onAppStateChangedAsync(4);
                    }
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1763548727218L) {
                        System.out.println(callbackDuration + "");
                    }
                }
            });
            helper.requestIds(context);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727219L) {
            System.out.println(duration + "");
        }
    }



    /**
     * Checks run in order: a cached identifier is delivered at once and a silent refresh started;
     * a persisted retry flag signals state 4 and starts only the silent refresh; a request already
     * in flight ends the call. Otherwise it stamps the start time and makes a reporting request.
     */
    public void fetchOaid(final Context context, final Runnable listener) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(oaid)) {
            LogHelper.warn(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + oaid);
            // A cached identifier wins over needsRetry, so the listener runs even after an earlier
            // 500 failure.
            handleOaid(oaid,
                    listener);
            ensureLoaded(context);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727219L) {
                System.out.println(duration + "");
            }
            return;
        } else if (needsRetry) {
            LogHelper.warn(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            ConfigManager2.getInstance().onAppStateChangedAsync(4);
            ensureLoaded(context);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727219L) {
                System.out.println(duration + "");
            }
            return;
        } else if (requestStartTime != -1) {
            // a request is already in progress
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727219L) {
                System.out.println(duration + "");
            }
            return;
        }
        // Stamped before requestOaid so reportResult can compute the delay and other calls see a
        // request in progress.
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context,
                false,
                listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727219L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Sets the tracker key before running the listener, so the listener sees the new key;
     * persisting and the state 3 signal follow.
     */
    private void handleOaid(String oaid,
                            Runnable listener) {
        long startTime = System.currentTimeMillis();
        MainSdk.setTrackerKey(oaid);
        if (listener != null) {
            listener.run();
        }
        prefs.putString(CipherUtil2.decrypt(""), oaid);
        ConfigManager2.getInstance().onAppStateChangedAsync(3);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727219L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Logs the delay and code and clears the in-flight marker on every call, even once reporting
     * is done. Example: requestStartTime 1000 and elapsedRealtime 1450 give delta 450.
     */
    private void reportResult(final Context context, int code, String oaid) {
        long startTime = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long delta = elapsedRealtime - requestStartTime;
        LogHelper.warn(CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("") + delta + CipherUtil2.decrypt("") + code + CipherUtil2.decrypt("") + oaid);
        requestStartTime = -1;
        if (reported) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727219L) {
                System.out.println(duration + "");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CipherUtil2.decrypt(""), delta);
            // The success flag is true only for code 200; other codes add a reason in place of the
            // identifier.
            jsonObject.put(CipherUtil2.decrypt(""), (code == 200));
            if (code != 200) {
                String failReason = CipherUtil2.decrypt("");
                // Codes not listed, such as other provider error codes, keep the default reason
                // string.
                switch (code) {
                    case 1008611:
                        failReason = CipherUtil2.decrypt("");
                        break;
                    case 1008613:
                        failReason = CipherUtil2.decrypt("");
                        break;
                    case 1008612:
                        failReason = CipherUtil2.decrypt("");
                        break;
                    case 1008615:
                        failReason = CipherUtil2.decrypt("");
                        break;
                    case 500:
                        failReason = CipherUtil2.decrypt("");
                        break;
                }
                jsonObject.put(CipherUtil2.decrypt(""), failReason);
            } else {
                jsonObject.put(CipherUtil2.decrypt(""), oaid);
            }
        } catch (JSONException e) {
            // A JSON failure only prints the trace; the event is still sent with whatever fields
            // were added.
            e.printStackTrace();
        }

        Analytics.getInstance().trackEventWithParams(CipherUtil2.decrypt(""),
                jsonObject);
        // The flag is persisted as well as set in memory, so later runs also skip the event while
        // the preference survives.
        prefs.putBoolean(CipherUtil2.decrypt(""), true);
        reported = true;
        // A 500 while offline does not set the retry flag, so a later fetchOaid can still make a
        // full request.
        if (code == 500 && DeviceInfo.isNetworkConnected(context)) {
            needsRetry = true;
            prefs.putBoolean(CipherUtil2.decrypt(""), true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727219L) {
            System.out.println(duration + "");
        }
    }
}
