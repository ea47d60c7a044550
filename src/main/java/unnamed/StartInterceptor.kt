/*
 * Each start step implements this single method and receives the whole chain.
 */
package unnamed

import com.dalvaza.start.chain.YuGuStartInterceptorChain

/** A step of [YuGuStartInterceptorChain]; it calls chain.proceed() to hand on. */
interface StartInterceptor {
    fun handle(chain: YuGuStartInterceptorChain)
}
