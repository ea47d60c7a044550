/*
 * Renames each static initializer passing through this visitor to a private static method named by
 * the prefix and a running number, and builds a replacement static initializer that invokes those
 * methods in the order they were met. visitMethod adds each call as it renames, and visitEnd
 * closes the built method with a return.
 */
package unnamed;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;

/**
 * 将类里的{@code <clinit>}改名为带前缀和序号的私有静态方法，
 * 并生成新的{@code <clinit>}依次调用它们。
 */
public class ClinitSplitVisitor extends ClassVisitor {
    private final String clinitPrefix;
    /**
     * Starts at 0, so prefix "init" gives init0, then init1.
     */
    private int clinitCounter;
    private MethodVisitor clinitVisitor;
    private String ownerName;

    public ClinitSplitVisitor(String prefix, ClassVisitor cv) {
        // ASM API 版本 7
        this(458752, prefix, cv);
    }

    @Override
    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
        super.visit(version, access, name, signature, superName, interfaces);
        // Needed as the owner of each emitted call; ASM calls visit before visitMethod.
        this.ownerName = name;
    }

    @Override
    public void visitEnd() {
        // Null if no <clinit> was seen, so no initializer is built.
        if (clinitVisitor != null) {
            // RETURN
            clinitVisitor.visitInsn(177);
            clinitVisitor.visitMaxs(0, 0);
        }
        super.visitEnd();
    }

    protected ClinitSplitVisitor(int api, String prefix, ClassVisitor cv) {
        super(api, cv);
        this.clinitPrefix = prefix;
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
        MethodVisitor cv;
        if ("<clinit>".equals(name)) {
            String sName = clinitPrefix + clinitCounter++;
            // ACC_PRIVATE | ACC_STATIC
            cv = super.visitMethod(10, sName, desc, signature, exceptions);
            if (clinitVisitor == null) {
                // 首次遇到时创建依次调用各拆分方法的<clinit>
                clinitVisitor = super.visitMethod(10, name, desc, null, null);
            }
            // INVOKESTATIC
            clinitVisitor.visitMethodInsn(184, ownerName, sName, desc, false);
        } else {
            cv = super.visitMethod(access, name, desc, signature, exceptions);
        }
        return cv;
    }
}
