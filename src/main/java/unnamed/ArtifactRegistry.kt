/*
 * Builds a map from simple class name to the object instance of each sealed subclass of three
 * Android Gradle Plugin artifact types, once, when the top-level value is first initialized.
 */
package unnamed

import com.android.build.api.artifact.Artifact
import com.android.build.api.artifact.ArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

/**
 * 以简单类名为键的全部 artifact 实例
 */
val artifactsByName = sequenceOf(
    ArtifactType::class,
    AnchorOutputType::class,
    InternalArtifactType::class
)
    .flatMap {
        // Only direct sealed subclasses are taken, and a repeated simple name keeps the last
        // entry.
        it.sealedSubclasses.asSequence()
    }
    .map {
        it.objectInstance as Artifact.SingleArtifact<out FileSystemLocation>
    }
    .map {
        it.javaClass.simpleName to it
    }
    .toMap()
