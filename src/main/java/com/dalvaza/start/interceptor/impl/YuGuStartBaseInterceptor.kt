/*
 * Base for start-chain steps: handle runs the subclass's intercept and then always moves the chain
 * on, at once or after a delay.
 */
package com.dalvaza.start.interceptor.impl

import android.content.Context
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import unnamed.StartInterceptor

/** A step of the start chain: does its work with the chain's context, then hands on to the next step. */
abstract class YuGuStartBaseInterceptor : StartInterceptor {

    abstract fun intercept(chain: YuGuStartInterceptorChain, context: Context)

    /** Milliseconds to wait before the next step runs. */
    open fun getTimeout(): Long = 0

    override fun handle(chain: YuGuStartInterceptorChain) {
        val context = chain.context
        // A null context skips the step's work but the chain still proceeds.
        if (context != null) {
            try {
                intercept(chain, context)
            } catch (e: Exception) {
                // Exceptions are printed and swallowed, so a failing step doesn't stop the later
                // ones.
                e.printStackTrace()
            }
        }
        val timeout = getTimeout()
        // A positive timeout such as 500 delays proceed by that many milliseconds; zero or
        // negative proceeds at once.
        if (timeout > 0) chain.delayExecute(timeout) { chain.proceed() } else chain.proceed()
    }
}
