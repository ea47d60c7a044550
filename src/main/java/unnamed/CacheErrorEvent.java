package unnamed;

/** Reported when a cached ad record cannot be read back: where (category/source, key), the raw text and the error. */
public class CacheErrorEvent extends ReportRecord {
    public String category;
    public String source;
    public String key;
    public String rawValue;
    public String message;
}
