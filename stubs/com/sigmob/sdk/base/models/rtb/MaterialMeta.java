// Stand-in for the Sigmob SDK (not served): one material of an ad (titles, description, app, privacy).
package com.sigmob.sdk.base.models.rtb;

public class MaterialMeta {
    public String creative_title;
    public String title;
    public String desc;
    public String app_name;
    public AdPrivacy ad_privacy;
}
