/*
 * Handles a tap on one answer tile by comparing the tile's text with the resName of the audio at
 * currentIndex and showing an AudioRewardDialog for a right or wrong answer. On either outcome,
 * the dialog's first action advances to the next audio and rebinds the tile images.
 */
package com.torrerix.page_step.activity

import android.app.Activity
import android.view.View
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.dialog.AudioRewardDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ThrottleAnimator

class AudioActivityPairClickListener(private val pair: Pair<RoundTextView, AudioNetData>, val activity: AudioActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(it: View?) {
        if (ThrottleAnimator.isPressThrottled()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return
        }
        // The check for -1 has to come first, because audioList is indexed by currentIndex below.
        if(activity.currentIndex == -1){
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return
        }
        activity.stopTips()
        var selectName = pair.first.text
        if(selectName == activity.audioList[activity.currentIndex].resName){
            // A correct answer claims the doubled reward immediately, before the dialog appears;
            // its second action only finishes the activity.
            activity.moneyManager.fetchDoubledReward(false)
            AudioRewardDialog(activity, true, {
                activity.advanceAudio()
                activity.bindTileImages()
            }, {
                activity.finish()
            }).show()
        }else{
            AudioRewardDialog(activity, false, {
                activity.advanceAudio()
                activity.bindTileImages()
            }, {
                // Only the wrong-answer exit sets RESULT_OK before finishing.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
