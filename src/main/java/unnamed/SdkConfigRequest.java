/*
 * Supplies the request body for obtaining the SDK configuration and reports a fixed version
 * string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求：sdk配置
 */

public class SdkConfigRequest extends BaseJsonParams {

    @Override
    public JSONObject getSdkConfig() throws JSONException {
        return BaseJsonParams.buildRequest("sdkConfig", "obtain");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
