/*
 * Lets bitmap readers fetch one int word at a time by position, whatever holds the words.
 */
package unnamed;

/** Word-addressed source of 32-bit bitmap words. */
public interface WordSource {
    int getWord(int position);
}
