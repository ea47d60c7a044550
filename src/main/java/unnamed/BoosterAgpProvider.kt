/*
 * Registers through AutoService as a Versioned provider for revision 4.0.0, returning the V40
 * descriptor on every read of details.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_0.V40
import com.google.auto.service.AutoService

@AutoService(Versioned::class)
class BoosterAgpProvider : Versioned {
    override val revision = Revision(4, 0, 0)
    override val details: PluginDescriptor get() = V40.`〇Ooojxhbf`
}
