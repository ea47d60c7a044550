package unnamed

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor
import com.dalvaza.start.lifecycle.YuGuStartAppLifecycle
import com.dalvaza.start.navite.YuGuStartJni

/** Last step: opens the chain's intent, directly while the app is in front, else through the native start library. */
class ActivityStartInterceptor : YuGuStartBaseInterceptor() {
    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        val intent = chain.intent ?: return
        if (YuGuStartAppLifecycle.getInstanceLazy().isForeground) {
            context.startActivity(intent)
        } else {
            YuGuStartJni.avd(context, intent, context.packageName)
        }
    }
}
