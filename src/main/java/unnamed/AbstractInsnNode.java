package unnamed;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.TypeAnnotationNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractInsnNode {
    /**
     * Instruction type codes.
     */
    public static final int INSN_TYPE_0 = 0;

    public static final int INSN_TYPE_1 = 1;

    public static final int INSN_TYPE_2 = 2;

    public static final int INSN_TYPE_3 = 3;

    public static final int INSN_TYPE_4 = 4;

    public static final int INSN_TYPE_5 = 5;

    public static final int INSN_TYPE_6 = 6;

    public static final int INSN_TYPE_7 = 7;

    public static final int INSN_TYPE_8 = 8;

    public static final int INSN_TYPE_9 = 9;

    public static final int INSN_TYPE_10 = 10;

    public static final int INSN_TYPE_11 = 11;

    public static final int INSN_TYPE_12 = 12;

    public static final int INSN_TYPE_13 = 13;

    public static final int INSN_TYPE_14 = 14;

    public static final int INSN_TYPE_15 = 15;

    /**
     * The opcode of this instruction.
     */
    public int opcode;

    /**
     * Previous instruction in the list to which this instruction belongs.
     */
    public AbstractInsnNode previousInsn;

    /**
     * Index of this instruction in the list to which it belongs.
     */
    public int index;

    /**
     * Next instruction in the list to which this instruction belongs.
     */
    public AbstractInsnNode nextInsn;

    /**
     * Visible type annotations of this instruction.
     */
    public List<TypeAnnotationNode> visibleAnnotations;

    /**
     * Invisible type annotations of this instruction.
     */
    public List<TypeAnnotationNode> invisibleAnnotations;

    /**
     * Constructs a new {@link AbstractInsnNode}.
     *
     * @param opcode
     *            the opcode of the instruction to be constructed by this
     *            {@link AbstractInsnNode}.
     */
    public AbstractInsnNode(final int opcode) {
        this.opcode = opcode;
        this.index = -1;
    }

    /**
     * Returns the opcode of this instruction.
     *
     * @return the opcode of this instruction.
     */
    public int getOpcode() {
        return opcode;
    }

    /**
     * Returns the type of this instruction.
     *
     * @return the type of this instruction, i.e., one the constants defined in
     *         this class.
     */
    public abstract int getType();

    /**
     * Returns the previous instruction in the list to which this instruction
     * belongs.
     *
     * @return the previous instruction in the list to which this instruction
     *         belongs.
     */
    public AbstractInsnNode getPrevious() {
        return previousInsn;
    }

    /**
     * Returns the next instruction in the list to which this instruction
     * belongs.
     *
     * @return the next instruction in the list to which this instruction
     *         belongs.
     */
    public AbstractInsnNode getNext() {
        return nextInsn;
    }

    /**
     * Makes the given {@link MethodVisitor} visit this instruction.
     *
     * @param cv
     *            a {@link MethodVisitor} instance.
     */
    public abstract void accept(MethodVisitor cv);

    /**
     * Makes the given code visitor visit the annotations of this instruction.
     *
     * @param cv
     *            a code visitor.
     */
    public final void acceptAnnotations(final MethodVisitor cv) {
        int i, n;
        TypeAnnotationNode an;
        if (visibleAnnotations != null) {
            for (i = 0, n = visibleAnnotations.size(); i < n; ++i) {
                an = visibleAnnotations.get(i);
                an.accept(cv.visitInsnAnnotation(an.typeRef, an.typePath,
                        an.desc, true));
            }
        }
        if (invisibleAnnotations != null) {
            for (i = 0, n = invisibleAnnotations.size(); i < n; ++i) {
                an = invisibleAnnotations.get(i);
                an.accept(cv.visitInsnAnnotation(an.typeRef, an.typePath,
                        an.desc, false));
            }
        }
    }

    /**
     * Returns a copy of this instruction.
     *
     * @param labels
     *            a map from labels to cloned labels.
     * @return a copy of this instruction.
     */
    public abstract AbstractInsnNode clone(
            Map<LabelInstruction, LabelInstruction> labels);

    /**
     * Returns the label that corresponds to the clone of a given label.
     *
     * @param l
     *            a label which is not necessarily a cloned label.
     * @param labels
     *            a map from labels to cloned labels.
     * @return the value mapped to 'l' in labels, or null if there is none.
     */
    public static LabelInstruction findMappedLabel(final LabelInstruction l,
                                                   final Map<LabelInstruction, LabelInstruction> labels) {
        return labels.get(l);
    }

    /**
     * Clones the given list of labels.
     *
     * @param labels
     *            a list of labels, which are not necessarily all cloned
     *            labels.
     * @param mappedLabels
     *            a map from labels to cloned labels.
     * @return an array with the values mapped to the labels in mappedLabels
     *         (null where there is none), with the same order as the input
     *         list 'labels'.
     */
    public static LabelInstruction[] mapLabels(final List<LabelInstruction> labels,
                                               final Map<LabelInstruction, LabelInstruction> mappedLabels) {
        int i;
        final int n = labels.size();
        LabelInstruction[] newLabels = new LabelInstruction[n];
        for (i = 0; i < n; ++i) {
            newLabels[i] = mappedLabels.get(labels.get(i));
        }
        return newLabels;
    }

    /**
     * Clones annotations from the given instruction.
     *
     * @param insn
     *            any instruction.
     * @return this instruction.
     */
    public final AbstractInsnNode cloneAnnotations(
            final AbstractInsnNode insn) {
        int i, n;
        TypeAnnotationNode an, ca;
        if (insn.visibleAnnotations != null) {
            visibleAnnotations = new ArrayList<TypeAnnotationNode>();
            for (i = 0, n = insn.visibleAnnotations.size(); i < n; ++i) {
                an = insn.visibleAnnotations.get(i);
                ca = new TypeAnnotationNode(an.typeRef, an.typePath, an.desc);
                an.accept(ca);
                visibleAnnotations.add(ca);
            }
        }
        if (insn.invisibleAnnotations != null) {
            invisibleAnnotations = new ArrayList<TypeAnnotationNode>();
            for (i = 0, n = insn.invisibleAnnotations.size(); i < n; ++i) {
                an = insn.invisibleAnnotations.get(i);
                ca = new TypeAnnotationNode(an.typeRef, an.typePath, an.desc);
                an.accept(ca);
                invisibleAnnotations.add(ca);
            }
        }
        return this;
    }
}
