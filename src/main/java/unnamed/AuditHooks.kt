/*
 * Forwards proxied calls to a wrapped instance, first notifying the audit observer manager when
 * the method name matches.
 */
package unnamed

import com.torrerix.audit.observer.TorreRixAuditObserverManager
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object AuditHooks {
    /**
     * Returns false for any holder.
     */
    fun shouldIntercept(holder: AuditTabHolder): Boolean {
        return false
    }

    class MethodInterceptor(private val hookInstance: Any, private val methodName: String) : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
            if (method.name == methodName) {
                // The match is by name only, so every overload with this name also notifies.
                TorreRixAuditObserverManager.notified(null)
            }
            // A null args array means the proxied method takes no parameters
            return if (args != null) method.invoke(hookInstance, *args) else method.invoke(hookInstance)
        }
    }
}
