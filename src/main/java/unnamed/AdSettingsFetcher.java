/*
 * Network client that signs request bodies with one of two decrypted keys, chosen by the
 * AppConfig2 config value, plus its own decrypted app key.
 */
package unnamed;

import android.content.Context;

public class AdSettingsFetcher extends BaseNetworkClient {

    public AdSettingsFetcher(Context context) {
        super(context);
    }

    @Override
    public String getAppKey() {
        return CipherUtil2.decrypt("");
    }

    @Override
    public String encryptWithStaticKey(String body) {
        // A config value of 0 selects the first key; any other value selects the second.
        String mainOrDebugKey = ComponentRegistry3.getInstance(AppConfig2.class).getConfigValue() == 0 ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        return DeviceReportBuilder.buildSignString(mainOrDebugKey, getAppKey(), body);
    }
}
