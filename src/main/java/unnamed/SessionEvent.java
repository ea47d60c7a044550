/*
 * Immutable pair fixed at construction: session length in milliseconds and the day's session
 * count.
 */
package unnamed;

/** A reported app session: its length and the day's session count (SessionTracker posts it on the event bus). */
public class SessionEvent {
    public final long elapsedMs;
    public final int dailyCount;

    public SessionEvent(long elapsedMs, int dailyCount) {
        this.elapsedMs = elapsedMs;
        this.dailyCount = dailyCount;
    }
}
