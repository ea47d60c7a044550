/*
 * Implementations decide how the given intent is launched from the given context.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Opens an intent on behalf of the start chain. */
interface IntentStarter {
    fun start(context: Context, intent: Intent)
}
