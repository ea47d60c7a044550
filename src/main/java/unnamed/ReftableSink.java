package unnamed;

import org.eclipse.jgit.lib.ReflogEntry;
import org.eclipse.jgit.internal.storage.reftable.RefCursor;
import org.eclipse.jgit.lib.ObjectStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.PersonIdent;

/**
 * Collects refs through queueRefs and writes them, then their logs, as one table in writeAll.
 * Setters return this for chaining.
 */
public class ReftableSink {
   private final ReftableWriter writer;
   private final ArrayDeque<RefEntry> pending = new ArrayDeque<>();
   private long minUpdateIndex = 0L;
   private long maxUpdateIndex = Long.MAX_VALUE;
   private long minTime;
   private boolean logDeletions;
   private ReftableWriter.u3007O8jxhbf stats;

   public ReftableSink(OutputStream out) {
      this.writer = new ReftableWriter(out);
   }

   private void writeLogs(RefBackend src) throws IOException {
      // A minimum time of Long.MAX_VALUE skips all log entries.
      if (this.minTime != Long.MAX_VALUE) {
         ObjectStream logs = src.getLogs();

         try {
            while(logs.advance()) {
               long size = logs.getSize();
               // Update index bounds are inclusive; the defaults of 0 and Long.MAX_VALUE accept
               // every non-negative index.
               if (size <= this.maxUpdateIndex && size >= this.minUpdateIndex) {
                  String refName = logs.getKey();
                  ReflogEntry c = logs.getEntry();
                  // A null entry marks a deletion and is written only when logDeletions is set.
                  if (c == null) {
                     if (this.logDeletions) {
                        this.writer.O〇〇〇ojxhbf(refName, size);
                     }
                  } else {
                     PersonIdent who = c.getWho();
                     // Entries older than minTime are dropped: with minTime 1000, an entry at 1000
                     // ms is kept and one at 999 ms is not.
                     if (who.getWhen().getTime() >= this.minTime) {
                        this.writer.〇8o00〇jxhbf(refName, size, who, c.getOldId(), c.getNewId(), c.getComment());
                     }
                  }
               }
            }
         } catch (Throwable e) {
            // On failure, close the stream and attach any close error to the original before
            // rethrowing.
            if (logs != null) {
               try {
                  logs.close();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
            }

            throw e;
         }

         logs.close();
      }

   }

   private void writeRefs(RefBackend src) throws IOException {
      RefCursor byName = src.getRefs();

      try {
         while(byName.hasNext()) {
            this.writer.o〇〇〇8O0〇8jxhbf(byName.getRef(), byName.getRef().getUpdateIndex());
         }
      } catch (Throwable e) {
         if (byName != null) {
            try {
               byName.close();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }
         }

         throw e;
      }

      byName.close();

   }

   public void queueRefs(List<RefEntry> refs) throws IOException {
      for (RefEntry ref : refs) {
         this.pending.add(ref);
      }

   }

   public ReftableSink setOptions(WriterConfig options) {
      this.writer.O〇jxhbf(options);
      return this;
   }

   public ReftableSink setMinTime(long time) {
      this.minTime = time;
      return this;
   }

   /**
    * Null until writeAll has completed.
    */
   public ReftableWriter.u3007O8jxhbf getStats() {
      return this.stats;
   }

   public ReftableSink setLogDeletions(boolean deletions) {
      this.logDeletions = deletions;
      return this;
   }

   /**
    * Snapshots the queued refs and writes refs before logs. Stats are recorded only after the last
    * writer call returns.
    */
   public void writeAll() throws IOException {
      RefBackend src = new RefBackend(new ArrayList<>(this.pending));
      src.setStats(this.logDeletions);
      this.writer.O8jxhbf(src.getMinUpdateIndex());
      this.writer.〇8〇〇00jxhbf(src.getMaxUpdateIndex());
      this.writer.o0o8〇jxhbf();
      this.writeRefs(src);
      this.writeLogs(src);
      this.writer.〇oO00Ojxhbf();
      this.stats = this.writer.O〇0O8Oojxhbf();
   }

   public ReftableSink setMaxUpdateIndex(long maxUpdateIndex) {
      this.maxUpdateIndex = maxUpdateIndex;
      return this;
   }

   public ReftableSink setMinUpdateIndex(long minUpdateIndex) {
      this.minUpdateIndex = minUpdateIndex;
      return this;
   }
}
