/*
 * Gradle project helpers: they parse the running Gradle version, return one imported helper's
 * boolean under two names, and read typed project properties.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.gradle.`〇O8jxhbf`
import org.gradle.api.Project

fun getGradleRevision(
    project: Project
): Revision = Revision.parseRevision(project.gradle.gradleVersion)


/**
 * Returns exactly what isAapt2Enabled returns.
 */
@Deprecated("Use isAapt2Enabled instead", ReplaceWith("isAapt2Enabled"))
fun aapt2Enabled(
    project: Project
): Boolean {
    return `〇O8jxhbf`().`〇OO〇〇〇0jxhbf`(project)
}

@Suppress("UNCHECKED_CAST")
fun <T> getProperty(
    project: Project,
    name: String,
    defaultValue: T
): T {
    // An absent or null property yields defaultValue; any other value is converted to the
    // default's runtime type.
    val rawValue = project.findProperty(name) ?: return defaultValue
    // Other values are parsed from their string form, so "42" with default 0 yields 42 and "abc"
    // throws NumberFormatException. A Boolean is true only for "true" in any case.
    return when (defaultValue) {
        is Boolean -> if (rawValue is Boolean) rawValue else rawValue.toString().toBoolean()
        is Byte -> if (rawValue is Byte) rawValue else rawValue.toString().toByte()
        is Short -> if (rawValue is Short) rawValue else rawValue.toString().toShort()
        is Int -> if (rawValue is Int) rawValue else rawValue.toString().toInt()
        is Float -> if (rawValue is Float) rawValue else rawValue.toString().toFloat()
        is Long -> if (rawValue is Long) rawValue else rawValue.toString().toLong()
        is Double -> if (rawValue is Double) rawValue else rawValue.toString().toDouble()
        is String -> if (rawValue is String) rawValue else rawValue.toString()
        else -> rawValue
    } as T
}

fun isAapt2Enabled(project: Project): Boolean {
    return `〇O8jxhbf`().`〇OO〇〇〇0jxhbf`(project)
}
