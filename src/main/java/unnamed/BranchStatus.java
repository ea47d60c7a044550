/*
 * Works out how far a local branch has diverged from the upstream branch configured for it, using
 * JGit. loadStatus reads the branch's tracking setting and resolves both refs. It finds their
 * merge base with one RevWalk, then reuses that walk to count commits on each side. It returns
 * null when no upstream is set or either ref cannot be found.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalkUtils;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;

import org.eclipse.jgit.lib.BranchConfig;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;

public class BranchStatus {
   private final String trackingBranch;
   private final int aheadCount;
   private final int behindCount;

   private BranchStatus(String trackingBranch, int ahead, int behind) {
      this.trackingBranch = trackingBranch;
      this.aheadCount = ahead;
      this.behindCount = behind;
   }

   public static BranchStatus loadStatus(Repository db, String branchRef) throws IOException {
      // Accepts a short or a full name: shortenRefName turns refs/heads/main into main, and the
      // full local ref is rebuilt from that.
      String branchName = Repository.shortenRefName(branchRef);
      String branchRefName = "refs/heads/" + branchName;
      BranchConfig branchConfig = new BranchConfig(db.getConfig(), branchName);
      String trackingBranch = branchConfig.getTrackingBranch();
      if (trackingBranch == null) {
         return null;
      } else {
         Ref trackingR = db.findRef(trackingBranch);
         if (trackingR == null) {
            return null;
         } else {
            Ref branchR = db.findRef(branchRefName);
            if (branchR == null) {
               return null;
            } else {
               try (RevWalk cw = new RevWalk(db)) {
                  RevCommit localCommit = cw.parseCommit(branchR.getObjectId());
                  RevCommit remoteCommit = cw.parseCommit(trackingR.getObjectId());
                  // With the MERGE_BASE filter and both tips marked as starts, next() yields their
                  // common ancestor.
                  cw.setRevFilter(RevFilter.MERGE_BASE);
                  cw.markStart(localCommit);
                  cw.markStart(remoteCommit);
                  RevCommit mergeBase = cw.next();
                  // The walk has already run, so it must be reset before its filter can be
                  // changed. With ALL restored, each count covers the commits reachable from one
                  // tip and not from the merge base. For example, two local-only commits and three
                  // upstream-only ones give ahead 2, behind 3.
                  cw.reset();
                  cw.setRevFilter(RevFilter.ALL);
                  int aheadCount = RevWalkUtils.count(cw, localCommit, mergeBase);
                  int behindCount = RevWalkUtils.count(cw, remoteCommit, mergeBase);
                  return new BranchStatus(trackingBranch, aheadCount, behindCount);
               }
            }
         }
      }
   }

   public int getAheadCount() {
      return this.aheadCount;
   }

   public String getTrackingBranch() {
      return this.trackingBranch;
   }

   public int getBehindCount() {
      return this.behindCount;
   }
}
