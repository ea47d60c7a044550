/*
 * Adds FLAG_ACTIVITY_NEW_TASK to the chain's intent and does nothing when the intent is null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor

/** First step: the chain starts its intent from the application context, so it needs a task of its own. */
class EntryStartInterceptor : YuGuStartBaseInterceptor() {
    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        // Android requires a new task when an activity is started from a context that is not an
        // activity.
        chain.intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
