package unnamed;

import java.util.Map;

public class VarInsnOperation extends InstructionNode {
  public int varIndex;

  public VarInsnOperation(int opcode, int varIndex) {
    super(opcode);
    this.varIndex = varIndex;
  }

  @Override
  public void accept(InstructionVisitor visitor) {
    visitor.visitVarInsn(opcode, varIndex);
    acceptAnnotations(visitor);
  }

  public void setOpcode(int opcode) {
    this.opcode = opcode;
  }

  @Override
  public InstructionNode clone(Map<CodeLabel, CodeLabel> labels) {
    return new VarInsnOperation(opcode, varIndex).cloneAnnotations(this);
  }

  @Override
  public int getType() {
    // type id of variable instructions
    return 2;
  }
}
