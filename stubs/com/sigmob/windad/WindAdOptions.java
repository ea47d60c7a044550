// Stand-in for the Sigmob (Wind) ad SDK (not served): the app id and key the SDK starts with.
package com.sigmob.windad;

public class WindAdOptions {
    public final String appId;
    public final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCustomController(WindCustomController controller) {
        customController = controller;
    }
}
