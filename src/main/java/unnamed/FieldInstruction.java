/*
 * Represents one field-access bytecode instruction as a mutable node holding an opcode, owning
 * class, field name and descriptor. It replays these onto an ASM MethodVisitor and can produce a
 * copy of itself.
 */
package unnamed;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

public class FieldInstruction extends AbstractInsnNode {
    public String owner;
    public String name;
    public String desc;

    public FieldInstruction(int opcode, String owner, String name, String descriptor) {
        super(opcode);
        this.owner = owner;
        this.name = name;
        this.desc = descriptor;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void accept(MethodVisitor v) {
        v.visitFieldInsn(opcode, this.owner, this.name, this.desc);
        acceptAnnotations(v);
    }

    public void setOpcode(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public AbstractInsnNode clone(Map<LabelInstruction, LabelInstruction> labels) {
        return (new FieldInstruction(this.opcode, this.owner, this.name, this.desc)).cloneAnnotations(this);
    }
}
