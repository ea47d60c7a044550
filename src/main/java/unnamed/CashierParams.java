/*
 * Supplies request parameters whose JSON body comes from BaseJsonParams.createParams with two
 * fixed strings, and reports version 5.0.0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierParams extends BaseJsonParams {
    @Override
    public JSONObject buildJson() throws JSONException {
        return BaseJsonParams.createParams("cashier", "gentid");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
