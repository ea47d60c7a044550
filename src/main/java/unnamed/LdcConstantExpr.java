package unnamed;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

/**
 * An instruction node that loads a constant (opcode 18).
 */
public class LdcConstantExpr extends AbstractInsnNode {
    public Object value;

    /**
     * Constructs a new {@link LdcConstantExpr}.
     *
     * @param value the constant to load.
     */
    public LdcConstantExpr(final Object value) {
        super(18);
        this.value = value;
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public void accept(final MethodVisitor codeVisitor) {
        codeVisitor.visitLdcInsn(value);
        acceptAnnotations(codeVisitor);
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelInstruction, LabelInstruction> clonedLabels) {
        return new LdcConstantExpr(value).cloneAnnotations(this);
    }
}
