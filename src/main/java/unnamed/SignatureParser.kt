/*
 * Turns a run of JVM type descriptors, such as a method's parameter list, into Java-style type
 * names. nextChar moves a cursor through signature up to end and returns -1 once past it.
 * parseType dispatches on a single descriptor character, recursing for arrays and reading class
 * names up to ';' with '/' turned into '.'. parseParameterTypes repeats this until the input runs
 * out. Example: "I[Ljava/lang/String;" gives ["int", "java.lang.String[]"].
 */
package unnamed

import java.util.ArrayList

internal class SignatureParser(
    private val signature: String,
    private var position: Int = 0,
    length: Int = signature.length,
) {

    /**
     * Exclusive bound measured from the starting position, so parsing covers length characters
     * from there.
     */
    private val end: Int = position + length

    private fun nextChar(): Int {
        return if (position < end) signature[position++].code else -1
    }

    private fun parseType(): String? {
        // Saved only so the error message can report where the bad character began.
        val start = position
        return when (val typeCode = nextChar()) {
            -1 -> null
            'L'.code -> parseClassName()
            'B'.code -> "byte"
            'C'.code -> "char"
            'F'.code -> "float"
            'D'.code -> "double"
            'Z'.code -> "boolean"
            'S'.code -> "short"
            'I'.code -> "int"
            'J'.code -> "long"
            'V'.code -> "void"
            '['.code -> parseArrayType()
            else -> throw IllegalArgumentException("unexpected char `${typeCode.toChar()}` at $start")
        }
    }

    fun parseParameterTypes(): List<String> {
        val results = ArrayList<String>()
        while (true) {
            val type = parseType() ?: break
            results += type
        }
        // Returns a read-only copy; empty input gives an empty list.
        return results.toList()
    }

    private fun parseArrayType(): String {
        val elementType = parseType()
        return "$elementType[]"
    }

    private fun parseClassName(): String {
        val builder = StringBuilder()
        while (true) {
            val start = position
            // A class name that runs out of input before its ';' throws instead of returning a
            // partial name.
            when (val currentChar = nextChar()) {
                -1 -> throw IllegalArgumentException("unexpected char `$currentChar` at $start")
                '/'.code -> builder.append('.')
                ';'.code -> break
                else -> builder.append(currentChar.toChar())
            }
        }
        return builder.toString()
    }
}
