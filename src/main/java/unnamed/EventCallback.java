/*
 * Implementations receive the raw reason int; nothing here limits its range.
 */
package unnamed;

/** Asked to flush the cached events soon; the reason tells how (3: flush all, else count-based). */
public interface EventCallback {
    void scheduleFlush(int reason);
}
