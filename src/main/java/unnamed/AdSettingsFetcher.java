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
    public String signBodyWithAppKey(String body) {
        String mainOrDebugKey = ServiceRegistry.get(AppConfig2.class).getStatus() == 0 ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        return security.buildSignString(mainOrDebugKey, getAppKey(), body);
    }
}
