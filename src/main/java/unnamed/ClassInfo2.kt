/*
 * Describes a class by qualified name, with supertype and subclass checks.
 */
package unnamed

interface ClassInfo2 {
    val qualifiedName: String

    fun hasSuperType(type: String): Boolean

    fun isSubclassOf(klass: ClassInfo2): Boolean
}
