/*
 * An Android Gradle Transform over the class files of the whole project. It hands the actual work
 * to a DelegateTransformInvocation, which chooses between an incremental run and a full run.
 * Subclasses supply their bytecode work through the transformers list. The ClassPool over the boot
 * classpath is built only after the project has been evaluated, so getClassPool throws if it is
 * called before then, because the lateinit field is still unset.
 */
package unnamed

import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.Transform
import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.BaseExtension
import com.android.build.gradle.internal.pipeline.TransformManager
import com.relax.plugin.privacymethodhook.transform.DelegateTransformInvocation

import org.gradle.api.Project

open class ProjectTransform(
    private val project: Project
) : Transform() {
    private lateinit var classPool: ClassPool

    /**
     * The lookup happens at construction; getByName throws if no extension of that name exists,
     * and the cast fails if the extension is not a BaseExtension.
     */
    private val baseExtension: BaseExtension =
        project.extensions.getByName(CipherUtil2.decrypt("")) as BaseExtension

    /**
     * While skipped is false, the transform reports itself as both incremental and cacheable.
     */
    private var skipped: Boolean = false

    open val transformers: List<BytecodeTransformer> = emptyList()

    init {
        project.afterEvaluate {
            classPool = object : ClassPool(baseExtension.bootClasspath) {}
        }
    }

    override fun isIncremental() = !skipped

    override fun isCacheable() = !skipped

    override fun getReferencedScopes(): MutableSet<in QualifiedContent.Scope> {
        return TransformManager.SCOPE_FULL_PROJECT
    }

    override fun getInputTypes(): Set<QualifiedContent.ContentType> {
        return TransformManager.CONTENT_CLASS
    }

    override fun getScopes(): MutableSet<in QualifiedContent.Scope> {
        return TransformManager.SCOPE_FULL_PROJECT
    }

    /**
     * transform is final, so subclasses change the work only through transformers and the other
     * overrides.
     */
    final override fun transform(invocation: TransformInvocation) {
        val delegateInvocation = DelegateTransformInvocation(invocation, this)
        if (delegateInvocation.shouldTransformIncrementally()) {
            delegateInvocation.transformIncrementally()
        } else {
            // Previous outputs are deleted before a full run so that classes from earlier builds
            // do not remain; if no output provider resolves, nothing is deleted.
            delegateInvocation.resolveOutputProvider()?.apply { deleteAll() }
            delegateInvocation.transformFully()
        }
    }

    override fun getName() = javaClass.simpleName

    fun getAndroidProject() = project

    fun getClassPool() = classPool

    fun isSkipped() = skipped
}
