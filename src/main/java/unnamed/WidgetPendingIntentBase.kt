/*
 * Builds the click PendingIntent for a widget from the widget stored by drawWidget. drawWidget
 * must run first, since widget is lateinit and reading it earlier throws.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.start.LingDongStartModule
import com.valmefen.dong.widget.LingDongWidgetModule
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

abstract class WidgetPendingIntentBase : WidgetUpdater {
    lateinit var widget: LingDongWidget

    override fun createClickIntent(context: Context, action: String?): PendingIntent {
        // Falls back to an explicit intent for the widget class when the start module returns
        // none.
        val startIntent = LingDongStartModule.instance.getStartIntent(false)
            ?: Intent(context, LingDongWidgetModule.instance.getWidgetClass())
        startIntent.putExtra(StringDecoder.decrypt(""),StringDecoder.decrypt(""))
        startIntent.putExtra(StringDecoder.decrypt(""), widget.style)
        if (action != null) {
            startIntent.action = action
        }

        val requestCode = widget.requestCode
        // FLAG_CANCEL_CURRENT cancels a matching existing PendingIntent, matched by requestCode
        // and intent, so new extras and action apply.
        val intentFlag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        // Analytics hooks see the arguments before getActivity and its result after.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, startIntent, intentFlag)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, startIntent, intentFlag)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, startIntent, intentFlag)
        return pendingIntent
    }

    override fun drawWidget(widget: LingDongWidget) {
        this.widget = widget
    }
}
