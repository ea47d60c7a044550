/*
 * Adapts BusinessAdLoader.AdListener to two lambdas: closing the ad runs primaryAction, completing
 * it runs secondaryAction, and the shown event is ignored.
 */
package com.torrerix.page_step.activity

import com.relax.game.business.ad.BusinessAdLoader

class AudioActivityPlayAdCallback(private val primaryAction: () -> Unit, private val secondaryAction: () -> Unit) : BusinessAdLoader.AdListener {

    override fun onAdClosed() {
        primaryAction()
    }

    override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
        secondaryAction()
    }

    override fun onShown(ecpm: Int?) {
    }
}
