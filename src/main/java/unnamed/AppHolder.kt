/*
 * Holds one process-wide Application reference; reading it before assignment throws.
 */
package unnamed

import android.app.Application

object AppHolder {lateinit var application: Application}
