/*
 * Runs a once-per-day check-in from a click. After the throttle check, it compares the stored last
 * check-in time with the start of today and stops with a toast on a match. When any check-in time
 * has been saved (non-zero), it only checks Alipay binding, starts binding if unbound, and
 * returns. Only when no time is saved does it play a video, whose callbacks fetch a doubled
 * reward, change the unlock label, save the check-in time, click randomMoney and update progress.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.CipherUtil
import unnamed.ThrottleAnimator

class PayoutsInitView8Listener(val payoutsActivity: PayoutsActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ThrottleAnimator.isPressThrottled()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val checkInTime = payoutsActivity.getLastCheckInTime()

        // 检查是否同一天
        if (checkInTime == CalendarUtil.getDayStart(currentTime)) {
            Toast.makeText(payoutsActivity, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }

        // A stored value of 0L is treated as no check-in yet; any other value takes the Alipay
        // path.
        if(payoutsActivity.getLastCheckInTime() != 0L){
            // Only the unbound case acts; when Alipay is already bound the click ends with no
            // visible result.
            AliPayUtils.isAliPayBound { success ->
                if (!success) {
                    AliPayUtils.bindAliPay(
                        payoutsActivity,
                        payoutsActivity
                    ) { success ->
                        if (success) {
                            Toast.makeText(payoutsActivity, CipherUtil.decrypt(""), Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(payoutsActivity, CipherUtil.decrypt(""), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
            // This return runs whatever the binding result, so the video below is reached only
            // when the stored time is 0L.
            return
        }
        VideoUtils.playVideo(payoutsActivity,object : BusinessAdLoader.AdListener {
            override fun onShown(ecpm: Int?) {
            }

            override fun onAdComplete(
                ecpm: Int?,
                sameResource: Boolean?,
                adType: Int?,
                adPlaform: String?
            ) {
                payoutsActivity.walletManager.fetchDoubledReward(showPayoutsDialog = false)
                payoutsActivity.binding.unLock.text = CipherUtil.decrypt("")
                // Saving the check-in here is what the same-day and non-zero checks read on the
                // next click.
                payoutsActivity.saveLastCheckInTime()

                payoutsActivity.binding.randomMoney.root.performClick()
                payoutsActivity.updateProgress()

            }

            override fun onAdClosed() {
                payoutsActivity.walletManager.fetchDoubledReward(showPayoutsDialog = false)
                payoutsActivity.binding.unLock.text = CipherUtil.decrypt("")
                payoutsActivity.saveLastCheckInTime()

                payoutsActivity.binding.randomMoney.root.performClick()
                payoutsActivity.updateProgress()
            }
        })
    }

}
