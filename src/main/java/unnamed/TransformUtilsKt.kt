/*
 * Adds extension helpers on TransformInvocation that gather classpath files and look up the
 * project, variant and application ids. The AGP-specific lookups go through
 * AGPInterfaceKt.`〇O8jxhbf`(), and each getter reruns its lookup on every access.
 */
package unnamed

import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.api.BaseVariant
import com.didiglobal.booster.gradle.AGPInterfaceKt
import org.gradle.api.Project
import java.io.File

/**
 * runtime classpath, including [getCompileClasspath] and [bootClasspath]
 */
fun TransformInvocation.getRuntimeClasspath(): Collection<File> {
    // This is plain list concatenation: compile entries come first, then boot entries, and files
    // present in both appear twice.
    return getCompileClasspath() + bootClasspath
}

/**
 * compile classpath, the files of the jar and directory inputs of both the inputs and the referenced inputs
 */
fun TransformInvocation.getCompileClasspath(): Collection<File> {
    // Flattens inputs and referencedInputs, then each input's jar and directory entries, keeping
    // only their File objects in that order.
    return listOf(inputs, referencedInputs).flatten().map { it.jarInputs + it.directoryInputs }.flatten().map { it.file }
}

val TransformInvocation.bootClasspath: Collection<File> get() = AGPInterfaceKt.`〇O8jxhbf`().`〇O〇jxhbf`(this)

val TransformInvocation.isDataBindingEnabled: Boolean get() = AGPInterfaceKt.`〇O8jxhbf`().`〇00oOOojxhbf`(this)

val TransformInvocation.project: Project get() = AGPInterfaceKt.`〇O8jxhbf`().`O〇o8ooOo〇jxhbf`(this)

fun TransformInvocation.getApplicationId(): String = this.variant.applicationId

val TransformInvocation.variant: BaseVariant get() = AGPInterfaceKt.`〇O8jxhbf`().oOO0808jxhbf(this)

/**
 * Both application-id helpers resolve the variant again on each call.
 */
val TransformInvocation.originalApplicationId: String get() = this.variant.originalApplicationId
