/*
 * Registered through AutoService as a Versioned service, it reports revision 7.0.0 and returns the
 * descriptor held in V70.`〇Ooojxhbf`.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v7_0.V70
import com.google.auto.service.AutoService

@AutoService(Versioned::class)
class BoosterV70PluginProvider : Versioned {
    private val version = Revision(7, 0, 0)
    override fun getRevision(): Revision {
        return version
    }
    override fun getDetails(): PluginDescriptor {
        return V70.`〇Ooojxhbf`
    }
}
