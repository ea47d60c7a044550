package unnamed;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.TryCatchBlockNode;

import java.util.Collections;
import java.util.Comparator;

import org.objectweb.asm.tree.MethodNode;

/**
 * Method node that orders its entries by the distance between their start and
 * end positions before replaying itself to the next visitor.
 *
 */
public class SortedMethodNode extends MethodNode {
    
    /**
     * Constructs a new {@link SortedMethodNode}.
     *
     * @param sv visitor that receives this method in visitEnd, may be null.
     */
    public SortedMethodNode(MethodVisitor sv, int access, String name,
                final String desc, String signature, String[] exceptions) {
        // API version handed to MethodNode
        this(458752, sv, access, name, desc, signature, exceptions);
        if (getClass() != SortedMethodNode.class) {
            throw new IllegalStateException();
        }
    }
    
    /**
     * Construct a SortedMethodNode. Used by subclasses.
     */
    protected SortedMethodNode(int api, MethodVisitor sv, int access, String name,
                final String desc, String signature, String[] exceptions) {
        super(api, access, name, desc, signature, exceptions);
        this.mv = sv;
    }
    
    @Override
    public void visitEnd() {
        // Shortest span first.
        Collections.sort(tryCatchBlocks, new Comparator<TryCatchBlockNode>() {
            private int span(TryCatchBlockNode m) {
                int start = instructions.indexOf(m.start);
                int end   = instructions.indexOf(m.end);
                
                return end - start;
            }
            
            @Override
            public int compare(TryCatchBlockNode m1, TryCatchBlockNode m2) {
                // Compare by span.
                return span(m1) - span(m2);
            }
        });
        for (int index = 0; index < tryCatchBlocks.size(); index++) {
            tryCatchBlocks.get(index).updateIndex(index);
        }
        
        // Replay this method to the next visitor, if any.
        MethodVisitor nextVisitor = this.mv;
        if (nextVisitor != null) {
            this.accept(nextVisitor);
        }
    }

}
