/*
 * Handles clicks on the payouts dialog's main button by comparing the button's current text with a
 * series of decoded labels and running the step that matches. The matching step either plays a
 * rewarded video and then records the date, requests the doubled reward and clicks the
 * random-money view; or plays a video and then updates progress; or starts AliPay binding; or only
 * shows a toast. Every path reports the click to Sensors tracking exactly once before leaving.
 */
package com.torrerix.page_step.dialog

import android.view.View
import android.widget.Toast
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder
import unnamed.ThrottleAnimator

/**
 * All work goes through this dialog: inside the with block, getBinding, activity, context,
 * viewmodel and the save and progress helpers all belong to it.
 */
class PayoutsDialogInitView7(private val dialog: PayoutsDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A throttled press is still tracked as a click, but no step of the flow starts.
        if (ThrottleAnimator.isPressThrottled()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        // The payout button's current text decides which step of the flow runs
        with(dialog) {
            val b = getBinding()
            if (b.payoutsButton.text != StringDecoder.decrypt("")) {
                val b = getBinding()
                if (b.payoutsButton.text == StringDecoder.decrypt("")) {
                    // onAdClosed and onAdComplete run the same steps, so the result is the same
                    // whether the user closes the video early or watches it to the end.
                    VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                        override fun onAdClosed() {
                            // The date is saved before the random-money view is clicked, so
                            // whatever listener that view has already sees today's saved date.
                            saveCurrentDate()
                            viewmodel.fetchDoubledReward(false)
                            val b = getBinding()
                            b.randomMoney.root.performClick()
                        }

                        override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                            saveCurrentDate()
                            viewmodel.fetchDoubledReward(false)
                            val b = getBinding()
                            b.randomMoney.root.performClick()
                        }

                        // Nothing happens when the ad appears; the reward steps wait until the ad
                        // ends.
                        override fun onShown(ecpm: Int?) {}
                    })
                } else {
                    val b = getBinding()
                    if (b.payoutsButton.text == StringDecoder.decrypt("")) {
                        // Unlike the branch above, this one advances progress instead of saving
                        // the date and clicking the random-money view.
                        VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                            override fun onAdClosed() {
                                updateProgress()
                                viewmodel.fetchDoubledReward(false)
                            }

                            override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                                updateProgress()
                                viewmodel.fetchDoubledReward(false)
                            }

                            override fun onShown(ecpm: Int?) {}
                        })
                    } else {
                        val b = getBinding()
                        if (b.payoutsButton.text == StringDecoder.decrypt("")) {
                            // The bind result only chooses which of the two toasts to show.
                            AliPayUtils.bindAliPay(activity, context) { success ->
                                if (success) {
                                    Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            val b = getBinding()
                            if (b.payoutsButton.text == StringDecoder.decrypt("")) {
                                Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                                // This branch returns early and skips the shared tracking call
                                // below, so it has to track the click itself.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Tracks every click that falls through the text checks, including text that matches none
        // of the labels.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
