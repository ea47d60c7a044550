/*
 * Callback that receives a ListIterator over Content items.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

public interface LoaderListVisitor {

    public void visit(ListIterator<Content> lli);
}
