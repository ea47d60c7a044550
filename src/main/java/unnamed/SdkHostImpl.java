/*
 * Adapts the host SDK to the AppConfig2 interface: each getter reads a value from MainSdk's static
 * accessors, its tracker or its config object, from AdCacheManager3's cached ad config, or from
 * PrivacyPolicyManager, and the reporting methods hand events to AdSessionManager or PushRouter.
 * The one-line overrides at the end map AppConfig2's names onto the longer methods, so both names
 * give the same answer. getAccessKey, getTargetType, getConfigName, isLoggedIn and
 * getActivityClass dereference MainSdk.getConfig() directly, so the config must be set before they
 * are called; getSessionId, getPushToken, getCustomDeviceId and isImeiDisabled check it for null
 * first. The only state kept here is the inherited application, which setApplication passes to
 * ApplicationHolder and getContext and getApplication return.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkHostImpl extends ApplicationHolder implements AppConfig2 {

    /**
     * Joins the elements through their toString. One decrypted piece is written first, another
     * after every element (the last included), and one more at the end. For a list [a, b] the
     * output is piece, a, piece, b, piece, piece. A null or empty list yields only the first and
     * final pieces.
     */
    private String joinList(List<?> values) {
        long start = System.currentTimeMillis();

        StringBuilder b = new StringBuilder();
        b.append(CipherUtil2.decrypt(""));
        if (values != null && values.size() > 0) {
            for (Object o : values) {
                b.append(o);
                b.append(CipherUtil2.decrypt(""));
            }
        }
        b.append(CipherUtil2.decrypt(""));
        String r = b.toString();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return r;
    }

    /**
     * Loads the ad config through loadAdConfig, whereas getLogEntries uses getAdConfig. Returns
     * true only when the config exists and its uploadMarkStatus is exactly 1. A missing config, or
     * any other status such as 0 or 2, gives false. Both branches log before the result is
     * decided.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();

        boolean enabled = false;
        AdConfig3 config = AdCacheManager3.loadAdConfig();
        if (config == null) {
            LogHelper.debug(null, CipherUtil2.decrypt(""));
        } else {
            // The decrypted mark is chosen by the same uploadMarkStatus == 1 test that decides the
            // return value.
            String dataMark = CipherUtil2.decrypt(config.uploadMarkStatus == 1 ? "" : "");
            LogHelper.debug(null, CipherUtil2.decrypt("") + dataMark);
        }
        if (config != null && config.uploadMarkStatus == 1) {
            enabled = true;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return enabled;
    }

    /**
     * Returns the cached config's filterEventList reference itself, so callers get the same list
     * object the config holds. The result is null when there is no config or the list is null. The
     * joined list is logged only when it has at least one entry, so an empty list is returned
     * without a log line.
     */
    @Override
    public List<String> getLogEntries() {
        long start = System.currentTimeMillis();

        AdConfig3 adcfg = AdCacheManager3.getAdConfig();
        List<String> events = null;
        if (adcfg == null) {
            LogHelper.debug(null, CipherUtil2.decrypt(""));
        } else {
            events = adcfg.filterEventList;
            if (events != null && events.size() > 0) {
                LogHelper.debug(null, CipherUtil2.decrypt("") + joinList(events));
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return events;
    }

    @Override
    public String getRegion() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getTracker().getRegion();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getVersionName() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getTracker().getVersionName();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getChannel() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getChannel();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getTracker().getAppId();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Always returns an empty string; getUserIdExtra, getManualMessage and getFallbackMessage all
     * return this same value.
     */
    @Override
    public String getExtra() {
        long start = System.currentTimeMillis();

        String result = "";

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public JSONObject getExtraJson() {
        long start = System.currentTimeMillis();

        JSONObject result = MainSdk.buildDeviceJson();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();

        super.setApplication(application);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns a fixed number written into the code, not one read from MainSdk or its config.
     */
    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return 31002;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();

        boolean result = MainSdk.isDebuggable();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Derives the identifier from MainSdk's application context; getPrimaryInfo returns this same
     * value.
     */
    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getDeviceIdentifier(MainSdk.getApp());

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getSource() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getConfigString();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns null when MainSdk has no config. getPushToken below follows the same guarded
     * pattern.
     */
    @Override
    public String getSessionId() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getConfig() != null ? MainSdk.getConfig().getSessionId() : null;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getPushToken() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getConfig() != null ? MainSdk.getConfig().getPushToken() : null;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Unlike getSessionId, this calls getAppKey on the config with no null check, so MainSdk's
     * config must already be set. getAppKey in the alias block returns this value.
     */
    @Override
    public String getAccessKey() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getConfig().getAppKey();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Reports MainSdk.getSafeChannel() under this name, while getChannel reads
     * MainSdk.getChannel().
     */
    @Override
    public String getAppName() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getSafeChannel();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * The result comes from one of two sources, and isDebug (MainSdk.isDebuggable) decides whether
     * the DebugSettings override is consulted at all. The context is fetched up front, but only
     * the package-version fallback uses it.
     */
    @Override
    public int getAppVersionCode() {
        long start = System.currentTimeMillis();

        // 如果是debug模式，那么优先取debug版本
        Context app = MainSdk.getApp();
        if (this.isDebug()) {
            String versionCode = DebugSettings.getDebugVersionCode();
            // Only a positive override is used. For example, "205" returns 205, while null, "0" or
            // "-1" fall through to the installed version. A non-numeric string makes
            // Integer.parseInt throw NumberFormatException, which is not caught here.
            if (versionCode != null && Integer.parseInt(versionCode) > 0) {
                int result = Integer.parseInt(versionCode);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727303L) {
                    System.out.println(cost + "");
                }
                return result;
            }
        }

        // Reads the version code of the app's own package through AppHelper.
        int result = AppHelper.getVersionCode(app, app.getPackageName());

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public int getTargetType() {
        long start = System.currentTimeMillis();

        int result = MainSdk.getConfig().getAdType();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getConfigName() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getConfig().getAppName();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getUserAgent() {
        long start = System.currentTimeMillis();

        String result = MainSdk.getConfigKey();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Separate from isDebug, which reads MainSdk.isDebuggable(); getAppVersionCode consults
     * isDebug, not this.
     */
    @Override
    public boolean isDebugMode() {
        long start = System.currentTimeMillis();

        boolean result = MainSdk.isDebugMode();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns MainSdk.getState() under this name; getConfigValue returns the same number.
     */
    @Override
    public int getMinVersion() {
        long start = System.currentTimeMillis();

        int result = MainSdk.getState();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public boolean isPushEnabled() {
        long start = System.currentTimeMillis();

        boolean result = MainSdk.isInitializing();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String getDefaultTag() {
        long start = System.currentTimeMillis();

        String result = CipherUtil2.decrypt("");

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * isSuspended is defined as the negation of this value.
     */
    @Override
    public boolean isOnline() {
        long start = System.currentTimeMillis();

        boolean result = MainSdk.isServiceEnabled();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Builds an EventData with a fixed decrypted category and copies two string fields out of the
     * event. optString yields an empty string for a missing key, so absent fields become "" rather
     * than null. The event itself must not be null, and every other field in the JSON is dropped.
     */
    @Override
    public void reportEvent(JSONObject event) {
        long start = System.currentTimeMillis();

        EventData eventData = new EventData();
        eventData.category = CipherUtil2.decrypt("");
        String action = event.optString(CipherUtil2.decrypt(""));
        String label = event.optString(CipherUtil2.decrypt(""));
        eventData.action = action;
        eventData.label = label;
        // report(JSONObject) also arrives here through reportEvent.
        AdSessionManager.reportObject(eventData);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Passes the context and item straight to PushRouter.dispatch without keeping either on this
     * object.
     */
    @Override
    public void setStoredValue(Context context, String item) {
        long start = System.currentTimeMillis();

        PushRouter.dispatch(context, item);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Forwards the name and JSON to AdSessionManager.reportJsonEvent unchanged, unlike
     * reportEvent, which first reduces the JSON to an EventData.
     */
    @Override
    public void saveExtra(String value, JSONObject extra) {
        long start = System.currentTimeMillis();

        AdSessionManager.reportJsonEvent(value, extra);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();

        boolean result = MainSdk.getConfig().isLoggedIn();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * isDisabled, getCustomDeviceId and isImeiDisabled use this test to avoid touching a null
     * config.
     */
    @Override
    public boolean isConfigNull() {
        long start = System.currentTimeMillis();

        boolean result = MainSdk.getConfig() == null;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * isOptedOut and isDeviceIdDisabled are both the negation of this, so both report true until
     * the policy is accepted.
     */
    @Override
    public boolean isPrivacyAccepted() {
        long start = System.currentTimeMillis();

        boolean result = PrivacyPolicyManager.getInstance().isPolicyAccepted();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public Class<? extends ExtensionBase> getActivityClass() {
        long start = System.currentTimeMillis();

        Class<? extends ExtensionBase> result = MainSdk.getConfig().getRewardTarget();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727303L) {
            System.out.println(cost + "");
        }
        return result;
    }

    // AppConfig2's members that its callers name: each answers with the value SdkHostImpl keeps under its own name.
    @Override public Context getContext() { return application; }
    @Override public Application getApplication() { return application; }
    /**
     * Suspended is the inverse of isOnline, and so of MainSdk.isServiceEnabled().
     */
    @Override public boolean isSuspended() { return !isOnline(); }
    @Override public List<String> getPositionNames() { return getLogEntries(); }
    @Override public void report(JSONObject event) { reportEvent(event); }
    @Override public boolean isDisabled() { return isConfigNull(); }
    @Override public Class<? extends ExtensionBase> getImplClass() { return getActivityClass(); }
    @Override public String getAppKey() { return getAccessKey(); }
    /**
     * Null when MainSdk has no config; otherwise the device ID stored in the config rather than
     * the tracker's.
     */
    @Override public String getCustomDeviceId() { return isConfigNull() ? null : MainSdk.getConfig().getDeviceId(); }
    @Override public boolean isDeviceIdDisabled() { return isOptedOut(); }
    /**
     * The || short-circuits, so getConfig() is dereferenced only when it is non-null. A missing
     * config counts as disabled.
     */
    @Override public boolean isImeiDisabled() { return isConfigNull() || !MainSdk.getConfig().isAllowPhoneState(); }
    @Override public String getCachedDeviceId() { return MainSdk.getTracker().getId(); }
    @Override public boolean isOptedOut() { return !isPrivacyAccepted(); }
    @Override public int getSourceType() { return getTargetType(); }
    @Override public String getSessionKey() { return getSessionId(); }
    @Override public String getAdSdkVersion() { return getVersionName(); }
    @Override public String getAdSdkName() { return getConfigName(); }
    @Override public String getSdkPlatform() { return getSource(); }
    @Override public String getPackageChannel() { return getChannel(); }
    @Override public String getSdkBuild() { return getDefaultTag(); }
    /**
     * getAdId and getFingerPrint both return the tracker's getOaid() value.
     */
    @Override public String getAdId() { return MainSdk.getTracker().getOaid(); }
    @Override public String getLocationString() { return getRegion(); }
    @Override public String getUserIdExtra() { return getExtra(); }
    /**
     * Read fresh on every call, in milliseconds since the epoch.
     */
    @Override public long getTimestamp() { return System.currentTimeMillis(); }
    @Override public int getConfigValue() { return getMinVersion(); }
    @Override public String getPrimaryInfo() { return getDeviceId(); }
    @Override public String getFingerPrint() { return MainSdk.getTracker().getOaid(); }
    @Override public String getManualMessage() { return getExtra(); }
    @Override public String getFallbackMessage() { return getExtra(); }
}
