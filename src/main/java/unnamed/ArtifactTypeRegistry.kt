/*
 * Builds, once, a lookup from artifact-type name to instance across four enum families, and hands
 * the same map to every caller of getArtifactTypes.
 */
package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType

/**
 * The arrays are flattened in the listed order, so if two enums share a name, associateBy keeps
 * the entry from the later array.
 */
private val artifactTypesByName: Map<String, ArtifactType> = arrayOf<Array<out ArtifactType>>(
    AnchorOutputType.values(),
    BuildArtifactType.values(),
    SourceArtifactType.values(),
    InternalArtifactType.values()
)
    .flatten()
    .associateBy(ArtifactType::name)

/**
 * Централизованное хранилище всех типов артефактов в плагине Gradle.
 */
fun getArtifactTypes(): Map<String, ArtifactType> {
    return artifactTypesByName
}
