/*
 * Registers, through AutoService, a Versioned implementation for revision 4.2.0 whose details come
 * from V42.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_2.V42
import com.google.auto.service.AutoService

@AutoService(Versioned::class)
class Booster42Plugin : Versioned {
    override val revision: Revision = Revision(4, 2, 0)
    override val details: PluginDescriptor
        get() = V42
}
