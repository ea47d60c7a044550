/*
 * Handles broadcasts by action after passing each one to the analytics push tracker and logging
 * its action. One action shows a notification unless the stored last-seen time falls today. It
 * then stores the current time as the show time and reports an event. A second action is matched
 * but does nothing.
 */
package com.valmefen.dong.notified.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.notified.helper.LingDongNotifiedHelper
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.CipherUtil2
import unnamed.EventReporter
import unnamed.LingDongPrefs

class LingDongNotifyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + intent?.action)
        // A null intent gives a null action, which matches no branch.
        when (intent?.action) {
            CipherUtil2.decrypt("") -> {
                // 冷却
                val instance = LingDongPrefs
                // The cooldown reads the stored last-seen time, which is a separate value from the
                // show time written below.
                if (DateTimeUtil.isToday(instance.getStoredLastSeen())) {
                    Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    return
                }

                // The notification uses the SDK-held context, not the context parameter.
                LingDongNotifiedHelper.showNotification(
                    LingDongSdk.context,
                    show = true
                )

                instance.setStoredShowTime(System.currentTimeMillis())
                Log.e(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                EventReporter.reportStateEvent(CipherUtil2.decrypt(""), state = "",)
            }

            // Matching this action stops it from reaching any later handling, because the branch
            // is empty.
            CipherUtil2.decrypt("") -> {

            }
        }
    }
}
