package unnamed;

import android.content.Context;

import java.util.List;

/** The SDK host's settings service, looked up through {@link ComponentRegistry3}. */
public interface AppConfig2 extends ApiBase {
    Context getContext();

    boolean isSuspended();

    List<String> getPositionNames();

    void report(org.json.JSONObject event);

    boolean isDisabled();

    Class<? extends ExtensionBase> getImplClass();
}
