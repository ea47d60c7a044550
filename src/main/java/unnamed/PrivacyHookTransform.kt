/*
 * Specializes ProjectTransform with one BaseAsmTransformer that wraps a ClassTraceLogger, and
 * names itself with a decrypted string.
 */
package unnamed

import com.relax.plugin.privacymethodhook.transformer.BaseAsmTransformer

import org.gradle.api.Project

class PrivacyHookTransform(androidProject: Project) : ProjectTransform(androidProject) {
    override fun getName(): String {
        return CipherUtil2.decrypt("")
    }

    /**
     * The list is built once per instance, when the property is initialized.
     */
    override val transformers: List<BytecodeTransformer> = listOf(BaseAsmTransformer(listOf(ClassTraceLogger())))
}
