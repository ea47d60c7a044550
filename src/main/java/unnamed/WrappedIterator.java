/*
 * Adapts an iterator of T into one of WrappedItem by wrapping each element in a new ItemWrapper as
 * it is returned. hasNext and remove pass straight through to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public class WrappedIterator<T> implements Iterator<WrappedItem> {
   private Iterator<T> iterator;

   public WrappedIterator(Iterator<T> iterator) {
      this.iterator = iterator;
   }

   @Override
   public WrappedItem next() {
      // A fresh wrapper is created on every call. When the source is exhausted, its
      // NoSuchElementException surfaces here unchanged.
      return new ItemWrapper<>(this.iterator.next());
   }

   @Override
   public boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public void remove() {
      this.iterator.remove();
   }
}
