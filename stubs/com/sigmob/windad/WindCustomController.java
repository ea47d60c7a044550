// Stand-in for the Sigmob (Wind) ad SDK (not served): the app's answers to the SDK's privacy questions.
package com.sigmob.windad;

public abstract class WindCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseAppList();

    public abstract String getDevImei();

    public abstract String getDevOaid();
}
