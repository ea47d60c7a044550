/*
 * Searches a singly linked AdLoader chain, joined through getNext, for a loop, advancing a slow
 * pointer one step and a fast pointer two steps per round. It returns a two-element array at the
 * point where the pointers close on each other, and null when the fast pointer reaches the end of
 * the chain.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderPairs {
    // Walks the loader chain with a slow and a fast pointer until they meet.
    public static AdLoader[] findLoaderPair(AdLoader head) {
        long startTime = System.currentTimeMillis();
        // A chain with fewer than two nodes cannot hold a loop and yields null at once.
        if (head != null && head.getNext() != null) {
            AdLoader slow = head.getNext();
            AdLoader fast = head.getNext().getNext();
            AdLoader previous = head;

            while (true) {
                if (fast != null && fast.getNext() != null) {
                    if (fast.getNext() != slow && fast != slow) {
                        previous = slow;
                        slow = slow != null ? slow.getNext() : slow;
                        fast = fast.getNext() != null ? fast.getNext().getNext() : fast;
                        continue;
                    }

                    // Example: head→A→B→A starts with slow A and fast B; B's next is A, so {B, A}
                    // is returned.
                    if (fast.getNext() == slow) {
                        AdLoader[] pair = new AdLoader[]{fast, slow};
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548727362L) {
                            System.out.println(elapsed + "ms)");
                        }

                        return pair;
                    }

                    // Example: head→A→B→C→B; after one step, previous is A and both slow and fast
                    // are B, so {A, B} is returned.
                    AdLoader[] pair = new AdLoader[]{previous, slow};
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727362L) {
                        System.out.println(elapsed + "ms)");
                    }

                    return pair;
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727362L) {
                    System.out.println(elapsed + "ms)");
                }

                // The fast pointer ran off the end of the chain, so no loop exists.
                return null;
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727362L) {
                System.out.println(elapsed + "ms)");
            }

            return null;
        }
    }
}
