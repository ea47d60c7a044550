/*
 * Captures one ad load result as plain fields: source, id, ecpm, priority, a type derived from the
 * position type, and a validity window with the load time. The first constructor reads all of
 * these from an AdLoader. The second takes values from an AdSourceInfo plus an explicit type and
 * priority, and leaves validMillis and loadTime at 0. Each accessor and type test returns its
 * field. The clock reads around it lead only to a print, when their difference exceeds a fixed
 * threshold, and never change the result.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class LoaderItem {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    /**
     * Any position type other than 1, 2 or 3 maps to this value.
     */
    public static final int TYPE_NONE = 0;

    /**广告来源*/
    public final String adSource;
    /**广告源id*/
    public final String adId;
    /**加载后得到的ecpm值*/
    public final double ecpm;
    /**加载对象的广告源优先级*/
    public final int priority;
    /**广告类型 {@link LoaderItem#TYPE_ONE}等*/
    public int type;

    /**
     * Milliseconds the item stays usable; the first constructor converts it from minutes.
     */
    public long validMillis;

    /**
     * Entry time reported by the loader; the second constructor leaves it at 0.
     */
    public long loadTime;

    public LoaderItem(AdLoader adLoader) {
        this.ecpm = adLoader.getEcpm();
        this.adId = adLoader.getAdId();
        this.adSource = adLoader.getSourceName();
        // Position types 1, 2 and 3 map to TYPE_ONE, TYPE_TWO and TYPE_THREE; every other value,
        // including 0, gives TYPE_NONE.
        if (adLoader.getPositionType() == 1) {
            type = TYPE_ONE;
        } else if (adLoader.getPositionType() == 2) {
            type = TYPE_TWO;
        } else if (adLoader.getPositionType() == 3) {
            type = TYPE_THREE;
        } else {
            type = TYPE_NONE;
        }
        this.priority = adLoader.getPriority();

        int validMunitue;
        // A cached loader uses the shared cache lifetime only when cache sharing is enabled and a
        // current CacheConfig exists; in every other case, the loader's own expire minutes apply.
        if (adLoader.isCached() && SdkSettings.getInstance().isCacheShareEnabled()) {
            if (CacheConfig.getCurrent() != null) {
                validMunitue = CacheConfig.getCurrent().validMinutes;
            } else {
                validMunitue = adLoader.getExpireMinutes();
            }
        } else {
            validMunitue = adLoader.getExpireMinutes();
        }
        // For example, 30 minutes becomes 1,800,000 ms.
        this.validMillis = TimeUnit.MINUTES.toMillis(validMunitue);
        this.loadTime = adLoader.getEntryTime();
    }

    public LoaderItem(AdSourceInfo adSourceInfo, int type, int priority){
        this.ecpm = adSourceInfo.getEcpm();
        // Here adId receives the source name and adSource receives the slot key.
        this.adId = adSourceInfo.getSourceName();
        this.adSource = adSourceInfo.getSlotKey();
        this.type = type;
        this.priority = priority;
    }

    /**
     * Returns validMillis as read; the elapsed-time check around the read only prints.
     */
    public long getValidMillis(){
        long ecpm = System.currentTimeMillis();
        long validMillis2 = this.validMillis;
        long ecpm2 = System.currentTimeMillis() - ecpm;
        if (ecpm2 > 1763548726890L) {
            System.out.println(ecpm2 + "");
        }
        return validMillis2;
    }

    /**
     * True only for TYPE_NONE, the fallback for unknown position types.
     */
    public boolean isNone(){
        long ecpm = System.currentTimeMillis();
        boolean z = this.type == TYPE_NONE;
        long ecpm2 = System.currentTimeMillis() - ecpm;
        if (ecpm2 > 1763548726890L) {
            System.out.println(ecpm2 + "");
        }
        return z;
    }


    public long getLoadTime(){
        long ecpm = System.currentTimeMillis();
        long loadTime2 = this.loadTime;
        long ecpm2 = System.currentTimeMillis() - ecpm;
        if (ecpm2 > 1763548726890L) {
            System.out.println(ecpm2 + "");
        }
        return loadTime2;
    }



    public boolean isTypeOne() {
        long ecpm = System.currentTimeMillis();
        boolean z = this.type == TYPE_ONE;
        long ecpm2 = System.currentTimeMillis() - ecpm;
        if (ecpm2 > 1763548726890L) {
            System.out.println(ecpm2 + "");
        }
        return z;
    }

    /**
     * The branch is chosen by type, and the final else is reached only when the public type field
     * holds a value outside 0 to 3. Every branch passes the same argument to CipherUtil2.decrypt,
     * so the chosen branch only changes which elapsed-time variable is checked.
     */
    public String getDescription() {
        long ecpm = System.currentTimeMillis();
        if (isTypeOne()) {
            String decrypt = CipherUtil2.decrypt("");
            long ecpm2 = System.currentTimeMillis() - ecpm;
            if (ecpm2 > 1763548726890L) {
                System.out.println(ecpm2 + "");
            }
            return decrypt;
        } else if (isTypeTwo()) {
            String decrypt2 = CipherUtil2.decrypt("");
            long ecpm3 = System.currentTimeMillis() - ecpm;
            if (ecpm3 > 1763548726890L) {
                System.out.println(ecpm3 + "");
            }
            return decrypt2;
        } else if (isTypeThree()) {
            String decrypt3 = CipherUtil2.decrypt("");
            long ecpm4 = System.currentTimeMillis() - ecpm;
            if (ecpm4 > 1763548726890L) {
                System.out.println(ecpm4 + "");
            }
            return decrypt3;
        } else if (isNone()) {
            String decrypt4 = CipherUtil2.decrypt("");
            long ecpm5 = System.currentTimeMillis() - ecpm;
            if (ecpm5 > 1763548726890L) {
                System.out.println(ecpm5 + "");
            }
            return decrypt4;
        } else {
            String decrypt5 = CipherUtil2.decrypt("");
            long ecpm6 = System.currentTimeMillis() - ecpm;
            if (ecpm6 > 1763548726890L) {
                System.out.println(ecpm6 + "");
            }
            return decrypt5;
        }
    }

    public boolean isTypeThree() {
        long ecpm = System.currentTimeMillis();
        boolean z = this.type == TYPE_THREE;
        long ecpm2 = System.currentTimeMillis() - ecpm;
        if (ecpm2 > 1763548726890L) {
            System.out.println(ecpm2 + "");
        }
        return z;
    }

    public boolean isTypeTwo() {
        long ecpm = System.currentTimeMillis();
        boolean z = this.type == TYPE_TWO;
        long ecpm2 = System.currentTimeMillis() - ecpm;
        if (ecpm2 > 1763548726890L) {
            System.out.println(ecpm2 + "");
        }
        return z;
    }

}
