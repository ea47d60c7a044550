package unnamed;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

/**
 * An IINC instruction.
 *
 */
public class IincInstruction extends AbstractInsnNode {

    /**
     * 局部变量slot增值指令参数.
     */
    public int increment;

    /**
     * 局部变量slot索引参数.
     */
    public int varIndex;

    /**
     * Construct a new IINC instruction.
     *
     * @param varIndex  index of the local variable to be incremented.
     * @param increment amount to increment the local variable by.
     */
    public IincInstruction(final int varIndex, final int increment) {
        super(132);
        this.varIndex = varIndex;
        this.increment = increment;
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public void accept(final MethodVisitor codeVisitor) {
        codeVisitor.visitIincInsn(varIndex, increment);
        acceptAnnotations(codeVisitor);
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelInstruction, LabelInstruction> clonedLabels) {
        return new IincInstruction(varIndex, increment).cloneAnnotations(this);
    }
}
