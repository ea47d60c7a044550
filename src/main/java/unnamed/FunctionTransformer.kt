/*
 * Adapts a Kotlin lambda to Gradle's Transformer interface by invoking it on each input.
 */
package unnamed

import org.gradle.api.Transformer

internal class FunctionTransformer(private val function: (Any?) -> Any) : Transformer<Any?, Any?> {
    override fun transform(original: Any?): Any? = function.invoke(original)
}
