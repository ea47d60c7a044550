/*
 * Holds the four values of one inner-class entry and replays them to an ASM ClassVisitor through
 * visitInnerClass, in that call's argument order. The fields are public and mutable, so accept
 * sends whatever values they hold at the time of the call.
 */
package unnamed;

import org.objectweb.asm.ClassVisitor;

public class InnerClassInfo {
    public String name;
    public String outerName;
    public String innerName;
    public int accessFlags;

    public InnerClassInfo(String name, String outerName, String innerName, int accessFlags) {
        this.name = name;
        this.outerName = outerName;
        this.innerName = innerName;
        this.accessFlags = accessFlags;
    }

    public void accept(ClassVisitor owner) {
        owner.visitInnerClass(name, outerName, innerName, accessFlags);
    }
}
