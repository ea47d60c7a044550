/*
 * The owning cache drives the task through these calls and reports progress as loaded and total
 * bytes.
 */
package unnamed;

/** A task kept in an ItemCache by its id. */
public interface Item {
    int getId();

    void setStatus(int status);

    void setActive(boolean active);

    void cancel();

    void setProgress(int loadedBytes, int totalBytes);
}
