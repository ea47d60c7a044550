/*
 * Handles a click that offers an AudioTipsDialog. Throttled presses and clicks with no current
 * audio are ignored. Otherwise, confirming the dialog plays an ad, and the ad's second callback
 * claims a doubled reward tagged AUDIO_TIPS.
 */
package com.torrerix.page_step.activity

import android.view.View
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.dialog.AudioTipsDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ThrottleAnimator
import unnamed.ToastHelper2

class AudioActivityInitView3Listener(val activity: AudioActivity) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(it: View?) {
        // Every exit path calls trackViewOnClick, so each click is reported exactly once.
        if (ThrottleAnimator.isPressThrottled()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return
        }
        // A currentIndex of -1 means no audio is selected, so no dialog is offered.
        if(activity.currentIndex == -1){
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return
        }
        AudioTipsDialog(activity, CipherUtil2.decrypt(""), {}, {
            activity.playAd({
                ToastHelper2.showToast(activity, CipherUtil2.decrypt(""), 1000L)
            } ,{
                // Only this second playAd callback grants the reward; the first callback just
                // shows a toast.
                activity.moneyManager.fetchDoubledReward(false, actionTypeData = ActionTypeData.AUDIO_TIPS)
                ToastHelper2.showToast(activity, CipherUtil2.decrypt(""), 1000L)
            })
        }).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

}
