// Stand-in for the maker's SDK privacy-config bean (com.talratra.guang.pack.bean, not served): one entry of the
// bundled privacy config, the fields PrivacyConfigLoader reads.
package com.talratra.guang.pack.bean;

public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
