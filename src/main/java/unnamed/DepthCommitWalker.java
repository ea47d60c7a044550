/*
 * Feeds DepthWalk output from an upstream generator. The constructor drains upstream completely.
 * It places commits with uninterestingFlag ahead of the depth-0 commits in pending, and it floods
 * boundaryFlag over every deepen-not commit and its ancestors. next() then pops from pending,
 * assigns each unvisited parent the child's depth plus one, and queues only parents inside the
 * limits. Depth, makesChildBoundary and isBoundary are stored on the DepthWalk.Commit objects, so
 * next() depends on the constructor having marked boundaries first.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.DepthWalk;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * 按深度限制遍历提交。
 * <p>
 * 从上游取出起始提交后，为每个父提交分配比子提交大 1 的深度。
 * 深度超过最大深度、提交时间早于最早提交时间或带有 {@code boundaryFlag} 的父提交不再继续遍历，
 * 而是使它的子提交成为边界提交（{@code isBoundary}）。
 */
public class DepthCommitWalker extends RevWalkBase {
	/**
	 * Used to parse commit bodies and headers; it is the same object as the DepthWalk passed in.
	 */
	private final RevWalk revWalk;

	/**
	 * Field initializers run after super(), so this queue sees the firstParent value taken from
	 * upstream.
	 */
	private final CommitFlagQueue pending = new CommitFlagQueue(firstParent);

	private final int maxDepth;

	private final int minCommitTime;

	private final CommitFlags uninterestingFlag;

	private final CommitFlags seenFlag;

	private final CommitFlags boundaryFlag;

	/**
	 * 使用给定的上游生成器创建深度遍历。
	 * <p>
	 * 先取出上游的全部提交：带有 {@code uninterestingFlag} 的提交放到 {@code pending} 的最前面，
	 * 深度为 0 的提交按顺序加入 {@code pending}；
	 * 然后为 deepen-not 提交及其全部祖先加上 {@code boundaryFlag}。
	 *
	 * @param walk
	 *            提供最大深度、最早提交时间和各标记的深度遍历。
	 * @param upstream
	 *            此生成器的上游生成器。
	 * @throws MissingObjectException
	 *             {@code upstream} 的起始点不存在。
	 * @throws IncorrectObjectTypeException
	 *             {@code upstream} 的起始点不是一个提交。
	 * @throws IOException
	 *             {@code upstream} 无法读取。
	 */
	public DepthCommitWalker(final DepthWalk walk, final RevWalkBase upstream)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		super(upstream.firstParent);

		this.revWalk = (RevWalk) walk;
		this.maxDepth = walk.getDepth();
		this.minCommitTime = walk.getDeepenSince();
		this.uninterestingFlag = walk.getUnshallowFlag();
		this.seenFlag = walk.getReinterestingFlag();
		this.boundaryFlag = walk.getDeepenNotFlag();

		// The queue is shared before upstream is drained below.
		upstream.shareQueue(pending);

		// 带有 uninterestingFlag 的提交先单独收集，之后放到 pending 的最前面。
		final CommitFlagQueue uninteresting = new CommitFlagQueue();

		for (;;) {
			final RevCommit r = upstream.next();
			if (r == null)
				break;

			// A commit with neither the flag nor depth 0 is not queued here; it can only be
			// reached later as a parent in next().
			if (r.has(uninterestingFlag)) {
				uninteresting.add(r);
			} else if (((DepthWalk.Commit) r).getDepth() == 0) {
				pending.add(r);
			}
		}

		final CommitFlagQueue boundary = new CommitFlagQueue();
		// Moving the flagged commits to the front makes next() process them before the depth-0
		// roots.
		for (;;) {
			final RevCommit r = uninteresting.next();
			if (r == null)
				break;
			pending.addFirst(r);
		}

		// Each deepen-not id starts a flood fill over its ancestors. The check on boundaryFlag
		// stops at commits that are already marked, so ancestors shared by several ids are walked
		// only once. Headers are parsed before getParents is read.
		for (final ObjectId id : walk.getDeepenNots()) {
			final RevCommit r;
			try {
				// Ids that do not name a commit are skipped rather than failing the walk.
				r = revWalk.parseCommitById(id);
			} catch (IncorrectObjectTypeException notCommit) {
				// 不是提交对象，跳过。
				continue;
			}

			boundary.add(r);
			for (;;) {
				final RevCommit b = boundary.next();
				if (b == null)
					break;
				if (b.has(boundaryFlag))
					continue;

				revWalk.parseCommitHeaders(b);
				b.add(boundaryFlag);
				for (RevCommit p : b.getParents())
					boundary.add(p);
			}
		}
	}

	@Override
	public RevCommit next() throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		for (;;) {
			final DepthWalk.Commit r = (DepthWalk.Commit) pending.next();
			if (r == null)
				return null;
			// 标志位 1 表示提交头已解析
			if ((r.flags & 1) == 0)
				r.parseHeaders(revWalk);
			// A commit older than the limit is dropped without expanding its parents, and so is a
			// boundary-flagged one.
			if (r.getCommitTime() < minCommitTime)
				continue;
			if (r.has(boundaryFlag))
				continue;

			// Example with maxDepth 1: a root at depth 0 gives its parents depth 1, and since 1 >
			// 1 is false they are queued. Their parents get depth 2 > 1, so they are not queued
			// and get makesChildBoundary. That makes the depth-1 commits isBoundary.
			final int depth = r.depth + 1;
			for (int i = 0; i < r.parents.length; i++) {
				final DepthWalk.Commit p = (DepthWalk.Commit) r.parents[i];
				final boolean isNextBoundary;
				// A depth of -1 means the parent has not been reached yet. Only the first child to
				// reach it sets its depth; later children only read makesChildBoundary.
				if (p.depth == -1) {
					final boolean tooOld;
					// Parent headers are parsed only when a time limit is set, because only that
					// case needs the commit time.
					if (minCommitTime != 0) {
						if ((p.flags & 1) == 0)
							p.parseHeaders(revWalk);
						tooOld = p.getCommitTime() < minCommitTime;
					} else {
						tooOld = false;
					}
					p.depth = depth;
					isNextBoundary = depth > maxDepth || tooOld
							|| p.has(boundaryFlag);
					if (!isNextBoundary)
						pending.add(p);
					else
						p.makesChildBoundary = true;
				}

				if (p.makesChildBoundary)
					r.isBoundary = true;
				// seenFlag passes from a flagged child to each parent, and clearing bit 4 lets
				// that parent pass the output check below.
				if (r.has(uninterestingFlag) || r.has(seenFlag)) {
					p.add(seenFlag);
					p.flags &= ~4;
				}

				// In firstParent mode only parents[0] gets a depth or can mark its child as a
				// boundary.
				if (firstParent)
					break;
			}

			// 带有标志位 4 且没有 uninterestingFlag 的提交不输出
			boolean produce = true;
			if ((r.flags & 4) != 0 && !r.has(uninterestingFlag))
				produce = false;

			if (r.getCommitTime() >= minCommitTime && produce)
				return r;
		}
	}

	@Override
	public void shareQueue(CommitQueue p) {
		// pending is handed the given queue, the reverse of the direction used in
		// ReverseCommitWalker.
		pending.shareQueue(p);
	}

	@Override
	public int outputFlags() {
		// Bit 0x10 is added on top of whatever the queue already reports.
		return pending.outputFlags() | 0x10;
	}
}
