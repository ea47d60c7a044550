/*
 * Tracks items by index in three parallel structures: an items array, a bitset of set indices and
 * a boolean flag array, with two counters kept in step by setBit, unset, flagItem and toggleItem.
 * Through these methods an index is never both set and flagged, because setting clears the flag
 * and flagging unsets. resize must grow all three before a higher index is used, and both
 * iteration and addAllSetItems visit only set bits in ascending order.
 */
package unnamed;

import com.googlecode.javaewah.datastructure.BitSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Items by index, each of which may be set (tracked in {@link #bits}) or flagged; setting an item
 * clears its flag and flagging it unsets it.
 */
public abstract class IndexedItemSet {
  public IndexedItem[] items = {};

  /**
   * Counters change only on real transitions, so repeating setBit or flagItem on the same index
   * counts once.
   */
  public int flaggedCount = 0, setCount = 0;
  public final BitSet bits = new BitSet(0);

  public boolean[] flags = {};



  public abstract void process(
          WordSink builder,
          int depthLimit,
          final int itemThreshold);


  public void unset(int index) {
    if (bits.get(index)) {
      bits.set(index, false);
      setCount--;
    }
  }

  /**
   * Keeps all three structures the same length; new item and flag slots start as null and false.
   */
  public final void resize(int size) {
    items = Arrays.copyOf(items, size);
    bits.resize(size);
    flags = Arrays.copyOf(flags, size);
  }

  public final void addAllSetItems(List<IndexedItem> list) {
    for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) {
      list.add(items[i]);
    }
  }


  public void setBit(int index) {
    if (!bits.get(index)) {
      bits.set(index);
      setCount++;

      if (flags[index]) {
        flags[index] = false;
        flaggedCount--;
      }
    }
  }

  public final Iterable<IndexedItem> items() {
    return new Iterable<IndexedItem>() {
      @Override
      public Iterator<IndexedItem> iterator() {
        return new Iterator<IndexedItem>() {
          // Holds the next set index, or a negative value once none remain.
          public int t = bits.nextSetBit(0);

          @Override
          public boolean hasNext() {
            return t >= 0;
          }

          @Override
          public IndexedItem next() {
            IndexedItem item = items[t];
            t = bits.nextSetBit(t + 1);

            return item;
          }

          @Override
          public void remove() {
            throw new RuntimeException("N/A");
          }
        };
      }
    };
  }

  public final int bitCount() {
    return bits.cardinality();
  }



  public final void flagItem(int index) {
    if (!flags[index]) {
      // unset runs first, so setCount drops before the flag is counted.
      unset(index);
      flags[index] = true;
      flaggedCount++;
    }
  }

  /**
   * Clears a flag if present, otherwise unsets the index; it never sets or flags, so either kind
   * of index ends up plain.
   */
  public final void toggleItem(int index) {
    if (flags[index]) {
      flags[index] = false;
      flaggedCount--;
    } else {
      unset(index);
    }
  }
}
