/*
 * Adapts a Kotlin function to Gradle's Transformer, delegating each transform call.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer3<I, O>(private val function: (I) -> O) : Transformer<I, O> {
    override fun transform(input: I): O = function(input)
}
