/*
 * Gives a time source, read at any unit through getEpoch, conversions to Date, Instant, Timestamp
 * and text, and a way to wait on several sources under one shared time limit.
 */
package unnamed;

import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ClockSource implements AutoCloseable {

  public abstract long getEpoch(TimeUnit timeUnit);

  public long getEpochMillis() {
    return getEpoch(TimeUnit.MILLISECONDS);
  }

  public long getEpochMicros() {
    return getEpoch(TimeUnit.MICROSECONDS);
  }

  public Date toDate() {
    return new Date(getEpochMillis());
  }

  public Instant toInstant() {
    long epochMicros = getEpochMicros();
    // Splits microseconds into whole seconds and nanoseconds: 1_500_000 µs gives 1 s plus
    // 500_000_000 ns. A negative remainder such as -1 µs gives 0 s and -1_000 ns, which Instant
    // normalises to -1 s plus 999_999_000 ns.
    return Instant.ofEpochSecond(epochMicros / 1_000_000L, (epochMicros % 1_000_000L) * 1_000L);
  }

  public Timestamp toTimestamp() {
    return Timestamp.from(toInstant());
  }

  @Override
  public String toString() {
    return toInstant().toString();
  }

  // Waits for each source in turn, all within one overall deadline.
  public static void awaitAll(Iterable<ClockSource> clockSources, Duration remaining)
      throws TimeoutException, InterruptedException {
    Iterator<ClockSource> iterator = clockSources.iterator();
    // An empty collection returns at once, without reading the clock or throwing.
    if (!iterator.hasNext()) {
      return;
    }
    long now = System.currentTimeMillis();
    long deadline = now + remaining.toMillis();
    while (true) {
      long left = deadline - now;
      // Zero time left still calls awaitDone with a zero duration; only a negative remainder
      // throws.
      if (left < 0L) throw new TimeoutException();
      iterator.next().awaitDone(Duration.ofMillis(left));
      if (!iterator.hasNext()) {
        break;
      }
      // The clock is read again only between sources, so each wait gets whatever is left of the
      // single deadline.
      now = System.currentTimeMillis();
    }
  }

  @Override
  public void close() {}

  public abstract void awaitDone(Duration duration) throws InterruptedException, TimeoutException;
}
