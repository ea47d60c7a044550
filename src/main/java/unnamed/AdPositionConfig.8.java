package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Mutable record with one accessor per field. Several accessor names differ from the field they
 * touch; for example, getSubtitle reads headerText and getImageUrl reads banner.
 */
public class AdPositionConfig extends BaseRecord {
    /**
     * amount, discount and limit3 start at -1.0 rather than 0, so a read before any assignment
     * yields -1.0. Only limit3 has a setter in this class.
     */
    private double amount = -1.0;
    private double discount = -1.0;
    private String contentText;
    private String iconPathValue;
    private String detail;
    private String description3;
    @Deprecated
    private String legacyId;
    private String headerText;
    private long timestamp;
    private String hint;
    private String displayName2;
    private String description2;
    private String category2;
    private String category3;
    private String coverLabel;
    private List<String> imageList2;
    private String badge;
    private int index2;
    private int count;
    private String displaySubtitle;
    private double weight2;
    private String alias3;
    private double discountValue;
    private double limit3 = -1.0;
    /**
     * Read once when the instance is built, so later changes reported by AdPositionManager do not
     * reach existing instances.
     */
    private boolean enabled2 = AdPositionManager.isAdEnabled();
    private String banner;
    
    private int offset = 0;
    /**
     * Stays Integer.MAX_VALUE until setMaxSize overwrites it.
     */
    private int limit = Integer.MAX_VALUE;
    private int depth;
    private String contentType;
    private boolean active2;
    private int pageCount;
    private int count5;
    private boolean archived;
    private int count6;
    private int kind;
    private long duration;
    
    private String body;

    private String alternateTitle;
    private Boolean hidden3;
    private JSONObject extras;

    public static final int FLAG_ALT = 1;
    public static final int MODE_ALT = 3;
    public static final int FLAG_NONE = 0;

    @Deprecated public String getLegacyId() {
        long __dt = System.currentTimeMillis();
        String result = legacyId;
        long elapsed = System.currentTimeMillis() - __dt;
        // The threshold is far larger than the time between two currentTimeMillis reads around one
        // field access. So this prints only if the wall clock jumps forward that far during the
        // call, and a backward jump gives a negative elapsed that never prints. Every accessor
        // below repeats this pattern.
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getCategory() {
        long __dt = System.currentTimeMillis();
        String result = category2;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getSubtitle() {
        long __dt = System.currentTimeMillis();
        String result = headerText;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getContentType() {
        long __dt = System.currentTimeMillis();
        String result = contentType;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public boolean isActive() {
        long __dt = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public double getAmount() {
        long __dt = System.currentTimeMillis();
        double result = amount;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    // Falls back to the weight when the eCPM limit value is zero.
    public double getEffectiveValue() {
        long __dt = System.currentTimeMillis();
        double primary = getEcpmLimitValue();
        // This is an exact comparison, so -0.0 also falls back to the weight, while NaN and any
        // negative value are returned as they are.
        if (primary == 0) {
            double fallback = getWeight2();
            long elapsed = System.currentTimeMillis() - __dt;
            if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
            return fallback;
        }
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return primary;
    }

    public String getBadge() {
        long __dt = System.currentTimeMillis();
        String result = badge;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public int getOffset() {
        long __dt = System.currentTimeMillis();
        int result = offset;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setTitle(String t) {
        long __dt = System.currentTimeMillis();
        // Writes alias3, which no getter in this class returns.
        alias3 = t;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public String getName() {
        long __dt = System.currentTimeMillis();
        String result = coverLabel;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getDescription2() {
        long __dt = System.currentTimeMillis();
        // Returns description3, which setDescription does not write, because setDescription fills
        // description2.
        String result = description3;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String getImageUrl() {
        long __dt = System.currentTimeMillis();
        String result = banner;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public int getRank() {
        long __dt = System.currentTimeMillis();
        int result = index2;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setRatio3(double ratio) {
        long __dt = System.currentTimeMillis();
        // Writes discountValue, which getDiscount does not read, because getDiscount returns the
        // separate discount field.
        this.discountValue = ratio;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public double getDiscount() {
        long __dt = System.currentTimeMillis();
        double result = discount;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setMaxSize(int maxSize) {
        long __dt = System.currentTimeMillis();
        // Stored without a range check, so zero or a negative value is kept as given.
        this.limit = maxSize;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setIndex(int index) {
        long __dt = System.currentTimeMillis();
        // Writes pageCount, not index2, so getRank does not see this value.
        this.pageCount = index;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public boolean isEnabled() {
        long __dt = System.currentTimeMillis();
        boolean result = enabled2;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public int getCount() {
        long __dt = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
        return result;
    }

    public long getTimestamp() {
        long __dt = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
        return result;
    }

    public void setWeight(double weight) {
        long __dt = System.currentTimeMillis();
        this.weight2 = weight;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setHint(String hint) {
        long __dt = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727156L) System.out.println(elapsed + "ms)");
    }

    public void setImageList(List<String> imageList) {
        long __dt = System.currentTimeMillis();
        // Keeps the caller's list by reference, so later changes to that list show through this
        // object, and null is stored as is.
        this.imageList2 = imageList;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setLimit3(double limitValue) {
        long __dt = System.currentTimeMillis();
        this.limit3 = limitValue;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

    public void setDescription(String description) {
        long __dt = System.currentTimeMillis();
        this.description2 = description;
        long elapsed = System.currentTimeMillis() - __dt;
        if (elapsed > 1763548727160L) System.out.println(elapsed + "ms)");
    }

}
