package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_1.V41
import com.google.auto.service.AutoService

/**
 * This class represents agp 4.1 versioned plugin details
 */
@AutoService(Versioned::class)
class AgpV41Plugin : Versioned {
    override val revision = Revision(4, 1, 0)
    override val details = V41
}
