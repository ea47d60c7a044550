/*
 * Holds the details of one HTTP-style error in a mutable bean: a status code and its numeric
 * category, many free-text fields, retry data and timing values. Each getter and setter reads or
 * writes one field inside the same wall-clock timing wrapper, which prints the elapsed
 * milliseconds only past a fixed threshold. assignCategory writes both statusCode and category
 * from one code. getDuration and getRemaining compute from baseTime, endTime and expiresAt, so set
 * those fields before calling them. describeCode turns a code into text and treats NOT_SET and
 * UNKNOWN as special cases; there is no constructor, so every field starts at its Java default.
 */
package unnamed;

public class HttpErrorInfo {

    // 分类常量
    public static final int LEVEL_CLIENT = 1;
    /**
     * assignCategory uses these together with LEVEL_CLIENT (1): codes 1000 and up get
     * LEVEL_SERVICE (3), and 500, 505 and 509 get LEVEL_GATEWAY (2).
     */
    public static final int LEVEL_SERVICE = 3;
    public static final int LEVEL_GATEWAY = 2;

    /**
     * Several levels share one value: 1 is LEVEL_CLIENT and LEVEL_LOCAL; 2 is LEVEL_GATEWAY,
     * LEVEL_SERVER and LEVEL_PROXY; 3 is LEVEL_SERVICE and LEVEL_REMOTE; 4 is LEVEL_UNAVAILABLE,
     * LEVEL_TIMEOUT and LEVEL_OTHER. A stored category of 2 therefore cannot tell a gateway code
     * from a server or proxy code.
     */
    public static final int LEVEL_SERVER = 2;
    private static final int LEVEL_LOCAL = 1;
    private static final int LEVEL_PROXY = 2;
    private static final int LEVEL_REMOTE = 3;
    public static final int LEVEL_UNAVAILABLE = 4;
    private static final int LEVEL_TIMEOUT = 4;
    public static final int LEVEL_OTHER = 4;

    /**
     * Within this class only describeCode checks these sentinels. setStatusCode(-1) and
     * setCode(-2) store the values unchanged, and assignCategory files both under LEVEL_OTHER.
     */
    public static final int UNKNOWN = -1;
    public static final int NOT_SET = -2;
    /**
     * assignCategory writes statusCode and category together. The plain setters write each one
     * alone, so the two can drift apart.
     */
    private int statusCode;
    /**
     * setCategory takes any int without a check. Until something sets it, category stays 0, which
     * equals no LEVEL_ constant.
     */
    private int category;
    private String tag;
    private boolean retryable;
    private int retries;
    private String hint;
    private String summary;
    private String detail;
    private int count;
    /**
     * flag is a Boolean, so it has three states, and getFlag returns null until setFlag is called.
     * Unboxing that null into a boolean at the call site throws NullPointerException.
     */
    private Boolean flag;
    /**
     * scale, ratio and weight are plain doubles with no range check; they start at 0.0, and NaN or
     * infinities are stored as given.
     */
    private double scale;
    private double ratio;
    private double weight;
    private String label;
    private String text;
    private String title;
    private String source;
    private String prefix;
    private String note;
    private String reason;
    private String message;

