/*
 * Static helpers that read device, locale, package, display and telephony details through Android
 * and Java APIs and return them as strings or numbers. The methods share no state and can be
 * called in any order. Setting keys, service names, permission names, locale tags, separators and
 * format patterns all come from CipherUtil2.decrypt at call time. Several methods wrap their
 * lookup in a try block and fall back to an empty string or zero when it throws.
 * wrapContextWithLocale is the only method that builds a new Context; the others only read values.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * 获取设备信息
 */
public class DeviceInfo2 {


    //从系统设置中读取值
    public static String getSettingValue(Context context) {
        // Stays empty if decryption or the lookup throws, so callers get an empty string instead
        // of an exception.
        String value = "";
        try {
            value = DeviceIdHelper.getSecureSetting(context.getContentResolver(),
                    CipherUtil2.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //获取设备型号
    public static String getModel() {
        String model = android.os.Build.MODEL;
        return model;
    }

    //获取IMEI
    public static final String getImei(Context cxt) {
        // Returned empty when the permission check fails or any step throws.
        String ime = "";

        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) cxt.getSystemService(CipherUtil2.decrypt(""));
            // Without the runtime permission named by the decrypted string, the method returns the
            // empty string before reading any identifier.
            if (ContextCompat.checkSelfPermission(cxt, CipherUtil2.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
                return ime;
            }
            // API level 26 and above goes through DeviceIdHelper.getImeiCompat; older levels use
            // DeviceIdHelper.getImei.
            if (Build.VERSION.SDK_INT >= 26) {
                ime = DeviceIdHelper.getImeiCompat(telephonyManager);
            } else {
                ime = DeviceIdHelper.getImei(telephonyManager);
            }

            // A null result from the helper is turned into an empty string.
            return ime != null ? ime : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ime;
    }

    /**
     * 获取应用的版本号
     */
    public static int getVersionCode(Context ctx) {
        //获取包管理器
        PackageManager pm = ctx.getPackageManager();
        //获取包信息
        try {
            // Flags 0 requests basic package info for this app's own package name.
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            //返回版本号
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails, so 0 stands for an unknown version.
        return 0;
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty() {
        // The property name is decrypted; Properties.getProperty returns null when no such
        // property is set.
        String system = CipherUtil2.decrypt("");
        Properties props = System.getProperties();
        return props.getProperty(system);
    }

    /**
     * 按指定语言创建对应的Context
     */
    public static Context wrapContextWithLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        // Branches are tested in order and the first decrypted tag equal to language sets the
        // locale; language must be non-null or equals throws.
        if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(Locale.ENGLISH);
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(Locale.US);
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(Locale.UK);
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(Locale.CHINESE);
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            // Tags without a predefined Locale constant get one built from decrypted language and
            // country parts.
            configuration.setLocale(new Locale(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")));
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(new Locale(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")));
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(Locale.TRADITIONAL_CHINESE);
        } else if (language.equals(CipherUtil2.decrypt(""))) {
            configuration.setLocale(new Locale(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")));
        } else {
            // Any language that matches no tag falls back to the JVM default locale.
            configuration.setLocale(Locale.getDefault());
        }

        // The result is a new Context built from this configuration; callers must use it instead
        // of the original to see resources in the chosen locale.
        return context.createConfigurationContext(configuration);
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName(Context ctx) {
        // 获取packagemanager的实例
        try {
            PackageManager packageManager = ctx.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = null;
            packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            String version = packInfo.versionName;
            // Inserts versionName into a decrypted format pattern.
            return String.format(CipherUtil2.decrypt(""), version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Empty string when the package lookup fails.
        return "";
    }

    // 获取系统版本号
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    // 获取系统语言
    public static String getLanguage2() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    // 获取系统时区ID
    public static String getTimeZoneId() {
        // Empty unless the default time zone ID can be read.
        String timeZone = "";
        try {
            timeZone = java.util.TimeZone.getDefault().getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeZone;

    }

    public static String getSimOperator3(Context context) {
        // The decrypted default is what gets returned when context is null or the lookup throws.
        String imsi = CipherUtil2.decrypt("");
        if (context != null) {
            try {
                // Any Throwable, including a null service or a failed cast, is swallowed so the
                // default above survives.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(CipherUtil2.decrypt(""));
                imsi = telephonyManager.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return imsi;
    }


    public static String getTimeZoneName() {
        String timeZone = "";
        try {
            TimeZone tz = TimeZone.getDefault();
            // false selects the standard-time name and TimeZone.SHORT its abbreviated form, so the
            // text does not switch during daylight saving.
            timeZone = tz.getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeZone;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static float getFontScale(Context ctx) {
        // Ratio of the user's font size setting to the default, taken from the current
        // configuration.
        float fontSize = ctx.getResources().getConfiguration().fontScale;
        return fontSize;
    }

    public static String getLocaleString() {
        Locale locale = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        // The separator and country are appended only when the locale has a country, so a
        // language-only locale yields just its language code.
        if (!TextUtils.isEmpty(locale.getCountry())) {
            sb.append(CipherUtil2.decrypt(""));
            sb.append(locale.getCountry());
        }
        return sb.toString();
    }

    public static String getScreenResolution (Context ctx){
        int screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = ctx.getResources().getDisplayMetrics().heightPixels;
        StringBuilder buffer = new StringBuilder();
        // Width and height in pixels from the current display metrics, joined by a decrypted
        // separator.
        buffer.append(screenWidth).append(CipherUtil2.decrypt("")).append(screenHeight);
        return buffer.toString();
    }

}
