package unnamed;

/**
 * A flat record of ad position settings. Each accessor reads or writes exactly one field, and the
 * field often has a different name than the accessor.
 */
public class AdPositionConfig extends BaseRecord {
    public static final int FLAG_PAIRED = 2;
    public static final int FLAG_SECONDARY = 2;
    public static final String DEFAULT_KEY = CipherUtil2.decrypt("dA==");
    private String badge;
    private String url;
    private String caption;
    private Boolean cacheHit;
    private int count;
    private int kind;
    private String caption2;
    private Long contentLength;
    private double price;
    private String description2;
    private String description3;
    private int flagsCount;
    private String alias2;
    private String alias3;
    private String name;
    private int count4;
    private String description4;
    private int pageCount;
    private String iconPathValue;
    private double ratio;
    private String categoryName;
    private long startTime;
    private String body2;
    private String caption3;
    private String brief;
    private String body;
    private String title;
    private String category2;
    private String category4;
    private int maxRetries;
    private String content3;
    private double speed;
    private String createdAt;
    private int count6;
    private String contentText;
    private int index3;
    private String category3;
    /**
     * These four start at -1 instead of zero, so a zero stored by a setter can be told apart from
     * the starting value.
     */
    private double amount = -1.0;
    private double discount = -1.0;
    private double limit2 = -1.0;
    private int maxChunks = -1;
    /**
     * Set from the manager when the instance is built. isVisible re-checks the manager on every
     * call, so a later global change still takes effect.
     */
    private boolean enabled2 = AdPositionManager.isAdEnabled();

    public double getRatio() {
        // Every accessor brackets its one field access with two clock reads and prints only when
        // their difference exceeds the fixed threshold. The printed text is the elapsed count
        // followed by "ms)". The threshold differs slightly between methods, so copy the one in
        // the method being edited.
        long timecost = System.currentTimeMillis();
        double value = this.ratio;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * This writes discount, not a field named threshold.
     */
    public void setThreshold(double value) {
        long timecost = System.currentTimeMillis();
        this.discount = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    public String getName() {
        long timecost = System.currentTimeMillis();
        String value = this.name;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * This writes category3.
     */
    public void setComment(String value) {
        long timecost = System.currentTimeMillis();
        this.category3 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * This reads content3.
     */
    public String getContent() {
        long timecost = System.currentTimeMillis();
        String value = this.content3;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * This reads contentText.
     */
    public String getKeyword() {
        long timecost = System.currentTimeMillis();
        String value = this.contentText;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * This writes body2.
     */
    public void setIdentifier(String value) {
        long timecost = System.currentTimeMillis();
        this.body2 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setCaption(String value) {
        long timecost = System.currentTimeMillis();
        this.caption = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * This writes caption3, not caption.
     */
    public void setSubtitle(String value) {
        long timecost = System.currentTimeMillis();
        this.caption3 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public String getTitle() {
        long timecost = System.currentTimeMillis();
        String value = this.title;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * This writes count6, not flagsCount.
     */
    public void setFlags(int value) {
        long timecost = System.currentTimeMillis();
        this.count6 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * Visible only when ads are enabled in the manager at call time and enabled2 is also true.
     * Turning ads off globally hides every config, whatever enabled2 holds.
     */
    public boolean isVisible() {
        long timecost = System.currentTimeMillis();
        boolean visible;
        if (AdPositionManager.isAdEnabled()) {
            visible = this.enabled2;
        } else {
            visible = false;
        }

        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }

        return visible;
    }

    public void setCategory(String value) {
        long timecost = System.currentTimeMillis();
        this.category4 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    public long getStartTime() {
        long timecost = System.currentTimeMillis();
        long value = this.startTime;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    public int getPageCount() {
        long timecost = System.currentTimeMillis();
        int value = this.pageCount;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    public String getUrl() {
        long timecost = System.currentTimeMillis();
        String value = this.url;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * False for null, since instanceof is false on null. Any subclass instance passes, so a
     * subclass that adds fields must override this for equality to stay symmetric.
     */
    public boolean canEqual(Object other) {
        long timecost = System.currentTimeMillis();
        boolean result = other instanceof AdPositionConfig;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727159L) {
            System.out.println(timecost + "ms)");
        }
        return result;
    }

    /**
     * Stores the value as given, with no range check, so passing -1 puts back the starting value.
     */
    public void setMaxChunks(int value) {
        long timecost = System.currentTimeMillis();
        this.maxChunks = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setIconPathValue(String iconPathValue) {
        long timecost = System.currentTimeMillis();
        this.iconPathValue = iconPathValue;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setBrief(String value) {
        long timecost = System.currentTimeMillis();
        this.brief = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setBadge(String value) {
        long timecost = System.currentTimeMillis();
        this.badge = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public int getIndex3() {
        long timecost = System.currentTimeMillis();
        int value = this.index3;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    /**
     * Boxed, so null is kept as a third state apart from true and false.
     */
    public void setCacheHit(Boolean value) {
        long timecost = System.currentTimeMillis();
        this.cacheHit = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    /**
     * Stores the value as given, with no range check, so passing -1.0 puts back the starting
     * value.
     */
    public void setLimit2(double value) {
        long timecost = System.currentTimeMillis();
        this.limit2 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setBody(String value) {
        long timecost = System.currentTimeMillis();
        this.body = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public String getCreatedAt() {
        long timecost = System.currentTimeMillis();
        String value = this.createdAt;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727156L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    public void setCategory2(String value) {
        long timecost = System.currentTimeMillis();
        this.category2 = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public void setSpeed(double value) {
        long timecost = System.currentTimeMillis();
        this.speed = value;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }

    public int getMaxRetries() {
        long timecost = System.currentTimeMillis();
        int value = this.maxRetries;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
        return value;
    }

    public void setCategoryName(String categoryName) {
        long timecost = System.currentTimeMillis();
        this.categoryName = categoryName;
        timecost = System.currentTimeMillis() - timecost;
        if (timecost > 1763548727160L) {
            System.out.println(timecost + "ms)");
        }
    }
}
