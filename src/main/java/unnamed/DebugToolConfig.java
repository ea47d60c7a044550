/*
 * Plain mutable settings holder extending ConfigBean, with every field public and set directly,
 * with no checks.
 */
package unnamed;

import java.util.List;

public class DebugToolConfig extends ConfigBean {
    public int statusCode;
    /**
     * Boxed, so unlike statusCode it may be null when unset.
     */
    public Long timestamp;
    public boolean hidden;
    public boolean enabled3;
    public boolean visible2;
    public boolean debug;
    public Integer priority2;
    public String label;
    public String name;
    public String key;
    public String description;
    public String summary;
    public String category;
    public String owner;
    public String url2;
    public List<String> tags;
}
