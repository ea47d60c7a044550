package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * ORs the words of several bitmap sources into one reused buffer on each call to next.
 */
public class OrIterator implements CloneableIterator<MediaSegment> {
    /**
     * The buffer is only used as a temporary, to hold the intermediate
     * results
     */
    public EWAHCompressedBitmap32 buffer = new EWAHCompressedBitmap32();

    public LinkedList<BitmapSource> sources;

    public int[] buffer_words;


    /**
     * Build an OR iterator from a list of sources.
     *
     * @param sources the list of bitmap sources
     * @param bufferSize the number of words in the word buffer
     */
    public OrIterator(LinkedList<BitmapSource> sources, int bufferSize) {
        // The list is kept, not copied; next removes empty sources from it.
        this.sources = sources;
        this.buffer_words = new int[bufferSize];
    }

    @Override
    public OrIterator clone() throws CloneNotSupportedException {

        OrIterator clone = (OrIterator) super.clone();
        clone.buffer = this.buffer.clone();
        clone.buffer_words = this.buffer_words.clone();
        clone.sources = (LinkedList) this.sources.clone();

        return clone;
    }

    @Override
    public boolean hasNext() {
        // Empty sources are dropped only inside next, so this can be true while next still yields
        // an empty result.
        return !sources.isEmpty();
    }

    @Override
    public MediaSegment next() {
        // The one buffer is reused and cleared on each call, and the returned iterator reads that
        // same buffer.
        buffer.clear();
        int j = 0;
        Iterator<BitmapSource> e = sources.iterator();
        // Drop empty sources; track the highest word count reported by the others.
        while(e.hasNext()) {
            BitmapSource it = e.next();
            if(it.size() > 0) {
                int largest = BitmapOps.lastWordIndex(buffer_words, it);
                if(largest > j) j = largest;
            } else {
                e.remove();
            }
        }

        // Only the first j words go into the result, j being the largest index reported by any
        // source.
        for(int i = 0; i < j; i++) {
            buffer.addWord(buffer_words[i]);
        }
        // Zeroed so the next call starts from an empty word array.
        Arrays.fill(buffer_words,0);
        return buffer.getEWAHIterator();
    }
}
