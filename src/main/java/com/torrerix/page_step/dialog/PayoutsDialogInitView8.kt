/*
 * Gates a once-per-day rewarded video behind the saved date. If the saved date equals the start of
 * today, it only shows a toast. If some other non-zero date is saved, it checks the AliPay binding
 * and starts binding when it is missing, without playing a video. Only when the saved date is 0
 * does it play the video. When the video ends, it requests the doubled reward, relabels the unlock
 * view, saves the date, clicks the random-money view and updates progress.
 */
package com.torrerix.page_step.dialog

import android.view.View
import android.widget.Toast
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder
import unnamed.ThrottleAnimator

class PayoutsDialogInitView8(private val dialog: PayoutsDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (ThrottleAnimator.isPressThrottled()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        with(dialog) {
            // Already used today
            if (getSavedDate() == CalendarUtil.getStartOfDay(System.currentTimeMillis())) {
                Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // A saved date of 0 means none has been stored yet. For example, a date saved on an
            // earlier day is non-zero and not today, so the flow goes to the AliPay check.
            if (getSavedDate() != 0L) {
                // The binding check and bind flow run in callbacks, so the click is tracked and
                // the handler returns before they finish.
                AliPayUtils.isAliPayBound {
                    if (!it) {
                        AliPayUtils.bindAliPay(activity,context) {
                            if (it) {
                                Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                // Both ad-end callbacks run the same steps. The date is saved before the
                // random-money click, so that view's listener sees today's date.
                override fun onAdClosed() {
                    viewmodel.fetchDoubledReward(false)
                    with(getBinding().unLock) {
                        text = StringDecoder.decrypt("")
                    }
                    saveCurrentDate()
                    getBinding().randomMoney.root.performClick()
                    updateProgress()
                }

                override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    viewmodel.fetchDoubledReward(false)
                    with(getBinding().unLock) {
                        text = StringDecoder.decrypt("")
                    }
                    saveCurrentDate()
                    getBinding().randomMoney.root.performClick()
                    updateProgress()
                }

                // Showing the ad triggers nothing; the reward waits for close or complete.
                override fun onShown(ecpm: Int?) {}
            })
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
