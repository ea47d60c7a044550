/*
 * Adds close handling to the inherited native ad render. Once ad data is set, a visible close
 * button hides the ad and tells the ad's listener that it was closed. Subclasses supply the layout
 * and views, and a subclass whose getCloseButton returns null gets no close handling.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdHolder2 extends AbstractNativeAdRender {

    public NativeAdHolder2(Context context, ViewGroup rootContainer) {
        super(context,rootContainer);
    }

    /**
     * Runs the inherited setup first, then shows the close button and binds its click to
     * handleAdClick, but only when both the renderer and the button are non-null.
     */
    @Override
    public void setNativeDate(AdRenderer<?> renderer){
        long st = System.currentTimeMillis();
        super.setNativeDate(renderer);
        View closeButton =getCloseButton();
        if(renderer!=null && closeButton!=null){
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(v -> handleAdClick(renderer, v));
        }
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727318L) {
            System.out.println(et+"");
        }
    }

    /**
     * Hides the parent of rootContainer only when its class name matches one of the four decrypted
     * names, then hides rootContainer, calls onAdClosed if the renderer has a listener, and
     * records the click with the analytics helper.
     */
    @SensorsDataInstrumented
    private void handleAdClick(AdRenderer<?> renderer, View v) {
        long st = System.currentTimeMillis();
        ViewGroup adCard = (ViewGroup) rootContainer.getParent();
        if (adCard != null) {
            try {
                Class cls = adCard.getClass();
                String clsName = cls.getName();
                if (CipherUtil2.decrypt("").equals(clsName) || CipherUtil2.decrypt("").equals(clsName) || CipherUtil2.decrypt("").equals(clsName) || CipherUtil2.decrypt("").equals(clsName)) {
                    ViewUtils.hide(adCard);
                }
            }catch (Exception e){}
        }
        try {
            ViewUtils.hide(rootContainer);
        }catch (Exception e){}
        AdListener2 listener = renderer.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727318L) {
            System.out.println(et+"");
        }
    }

}
