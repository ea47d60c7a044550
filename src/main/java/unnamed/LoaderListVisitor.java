package unnamed;

import java.util.ListIterator;

public interface LoaderListVisitor {

    /**
     * Receives a list iterator, so an implementation may edit the list while visiting.
     */
    public void visit(ListIterator<Content2> lli);
}
