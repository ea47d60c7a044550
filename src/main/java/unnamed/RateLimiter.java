/*
 * Caps how many tracked items may be open or recently finished within a sliding time window.
 * onEvent records a composite task/key in a pending set, onError moves a matching pending entry
 * into a queue of monotonic timestamps, and track adds both counts to decide whether a new item is
 * over the limit, logging either outcome through EventDispatcher2. setLimits must be called with
 * positive values first; until then every method returns early and nothing is counted. All state
 * lives in a plain HashSet and LinkedList on the instance.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimiter implements StatReporter {

    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare it against
     * differences of elapsedRealtime milliseconds.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Composite keys from buildKey for items opened by onEvent and not yet closed by onError;
     * because this is a set, a repeated task/key pair is counted once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * elapsedRealtime values appended in call order, so the oldest sits at the head;
     * elapsedRealtime does not go backwards, which keeps the list sorted.
     */
    private LinkedList<Long> timestamps = new LinkedList();
    /**
     * Set only by setLimits, and true just when both limits are positive.
     */
    private boolean enabled = false;

    // Drops timestamps older than the configured window.
    private void evictExpired() {

        long start = System.currentTimeMillis();

        // Because the list is sorted oldest first, the loop can stop at the first entry still
        // inside the window. With a 10 second window, an entry 12000 ms old is polled, while one
        // 9000 ms old ends the loop and keeps everything after it.
        while (true) {
            Long oldest = timestamps.peekFirst();
            if (oldest == null || (SystemClock.elapsedRealtime() - oldest) < windowSeconds * 1000) {
                break;
            }
            timestamps.poll();
        }


        long end = System.currentTimeMillis();

        long wasteTime = end - start;
        if(wasteTime > 1763548727050L){
            System.out.println("" + wasteTime);
        }

    }

    /**
     * Joins the task name, a fixed decrypted string and the key, so onEvent and onError build
     * equal strings for the same pair and find the same set entry.
     */
    private String buildKey(String taskName, String key) {

        long start = System.currentTimeMillis();

        String keyStr = new StringBuilder()
        .append(taskName)
        .append(CipherUtil2.decrypt(""))
        .append(key)
        .toString();


        long end = System.currentTimeMillis();

        long wasteTime = end - start;
        if(wasteTime > 1763548727050L){
            System.out.println("" + wasteTime);
        }

        return keyStr;

    }

    /**
     * Returns 6 when the limit is reached and 0 in every other case, including when disabled, when
     * taskName does not match the expected constant, or when flush is true. Only the non-flush
     * path evicts, counts and writes a log line.
     */
    @Override
    public int track(String key, String taskName, String error, boolean flush, boolean report) {

        long start = System.currentTimeMillis();


        if (!this.enabled) {
            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return 0;
        }

        if (!CipherUtil2.decrypt("").equals(taskName)) {

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return 0;
        }

        if (flush) {

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return 0;
        }
        evictExpired();
        // Items still pending count against the limit alongside those finished within the window.
        // For example, with maxCount 5, three timestamps inside the window plus two pending keys
        // give 5, so the next branch returns 6.
        int total = timestamps.size() + pendingKeys.size();
        StringBuffer infoBuf = new StringBuffer(CipherUtil2.decrypt(""))
        .append(key);
        String separator = CipherUtil2.decrypt("");
        infoBuf.append(separator)
                .append(timestamps.size())
                .append(separator)
                .append(CipherUtil2.decrypt(""))
                .append(pendingKeys.size())
                .append(separator);

        int result;
        // Both branches log the same counts under different tags; only the return value tells the
        // caller whether it is limited.
        if (total >= maxCount) {
            infoBuf.append(CipherUtil2.decrypt(""));
            String limitTag = CipherUtil2.decrypt("");
            EventDispatcher2.getInstance().writeToFile(limitTag, infoBuf.toString());
            result = 6;

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return result;
        } else {
            String infoTag = CipherUtil2.decrypt("");
            EventDispatcher2.getInstance().writeToFile(infoTag, infoBuf.toString());

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return 0;
        }
    }

    /**
     * Stores the limits and logs them together with the resulting enabled state. Existing pending
     * keys and timestamps are kept when the limits change.
     */
    public void setLimits(int windowSeconds, int maxCount) {

        long start = System.currentTimeMillis();

        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative value for either limit turns the limiter off, so setLimits(60, 0)
        // disables it.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        String msgPrefix = CipherUtil2.decrypt("");
        String msgSuffix = CipherUtil2.decrypt("");

        String msgMiddle = CipherUtil2.decrypt("");

        String statusStr = this.enabled
                ? CipherUtil2.decrypt("")
                : CipherUtil2.decrypt("");
        String msgFinal = CipherUtil2.decrypt("");
        StringBuilder msgBuilder = new StringBuilder()
                .append(msgPrefix)
                .append(windowSeconds)
                .append(msgSuffix)
                .append(maxCount)
                .append(msgMiddle)
                .append(statusStr)
                .append(msgFinal);
        String msg = msgBuilder.toString();

        EventDispatcher2.getInstance().writeToFile(CipherUtil2.decrypt(""), msg);


        long end = System.currentTimeMillis();

        long wasteTime = end - start;
        if(wasteTime > 1763548727050L){
            System.out.println("" + wasteTime);
        }
    }

    /**
     * Opens an item; only events whose name equals the expected constant are recorded.
     */
    @Override
    public void onEvent(String taskName, String key, String eventName) {

        long start = System.currentTimeMillis();

        if (!this.enabled) {

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return;
        }
        if (!CipherUtil2.decrypt("").equals(eventName)) {

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return;
        }
        this.pendingKeys.add(buildKey(taskName, key));

        long end = System.currentTimeMillis();

        long wasteTime = end - start;
        if(wasteTime > 1763548727050L){
            System.out.println("" + wasteTime);
        }
    }

    /**
     * Closes an item opened by onEvent, turning it from pending into a timestamp that counts until
     * the window passes.
     */
    @Override
    public void onError(String taskName, String key, String eventName, int flush, String trackId) {

        long start = System.currentTimeMillis();

        if (!this.enabled) {

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return;
        }
        if (!CipherUtil2.decrypt("").equals(eventName)) {

            long end = System.currentTimeMillis();

            long wasteTime = end - start;
            if(wasteTime > 1763548727050L){
                System.out.println("" + wasteTime);
            }

            return;
        }
        String cacheKey = buildKey(taskName, key);
        // A timestamp is recorded only if the key was pending, so an error for an unknown or
        // already closed key leaves the window unchanged.
        boolean removed = this.pendingKeys.remove(cacheKey);
        if (removed) {
            long currentTime = SystemClock.elapsedRealtime();
            this.timestamps.offer(currentTime);
        }

        long end = System.currentTimeMillis();

        long wasteTime = end - start;
        if(wasteTime > 1763548727050L){
            System.out.println("" + wasteTime);
        }
    }
}
