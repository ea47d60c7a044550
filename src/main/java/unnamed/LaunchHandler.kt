/*
 * Contract for handling a launch Intent with an attached Context.
 */
package unnamed

import android.content.Context
import android.content.Intent

interface LaunchHandler {
    fun attachContext(context: Context)
    fun handleIntent(intent: Intent)
    fun getRequiredKeys(): List<String>
}
