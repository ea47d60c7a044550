/*
 * Finds commits that are reachable from every start commit, using one allocated flag bit per
 * start. walk marks the starts. nextCommit then pops commits from the pending queue, queues their
 * unseen parents, and carries each commit's bits onto its ancestors through processStack,
 * visitParents and markFlags, which share the pendingEntries stack. A commit that holds every
 * start bit is queued as a result, and its ancestors get the uninteresting bit so that nextQueued
 * later skips them.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.LinkedList;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitWalker2 extends RevWalkBase {
   private static final int NO_FLAGS = 0;
   private static final int SEEN = 2;
   private static final int PARSED = 1;
   private static final int TEMP_MARK = 8;
   private static final int PARSED_FLAG = 1;
   private static final int SEEN_FLAG = 2;
   private static final int RESCAN = 16;
   private int topoFlag;
   /**
    * Set in walk to topoFlag plus bit 16. Within stopMask it matches a commit that carries every
    * start bit, has already been popped and lacks bit 8.
    */
   private int targetFlags;
   private CommitWalker2.StackEntry pendingEntries;
   private int stopMask;
   private int uninterestingMask;
   private LinkedList<RevCommit> queue;
   private final RevWalk walkState;
   private final CommitQueue2 pending;

   public CommitWalker2(RevWalk c) {
      super(c.getWalkMode());
      this.uninterestingMask = -1;
      this.queue = new LinkedList();
      this.walkState = c;
      this.pending = new CommitQueue2(this.walkMode);
   }

   /**
    * Carries flags from c onto all its ancestors without recursion. visitParents follows one line
    * of parents, and this loop pops the side branches it left on pendingEntries until the stack is
    * empty.
    */
   private void processStack(RevCommit c, int flags) {
      this.pendingEntries = null;
      do {
         this.visitParents(c, flags);
         CommitWalker2.StackEntry e = this.pendingEntries;
         if (e == null) {
            return;
         }

         c = e.commit;
         flags = e.flags;
         this.pendingEntries = e.next;
      } while(true);
   }

   /**
    * Stops at a root, or when markFlags reports that the parent already had the flags (1) or was
    * re-queued (2). A result of 0 means new bits were added, so the walk must continue past it.
    */
   private void visitParents(RevCommit c, int flags) {
      do {
         RevCommit[] parents = c.parents;
         if (parents == null || parents.length == 0) {
            return;
         }

         int last = parents.length - 1;

         // all but the last parent are deferred on the stack; the last one is followed directly
         for(int i = 0; i < last; ++i) {
            RevCommit p = parents[i];
            if (markFlags(p, flags) == 0) {
               this.pendingEntries = new CommitWalker2.StackEntry(this.pendingEntries, p, flags);
            }
         }

         c = parents[last];
      } while(markFlags(c, flags) == 0);

   }

   private RevCommit nextCommit() throws MissingObjectException, IncorrectObjectTypeException, IOException {
      while(true) {
         RevCommit c = this.pending.next();
         if (c == null) {
            return null;
         }

         // Bit 2 lets each parent enter pending only once here. Headers are parsed first when bit
         // 1 is clear, because a commit's parents are read when it is popped.
         for(RevCommit p : c.parents) {
            int pf = p.flags;
            if ((pf & 2) == 0) {
               if ((pf & 1) == 0) {
                  p.parseHeaders(this.walkState);
               }

               p.flags |= 2;
               this.pending.add(p);
            }
         }

         // Example: with starts A and B holding bits a and b, a commit with a|b is filtered. Its
         // ancestors then receive a|b, bit 8 and the uninteresting bit, so none of them is
         // reported later.
         int flags = c.flags & this.topoFlag;
         int filtered = flags == this.topoFlag ? 1 : 0;
         if (filtered != 0) {
            flags |= this.uninterestingMask | 8;
         }

         this.processStack(c, flags);
         flags = c.flags;
         if ((flags & 8) != 0) {
            if (this.pending.allHaveFlag(8)) {
               return null;
            }
         } else {
            flags |= 16;
            c.flags = flags;
            if (filtered != 0) {
               c.flags = flags | 8;
               return c;
            }
         }
      }
   }

   /**
    * The new bit is added to topoFlag before the test, so passing the same commit twice throws
    * IllegalStateException instead of sharing one bit between two starts.
    */
   private void markStart(RevCommit c) {
      int flag = this.walkState.allocateFlag();
      this.topoFlag |= flag;
      int flags = c.flags;
      if ((flags & this.topoFlag) != 0) {
         throw new IllegalStateException(MessageFormat.format(SettingsStore2.getInstance().flagConflictMessage, c.name()));
      } else {
         c.flags = flags | flag;
         this.pending.add(c);
      }
   }

   // Returns 1 if the commit already carried all given flags, 0 if some were new,
   // and 2 if the commit was put back into the pending queue.
   private int markFlags(RevCommit c, int flags) {
      int oldf = c.flags;
      int resultf = (oldf & flags) == flags ? 1 : 0;
      int newf = oldf | flags;
      c.flags = newf;
      // Example: with topoFlag a|b, a commit that now has a, b and 16 but not 8 matches. Bit 16 is
      // cleared (-17 is ~16), the commit is re-queued, and topoFlag plus 8 is pushed so its
      // ancestors are marked as well.
      if ((this.stopMask & newf) == this.targetFlags) {
         c.flags = newf & -17;
         this.pending.add(c);
         this.pendingEntries = new CommitWalker2.StackEntry(this.pendingEntries, c, this.topoFlag | 8);
         return 2;
      } else {
         return resultf;
      }
   }

   @Override
   public RevCommit nextQueued() throws MissingObjectException, IncorrectObjectTypeException, IOException {
      RevCommit c;
      do {
         if (this.queue.isEmpty()) {
            return null;
         }

         c = this.queue.remove();
      } while((c.flags & this.uninterestingMask) != 0);

      return c;
   }

   /**
    * Every start must be marked before targetFlags and stopMask are built from the complete
    * topoFlag. The finally block frees the allocated bits even if parsing a commit throws.
    */
   public void walk(CommitFormatter source) throws IOException {
      try {
         RevCommit c;
         while((c = source.next()) != null) {
            this.markStart(c);
         }

         this.targetFlags = this.topoFlag | 16;
         this.stopMask = this.targetFlags | 8;

         this.uninterestingMask = this.walkState.allocateFlag();
         while((c = this.nextCommit()) != null) {
            this.queue.add(c);
         }
      } finally {
         this.walkState.freeFlags(this.topoFlag | this.uninterestingMask);
      }

   }

   @Override
   public int getFlagsMask() {
      return 0;
   }

   public static class StackEntry {
      public final CommitWalker2.StackEntry next;
      public final RevCommit commit;
      public final int flags;

      public StackEntry(CommitWalker2.StackEntry n, RevCommit c, int f) {
         this.next = n;
         this.commit = c;
         this.flags = f;
      }
   }
}
