/*
 * Runs an ordered list of start interceptors one at a time, passing the chain itself to each
 * handle call so the interceptor can read the intent and context set by prepare. index marks the
 * interceptor last given control.
 */
package com.dalvaza.start.chain

import android.content.Context
import android.content.Intent
import com.dalvaza.start.interceptor.impl.YuGuStartBindAccountInterceptor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AccountTypeInterceptor
import unnamed.ActivityStartInterceptor
import unnamed.BrandVersionInterceptor
import unnamed.EntryStartInterceptor
import unnamed.StartInterceptor
import unnamed.StartInterceptor2
import unnamed.UidReportInterceptor

class YuGuStartInterceptorChain {
    /**
     * 上下文保存
     */
    var context: Context? = null
        private set

    /**
     * 用于执行
     */
    var intent: Intent? = null
        private set

    private val interceptors = mutableListOf<StartInterceptor>()

    /**
     * -1 means nothing has run yet, so the first proceed call lands on position 0.
     */
    private var index = -1
    /**
     * 添加，每次都添加
     */
    init {
        interceptors.add(EntryStartInterceptor())
        interceptors.add(StartInterceptor2())
        interceptors.add(UidReportInterceptor())
        interceptors.add(YuGuStartBindAccountInterceptor())
        interceptors.add(AccountTypeInterceptor())
        interceptors.add(BrandVersionInterceptor())
        interceptors.add(ActivityStartInterceptor())
    }

    /*****
     * 后添加的拦截器，排在最后。
     * @param interceptor
     */
    fun addInterceptor(interceptor: StartInterceptor) {
        interceptors.add(interceptor)
    }
    /*****
     * 放排在前列的任务，最前面的任务
     * @param interceptor
     */
    fun addFirstInterceptor(interceptor: StartInterceptor) {
        interceptors.add(0, interceptor)
    }

    fun prepare(intent: Intent?, context: Context?) {
        this.intent = intent
        this.context = context
    }

    fun delayExecute(delay: Long, callback: () -> Unit) {
        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the callback fires
        // on a background thread after delay milliseconds.
        GlobalScope.launch {
            delay(delay)
            callback.invoke()
        }
    }



    /**
     * 简单执行
     */
    fun proceed() {
        index++
        if (index >= interceptors.size) {
            index = -1
            return
        }
        val interceptor = interceptors[index]
        // The next interceptor runs only when proceed is called again.
        interceptor.handle(this)
    }
}
