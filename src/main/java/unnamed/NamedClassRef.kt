/*
 * Wraps a fully qualified name so it can stand where a ClassInfo2 is expected, with no type
 * lookup.
 */
package unnamed

/**
 * 仅携带全限定名的 [ClassInfo2] 实现：子类判定按名字精确相等，不识别任何父类型。
 */
class NamedClassRef(private val name: String) : ClassInfo2 {
    override val qualifiedName: String get() = name
    override fun isSubclassOf(klass: ClassInfo2): Boolean = klass.qualifiedName == qualifiedName
    override fun hasSuperType(type: String): Boolean = false
}
