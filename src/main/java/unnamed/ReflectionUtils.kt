/*
 * Calls a method or reads a field by name through reflection, and both lookups climb the
 * superclass chain. When the receiver is a Class it is treated as the target type, and the member
 * is used statically with a null instance. A missing member gives null rather than an exception.
 * Errors thrown while invoking or reading still propagate.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 通过反射调用方法
 */
fun <T> Any.callMethod(
    name: String,
    types: Array<Class<*>> = emptyArray(),
    args: Array<Any> = emptyArray()
): T? {
    var result: Any? = null
    // 判断 receiver 是否是 Class 类型
    try {
        // A Class receiver is searched for its own static method, not for methods of
        // java.lang.Class.
        if (this is Class<*>) {
            // 静态方法不需要实例
            val method = findMethod(this, name, *types)
            method?.apply {
                isAccessible = true // 允许访问私有方法
                result = invoke(null, *args)
            }
        } else {
            val method = findMethod(javaClass, name, *types)
            method?.apply {
                isAccessible = true // 允许访问私有方法
                result = invoke(this@callMethod, *args)
            }
        }
    } catch (e: NoSuchMethodException) {
        // 方法未找到
    }
    // Because T is erased this cast is unchecked, so a wrong T fails only where the caller uses
    // the value; a void method also gives null.
    return result as? T
}

/**
 * 在当前类及其父类中查找方法
 */
private fun findMethod(
    clazz: Class<*>, name: String,
    vararg args: Class<*>
): Method? {
    return try {
        // Parameter types must match exactly, so a boxed class does not find a method with a
        // primitive parameter, and interfaces are never searched.
        clazz.getDeclaredMethod(name, *args)
    } catch (e: NoSuchMethodException) {
        clazz.superclass?.let { superclass ->
            // 递归查找父类
            findMethod(superclass, name, *args)
        }
    }
}

/**
 * 通过反射调用方法
 */
fun <T> Any.callMethodWithPairs(
    name: String,
    vararg args: Pair<Class<*>, Any>
): T? {
    // For example, (Int::class.java to 5) gives types [int] and values [5].
    val types = args.map { it.first }.toTypedArray()
    val values = args.map { it.second }.toTypedArray()

    return callMethod(name, types, values)
}

/**
 * 通过反射获取字段值
 */
fun Any.getFieldValue(name: String): Any? {
    var result: Any? = null
    try {
        if (this is Class<*>) {
            // 静态字段
            val field = findField(this, name)
            field?.apply {
                isAccessible = true // 允许访问私有字段
                result = get(null)
            }
        } else {
            val field = findField(javaClass, name)
            field?.apply {
                isAccessible = true // 允许访问私有字段
                result = get(this@getFieldValue)
            }
        }
    } catch (e: NoSuchFieldException) {
        // 字段未找到
    }
    // Null means either that no such field exists or that the field holds null.
    return result
}

/**
 * 在当前类及其父类中查找字段
 */
private fun findField(clazz: Class<*>, name: String): Field? {
    return try {
        clazz.getDeclaredField(name)
    } catch (e: NoSuchFieldException) {
        // 如果当前类找不到字段，则尝试从父类中查找
        clazz.superclass?.let { superclass ->
            // 递归查找父类
            findField(superclass, name)
        }
    }
}
