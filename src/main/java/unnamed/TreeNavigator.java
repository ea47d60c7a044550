/*
 * Walks a BitmapWordSource forward once, pushing each node's start index on a stack, then hands
 * the starts back last first. advance pops one and moves the shared cursor there, and hasPending
 * says whether any remain.
 */
package unnamed;

import java.util.Stack;

public final class TreeNavigator {
  public RunningBitmapWord cursor;
  private int currentIndex;
  private Stack<Integer> indexStack;

  public TreeNavigator(BitmapWordSource tree) {
    cursor = new RunningBitmapWord(tree, 0);

    currentIndex = 0;
    indexStack = new Stack<>();
    indexStack.ensureCapacity(tree.size());

    // Record the start of every node; each node spans its header word plus length() words.
    while (currentIndex < tree.size()) {
      indexStack.push(currentIndex);

      cursor.position = currentIndex;
      currentIndex += (cursor.getNumberOfLiteralWords() + 1);
    }
  }

  public BitmapWordSource getTree() {
    return cursor.buffer;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  public boolean hasPending() {
    return !indexStack.isEmpty();
  }

  public RunningBitmapWord advance() {
    // Call only while hasPending is true, because popping an empty Stack throws.
    currentIndex = indexStack.pop();
    cursor.position = currentIndex;
    return cursor;
  }
}
