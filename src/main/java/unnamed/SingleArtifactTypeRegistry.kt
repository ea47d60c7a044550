/*
 * Collects, once, the singleton objects under two sealed artifact-type classes and serves them
 * keyed by their Java simple class name.
 */
package unnamed

import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import com.android.build.gradle.internal.scope.SingleArtifactType
import org.gradle.api.file.FileSystemLocation

private val singleArtifactTypesByName: Map<String, SingleArtifactType<out FileSystemLocation>> =
    listOf(
        AnchorOutputType::class,
        InternalArtifactType::class
    )
        .flatMap { it.sealedSubclasses }
        .map { it.objectInstance as SingleArtifactType<out FileSystemLocation> }
        .associateBy { it.javaClass.simpleName }

/**
 * Centralized store for all artifact types in Gradle plugin.
 */
fun getSingleArtifactTypes(): Map<String, SingleArtifactType<out FileSystemLocation>> {
    return singleArtifactTypesByName
}
