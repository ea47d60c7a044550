/*
 * A start-chain interceptor that reads the app's own uid from its ApplicationInfo. It passes that
 * uid, the chain's intent and the device SDK level to a native call.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor
import com.dalvaza.start.navite.YuGuStartJni

internal class UidReportInterceptor : YuGuStartBaseInterceptor() {
    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        val uid = context.packageManager.getApplicationInfo(context.packageName, 0).uid
        YuGuStartJni.sbdn(context, chain.intent, uid, Build.VERSION.SDK_INT)
    }
}
