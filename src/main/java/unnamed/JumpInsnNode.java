package unnamed;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

/**
 * A node that represents a jump instruction. A jump instruction is an
 * instruction that may jump to another instruction.
 *
 */
public class JumpInsnNode extends AbstractInsnNode {


    /**
     * The operand of this instruction. This operand is a label that designates
     * the instruction to which this instruction may jump.
     */
    public LabelInstruction label;

    public JumpInsnNode(int xxType, LabelInstruction xxLabel) {
        super(xxType);
        this.label = xxLabel;
    }

    @Override
    public int getType() {
        return 7;
    }

    public void setOpcode(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public void accept(final MethodVisitor mv) {
        mv.visitJumpInsn(opcode, label.getLabel());
        acceptAnnotations(mv);
    }

    @Override
    public AbstractInsnNode clone(
            final Map<LabelInstruction, LabelInstruction> labels) 
    {
        return new JumpInsnNode(opcode, findMappedLabel(label, labels)).cloneAnnotations(this);
    }
}
