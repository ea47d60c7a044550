// Stand-in for the GDT ad SDK's NativeExpressAD (not served): every load ends in the listener's onNoAD ("no ad").
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) { this.listener = listener; }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) { this(context, size, posId, listener); }

    public void setVideoOption(VideoOption option) {}

    /**
     * The count is ignored and no views are ever loaded, unlike the GDT SDK; every call ends in
     * onNoAD.
     */
    public void loadAD(int count) { AdError.noAd(listener::onNoAD); }
}
