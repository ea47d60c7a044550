/*
 * Registers, through AutoService, a Versioned entry that pairs plugin revision 3.5.0 with the V35
 * descriptor.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_5.V35
import com.google.auto.service.AutoService

@AutoService(Versioned::class)
class Agp35Support: Versioned {
    override val revision: Revision = Revision(3, 5, 0)

    override val details: PluginDescriptor
        get() = V35
}
