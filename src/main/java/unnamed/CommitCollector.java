/*
 * Turns a set of object ids into receive commands that create refs under a fixed prefix, folding
 * large sets of commits into chained synthetic commits so fewer refs are needed.
 * collectReceiveCommands is the entry point: it diffs two trees, gathers every gitlink target in
 * the new tree, and hands the set to createCommands. createCommands picks the cheapest form, using
 * walkCommits to split commits from other objects and addCommand to name each ref. The ref names
 * depend on how many commands are already in the list, so callers must add commands in order.
 */
package unnamed;

import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.transport.ReceiveCommand;
import org.eclipse.jgit.treewalk.TreeWalk;

public class CommitCollector {
  private static final int BATCH_THRESHOLD = 5;
  private static final int MAX_BATCH_SIZE = 128;
  /**
   * Only the first two bytes are used, as the path-suffix test in collectReceiveCommands.
   */
  private static final byte[] SKIP_PREFIXES = {' ', '^'};

  private final String refPrefix;
  private final String objectIdName;

  public CommitCollector(String refPrefix, ObjectId magicOid) {
    this.refPrefix = refPrefix;
    objectIdName = magicOid.name();
  }

  private void walkCommits(
      List<ReceiveCommand> commands,
      List<RevCommit> commits,
      Repository repository,
      Set<ObjectId> objectIds)
      throws IOException {
    try (RevWalk commitWalker = new RevWalk(repository)) {
      // Dropping commit bodies keeps memory low, because only ids, trees and commit times are read
      // later.
      commitWalker.setRetainBody(false);
      for (ObjectId objectId : objectIds) {
        RevObject obj = commitWalker.parseAny(objectId);
        if (obj instanceof RevCommit) {
          // Every commit reachable from a start is returned by the walk, not just the starts, so
          // the commits list can be larger than the input set.
          commitWalker.markStart((RevCommit) obj);
        } else {
          addCommand(commands, objectId);
        }
      }

      RevCommit commit;
      while ((commit = commitWalker.next()) != null) {
        commits.add(commit);
        commit.disposeBody();
      }
    }
  }

  private void addCommand(List<ReceiveCommand> commands, ObjectId ref) {
    // The hex index of the command keeps names unique within one list; for example, the eleventh
    // command ends in ".a".
    StringBuilder builder =
        new StringBuilder(refPrefix.length() + objectIdName.length() + 5)
            .append(refPrefix)
            .append(objectIdName)
            .append('.')
            .append(Integer.toHexString(commands.size()));

    // A zero old id makes each command a ref creation.
    ReceiveCommand cmd = new ReceiveCommand(ObjectId.zeroId(), ref, builder.toString());
    commands.add(cmd);
  }

  private static PersonIdent createIdent(List<RevCommit> commits) {
    int time = 0;
    for (RevCommit commit : commits) {
      time = Math.max(time, commit.getCommitTime());
    }
    // Commit times are in seconds; the long multiply gives milliseconds without int overflow, with
    // a zero time-zone offset.
    return new PersonIdent("Ketch Stage", "tmp@tmp", time * 1000L, 0);
  }

  public List<ReceiveCommand> createCommands(
      Set<ObjectId> objectIds,
      @Nullable Repository repository,
      @Nullable ObjectInserter objectInserter)
      throws IOException {
    if (repository == null || objectIds.size() <= BATCH_THRESHOLD) {
      List<ReceiveCommand> commands = new ArrayList<>(objectIds.size());
      for (ObjectId objectId : objectIds) {
        addCommand(commands, objectId);
      }
      return commands;
    }

    List<ReceiveCommand> commands = new ArrayList<>();
    List<RevCommit> commits = new ArrayList<>();
    walkCommits(commands, commits, repository, objectIds);
    // Batching only pays off when there are at least two commits and more than the threshold of
    // commands in total.
    if (objectInserter == null
        || commits.size() <= 1
        || commands.size() + commits.size() <= BATCH_THRESHOLD) {
      for (RevCommit commit : commits) {
        addCommand(commands, commit.copy());
      }
      return commands;
    }

    ObjectId lastOid = null;

    CommitBuilder builder;
    // Commits are taken from the end in slices of up to 128. For example, 300 commits give slices
    // [172,300), [44,172) and [0,44), which become three synthetic commits.
    for (int last = commits.size(); last > 0; last = Math.max(0, last - MAX_BATCH_SIZE)) {
      int first = Math.max(0, last - MAX_BATCH_SIZE);
      List<RevCommit> subset = commits.subList(first, last);

      List<ObjectId> parentIds = new ArrayList<>(subset.size() + 1);
      // Each synthetic commit after the first takes the previous one as its first parent. The
      // final commit therefore reaches every collected commit.
      if (lastOid != null) {
        parentIds.add(lastOid);
      }
      parentIds.addAll(subset);

      builder = new CommitBuilder();
      builder.setTreeId(subset.get(0).getTree());
      builder.setParentIds(parentIds);

      builder.setAuthor(createIdent(subset));
      builder.setCommitter(builder.getAuthor());

      lastOid = objectInserter.insert(builder);
    }

    // Only the last synthetic commit gets a ref, because it reaches all the others through its
    // parents.
    addCommand(commands, lastOid);
    return commands;
  }

  /**
   * Walks the old and new trees and builds receive commands for the gitlink entries of the new
   * tree.
   *
   * @param repository the repository to be queried
   * @param oldCommitId the old tree, or the zero id
   * @param newCommitId the new tree
   * @return the commands built for the collected objects
   * @throws IOException if the objects cannot be read
   */
  public List<ReceiveCommand> collectReceiveCommands(
      final Repository repository, final ObjectId oldCommitId, final ObjectId newCommitId)
      throws IOException {
    try (RevWalk walker = new RevWalk(repository);
        TreeWalk walk = new TreeWalk(walker.getObjectReader())) {
      try (ObjectInserter inserter = repository.newObjectInserter()) {
        if (AnyObjectId.isEqual(oldCommitId, ObjectId.zeroId())) {
          walk.addTree(new EmptyTreeIterator());
        } else {
          walk.addTree(walker.parseTree(oldCommitId));
        }
        walk.addTree(walker.parseTree(newCommitId));
        // With the ALL filter, unchanged gitlinks are visited too, so each gitlink in the new tree
        // is collected, not only the changed ones.
        walk.setFilter(TreeFilter.ALL);
        walk.setRecursive(true);

        Set<ObjectId> objectIds = new HashSet<>();
        while (walk.next()) {
          // Tree 0 is the old side and tree 1 the new side. A path deleted in the new tree reads
          // mode 0 there, so it never matches.
          int mode = walk.getRawMode(1);
          // 57344 == 0160000, the gitlink file mode
          if (mode == 57344 && !walk.isPathSuffix(SKIP_PREFIXES, 2)) {
            objectIds.add(walk.getObjectId(1));
          }
        }

        var commands = createCommands(objectIds, repository, inserter);
        // The flush writes any inserted synthetic commits before their ids are returned in
        // commands.
        inserter.flush();
        return commands;
      }
    }
  }
}
