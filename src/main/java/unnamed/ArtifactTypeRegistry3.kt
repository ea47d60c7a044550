/*
 * Builds a single lookup from artifact type name to artifact type across four Android Gradle
 * plugin artifact enums, once when the object is initialized, and returns that same map on every
 * call.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType

object ArtifactTypeRegistry3 {

    /**
     * When two enums share a name, toMap keeps the entry that comes later, so the
     * InternalArtifactType entry replaces any earlier one with that name.
     */
    private val artifactTypes = arrayOf<Array<out ArtifactType>>(
        AnchorOutputType.values(),
        BuildArtifactType.values(),
        SourceArtifactType.values(),
        InternalArtifactType.values(),
    ).flatten().map { it.name() to it }.toMap()

    fun getArtifactTypes(): Map<String, ArtifactType> = artifactTypes
}
