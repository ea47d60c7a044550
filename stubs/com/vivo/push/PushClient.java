// Stand-in for vivo push's client (com.vivo.push.PushClient); the vivo push SDK is not served. Without the vivo push
// service on the device nothing is ever registered, so it holds no token.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static PushClient instance;
    private IPushActionListener listener;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isRegistered() {
        return false;
    }

    public void refresh() {
    }

    public void setListener(IPushActionListener listener) {
        this.listener = listener;
    }

    public String getToken() {
        return null;
    }
}
