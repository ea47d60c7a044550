/*
 * Declares pulling int values one at a time via hasNext and next.
 */
package unnamed;

public interface IntBitmapIterator {

    boolean hasNext();

    int next();
}
