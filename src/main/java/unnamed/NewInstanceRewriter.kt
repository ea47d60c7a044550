package unnamed

import org.objectweb.asm.Opcodes.DUP
import org.objectweb.asm.Opcodes.INVOKESPECIAL
import org.objectweb.asm.Opcodes.INVOKESTATIC
import org.objectweb.asm.tree.MethodNode

fun replaceConstructorCall(
    start: InsnNode,
    klass: ClassInfo,
    method: MethodNode,
    instantializer: InsnNode,
    type: String,
    prefix: String = ""
) {
    var insn = start.previous
    while (insn != null) {
        // look for an invokespecial
        if (INVOKESPECIAL != insn.opcode) {
            insn = insn.previous
            continue
        }

        val invocation = insn as MethodInsnNode

        // only the constructor of the type allocated by start is replaced
        if (start.desc != invocation.owner || "<init>" != invocation.methodName) {
            insn = invocation.previous
            continue
        }

        // replace invocation
        invocation.apply {
            owner = type
            methodName = "new$prefix${instantializer.desc.substring(instantializer.desc.lastIndexOf('/') + 1)}"
            methodDescriptor =
                methodDescriptor.substring(0, methodDescriptor.lastIndexOf(')')) + ")L${instantializer.desc};"
            opcode = INVOKESTATIC
            isInterface = false
        }

        // the allocation must be paired with a DUP
        instantializer.previous.apply {
            if (DUP != opcode) {
                TODO("Unexpected instruction $opcode: ${klass.name}.${method.name}${method.desc}")
            }
        }

        method.instructions.also {
            it.`〇8〇0jxhbf`(instantializer.previous)
            it.`〇8〇0jxhbf`(instantializer)
        }
        break
    }
}
