package unnamed

import android.content.Context
import android.content.Intent
import com.dalvaza.start.navite.YuGuStartJni

/**
 * 通过原生 [YuGuStartJni] 启动 Intent 的 [IntentStarter] 实现。
 */
class NativeIntentStarter : IntentStarter {
    override fun start(context: Context, intent: Intent) {
        YuGuStartJni.avd(context, intent, context.packageName)
    }
}
