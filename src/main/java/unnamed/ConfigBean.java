/*
 * Settings holder with public mutable fields and defaults (visible true, priority 1), plus
 * isEnabled, which resolves the effective enabled state, and a set of integer result codes.
 */
package unnamed;

import java.util.List;

public class ConfigBean {

    public List<String> names;
    public String title;
    public String url;
    public int retryCount;
    public boolean enabled;
    public boolean visible = true;

    public long timeoutMillis;
    public boolean cancelable;
    public int priority = 1;

    /**
     * @noinspection unused
     */
    public PayloadInfo handler;

    public int maxSize;
    /**
     * Nullable; when set it decides isEnabled by itself.
     */
    public Boolean enabledOverride;

    /**
     * Returns enabledOverride when it is non-null; otherwise falls back to visible, so a fresh
     * instance reports true. The enabled field is not read here.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = enabledOverride;
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1763548727258L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return booleanValue;
        }
        boolean z = visible;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1763548727258L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
        return z;
    }

    /**
     * @noinspection unused
     */
    public interface ResultCodes {
        /**
         * Positive codes mirror HTTP success and server error; negative codes mark failure and
         * cancellation.
         */
        public static final int SUCCESS = 200;

        public static final int ERROR = 500;

        public static final int FAILED = -1;

        public static final int CANCELLED = -2;
    }
}
