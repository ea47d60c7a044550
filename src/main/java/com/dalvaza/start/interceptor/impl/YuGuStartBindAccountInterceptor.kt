/*
 * A start-chain step that passes the context and its package name to the native call sba; with the
 * default timeout, the chain proceeds right after.
 */
package com.dalvaza.start.interceptor.impl

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.navite.YuGuStartJni

/** Binds the app's account through the native start library. */
class YuGuStartBindAccountInterceptor : YuGuStartBaseInterceptor() {
    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        YuGuStartJni.sba(context, context.packageName)
    }
}
