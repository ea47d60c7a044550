/*
 * Contract for a loadable source: readiness, buffered and next-load positions, continuing loads,
 * seeking, and an update callback.
 */
package unnamed;

public interface Loader2 {
    boolean isReady();

    long getBufferedPositionUs();
    boolean continueLoading(long positionUs);
    long getNextLoadPositionUs();

    void seekToUs(long positionUs);

    interface SourceCallback<T extends Loader2> {
        void onSourceUpdated(T source);
    }

}
