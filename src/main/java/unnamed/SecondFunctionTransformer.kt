/*
 * Wraps a lambda as a Gradle Transformer, handing each input to the lambda and returning its
 * result.
 */
package unnamed

import org.gradle.api.Transformer

internal class SecondFunctionTransformer(private val function: (Any?) -> Any) : Transformer<Any?, Any?> {
    override fun transform(original: Any?): Any? = function.invoke(original)
}
