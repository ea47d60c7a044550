/*
 * Wraps a Java Class as a ClassInfo2, answering type checks with Class.isAssignableFrom and
 * resolving names through the pool.
 */
package unnamed

/**
 * Reflection-based implementation of the ClassInfo2 interface.
 */
internal class ClassType(
    val pool: ClassRepository,
    val clazz: Class<*>
) : ClassInfo2 {
    override val qualifiedName: String = clazz.name

    override fun isSubclassOf(klass: ClassInfo2): Boolean {
        // True only when klass wraps a class equal to or a subtype of this one. Other ClassInfo2
        // implementations give false.
        return klass is ClassType && clazz.isAssignableFrom(klass.clazz)
    }

    override fun hasSuperType(type: String): Boolean {
        return isSubclassOf(pool[type.toDotName()])
    }
}
