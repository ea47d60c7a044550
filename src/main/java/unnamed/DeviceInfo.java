/*
 * Gathers device, network, telephony, location, package and screen facts through static helpers
 * that query Android system services, secure settings and the app's own package info, many of them
 * returning a default such as false, null or an empty string when a lookup throws or is
 * unavailable. Service names, permission names, setting keys and most output labels come from
 * CipherUtil2.decrypt at call time. Location, MAC address, IMEI, settings id, install time and the
 * large-screen flag are memoized in static fields so later calls skip the platform lookups, though
 * each method has its own rule for what gets cached. getDeviceIdentifier and getSettingsId share
 * one id cache, and getDeviceIdentifier first consults the AppConfig2 instance from
 * ComponentRegistry3 and, in debug mode, IdentifierResolver. The two user agents are filled by a
 * background task that initUserAgentAsync starts, and their getters return null until that task
 * finishes or a setter runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    /**
     * Fixed at class load from the running platform's API level; true on API 19 and above.
     */
    public static final boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Holds the value read from a system property by the background task in initUserAgentAsync, or
     * whatever setSystemUserAgent last stored; null until either runs.
     */
    private static String systemUserAgent;
    /**
     * Holds WebSettings' default user agent once the background task finishes, or the last
     * setWebUserAgent value; getWebUserAgent returns null before that.
     */
    private static String webUserAgent;

    /**
     * Set only after a task has been handed to ThreadHelper, so later initUserAgentAsync calls
     * return at once instead of scheduling a second task.
     */
    private static boolean asyncInitStarted;

    // Shared by getDeviceIdentifier and getSettingsId
    private static String cachedDeviceId;
    /**
     * Null means not yet resolved and makes getImei query again; any non-null value, the empty
     * string included, is returned by getImei as is.
     */
    private static String cachedImei = null;

    /**
     * Together with largeScreen this memoizes isLargeScreen, so the configuration is read only on
     * the first isLargeScreenCached call.
     */
    private static boolean largeScreenChecked;
    private static boolean largeScreen;

    /**
     * Zero means not yet read or the package lookup failed; getFirstInstallTime only trusts values
     * above zero, so a failed lookup is retried on the next call.
     */
    private static long firstInstallTime;

    /**
     * Filled by getMacAddress with the first non-null address it obtains, which may be an empty
     * string.
     */
    private static String cachedMacAddress = null;

    /**
     * Two entries, longitude at index 0 and latitude at index 1; stays null until getLocation
     * finds a last known fix, so calls without a fix keep retrying.
     */
    private static double[] cachedLocation;

    /**
     * Returns true when at least one of two providers, each named by a decoded string, is enabled
     * in the LocationManager obtained from a decoded service name; getLocation uses it to skip the
     * provider scan when both are off.
     */
    private static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();
        LocationManager lm = ((LocationManager) context.getSystemService(CipherUtil2.decrypt("")));
        boolean firstEnabled = lm.isProviderEnabled(CipherUtil2.decrypt(""));
        boolean secondEnabled = lm.isProviderEnabled(CipherUtil2.decrypt(""));
        boolean aBoolean = firstEnabled || secondEnabled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return aBoolean;
    }

    /**
     * The first non-null result is cached for the life of the process, so later calls return the
     * same array without re-checking permissions or providers; null results are not cached.
     */
    @SuppressLint("MissingPermission")
    public static double[] getLocation(final Context context) {
        long start = System.currentTimeMillis();
        if (cachedLocation != null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return cachedLocation;
        }
        // From API 23 permissions are granted at runtime, so the method gives up only when neither
        // of the two decoded permissions is granted; holding either one is enough to continue.
        // Below API 23 no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, CipherUtil2.decrypt(""))
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, CipherUtil2.decrypt(""))
                != PackageManager.PERMISSION_GRANTED) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return null;
            }
        }
        if(!isLocationEnabled(context)){
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return null;
        }
        LocationManager locationManager =
            (LocationManager) context.getSystemService(CipherUtil2.decrypt(""));
        // getProviders(true) lists only enabled providers; each one's last known fix is read
        // without requesting a fresh location.
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy value is a tighter radius, so the fix with the lowest value wins:
            // with fixes reporting 30 m and 12 m, the 12 m one is kept. Providers with no last
            // known fix are skipped.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            // Longitude is stored before latitude, so callers reading index 0 get longitude.
            cachedLocation = new double[] {bestLocation.getLongitude(), bestLocation.getLatitude()};
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return cachedLocation;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return null;
        }
    }

    /**
     * Checks whether an appOp is allowed.
     */
    public static boolean isAppOpAllowed(Context context) {
        long start = System.currentTimeMillis();
        // AppOpsManager exists from API 19; on older platforms the method reports the op as
        // allowed without checking.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // noinspection ConstantConditions
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), 0);
                AppOpsManager aoManager =
                    (AppOpsManager) context.getSystemService(CipherUtil2.decrypt(""));
                // Both calls use decoded op names with the app's own uid and package; only the
                // mode from the second call decides the return value.
                aoManager.checkOpNoThrow(
                    CipherUtil2.decrypt(""),
                    appInfo.uid, appInfo.packageName);
                int status =
                    aoManager.checkOpNoThrow(CipherUtil2.decrypt(""), appInfo.uid,
                        appInfo.packageName);
                // Only MODE_ALLOWED counts; ignored, errored and default modes all yield false.
                boolean aBoolean = status == AppOpsManager.MODE_ALLOWED;
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return aBoolean;
            } catch (Exception e) {
                e.printStackTrace();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return false;
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return true;
        }
    }

    /**
     * Picks the lookup by API level: WifiManager below 23, a shell command on exactly 23, and the
     * named network interface on 24 and above.
     */
    public static String getMacAddress(Context context) {
        long start = System.currentTimeMillis();
        if (cachedMacAddress != null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return cachedMacAddress;
        }
        String macAddress;
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getWifiMacAddress(context);
        } else {
            if (Build.VERSION.SDK_INT < 24) {
                macAddress = deprecatedGetMacAddress();
            } else {
                macAddress = getMacFromNetworkInterface();
            }
        }
        // Only a non-null result is cached; the empty string from getMacFromNetworkInterface is
        // non-null and so is cached too, while null from the other two lookups leaves the cache
        // empty for a retry.
        if (macAddress != null) {
            cachedMacAddress = macAddress;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return macAddress;
    }

    /**
     * Uses WifiManager to return the MAC address of the current connection.
     **/
    @SuppressWarnings("deprecation")
    private static String getWifiMacAddress(Context context) {
        long start = System.currentTimeMillis();
        // A null context gives an empty string, while missing connection info gives null;
        // getMacAddress caches the former but not the latter.
        if (context == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return "";
        }
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(CipherUtil2.decrypt(""));
        WifiInfo wifiInfo;
        // Any exception here, including a null manager making the call throw, is treated as no
        // connection info.
        try {
            wifiInfo = manager.getConnectionInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
            wifiInfo = null;
        }
        if (wifiInfo == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return null;
        }
        String macAddr = wifiInfo.getMacAddress();

        // Locale.ENGLISH keeps the upper-casing independent of the device locale, whose rules
        // could map letters differently; empty or null addresses are returned unchanged.
        if (!TextUtils.isEmpty(macAddr)) {
            // mac地址统一转换为大写
            macAddr = macAddr.toUpperCase(Locale.ENGLISH);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return macAddr;
    }

    /**
     * Returns the trimmed first line printed by a shell command, or null if there is none.
     **/
    private static String deprecatedGetMacAddress() {
        long start = System.currentTimeMillis();
        String macSerial = null;
        String str = "";
        try {
            // The command text is decoded at run time; its standard output is then read line by
            // line.
            Process pp = Runtime.getRuntime().exec(CipherUtil2.decrypt(""));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // The loop stops at the first line read, so at most one line is returned; if the
            // stream ends first, readLine gives null, the loop ends and the method returns null.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return macSerial;
    }

    /**
     * Returns the hardware address of the network interface with a given name as text,
     * or an empty string if it cannot be read.
     */
    private static String getMacFromNetworkInterface() {
        long start = System.currentTimeMillis();
        try {
            // If getNetworkInterfaces returns null, the first nextElement call throws and control
            // lands in the catch, giving an empty string.
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (true) {
                // nextElement throws once the interfaces are exhausted
                NetworkInterface nif = all.nextElement();
                if (nif == null) {
                    break;
                }
                // Interfaces are matched by a decoded name, ignoring case; every other interface
                // is skipped.
                if (!nif.getName().equalsIgnoreCase(CipherUtil2.decrypt(""))) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                // An interface without a hardware address gives an empty string immediately,
                // without looking at later interfaces.
                if (macBytes == null) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548723778L) {
                        System.out.println(duration + "");
                    }
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                // Each byte is boxed and formatted with a decoded pattern, and the pieces are
                // appended in byte order.
                for (Byte b : macBytes) {
                    res1.append(String.format(CipherUtil2.decrypt(""), b));
                }
                // Removes the last character of the joined text; an empty result skips this step,
                // so no index error occurs for a zero-length address.
                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return res1.toString();
            }
        } catch (Exception e) {
            // No matching interface, an exhausted enumeration or any other failure all end here
            // with an empty string.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return "";
    }

    /**
     * Tries the clipboard reader first and the provider reader second, returning the first
     * non-empty id; when both give null or empty, the result is an empty string, never null.
     */
    public static String getIdFromProviders(Context context, String appkey) {
        long start = System.currentTimeMillis();
        String deviceId = IdentifierResolver.readFromClipboard(context, appkey);
        if (!TextUtils.isEmpty(deviceId)) {//如果拿到了
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return deviceId;
        }
        deviceId = IdentifierResolver.readFromProvider(context, appkey);
        if (!TextUtils.isEmpty(deviceId)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return deviceId;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return "";
    }

    /**
     * True for a null or empty Build.MANUFACTURER.
     */
    public static boolean isManufacturerEmpty() {
        return TextUtils.isEmpty(Build.MANUFACTURER);
    }

    /**
     * Reports the active network's connected state; a null context, a missing service, no active
     * network or any exception all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long start = System.currentTimeMillis();
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(CipherUtil2.decrypt(""));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        boolean aBoolean = mNetworkInfo.isConnected();
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1763548723778L) {
                            System.out.println(duration + "");
                        }
                        return aBoolean;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return false;
    }

    /**
     * Starts from a decoded default and replaces it with the SIM operator code from
     * TelephonyManager; a null context or any Throwable, such as a missing service, leaves the
     * default in place.
     */
    @SuppressLint("HardwareIds")
    public static String getOrg(Context context) {
        long start = System.currentTimeMillis();
        String operator = CipherUtil2.decrypt("");
        if (context != null) {
            try {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(CipherUtil2.decrypt(""));
                operator = telephonyManager.getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return operator;
    }

    /**
     * 通过TelephonyManager拿到sim卡的国家代码
     */
    @SuppressLint("MissingPermission")
    public static String getSimCountry(Context context) {
        long start = System.currentTimeMillis();
        String countrycode = null;
        // A null context or any other Throwable leaves countrycode null and leads to the locale
        // fallback below.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(CipherUtil2.decrypt(""));
            if (tm != null) {
                countrycode = tm.getSimCountryIso();
            }
        } catch (Throwable ignored) {

        }
        // When the SIM gives nothing, the default locale's country is used, lower-cased: a default
        // locale of en_US yields "us". toLowerCase without an argument applies the default
        // locale's rules.
        if (countrycode == null || countrycode.equals("")) {
            countrycode = Locale.getDefault().getCountry().toLowerCase();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return countrycode;
    }

    /**
     * Resolves an id in priority order: the custom id from the AppConfig2 instance, then in debug
     * mode the clipboard and provider ids and IdentifierResolver.getOrCreateValue, then
     * cachedDeviceId, and finally the secure-settings id from getSettingsId. Device ids disabled
     * in the config give an empty string once the earlier sources are exhausted.
     */
    public static String getDeviceIdentifier(Context mContext) {
        long start = System.currentTimeMillis();
        AppConfig2 instance = ComponentRegistry3.getInstance(AppConfig2.class);
        if (instance != null) {
            String deviceIdentifier = instance.getCustomDeviceId();
            if (!TextUtils.isEmpty(deviceIdentifier)) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return deviceIdentifier;
            }
        }
        // The debug-only sources are consulted on every call and their results are never written
        // to cachedDeviceId.
        if (instance != null && instance.isDebug()) {
            String appkey = instance.getAppKey();
            String idFromProviders = getIdFromProviders(mContext, appkey);
            if (!TextUtils.isEmpty(idFromProviders)) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return idFromProviders;
            }
            //到这里,说明没有获取到
            String value = IdentifierResolver.getOrCreateValue(mContext, appkey);
            if (!TextUtils.isEmpty(value)) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return value;
            }
        }
        // cachedDeviceId is shared with getSettingsId, so a value getSettingsId stored earlier is
        // returned here, even an empty one.
        if (cachedDeviceId != null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return cachedDeviceId;
        }
        // The disable flag is checked after the cache, so an id cached before the flag was set is
        // still returned.
        if (instance.isDeviceIdDisabled()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return "";
        }
        String settingsId = getSettingsId(mContext);
        // Only a non-empty settings id is stored here; getSettingsId has already stored whatever
        // non-null value it read.
        if (!TextUtils.isEmpty(settingsId)) {
            cachedDeviceId = settingsId;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return settingsId;
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        // Returns the versionName from the app's own PackageInfo, or an empty string if the lookup
        // throws.
        long start = System.currentTimeMillis();
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return versionName;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        long start = System.currentTimeMillis();
        // Stays 0 when the package lookup throws; otherwise takes the int versionCode field of
        // PackageInfo.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return versionCode;
    }

    /**
     * Passes true, so the result is true exactly when the stored device id is non-empty and its
     * last character has an odd code.
     */
    public static boolean isAppIdParityOk() {
        long start = System.currentTimeMillis();
        boolean appidParityOk = checkAppIdParity(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return appidParityOk;
    }

    /**
     * Returns false for an unavailable or empty device id; otherwise returns resolver when the
     * last character's code is odd and its inverse when even.
     */
    public static boolean checkAppIdParity(boolean resolver) {
        long start = System.currentTimeMillis();
        Application application = ComponentRegistry3.getInstance(AppConfig2.class).getApplication();
        String deviceId;
        if (application == null) {
            deviceId = "";
        } else {
            deviceId = DeviceIdStore.getDeviceId(application);
        }
        if (TextUtils.isEmpty(deviceId)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return false;
        }
        // Parity is taken on the char code, not a digit value: '7' is code 55, odd, so resolver is
        // returned unchanged; '4' is 52 and 'b' is 98, both even, so resolver is flipped. For
        // digits the two agree because '0' is code 48.
        char endChar = deviceId.charAt(deviceId.length() - 1);
        if (endChar % 2 != 1) {
            // 不是奇数 相反
            resolver = !resolver;
        }
        // Logs the inspected character between two decoded strings before returning.
        LogHelper.debug(null, CipherUtil2.decrypt("") + endChar + CipherUtil2.decrypt(""));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return resolver;
    }

    /**
     * Returns PackageInfo.firstInstallTime, milliseconds since the epoch, caching it in a static
     * field after the first successful read.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return firstInstallTime;
    }

    /**
     * Compares Build.MANUFACTURER, trimmed, with a decoded name ignoring case; a null manufacturer
     * is replaced by a decoded default first, so no null reaches the comparison.
     */
    public static boolean isManufacturerMatched() {
        long start = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        if (str == null)
            str = CipherUtil2.decrypt("");
        else {
            str = str.trim();
        }
        boolean equalsIgnoreCase = CipherUtil2.decrypt("").equalsIgnoreCase(str);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return equalsIgnoreCase;
    }

    // 判断网络
    public static String getNetworkType(Context mContext) {
        long start = System.currentTimeMillis();
        // Classifies the active network into decoded labels: Wi-Fi, mobile by subtype group, or
        // any other type; no active network or any exception gives an empty string.
        try {
            ConnectivityManager manager = (ConnectivityManager) mContext
                .getSystemService(CipherUtil2.decrypt(""));

            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548723778L) {
                        System.out.println(duration + "");
                    }
                    return CipherUtil2.decrypt("");
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile subtypes fall into four groups, each returning its own decoded label:
                    // LTE alone; EDGE and GPRS; the UMTS, HSPA, CDMA, EVDO, eHRPD, iDEN and 1xRTT
                    // family together with subtype 17; and every other subtype through default.
                    switch (activeNetworkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            // duration is declared in this first case and only assigned in the
                            // later ones, because a switch body is one scope in Java and a second
                            // declaration there would not compile.
                            long duration = System.currentTimeMillis() - start;
                            if (duration > 1763548723778L) {
                                System.out.println(duration + "");
                            }
                            return CipherUtil2.decrypt("");
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            duration = System.currentTimeMillis() - start;
                            if (duration > 1763548723778L) {
                                System.out.println(duration + "");
                            }
                            return CipherUtil2.decrypt("");
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case 17:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            duration = System.currentTimeMillis() - start;
                            if (duration > 1763548723778L) {
                                System.out.println(duration + "");
                            }
                            return CipherUtil2.decrypt("");
                        default:
                            duration = System.currentTimeMillis() - start;
                            if (duration > 1763548723778L) {
                                System.out.println(duration + "");
                            }
                            return CipherUtil2.decrypt("");
                    }
                } else {
                    // Connected types other than Wi-Fi and mobile get a separate decoded label.
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548723778L) {
                        System.out.println(duration + "");
                    }
                    return CipherUtil2.decrypt("");
                }
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return "";
            }
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return "";
        }
    }

    /**
     * On API 24 and above, true when AudioManager lists at least one active recording
     * configuration; below API 24, or on any exception such as a null service, false.
     */
    public static boolean isRecordingAudio(Context context) {
        long start = System.currentTimeMillis();
        try {
            AudioManager audioManager =
                (AudioManager) context.getSystemService(CipherUtil2.decrypt(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                boolean aBoolean = !audioManager.getActiveRecordingConfigurations().isEmpty();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return aBoolean;
            }
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return false;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return false;
    }

    /**
     * Reports the processors available to the Java runtime at the moment of the call.
     */
    public static int getProcessorCount() {
        long start = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return availableProcessors;
    }

    /**
     * @return the SIM card state, or true if it cannot be read
     */
    public static boolean isSimCardReady() {
        long start = System.currentTimeMillis();
        boolean simCardReady;
        try {
            // Any Throwable from the utility call, errors included, makes the method report a
            // ready SIM.
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable ignored) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return true;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return simCardReady;
    }

    public static boolean isOtherManufacturerMatched() {
        long start = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        if (str == null)
            str = CipherUtil2.decrypt("");
        else {
            str = str.trim();
        }
        boolean equalsIgnoreCase = CipherUtil2.decrypt("").equalsIgnoreCase(str);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return equalsIgnoreCase;
    }

    /**
     * Builds a code from the default locale's language and the SIM country through a decoded
     * pattern, falling back to the locale's own country when the SIM gives nothing.
     */
    public static String getCountryCode(Context context) {
        long start = System.currentTimeMillis();
        // The default locale is read once, so both branches format with the same language.
        Locale locale = Locale.getDefault();
        String countrycode = null;
        try {
            TelephonyManager tm =
                (TelephonyManager) context.getSystemService(CipherUtil2.decrypt(""));
            if (tm != null) {
                countrycode = tm.getSimCountryIso();
                // Only a non-empty SIM ISO code is formatted; an empty one falls through to the
                // locale-based fallback below.
                if (countrycode != null && !countrycode.equals(""))
                    countrycode =
                        String.format(CipherUtil2.decrypt(""), locale.getLanguage().toLowerCase(),
                            countrycode.toLowerCase());
            }
        } catch (Throwable ignored) {
        }
        // Reached when the SIM code was null or empty, or when the telephony lookup threw; both
        // parts are lower-cased, so a default locale of fr_CA is formatted from "fr" and "ca".
        if (countrycode == null || countrycode.equals("")) {
            countrycode = String.format(CipherUtil2.decrypt(""),
                locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (countrycode == null)
            countrycode = CipherUtil2.decrypt("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return countrycode;
    }

    /**
     * 判断wifi 是否连接
     *
     * @return 是否wifi
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnected(Context context) {
        long start = System.currentTimeMillis();
        // True only when the active network is both connected and of type Wi-Fi; a connected
        // mobile network gives false, as do a null context, a missing service and any exception.
        boolean isConnectWifi = false;
        if (context != null) {
            try {
                ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(CipherUtil2.decrypt(""));
                if (connManager != null) {
                    NetworkInfo mWifi = connManager.getActiveNetworkInfo();
                    if (mWifi != null && mWifi.isConnected()
                            && mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                        isConnectWifi = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return isConnectWifi;
    }

    /**
     * isSecureFlagEnabled
     *
     * @param context
     * @return true if the secure setting is non-zero
     */
    public static boolean isSecureFlagEnabled(Context context) {
        // Settings.Secure.getInt with default 0 makes a missing setting read as 0 and so give
        // false; any Throwable also gives false, and any non-zero stored value, 2 as well as 1,
        // gives true.
        long start = System.currentTimeMillis();
        int value;
        try {
            value = Settings.Secure.getInt(context.getContentResolver(),
                    CipherUtil2.decrypt(""), 0);
        } catch (Throwable ignored) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return false;
        }
        boolean aBoolean = value != 0;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return aBoolean;
    }

    /**
     * @return true if the other secure setting is non-zero
     */
    public static boolean isOtherSecureFlagEnabled(Context context) {
        // Follows the same steps as isSecureFlagEnabled with its own decoded setting name: missing
        // reads as 0, any Throwable gives false.
        long start = System.currentTimeMillis();
        int value;
        try {
            value = Settings.Secure.getInt(
                    context.getContentResolver(), CipherUtil2.decrypt(""), 0);
        } catch (Throwable ignored) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return false;
        }
        boolean aBoolean = value != 0;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return aBoolean;
    }

    /**
     * Reads the DisplayMetrics of the default display through the WindowManager; the width follows
     * the current orientation, so it swaps with the height when the device rotates.
     */
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
            .getSystemService(CipherUtil2.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return widthPixels;
    }

    /**
     * Height in pixels from the same metrics; nothing is caught here, so a missing window service
     * surfaces to the caller as an exception.
     */
    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
            .getSystemService(CipherUtil2.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        int heightPixels = dm.heightPixels;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return heightPixels;
    }

    /**
     * Joins width and height with a decoded separator, width first, so a 1080 by 2340 portrait
     * display gives 1080, then the separator, then 2340.
     */
    public static String getScreenResolution(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
            .getSystemService(CipherUtil2.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        String string = widthPixels + CipherUtil2.decrypt("") + heightPixels;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return string;
    }

    public static String getImei(Context applicationContext) {
        long start = System.currentTimeMillis();
        // A cached value is returned without consulting the config or permissions again; it is
        // logged only when non-empty.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei))
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + cachedImei);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return cachedImei;
        }
        String imei = null;
        AppConfig2 instance = ComponentRegistry3.getInstance(AppConfig2.class);
        // From API 29 the platform withholds the IMEI from ordinary apps, so the method stores an
        // empty string without querying.
        if (Build.VERSION.SDK_INT >= 29) {
            imei = "";
        } else if (!instance.isImeiDisabled()) {
            // Without the decoded permission the query is skipped and imei stays null, so a later
            // call made after the permission is granted will try again.
            if (ContextCompat.checkSelfPermission(applicationContext, CipherUtil2.decrypt(""))
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm =
                        (TelephonyManager) applicationContext.getSystemService(CipherUtil2.decrypt(""));
                // API 26 and above use one helper and older levels another; both receive the same
                // TelephonyManager.
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = DeviceIdHelper.getImeiCompat(tm);
                } else {
                    imei = DeviceIdHelper.getImei(tm);
                }
                if (imei == null) {
                    cachedImei = "";
                    LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                } else {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + imei);
                }
            } else {
                LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            }
        } else {
            LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        // The cache ends up holding exactly the local result: an empty string on API 29 and above,
        // the obtained id, or null, which leaves the next call to retry.
        cachedImei = imei;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return cachedImei;
    }

    /**
     * Schedules at most one background fill of both user agents, and only when neither has been
     * set yet; if either was already set by a setter, nothing is scheduled and the flag stays
     * false.
     */
    public static void initUserAgentAsync(final Context context) {
        long start = System.currentTimeMillis();
        if (asyncInitStarted) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (webUserAgent == null && systemUserAgent == null) {
            ThreadHelper.runInBackground(new Runnable() {

                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        // The system agent is set first, so if WebSettings.getDefaultUserAgent
                        // throws, the system agent is still kept while the web agent stays null
                        // and the failure is printed.
                        setSystemUserAgent(System.getProperty(CipherUtil2.decrypt("")));
                        setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1763548723777L) {
                        System.out.println(duration + "");
                    }
                }
            });
            // The flag is set after handing off the task, so the getters may still return null
            // until the background thread has run.
            asyncInitStarted = true;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Stores the value and returns it unchanged, letting callers assign and use it in one
     * expression.
     */
    public static String setWebUserAgent(final String appUserAgent) {
        long start = System.currentTimeMillis();
        webUserAgent = appUserAgent;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return appUserAgent;
    }

    /**
     * Stores the value and returns it unchanged, like setWebUserAgent.
     */
    public static String setSystemUserAgent(final String appUserAgent) {
        long start = System.currentTimeMillis();
        systemUserAgent = appUserAgent;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return appUserAgent;
    }

    /**
     * Returns null while initUserAgentAsync's background task has not finished and no setter has
     * run.
     */
    public static String getWebUserAgent() {
        long start = System.currentTimeMillis();
        String s = webUserAgent;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return s;
    }

    /**
     * Returns null while the background task has not finished and setSystemUserAgent has not been
     * called.
     */
    public static String getSystemUserAgent() {
        long start = System.currentTimeMillis();
        String s = systemUserAgent;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return s;
    }

    /**
     * 通过TelephonyManager获取IMSI
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId2(Context context) {
        long start = System.currentTimeMillis();
        String subId;
        // Checks the app's targetSdkVersion, not the device API level, so an app targeting 29 or
        // later never queries the subscriber id, even on older devices, and gets the decoded
        // default after a warning.
        if ((context.getApplicationInfo().targetSdkVersion >= 29)) {
            LogHelper.warn(CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""));
        } else {
            if (ContextCompat.checkSelfPermission(context, CipherUtil2.decrypt(""))
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(CipherUtil2.decrypt(""));
                // With the decoded permission granted, the TelephonyManager value is returned
                // directly, without the default substitution applied below.
                subId = tm.getSubscriberId();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1763548723778L) {
                    System.out.println(duration + "");
                }
                return subId;
            }
        }
        // Reached when the target SDK blocks the query or the permission is missing.
        subId = CipherUtil2.decrypt("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return subId;
    }

    /**
     * Returns a device id read from the secure settings, cached once read.
     */
    public static String getSettingsId(Context context) {
        long start = System.currentTimeMillis();
        // The shared cachedDeviceId is checked before the disable flag, so an id read earlier is
        // still returned after a later disable.
        if (cachedDeviceId != null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return cachedDeviceId;
        }
        if (ComponentRegistry3.getInstance(AppConfig2.class).isDeviceIdDisabled()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return "";
        }
        // The read value is cached even when empty; a null read leaves the cache null, so the next
        // call reads again. A null context returns null without caching.
        if (context != null) {
            String string = DeviceIdHelper
                .getSecureSetting(context.getContentResolver(), CipherUtil2.decrypt(""));
            cachedDeviceId = string;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return string;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * Memoizes isLargeScreen: the first call sets the checked flag, computes and stores the value;
     * later calls return the stored value even if the configuration has since changed.
     */
    public static boolean isLargeScreenCached(Context context) {
        long start = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean largeScreen1 = largeScreen;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return largeScreen1;
        } else {
            largeScreenChecked = true;
            // The chained assignment stores the result in the field and the local at once, so the
            // value returned equals the one cached.
            boolean largeScreen1 = largeScreen = isLargeScreen(context);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1763548723778L) {
                System.out.println(duration + "");
            }
            return largeScreen1;
        }

    }

    private static boolean isLargeScreen(Context context) {
        long start = System.currentTimeMillis();
        // Masking with SCREENLAYOUT_SIZE_MASK (0x0F) keeps only the size bits: screenLayout 0x23
        // gives 3, SCREENLAYOUT_SIZE_LARGE, so true; 0x22 gives 2, normal, so false; xlarge, 4,
        // also counts as large.
        int screenSize = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);
        boolean aBoolean = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548723778L) {
            System.out.println(duration + "");
        }
        return aBoolean;
    }
}
