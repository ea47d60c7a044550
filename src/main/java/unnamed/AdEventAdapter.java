/*
 * Forwards each ad callback first to the single listener and then to every listener in the shared
 * list, skipping whichever of the two is null. The plain AdListener2 events reach everyone. The
 * three events that carry a ResultBean or RewardEvent reach only listeners that also implement
 * AdErrorCallback.
 */
package unnamed;

import java.util.List;

/** Hands every event of an ad to one listener and to the listeners waiting on the same request. */
public class AdEventAdapter implements AdErrorCallback {
    /**
     * Mutable through setListener; while it is null, only the list hears events.
     */
    public AdListener2 listener;
    public final List<AdListener2> listeners;

    public AdEventAdapter(AdListener2 listener, List<AdListener2> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    public void setListener(AdListener2 listener) { this.listener = listener; }

    /**
     * Order is fixed: the single listener first, then the list in its own order. A listener that
     * is both set here and in the list hears every event twice.
     */
    private void each(java.util.function.Consumer<AdListener2> event) {
        if (listener != null) event.accept(listener);
        if (listeners != null) for (AdListener2 l : listeners) event.accept(l);
    }

    /**
     * Listeners that do not implement AdErrorCallback never hear onAdError, onRenderFailed or
     * onAdInfo, though they still hear every other event.
     */
    private void eachError(java.util.function.Consumer<AdErrorCallback> event) {
        each(l -> { if (l instanceof AdErrorCallback) event.accept((AdErrorCallback) l); });
    }

    @Override public void onAdLoaded() { each(AdListener2::onAdLoaded); }
    @Override public void onAdFailed(String msg) { each(l -> l.onAdFailed(msg)); }
    @Override public void onAdRewarded() { each(AdListener2::onAdRewarded); }
    @Override public void onAdImpression() { each(AdListener2::onAdImpression); }
    @Override public void onAdClicked() { each(AdListener2::onAdClicked); }
    @Override public void onAdClosed() { each(AdListener2::onAdClosed); }
    @Override public void onAdShown() { each(AdListener2::onAdShown); }
    @Override public void onSkippedVideo() { each(AdListener2::onSkippedVideo); }
    @Override public void onVideoComplete() { each(AdListener2::onVideoComplete); }
    @Override public void onAdReady() { each(AdListener2::onAdReady); }
    @Override public void onAdError(ResultBean error) { eachError(l -> l.onAdError(error)); }
    @Override public void onRenderFailed(ResultBean errorInfo) { eachError(l -> l.onRenderFailed(errorInfo)); }
    @Override public void onAdInfo(RewardEvent info) { eachError(l -> l.onAdInfo(info)); }
}
