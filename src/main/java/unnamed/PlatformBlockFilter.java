/*
 * Decides per config item whether its ad platform is blocked, using a boolean stored in an MMKV
 * instance under the platform name in upper case. isAllowed returns true exactly when the platform
 * is blocked. In that case it first writes five warning lines, one of them naming the platform and
 * the item's ad id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockFilter implements AdFilter {
    public static final String PREFS_NAME = CipherUtil2.decrypt("");
    // A platform counts as blocked when its upper-cased name is stored as false.
    private boolean isBlocked(String platform) {
            long __start = System.currentTimeMillis();
                // A null or empty platform is never blocked.
                if (TextUtils.isEmpty(platform)) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1763548727104L) System.out.println(__cost + "");
            return false;
        }
        // A missing key defaults to true, so a platform counts as blocked only when stored as
        // false; for example "abc" is looked up as "ABC".
        boolean __ret = !MmkvManager.INSTANCE.getInstance(CipherUtil2.decrypt("")).getBoolean(platform.toUpperCase(), true);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727104L) System.out.println(__cost + "");
        return __ret;
}

    @Override
    public boolean isAllowed(PositionConfigBean.PositionConfigItem item) {
            long __start = System.currentTimeMillis();
                String platform = item.getAdPlatform();
        boolean blocked = isBlocked(platform);
        if (blocked) {
            LogHelper.warn(PREFS_NAME, CipherUtil2.decrypt(""));
            LogHelper.warn(PREFS_NAME, CipherUtil2.decrypt(""));
            LogHelper.warn(PREFS_NAME, CipherUtil2.decrypt("") + platform + CipherUtil2.decrypt("") + item.getAdId());
            LogHelper.warn(PREFS_NAME, CipherUtil2.decrypt(""));
            LogHelper.warn(PREFS_NAME, CipherUtil2.decrypt(""));
        }
        // The returned value is the blocked flag itself, with no inversion.
        boolean __ret = blocked;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1763548727104L) System.out.println(__cost + "");
        return __ret;
}
}
