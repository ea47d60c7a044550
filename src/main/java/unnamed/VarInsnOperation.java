/*
 * Holds a local-variable instruction. It replays itself to a MethodVisitor followed by its
 * annotations, and it is copied with its annotations on clone.
 */
package unnamed;

import org.objectweb.asm.MethodVisitor;

import java.util.Map;

public class VarInsnOperation extends AbstractInsnNode {
  public int varIndex;

  public VarInsnOperation(int opcode, int varIndex) {
    super(opcode);
    this.varIndex = varIndex;
  }

  @Override
  public void accept(MethodVisitor visitor) {
    visitor.visitVarInsn(opcode, varIndex);
    acceptAnnotations(visitor);
  }

  public void setOpcode(int opcode) {
    this.opcode = opcode;
  }

  @Override
  public AbstractInsnNode clone(Map<LabelInstruction, LabelInstruction> labels) {
    // The labels map is not used, since the instruction refers to no labels.
    return new VarInsnOperation(opcode, varIndex).cloneAnnotations(this);
  }

  @Override
  public int getType() {
    // type id of variable instructions
    return 2;
  }
}
