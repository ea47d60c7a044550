/*
 * Adds a step that turns one bytecode array into another, given a CacheStore.
 */
package unnamed

interface BytecodeTransformer : BaseBytecodeTransformer {
    fun transform(context: CacheStore, bytecode: ByteArray): ByteArray
}
