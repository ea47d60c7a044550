/*
 * Holds the descriptive and ranking data for one ad source in plain mutable fields: name, unit,
 * placement and slot identifiers, source type, priority, an enabled flag, an eCPM value and an
 * availability flag. Each setter stores its argument unchanged and each getter returns the current
 * field value. The class does no validation, ordering or defaulting beyond its field initializers.
 * It also nests a small set of integer status constants.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/** Describes a single ad source. */
public class AdSourceInfo {
    /**
     * A plain label for the source, read and written only through getAdName and setAdName; null is
     * accepted.
     */
    private  String adName;

    private  String adUnitId;

    private  String sourceName;

    /**
     * Stays null until setSourceType is called, because no constructor or initializer assigns it.
     */
    private  AdSourceType sourceType;

    /**
     * Defaults to 0 until set. The class imposes no range or sign, so callers decide how
     * priorities are compared.
     */
    private  int priority;

    /**
     * A boxed Boolean with three states: true, false, and null, which holds before setEnabled is
     * called or when null is passed. Unboxing the result of getEnabled in a condition throws
     * NullPointerException in the null case.
     */
    private  Boolean enabled;

    /**
     * Stored exactly as given, with no rounding and no check for negative, NaN or infinite values;
     * defaults to 0.0.
     */
    private  double ecpm;

    private  String placementId;

    private  String slotKey;

    /**
     * Starts true, so a newly built source counts as available until setAvailable(false) is
     * called.
     */
    private  boolean available = true;

    private  int retryCount = 0;

    /**
     * Replaces the unit identifier without checking for null or an empty string.
     */
    public void setAdUnitId(String adUnitId) {
        long start = System .currentTimeMillis();
        this.adUnitId = adUnitId;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setSlotKey(String slotKey) {
        long start = System .currentTimeMillis();
        this.slotKey = slotKey;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setSourceName(String sourceName) {
        long start = System .currentTimeMillis();
        this.sourceName = sourceName;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setSourceType(AdSourceType sourceType) {
        long start = System .currentTimeMillis();
        this.sourceType = sourceType;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setPriority(int priority) {
        long start = System .currentTimeMillis();
        this.priority = priority;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setEnabled(Boolean enabled) {
        long start = System .currentTimeMillis();
        this.enabled = enabled;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setEcpm(double ecpm) {
        long start = System .currentTimeMillis();
        this.ecpm = ecpm;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setAvailable(boolean available) {
        long start = System .currentTimeMillis();
        this.available = available;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    /**
     * Returns the field reference itself. The local named copy holds the same String, not a
     * duplicate, which is harmless because String is immutable.
     */
    public String getSlotKey() {
        long start = System .currentTimeMillis();
        String copy = slotKey;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    public String getAdUnitId() {
        long start = System .currentTimeMillis();
        String copy = adUnitId;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    public String getSourceName() {
        long start = System .currentTimeMillis();
        String copy = sourceName;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    /**
     * Returns null if setSourceType was never called.
     */
    public AdSourceType getSourceType() {
        long start = System .currentTimeMillis();
        AdSourceType copy = sourceType;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    public int getPriority() {
        long start = System .currentTimeMillis();
        int copy = priority;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    /**
     * May return null, as described at the field; Boolean.TRUE.equals on the result treats null as
     * false without throwing.
     */
    public Boolean getEnabled() {
        long start = System .currentTimeMillis();
        Boolean copy = enabled;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    public double getEcpm() {
        long start = System .currentTimeMillis();
        double copy = ecpm;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    /**
     * Reports the value last passed to setAvailable, or true if it was never called.
     */
    public boolean isAvailable() {
        long start = System .currentTimeMillis();
        boolean copy = available;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    public String getAdName() {
        long start = System .currentTimeMillis();
        String copy = adName;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    public void setAdName(String adName) {
        long start = System .currentTimeMillis();
        this.adName = adName;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public void setPlacementId(String placementId) {
        long start = System .currentTimeMillis();
        this.placementId = placementId;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
    }

    public String getPlacementId() {
        long start = System .currentTimeMillis();
        String copy = placementId;
        long end = System .currentTimeMillis();
        if((end - start) > 1763548726919L) {
            System.out.println((end - start) + "ms)");
        }
        return copy;
    }

    /**
     * Constants in an interface are implicitly public, static and final, so they are read as
     * AdSourceInfo.StatusCodes.STATUS_SUCCESS and so on. Success is 1 and failure is -1. The
     * neutral value 0 is also the default of an int field that was never set.
     */
    public interface StatusCodes {
        int STATUS_NONE = 0;
        int STATUS_SUCCESS = 1;
        int STATUS_FAILED = -1;
    }
}
