/*
 * Receives a nullable ecpm; AdContainerController.showAd treats null as nothing to show and
 * reports 0.
 */
package unnamed

interface EcpmCallback {
    fun onAdEcpm(ecpm: Int?)
}
