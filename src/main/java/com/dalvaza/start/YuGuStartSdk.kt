/*
 * Holds one shared entry point that saves an application context in init and, in each start call,
 * hands the given intent and that context to a single interceptor chain and runs it; start called
 * before init gives the chain a null context.
 */
package com.dalvaza.start

import android.content.Context
import android.content.Intent
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.lifecycle.YuGuStartAppLifecycle

class YuGuStartSdk {

    companion object {
        @JvmStatic
        val instance: YuGuStartSdk by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            YuGuStartSdk()
        }
    }


    private var mContext: Context? = null
    val context: Context?
        get(){
            return mContext
        }
    private var mIntent: Intent? = null

    private val mChain = YuGuStartInterceptorChain()

    val intent: Intent?
        get(){
            return mIntent
        }

    fun init(context: Context) {
        this.mContext = context
        YuGuStartAppLifecycle.getInstanceLazy().registerObserver()
    }

    fun start(intent: Intent) {
        this.mIntent = intent
        mChain.prepare(intent, context)
        try {
            // Exceptions thrown while proceed runs are printed rather than passed to the caller.
            mChain.proceed()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
