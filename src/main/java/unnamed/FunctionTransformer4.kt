package unnamed

import org.gradle.api.Transformer

class FunctionTransformer<InputType, OutputType>(private val function: (InputType) -> OutputType) :
    Transformer<OutputType, InputType> {
    override fun transform(input: InputType): OutputType {
        return function(input)
    }
}
