/*
 * Handles clicks on the payouts button by choosing one action from the button's current text. It
 * can deduct 150 from the balance and refresh the display, play a video whose callbacks grant a
 * doubled reward, start Alipay binding, or show a toast. The branches read and write the given
 * PayoutsActivity's binding, money and walletManager, so that activity must be set up before any
 * click arrives.
 */
package com.torrerix.page_step.activity

import android.view.View
import android.widget.Toast
import com.torrerix.page_step.utils.AliPayUtils
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.CipherUtil
import unnamed.ThrottleAnimator

class PayoutsInitView7Listener(val payoutsActivity: PayoutsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // A press that ThrottleAnimator reports as throttled is dropped before any branch runs, so
        // a rapid second tap does nothing.
        if (ThrottleAnimator.isPressThrottled()) {
            return
        }

        // 根据按钮当前文字执行对应操作
        // 点击按钮显示余额变化
        if (payoutsActivity.binding.payoutsButton.text == CipherUtil.decrypt("")) {

            payoutsActivity.binding.wechatMoneyView.startEnterAnimation()

            payoutsActivity.walletManager.setDoublingFlag(payoutsActivity)
            // The deduction is a fixed 150f, so for example 400.0 becomes 250.0, and nothing here
            // stops the result from going below zero.
            payoutsActivity.money -= 150f

            // The pattern is filled with money widened to Double, so the label shows the new value
            // from the line above.
            payoutsActivity.binding.totalMoney.text =
                String.format(CipherUtil.decrypt(""), payoutsActivity.money.toDouble())
            // The reduced total is stored through walletManager so the saved amount matches what
            // the label now shows.
            payoutsActivity.walletManager.storeTotalPoint(payoutsActivity.money, payoutsActivity)

            payoutsActivity.clearRewardDisplay()
        }
        else if (payoutsActivity.binding.payoutsButton.text == CipherUtil.decrypt("")) {
            // onAdComplete and onAdClosed run the same steps, so the reward path proceeds
            // whichever of the two callbacks the loader reports.
            VideoUtils.playVideo(payoutsActivity,object : BusinessAdLoader.AdListener {
                override fun onShown(ecpm: Int?) {
                }

                override fun onAdComplete(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {

                    payoutsActivity.saveLastCheckInTime()

                    payoutsActivity.walletManager.fetchDoubledReward(showPayoutsDialog = false)
                    // performClick runs the randomMoney view's own click handler, just as a tap on
                    // that view would.
                    payoutsActivity.binding.randomMoney.root.performClick()
                }

                override fun onAdClosed() {
                    payoutsActivity.saveLastCheckInTime()

                    payoutsActivity.walletManager.fetchDoubledReward(showPayoutsDialog = false)
                    payoutsActivity.binding.randomMoney.root.performClick()
                }

            })
        }
        else if (payoutsActivity.binding.payoutsButton.text == CipherUtil.decrypt("")) {
            VideoUtils.playVideo(payoutsActivity,object : BusinessAdLoader.AdListener {
                override fun onShown(ecpm: Int?) {
                }

                override fun onAdComplete(
                    ecpm: Int?,
                    sameResource: Boolean?,
                    adType: Int?,
                    adPlaform: String?
                ) {
                    // Progress is updated before the doubled reward is fetched, in both callbacks.
                    payoutsActivity.updateProgress()

                    payoutsActivity.walletManager.fetchDoubledReward(showPayoutsDialog = false)
                }

                override fun onAdClosed() {
                    payoutsActivity.updateProgress()

                    payoutsActivity.walletManager.fetchDoubledReward(showPayoutsDialog = false)
                }
            })
        }
        else if (payoutsActivity.binding.payoutsButton.text == CipherUtil.decrypt("")) {
            // The callback's success flag picks which of the two toasts is shown.
            AliPayUtils.bindAliPay(payoutsActivity,payoutsActivity) { success ->
                if (success) {
                    Toast.makeText(payoutsActivity, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(payoutsActivity, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }

        else if (payoutsActivity.binding.payoutsButton.text == CipherUtil.decrypt("")) {
            Toast.makeText(payoutsActivity, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
        }
    }
}
