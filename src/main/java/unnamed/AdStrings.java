/*
 * Holds descriptive string fields for an ad: ids, package, title, text, icon, app name and click
 * URL. A shared instance comes from InstanceFactory.
 */
package unnamed;

public class AdStrings extends BaseSettings {

    public String blockId;
    public String appId;
    public String posId;
    public String packageName;
    public String title;
    public String description ;
    public String iconUrl;
    public String appName;
    public String clickUrl;


    public static AdStrings getInstance(){
        return InstanceFactory.getInstance(AdStrings.class);
    }
}
