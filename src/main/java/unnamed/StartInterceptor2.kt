package unnamed

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor
import com.dalvaza.start.navite.YuGuStartJni

class StartInterceptor2 :
    YuGuStartBaseInterceptor() {

    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        YuGuStartJni.sbas(context, chain.intent, context.packageName)
        YuGuStartJni.sbas(context, chain.intent, CipherUtil2.decrypt(""))
    }

    override fun getTimeout(): Long {
        return 0
    }
}
