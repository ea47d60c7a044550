package unnamed

import com.android.build.api.artifact.ArtifactType
import com.android.build.api.artifact.BuildArtifactType
import com.android.build.gradle.internal.api.artifact.SourceArtifactType
import com.android.build.gradle.internal.scope.AnchorOutputType
import com.android.build.gradle.internal.scope.InternalArtifactType
import org.gradle.api.file.FileSystemLocation

/**
 * 反射获取所有 ArtifactType 子类的单例实例, 以类的简单名为键
 */
private val artifactTypesByName: Map<String, ArtifactType<out FileSystemLocation>> = listOf(
    AnchorOutputType::class,
    BuildArtifactType::class,
    SourceArtifactType::class,
    InternalArtifactType::class
)
    .flatMap { it.sealedSubclasses }
    .map { it.objectInstance as ArtifactType<out FileSystemLocation> }
    .associate { it::class.java.simpleName to it }

/**
 * 按类的简单名返回所有 ArtifactType 实例
 */
fun getArtifactTypes() = artifactTypesByName
