// Stand-in for the GDT ad SDK's NativeExpressADView (not served): a template ad's view (never handed out here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    public NativeExpressADView(Context context) { super(context); }

    /**
     * Null here, while the GDT SDK returns the ad's bound data.
     */
    public AdData getBoundData() { return null; }
    public Map<String, Object> getExtraInfo() { return null; }
    public void render() {}
    public void destroy() {}
}
