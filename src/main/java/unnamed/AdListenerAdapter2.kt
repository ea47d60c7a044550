/*
 * Gives each inherited callback an empty body so subclasses override only the events they need,
 * and adds three open hooks that nothing here calls.
 */
package unnamed

import org.json.JSONObject

open class AdListenerAdapter2 : AdListenerAdapter() {


    /**
     * None of these overrides call super, so any AdListenerAdapter behaviour in these methods is
     * replaced.
     */
    override fun handleAdLoaded() {
    }

    override fun handleAdShown() {
    }

    override fun onAdDisplayed() {
    }

    override fun handleAdClicked() {
    }

    override fun handleAdClosed() {
    }

    override fun onRewardGranted() {
    }

    override fun handleVideoComplete() {
    }

    override fun handleSkippedVideo() {
    }

    override fun reportError(msg: String?) {
    }

    override fun handleAdFailed(msg: String?) {
    }

    override fun handleRenderError(msg: String?) {
    }

    override fun handleAdReady() {
    }

    override fun handleAdInfo() {
    }

    open fun onEcpmReceived(ecpm: Double) {
    }

    open fun onAdTypeChanged(type: Int) {
    }

    open fun onAdInfoReceived(adInfo: JSONObject) {
    }
}
