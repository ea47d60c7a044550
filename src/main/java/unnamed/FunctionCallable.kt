/*
 * Adapts a Kotlin lambda to java.util.concurrent.Callable so it can be submitted wherever a
 * Callable is expected.
 */
package unnamed

import java.util.concurrent.Callable

class FunctionCallable(private val function: () -> Any?) : Callable<Any?> {
    override fun call(): Any? {
        // 在call方法中执行Lambda函数，并返回结果
        return function.invoke()
    }
}
