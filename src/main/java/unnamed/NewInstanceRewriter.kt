/*
 * Rewrites one constructor call in an ASM method so that a static factory on another class builds
 * the object instead of NEW, DUP and INVOKESPECIAL.
 */
package unnamed

import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.MethodInsnNode
import org.objectweb.asm.tree.TypeInsnNode

import org.objectweb.asm.Opcodes.DUP
import org.objectweb.asm.Opcodes.INVOKESPECIAL
import org.objectweb.asm.Opcodes.INVOKESTATIC
import org.objectweb.asm.tree.MethodNode

fun replaceConstructorCall(
    start: TypeInsnNode,
    klass: ClassNode,
    method: MethodNode,
    instantializer: TypeInsnNode,
    type: String,
    prefix: String = ""
) {
    // Walks backwards from the instruction before start and stops after the first matching
    // constructor; if none matches, nothing changes.
    var insn = start.previous
    while (insn != null) {
        // look for an invokespecial
        if (INVOKESPECIAL != insn.opcode) {
            insn = insn.previous
            continue
        }

        val invocation = insn as MethodInsnNode

        // only the constructor of the type allocated by start is replaced
        if (start.desc != invocation.owner || "<init>" != invocation.name) {
            insn = invocation.previous
            continue
        }

        // replace invocation
        invocation.apply {
            owner = type
            // Example: instantializer desc java/lang/Thread with an empty prefix gives the name
            // newThread, and desc (Ljava/lang/Runnable;)V becomes
            // (Ljava/lang/Runnable;)Ljava/lang/Thread;.
            name = "new$prefix${instantializer.desc.substring(instantializer.desc.lastIndexOf('/') + 1)}"
            desc =
                desc.substring(0, desc.lastIndexOf(')')) + ")L${instantializer.desc};"
            opcode = INVOKESTATIC
            itf = false
        }

        // the allocation must be paired with a DUP
        instantializer.previous.apply {
            if (DUP != opcode) {
                TODO("Unexpected instruction $opcode: ${klass.name}.${method.name}${method.desc}")
            }
        }

        method.instructions.also {
            // The static call returns the object itself, so dropping the NEW and its DUP keeps the
            // operand stack the same.
            it.remove(instantializer.previous)
            it.remove(instantializer)
        }
        break
    }
}
