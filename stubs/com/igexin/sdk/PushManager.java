// Stand-in for Getui push's manager (com.igexin.sdk.PushManager); the Getui SDK is not served. It keeps the context it
// was initialised with and the debug logger it was given, and connects to no push service.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    /**
     * Never calls the logger, unlike Getui, which logs through it.
     */
    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }
}
