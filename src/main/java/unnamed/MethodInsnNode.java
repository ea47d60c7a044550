package unnamed;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

/**
 * A method instruction.
 */

public class MethodInsnNode extends AbstractInsnNode {

    /**
     * The internal name of the method's owner class.
     */
    public String owner;
/**
     * The method's name.
     */
    public String methodName;
/**
     * The method's descriptor.
     */
    public String methodDescriptor;
/**
     * Whether the method's owner class in an interface.
     */
    public boolean isInterface;
/**
     * Constructs a new {@link MethodInsnNode} object.
     *
     * @param opcode the opcode of the instruction to be constructed.
     * @param owner the internal name of the method's owner class.
     * @param name the method's name.
     * @param descriptor the method's descriptor.
     */
    public MethodInsnNode(
            final int opcode, final String owner, final String name, final String descriptor) {
        // 185: invokeinterface
        this(opcode, owner, name, descriptor, opcode == 185);
    }

    public MethodInsnNode(
            final int opcode,
            final String owner,
            final String name,
            final String descriptor,
            final boolean isInterface) {
        super(opcode);
        this.owner = owner;
        this.methodName = name;
        this.methodDescriptor = descriptor;
        this.isInterface = isInterface;
    }

    public void setOpcode(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        methodVisitor.visitMethodInsn(opcode, owner, methodName, methodDescriptor, isInterface);
        acceptAnnotations(methodVisitor);
    }

    @Override
    public AbstractInsnNode clone(final Map<LabelInstruction, LabelInstruction> clonedLabels) {
        return new MethodInsnNode(opcode, owner, methodName, methodDescriptor, isInterface)
                .cloneAnnotations(this);
    }


}
