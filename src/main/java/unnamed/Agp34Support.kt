/*
 * Registers, through AutoService, a Versioned entry that pairs plugin revision 3.4.0 with the V34
 * descriptor.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_4.V34
import com.google.auto.service.AutoService

@AutoService(Versioned::class)
class Agp34Support: Versioned {
    override val revision: Revision = Revision(3, 4, 0)

    override val details: PluginDescriptor
        get() = V34
}
