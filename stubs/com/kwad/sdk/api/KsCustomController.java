// Stand-in for the Kuaishou ad SDK (not served): the app's answers to the SDK's privacy questions.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public abstract boolean canReadLocation();

    public abstract boolean canUsePhoneState();

    public abstract boolean canUseOaid();

    public abstract boolean canUseMacAddress();

    public abstract boolean canReadInstalledPackages();

    public abstract boolean canUseNetworkState();

    public abstract String getAndroidId();

    public abstract String getImei();

    public abstract String getOaid();
}
