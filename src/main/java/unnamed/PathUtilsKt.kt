/*
 * String helpers for identifier checks, MD5 hex digests, wildcard matching, and conversion between
 * slash and platform path separators.
 */
package unnamed

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.regex.Pattern

fun String.isIdentifier(): Boolean {
    return IDENTIFIER_PATTERN.matcher(this).matches()
}

/**
 * Java-style identifier: a letter, underscore or dollar sign first, then digits are also allowed.
 * For example "_a1" matches, while "1a" and the empty string do not.
 */
private val IDENTIFIER_PATTERN: Pattern = Pattern.compile("[a-zA-Z_\$][a-zA-Z\\d_\$]*")

/**
 * 获取文本MD5哈希值
 */
fun String.md5(): String {
    val md5 = MessageDigest.getInstance("MD5")
    val bytes = md5.digest(toByteArray(Charsets.UTF_8))
    // BigInteger drops leading zero bytes, so padStart restores the full 32 hex digits; signum 1
    // keeps the value non-negative.
    return BigInteger(1, bytes).toString(16).padStart(32, '0')
}

/**
 * Matches this string against the wildcard pattern [wildcard].
 */
fun String.matchesWildcard(wildcard: WildcardPattern): Boolean {
    return wildcard.matches(this)
}

/**
 * 将 `/` 分隔路径转换为当前平台原生分隔符表示，仅在必要时转换，避免多余分配。
 */
fun String.toPlatformPath(): String =
    if ('/' != File.separatorChar && contains('/')) replace('/', File.separatorChar) else this

/**
 * 将当前平台原生分隔符表示还原为 `/` 分隔路径，仅在必要时转换，避免多余分配。
 */
fun String.toSlashPath(): String =
    File.separatorChar.let { if ('/' != it) replace(it, '/') else this }
