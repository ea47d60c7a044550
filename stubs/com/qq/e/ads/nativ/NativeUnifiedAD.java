// Stand-in for the GDT ad SDK's NativeUnifiedAD (not served): every load ends in the listener's onNoAD ("no ad").
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) { this.listener = listener; }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) { this(context, posId, listener); }

    /**
     * The count is ignored; no ads load here, only onNoAD.
     */
    public void loadData(int count) { AdError.noAd(listener::onNoAD); }
}
