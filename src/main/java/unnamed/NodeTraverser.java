/*
 * Walks a tree defined only by the abstract children method, offering breadth-first, pre-order and
 * post-order traversals as lazy FluentIterables. Each iterator() call starts a new traversal from
 * the root, so an iterable can be walked repeatedly. The pre- and post-order iterables also
 * override forEach with a recursive consumer that needs no iterator. The iterators instead keep
 * explicit queues or stacks, and each traversal calls children once for each node it visits.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.PeekingIterator;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Iterators;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Queue;
import java.util.function.Consumer;

@Deprecated
@Beta
@GwtCompatible
public abstract class NodeTraverser<T> {
   /**
    * Must return the direct children of node in visiting order. No traversal keeps a visited set,
    * so a node reachable by two paths is visited twice and a cycle never ends.
    */
   public abstract Iterable<T> children(T node);

   @Deprecated
   public static <T> NodeTraverser<T> forTree(final Function<T, ? extends Iterable<T>> childFunction) {
      Preconditions.checkNotNull(childFunction);
      return new NodeTraverser<T>() {
         @Override
         public Iterable<T> children(T node) {
            return childFunction.apply(node);
         }
      };
   }

   @Deprecated
   public final FluentIterable<T> breadthFirst(final T root) {
      Preconditions.checkNotNull(root);
      return new FluentIterable<T>() {
         @Override
         public ReadOnlyIterator<T> iterator() {
            return new BreadthFirstIterator(root);
         }
      };
   }

   @Deprecated
   public final FluentIterable<T> preOrder(final T root) {
      Preconditions.checkNotNull(root);
      return new FluentIterable<T>() {
         @Override
         public void forEach(Consumer<? super T> action) {
            Preconditions.checkNotNull(action);
            (new Consumer<T>() {
               @Override
               public void accept(T node) {
                  action.accept(node);
                  NodeTraverser.this.children(node).forEach(this);
               }
            }).accept(root);
         }

         @Override
         public ReadOnlyIterator<T> iterator() {
            return NodeTraverser.this.preOrderIterator(root);
         }
      };
   }

   public ReadOnlyIterator<T> preOrderIterator(T root) {
      return new PreOrderIterator(root);
   }

   @Deprecated
   public final FluentIterable<T> postOrder(final T root) {
      Preconditions.checkNotNull(root);
      return new FluentIterable<T>() {
         @Override
         public void forEach(Consumer<? super T> action) {
            Preconditions.checkNotNull(action);
            (new Consumer<T>() {
               @Override
               public void accept(T node) {
                  // Children are fully processed before action runs on the node, giving post-order
                  // through the same self-passing consumer.
                  NodeTraverser.this.children(node).forEach(this);
                  action.accept(node);
               }
            }).accept(root);
         }

         @Override
         public Iterator<T> iterator() {
            return NodeTraverser.this.postOrderIterator(root);
         }
      };
   }

   public Iterator<T> postOrderIterator(T root) {
      return new PostOrderIterator(root);
   }

   public final class BreadthFirstIterator extends ReadOnlyIterator<T> implements PeekingIterator<T> {
      /**
       * FIFO of nodes found but not yet returned; it starts with root and grows by each returned
       * node's children.
       */
      private final Queue<T> queue = new ArrayDeque<>();

      public BreadthFirstIterator(T root) {
         this.queue.add(root);
      }

      @Override
      public boolean hasNext() {
         return !this.queue.isEmpty();
      }

      @Override
      public T next() {
         // remove() throws NoSuchElementException on an empty queue, so calling next() past the
         // end fails. For root A with children B and C, the first call returns A and leaves the
         // queue as B, C.
         T node = this.queue.remove();
         Iterables.addAll(this.queue, NodeTraverser.this.children(node));
         return node;
      }

      @Override
      public T peek() {
         // Reads the head without removing it or expanding its children; on an empty queue
         // element() throws NoSuchElementException.
         return this.queue.element();
      }
   }

   /**
    * A node paired with the iterator over its not-yet-visited children; the post-order stack holds
    * one frame for each node on the current root-to-node path.
    */
   public static final class Frame<T> {
      public final T node;
      public final Iterator<T> iterator;

      public Frame(T node, Iterator<T> iterator) {
         this.node = Preconditions.checkNotNull(node);
         this.iterator = Preconditions.checkNotNull(iterator);
      }
   }

   public final class PostOrderIterator extends AbstractIterator<T> {
      private final ArrayDeque<Frame<T>> stack = new ArrayDeque<>();

      public PostOrderIterator(T root) {
         this.stack.addLast(this.pushFrame(root));
      }

      private Frame<T> pushFrame(T node) {
         return new Frame<>(node, NodeTraverser.this.children(node).iterator());
      }

      @Override
      public T computeNext() {
         // a node is emitted once all of its children have been visited
         while (!this.stack.isEmpty()) {
            Frame<T> top = this.stack.getLast();
            if (!top.iterator.hasNext()) {
               this.stack.removeLast();
               return top.node;
            }

            T child = top.iterator.next();
            this.stack.addLast(this.pushFrame(child));
         }

         return this.endOfData();
      }
   }

   public final class PreOrderIterator extends ReadOnlyIterator<T> {
      /**
       * Stack of child iterators with unvisited siblings; an iterator stays on it only while it
       * has a next element.
       */
      private final Deque<Iterator<T>> stack = new ArrayDeque<>();

      public PreOrderIterator(T root) {
         this.stack.addLast(Iterators.singletonIterator(Preconditions.checkNotNull(root)));
      }

      @Override
      public boolean hasNext() {
         return !this.stack.isEmpty();
      }

      @Override
      public T next() {
         Iterator<T> top = this.stack.getLast();
         T node = Preconditions.checkNotNull(top.next());
         // drop exhausted iterators so hasNext() stays accurate
         if (!top.hasNext()) {
            this.stack.removeLast();
         }

         // Children go on top, so they come out before the node's remaining siblings. For A with
         // children B and C: next returns A and pushes the iterator over B, C; then B; then C,
         // whose exhausted iterator is popped, leaving the stack empty.
         Iterator<T> childIterator = NodeTraverser.this.children(node).iterator();
         if (childIterator.hasNext()) {
            this.stack.addLast(childIterator);
         }

         return node;
      }
   }
}
