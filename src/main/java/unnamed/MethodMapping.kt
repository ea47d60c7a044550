/*
 * Turns an ASM method node and one of its annotations into a mapping record, all within the
 * constructor. The annotation's name/value pairs fill mappedName, access and alias. alias falls
 * back to the method name, and remappedName is derived from the method descriptor depending on
 * whether access kept its default of 184.
 */
package unnamed

import org.objectweb.asm.tree.AnnotationNode as AnnotationInfo

import org.objectweb.asm.tree.MethodNode

class MethodMapping(targetClass: String, methodNode: MethodNode, node: AnnotationInfo) {

    var access = 184
    var mappedName: String? = null
    var remappedName: String? = null
    var alias: String? = null
    var owner: String = targetClass
    var methodName: String = methodNode.name
    var methodDesc: String = methodNode.desc
    var opcode = 184

    init {
        // Raw annotation value before its enclosing characters are stripped
        var rawMappedName = ""
        val values = node.values
        // ASM keeps annotation values as one flat list alternating name and value, so pair i sits
        // at indices 2i and 2i+1.
        for (i in 0 until values.size / 2) {
            val name = values[i * 2]
            val value = values[i * 2 + 1]
            if (name == StringDecoder.decrypt("")) {
                rawMappedName = value.toString()
                // Drops the first and last character of the raw value, so a value shorter than two
                // characters makes substring throw.
                mappedName = rawMappedName.substring(1, rawMappedName.length - 1)
            } else if (name == StringDecoder.decrypt("")) {
                access = value as Int
            } else if (name === StringDecoder.decrypt("")) {
                alias = value as String
            }
        }

        if (alias == null) {
            alias = methodName
        }

        // If access is still 184, the descriptor is copied unchanged; any other value splits it
        // into an argument part and a return part, which are joined again afterwards.
        if (access == 184) {
            remappedName = methodDesc
        } else {
            var argumentsString: String = methodDesc.split(StringDecoder.decrypt(""))[0] + StringDecoder.decrypt("")
            val returnClass: String = methodDesc.split(StringDecoder.decrypt(""))[1]

            // The raw value is cut out only when it starts right after the first character of the
            // argument part, and a prefix is put in its place.
            if (argumentsString.indexOf(rawMappedName) == 1) {
                argumentsString = StringDecoder.decrypt("") + argumentsString.substring(argumentsString.indexOf(rawMappedName) + rawMappedName.length)
            }

            remappedName = argumentsString + returnClass
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is MethodMapping) {
            return other.access == access && other.mappedName == mappedName && other.remappedName == remappedName && other.alias == alias
        }
        return super.equals(other)
    }

    override fun toString(): String {
        return StringDecoder.decrypt("") + mappedName + StringDecoder.decrypt("") + alias + StringDecoder.decrypt("") + remappedName + StringDecoder.decrypt("") + access + StringDecoder.decrypt("") + owner + StringDecoder.decrypt("") + methodName + StringDecoder.decrypt("") + methodDesc + StringDecoder.decrypt("") + opcode + ")"
    }

}
