package unnamed;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

import java.util.Map;

/**
 * An instruction that marks a position of the code.
 */
public class LabelInstruction extends AbstractInsnNode {
    /**
     * The label represented by this instruction.
     */
    private Label label;

    public LabelInstruction() {
        super(-1);
    }

    public LabelInstruction(final Label label) {
        super(-1);
        this.label = label;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public void accept(final MethodVisitor codeVisitor) {
        codeVisitor.visitLabel(getLabel());
    }

    /**
     * Returns the label represented by this instruction, creating it on first use.
     *
     * @return the label represented by this instruction.
     */
    public Label getLabel() {
        if (label == null) {
            label = new Label();
        }
        return label;
    }

    /**
     * Drops the label, so that a new one is created on next access.
     */
    public void resetLabel() {
        label = null;
    }

    @Override
    public AbstractInsnNode clone(
            final Map<LabelInstruction, LabelInstruction> clonedLabels) {
        return clonedLabels.get(this);
    }
}
