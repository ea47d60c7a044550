/*
 * Closeable ClassInfo2 lookup by type name, with an optional parent and a class loader.
 */
package unnamed

import java.io.Closeable

interface ClassRepository : Closeable {

    operator fun get(type: String): ClassInfo2

    val parent: ClassRepository?

    val classLoader: ClassLoader

}
