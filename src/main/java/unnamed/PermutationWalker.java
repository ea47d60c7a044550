/*
 * Records chunk start offsets on a Stack while stepping forward through a WordArray, then hands
 * them back last first through one shared Chunk cursor.
 */
package unnamed;

import java.util.Stack;

public final class PermutationWalker {
    private int position = 0;
    public Chunk cursor;
    private Stack<Integer> stack;

    public PermutationWalker(WordArray iterable) {
        this.cursor = new Chunk(iterable, 0);
        this.stack = new Stack<Integer>();
        stack.ensureCapacity(iterable.size());

        //Initialize stack
        while (position < iterable.size()) {
            stack.push(position);
            // Point the cursor at the current start, then skip past its length and one separator
            position = (cursor.offset = position) + (cursor.length() + 1);
        }
    }

    public WordArray getSequence() {
        return cursor.sequence;
    }

    public int getPosition() {
        return position;
    }

    public boolean hasNext() {
        return !stack.isEmpty();
    }

    /**
     * Moves the same cursor object each time, so references returned earlier shift too; Stack.pop
     * throws EmptyStackException when empty, so check hasNext first.
     */
    public Chunk advance() {
        position = stack.pop();
        cursor.offset = position;
        return cursor;
    }
}
