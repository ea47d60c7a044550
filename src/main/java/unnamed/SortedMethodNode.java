package unnamed;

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
    public SortedMethodNode(CodeVisitor sv, int access, String name,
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
    protected SortedMethodNode(int api, CodeVisitor sv, int access, String name,
                final String desc, String signature, String[] exceptions) {
        super(api, access, name, desc, signature, exceptions);
        this.O8O8jxhbf = sv;
    }
    
    @Override
    public void visitEnd() {
        // Shortest span first.
        Collections.sort(o88Oo〇0jxhbf, new Comparator<OrderedNode>() {
            private int span(OrderedNode m) {
                int start = Oo08o8〇〇jxhbf.indexOf(m.startKey);
                int end   = Oo08o8〇〇jxhbf.indexOf(m.endKey);
                
                return end - start;
            }
            
            @Override
            public int compare(OrderedNode m1, OrderedNode m2) {
                // Compare by span.
                return span(m1) - span(m2);
            }
        });
        for (int index = 0; index < o88Oo〇0jxhbf.size(); index++) {
            o88Oo〇0jxhbf.get(index).setOrder(index);
        }
        
        // Replay this method to the next visitor, if any.
        CodeVisitor nextVisitor = this.O8O8jxhbf;
        if (nextVisitor != null) {
            this.accept(nextVisitor);
        }
    }

}
