/*
 * A Booster class transform whose only transformer is a BaseAsmTransformer configured by
 * HookMethodInfoConfiguration; AutoService registers it as a ClassTransformer provider that
 * ServiceLoader can find.
 */
package unnamed

import com.didiglobal.booster.transform.asm.ClassTransformer
import com.google.auto.service.AutoService
import com.relax.plugin.privacymethodhook.transformer.BaseAsmTransformer
import org.gradle.api.Project

@AutoService(ClassTransformer::class)
class PrivacyHookPlugin(androidProject: Project) : ProjectTransform(androidProject) {
    /**
     * A custom getter, so decrypt runs on every read of name.
     */
    override val name: String
        get() = StringDecoder.decrypt("")
    override val transformers: List<BytecodeTransformer> = listOf<BytecodeTransformer>(
        BaseAsmTransformer(listOf(HookMethodInfoConfiguration())),
    )
}
