/*
 * Lazily flattens an input iterator: each input element is mapped to a Stream, and computeNext
 * pulls the next element from the current stream's iterator, moving on to later inputs when it
 * runs dry. Results are reported through the inherited nextValue and hasNextResult fields. Each
 * stream is closed before the next input is mapped, and the last one is closed once the input is
 * exhausted.
 */
package unnamed;

import java.util.function.Function;
import java.util.stream.Stream;

import java.util.Iterator;

public class FlatMapIterator<T, R> extends AbstractIndexedIterator<R> {
    private final Iterator<? extends T> inputIterator;
    private final Function<? super T, ? extends Stream<? extends R>> mapper;
    private Stream<? extends R> currentSource;
    private Iterator<? extends R> currentIterator;
    public FlatMapIterator(Iterator<? extends T> inputIterator, Function<? super T, ? extends Stream<? extends R>> mapper) {
        this.inputIterator = inputIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext()
    {
        // The current stream still has elements, so no input is consumed.
        if(this.currentIterator != null && this.currentIterator.hasNext()) {
            this.nextValue = this.currentIterator.next();
            this.hasNextResult = true;
        } else {
            while(this.inputIterator.hasNext()) {
                if(this.currentIterator == null || !this.currentIterator.hasNext()) {
                    if (this.currentSource != null) {
                        this.currentSource.close();
                        this.currentSource = null;
                    }

                    T next = this.inputIterator.next();
                    Stream<? extends R> nextSource = this.mapper.apply(next);
                    // A null stream leaves the previous, already empty iterator in place, so that
                    // input contributes nothing and the loop moves on.
                    if(nextSource != null) {
                        this.currentIterator = nextSource.iterator();
                        this.currentSource = nextSource;
                    }
                }

                if(this.currentIterator != null && currentIterator.hasNext()) {
                    this.nextValue = this.currentIterator.next();
                    this.hasNextResult = true;

                    return;
                }
            }

            // Input and current stream are both exhausted, so the final stream is closed here.
            this.hasNextResult = false;
            if(this.currentSource != null) {
                this.currentSource.close();
                this.currentSource = null;
            }
        }
    }
}
