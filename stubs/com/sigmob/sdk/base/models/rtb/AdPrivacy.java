// Stand-in for the Sigmob SDK (not served): an ad's privacy information.
package com.sigmob.sdk.base.models.rtb;

import java.util.Map;

public class AdPrivacy {
    public Map<String, String> privacy_template_info;
}
