/*
 * Receives progress text and completion, with or without a final message.
 */
package unnamed;

public interface ProgressListener {

    void setProgressData(String str);

    void complete();

    void complete(String str);
}
