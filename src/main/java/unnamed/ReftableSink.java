/*
 * Merges queued reftable readers and writes them into one reftable stream on the given
 * OutputStream. Callers configure the sink through the chained setters, add readers with
 * queueRefs, then call writeAll, which copies every ref and then the log entries that pass the
 * update-index, time and deletion filters. getStats returns null until writeAll has finished.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.reftable.ReftableConfig;
import org.eclipse.jgit.internal.storage.reftable.MergedReftable;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;
import org.eclipse.jgit.lib.ReflogEntry;
import org.eclipse.jgit.internal.storage.reftable.RefCursor;
import org.eclipse.jgit.internal.storage.reftable.LogCursor;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.PersonIdent;

public class ReftableSink {
   private final ReftableWriter writer;
   private final ArrayDeque<ReftableReader> pending = new ArrayDeque<>();
   /**
    * With these defaults the log filter accepts every update index, from 0 up to Long.MAX_VALUE
    * inclusive.
    */
   private long minUpdateIndex = 0L;
   private long maxUpdateIndex = Long.MAX_VALUE;
   /**
    * Starts at 0, so every log entry whose author time is not negative is kept unless setMinTime
    * raises it.
    */
   private long minTime;
   private boolean logDeletions;
   private ReftableWriter.Stats stats;

   public ReftableSink(OutputStream out) {
      this.writer = new ReftableWriter(out);
   }

   private void writeLogs(MergedReftable src) throws IOException {
      // A minimum time of Long.MAX_VALUE skips all log entries.
      if (this.minTime != Long.MAX_VALUE) {
         LogCursor logs = src.allLogs();

         try {
            while(logs.next()) {
               long size = logs.getUpdateIndex();
               // Both bounds are inclusive: with min 5 and max 10, indexes 5 and 10 are kept and 4
               // or 11 are skipped.
               if (size <= this.maxUpdateIndex && size >= this.minUpdateIndex) {
                  String refName = logs.getRefName();
                  ReflogEntry c = logs.getReflogEntry();
                  // A null reflog entry marks a deleted log; it is copied as a deletion only when
                  // logDeletions is set, otherwise it is dropped.
                  if (c == null) {
                     if (this.logDeletions) {
                        this.writer.deleteLog(refName, size);
                     }
                  } else {
                     PersonIdent who = c.getWho();
                     // Compares the author's timestamp in milliseconds against minTime, keeping
                     // entries at or after it.
                     if (who.getWhen().getTime() >= this.minTime) {
                        this.writer.writeLog(refName, size, who, c.getOldId(), c.getNewId(), c.getComment());
                     }
                  }
               }
            }
         } catch (Throwable e) {
            // Closes the cursor while keeping the original exception primary, the same way
            // try-with-resources would; the normal path closes it after the loop.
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

   private void writeRefs(MergedReftable src) throws IOException {
      RefCursor byName = src.allRefs();

      try {
         while(byName.next()) {
            // Each ref keeps its own update index instead of being renumbered.
            this.writer.writeRef(byName.getRef(), byName.getRef().getUpdateIndex());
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

   public void queueRefs(List<ReftableReader> refs) throws IOException {
      for (ReftableReader ref : refs) {
         this.pending.add(ref);
      }

   }

   public ReftableSink setOptions(ReftableConfig options) {
      this.writer.setConfig(options);
      return this;
   }

   public ReftableSink setMinTime(long time) {
      this.minTime = time;
      return this;
   }

   public ReftableWriter.Stats getStats() {
      return this.stats;
   }

   public ReftableSink setLogDeletions(boolean deletions) {
      this.logDeletions = deletions;
      return this;
   }

   public void writeAll() throws IOException {
      // Copies the queue without clearing it, so readers queued earlier stay in pending after this
      // call.
      MergedReftable src = new MergedReftable(new ArrayList<>(this.pending));
      // The same flag decides whether deleted refs appear among the merged refs and whether
      // deleted logs are written.
      src.setIncludeDeletes(this.logDeletions);
      // The writer's index range comes from the merged tables, not from minUpdateIndex and
      // maxUpdateIndex, which only filter log entries.
      this.writer.setMinUpdateIndex(src.minUpdateIndex());
      this.writer.setMaxUpdateIndex(src.maxUpdateIndex());
      this.writer.begin();
      // Refs are written before logs because the reftable format stores the ref section ahead of
      // the log section.
      this.writeRefs(src);
      this.writeLogs(src);
      this.writer.finish();
      // Stats are read only after finish, once every section has been written.
      this.stats = this.writer.getStats();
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