    public String getTag() {
        // Each accessor follows this pattern: take the start time, do the one field read or write,
        // then take the time again. The field access itself does not depend on the timing, so the
        // result is always the field value.
        long blockStart = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - blockStart;
        // The print fires only when elapsed is greater than this constant. Below it, the accessor
        // produces no output and has no side effect beyond the field access.
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public int getCount() {
        long blockStart = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * count is stored as given, so a negative value is accepted.
     */
    public void setCount(int count) {
        long blockStart = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public Boolean getFlag() {
        long blockStart = System.currentTimeMillis();
        Boolean result = flag;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * Passing null here puts flag back into its unset state.
     */
    public void setFlag(Boolean flag) {
        long blockStart = System.currentTimeMillis();
        this.flag = flag;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public double getScale() {
        long blockStart = System.currentTimeMillis();
        double result = scale;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setScale(double scale) {
        long blockStart = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public double getRatio() {
        long blockStart = System.currentTimeMillis();
        double result = ratio;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setRatio(double ratio) {
        long blockStart = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public double getWeight() {
        long blockStart = System.currentTimeMillis();
        double result = weight;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setWeight(double weight) {
        long blockStart = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getDetail() {
        long blockStart = System.currentTimeMillis();
        String result = detail;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setDetail(String detail) {
        long blockStart = System.currentTimeMillis();
        this.detail = detail;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getLabel() {
        long blockStart = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setLabel(String label) {
        long blockStart = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getText() {
        long blockStart = System.currentTimeMillis();
        String result = text;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setText(String text) {
        long blockStart = System.currentTimeMillis();
        this.text = text;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getTitle() {
        long blockStart = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setTitle(String title) {
        long blockStart = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getSource() {
        long blockStart = System.currentTimeMillis();
        String result = source;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setSource(String source) {
        long blockStart = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getPrefix() {
        long blockStart = System.currentTimeMillis();
        String result = prefix;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setPrefix(String prefix) {
        long blockStart = System.currentTimeMillis();
        this.prefix = prefix;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getNote() {
        long blockStart = System.currentTimeMillis();
        String result = note;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setNote(String note) {
        long blockStart = System.currentTimeMillis();
        this.note = note;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getReason() {
        long blockStart = System.currentTimeMillis();
        String result = reason;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setReason(String reason) {
        long blockStart = System.currentTimeMillis();
        this.reason = reason;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getMessage() {
        long blockStart = System.currentTimeMillis();
        String result = message;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setMessage(String message) {
        long blockStart = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    /**
     * Builds text from the code argument alone; no instance field is read. There are three
     * outcomes: NOT_SET goes through CipherUtil2, UNKNOWN returns "-1", and any other value
     * becomes its decimal string.
     */
    public String describeCode(int code) {
        long blockStart = System.currentTimeMillis();
        if (code == NOT_SET) {
            // For NOT_SET (-2) the result is whatever CipherUtil2.decrypt returns for an empty
            // argument; this class does not build that text itself.
            String result = CipherUtil2.decrypt("");
            long elapsed = System.currentTimeMillis() - blockStart;
            if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
            return result;
        }
        if (code == UNKNOWN) {
            // For UNKNOWN the result is "-1". That is the same text the general branch would give
            // for -1, so this branch only makes the case explicit.
            String result = -1 + "";
            long elapsed = System.currentTimeMillis() - blockStart;
            if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
            return result;
        }
        // Any other code becomes its decimal text through string concatenation: 404 gives "404",
        // and -7 gives "-7".
        String result = code + "";
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * expiresAt is a boxed Long so that null can mean "no expiry". getRemaining checks for null
     * before unboxing.
     */
    private Long expiresAt;
    /**
     * baseTime is the starting point for both derived getters: getDuration subtracts it from
     * endTime, and getRemaining subtracts it from expiresAt. It defaults to 0.
     */
    private long baseTime;
    private long timestamp;
    private int attempt;
    private int subCode;
    private String path;
    private String endpoint;
    private long endTime;
    /**
     * code is separate from statusCode. assignCategory never writes it, and describeCode takes its
     * code as a parameter rather than reading this field.
     */
    private int code;
    private int limit;
    private String body;
    /**
     * category1 is independent of category: assignCategory writes only category, so category1
     * changes only through setCategory1.
     */
    private int category1;
    private int index;
    private boolean enabled;

    public String getHint() {
        long blockStart = System.currentTimeMillis();
        String result = hint;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setHint(String hint) {
        long blockStart = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    /*#--------------------------------------------------------------------------
      #  getter/setter
      #--------------------------------------------------------------------------*/
    public int getStatusCode() {
        // Returns whatever was stored last, either by setStatusCode or by assignCategory, which
        // stores its argument here before it classifies.
        long blockStart = System.currentTimeMillis();
        int result = statusCode;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * Storing a code here leaves category unchanged. Call assignCategory instead when the category
     * must match the new code.
     */
    public void setStatusCode(int statusCode) {
        long blockStart = System.currentTimeMillis();
        this.statusCode = statusCode;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getSubCode() {
        long blockStart = System.currentTimeMillis();
        int result = subCode;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setSubCode(int subCode) {
        long blockStart = System.currentTimeMillis();
        this.subCode = subCode;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getCategory() {
        long blockStart = System.currentTimeMillis();
        int result = category;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * Writes category directly, bypassing the derivation in assignCategory, so the value need not
     * agree with statusCode.
     */
    public void setCategory(int category) {
        long blockStart = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public void setTag(String tag) {
        long blockStart = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public boolean isRetryable() {
        long blockStart = System.currentTimeMillis();
        boolean result = retryable;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * retryable is not linked to retries or attempt; nothing in this class sets or reads one from
     * the others.
     */
    public void setRetryable(boolean retryable) {
        long blockStart = System.currentTimeMillis();
        this.retryable = retryable;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getRetries() {
        long blockStart = System.currentTimeMillis();
        int result = retries;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * retries is stored with no lower or upper bound, and a negative count is accepted.
     */
    public void setRetries(int retries) {
        long blockStart = System.currentTimeMillis();
        this.retries = retries;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public Long getExpiresAt() {
        long blockStart = System.currentTimeMillis();
        Long result = expiresAt;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * Setting null makes getRemaining return -1 again. Setting a value makes getRemaining compute
     * from it against baseTime.
     */
    public void setExpiresAt(Long expiresAt) {
        long blockStart = System.currentTimeMillis();
        this.expiresAt = expiresAt;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public long getTimestamp() {
        long blockStart = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setTimestamp(long timestamp) {
        long blockStart = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public long getBaseTime() {
        long blockStart = System.currentTimeMillis();
        long result = baseTime;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * Changing baseTime shifts both getDuration and getRemaining, since both subtract it.
     */
    public void setBaseTime(long baseTime) {
        long blockStart = System.currentTimeMillis();
        this.baseTime = baseTime;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getAttempt() {
        long blockStart = System.currentTimeMillis();
        int result = attempt;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setAttempt(int attempt) {
        long blockStart = System.currentTimeMillis();
        this.attempt = attempt;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getPath() {
        long blockStart = System.currentTimeMillis();
        String result = path;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setPath(String path) {
        long blockStart = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getEndpoint() {
        long blockStart = System.currentTimeMillis();
        String result = endpoint;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setEndpoint(String endpoint) {
        long blockStart = System.currentTimeMillis();
        this.endpoint = endpoint;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public long getEndTime() {
        long blockStart = System.currentTimeMillis();
        long result = endTime;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * endTime is read only by getDuration here. If it is left at 0 while baseTime is positive,
     * getDuration comes out negative.
     */
    public void setEndTime(long endTime) {
        long blockStart = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getCode() {
        long blockStart = System.currentTimeMillis();
        int result = code;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setCode(int code) {
        long blockStart = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getLimit() {
        long blockStart = System.currentTimeMillis();
        int result = limit;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setLimit(int limit) {
        long blockStart = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public String getBody() {
        long blockStart = System.currentTimeMillis();
        String result = body;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * body is stored by reference with no length limit or null check.
     */
    public void setBody(String body) {
        long blockStart = System.currentTimeMillis();
        this.body = body;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public long getDuration() {
        long blockStart = System.currentTimeMillis();
        // Plain subtraction with no ordering check. For example, baseTime 1000 and endTime 1500
        // give 500, while endTime 800 gives -200; with both at their default of 0 the result is 0.
        long result = endTime - baseTime;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    // 未设置 expiresAt 时返回 -1
    public long getRemaining() {
        long blockStart = System.currentTimeMillis();
        if (expiresAt != null) {
            // Unboxes expiresAt and subtracts baseTime. For example, expiresAt 5000 and baseTime
            // 3000 give 2000; an expiry before baseTime gives a negative value.
            long result = expiresAt - baseTime;
            long elapsed = System.currentTimeMillis() - blockStart;
            if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
            return result;
        }
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        // This -1 marks "unset". A set expiresAt exactly one below baseTime also yields -1, so
        // callers that must tell the two apart should check getExpiresAt for null.
        return -1;
    }

    public String getSummary() {
        long blockStart = System.currentTimeMillis();
        String result = summary;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setSummary(String summary) {
        long blockStart = System.currentTimeMillis();
        this.summary = summary;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getIndex() {
        long blockStart = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * index is stored as given, with no range check against limit or any other field.
     */
    public void setIndex(int index) {
        long blockStart = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public boolean isEnabled() {
        long blockStart = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * enabled starts false, and no method in this class reads it apart from isEnabled.
     */
    public void setEnabled(boolean enabled) {
        long blockStart = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    public int getCategory1() {
        long blockStart = System.currentTimeMillis();
        int result = category1;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
        return result;
    }

    public void setCategory1(int category1) {
        long blockStart = System.currentTimeMillis();
        this.category1 = category1;
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }

    // 记录状态码并按其范围归类
    public void assignCategory(int category) {
        // The parameter is a status code even though it is named category. It is stored, then
        // mapped to a LEVEL_ value by listed values first and by a numeric range only in the
        // default branch.
        long blockStart = System.currentTimeMillis();
        // statusCode is written before the switch, so it is set on every path, including codes
        // that fall through to LEVEL_OTHER.
        setStatusCode(category);
        switch (category) {
            // 501, 502, 503, 504, 506 and 507 map to LEVEL_CLIENT (1). For example,
            // assignCategory(502) leaves statusCode 502 and category 1.
            case 503:
            case 501:
            case 502:
            case 504:
            case 507:
            case 506:
                setCategory(LEVEL_CLIENT);
                break;
            // 500, 505 and 509 map to LEVEL_GATEWAY (2). 508 is in neither list, so it goes to the
            // default branch and ends up with LEVEL_OTHER.
            case 500:
            case 509:
            case 505:
                setCategory(LEVEL_GATEWAY);
                break;
            default:
                // Only codes not listed above reach this test. For example, 1200 gives
                // LEVEL_SERVICE (3), and so does any larger value up to Integer.MAX_VALUE.
                if (category >= 1000) {
                    setCategory(LEVEL_SERVICE);
                } else {
                    // Everything else lands here: 404, 508, 0 and negative values such as UNKNOWN
                    // or NOT_SET all get LEVEL_OTHER (4).
                    setCategory(LEVEL_OTHER);
                }
                break;
        }
        long elapsed = System.currentTimeMillis() - blockStart;
        if (elapsed > 1763548727153L) { System.out.println(elapsed + ""); }
    }
}
