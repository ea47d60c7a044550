package unnamed;

/** One ad network as its initializer registers it with AdSourceManager: its platform name, source and loader provider classes. */
public class AdConfig2 {
    public String platform;
    public Class<? extends BaseDownloadHelper> sourceClass;
    public Class<?> providerClass;
    public int code;
    public String name;
}
