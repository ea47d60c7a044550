// Stand-in for the maker's audit SDK observer manager (not served): no audit observers exist in this build,
// so a notification reaches no one.
package com.torrerix.audit.observer

object TorreRixAuditObserverManager {
    @JvmStatic
    fun notified(data: Any?) {
    }
}
