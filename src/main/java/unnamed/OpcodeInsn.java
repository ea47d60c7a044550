/*
 * Represents an instruction that carries nothing but its opcode, and replays it through visitInsn.
 */
package unnamed;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

public class OpcodeInsn extends AbstractInsnNode {

    public OpcodeInsn(final int opcode) {
        super(opcode);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void accept(final MethodVisitor codeVisitor) {
        codeVisitor.visitInsn(opcode);
        // Annotations are visited after the instruction so that they attach to it.
        acceptAnnotations(codeVisitor);
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelInstruction, LabelInstruction> map) {
        // No labels are involved, so the map goes unused; only the opcode and annotations are
        // copied.
        return new OpcodeInsn(opcode).cloneAnnotations(this);
    }
}
