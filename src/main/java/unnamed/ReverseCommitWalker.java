/*
 * Gives commits in reverse order of dependency. The constructor drains upstream into pending and
 * counts, for each parent, how many drained commits name it; in firstParent mode only the first
 * parent is counted. next() pops commits in queue order and sets aside any whose count is still
 * above zero. When it returns a commit, it decrements its parents' counts. A set-aside parent
 * whose count reaches zero goes back to the front of the queue. The counts live in inDegree on the
 * commit objects, so next() relies on the constructor having seen every commit first.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * 按拓扑顺序输出上游的提交：一个提交要等它的所有子提交都输出之后才会输出。
 */
public class ReverseCommitWalker extends RevWalkBase {
	private final CommitFlagQueue pending = new CommitFlagQueue(firstParent);

	private final int flags;
	// 提交因仍有子提交未输出而被推迟时设置的标志位
	private static final int FLAG_IN_PENDING = 1 << 5;

	/**
	 * 读取上游的全部提交，并统计每个提交被多少个子提交引用。
	 *
	 * @param upstream
	 *            此生成器的上游生成器。
	 * @throws MissingObjectException
	 *             {@code upstream} 的起始点不存在。
	 * @throws IncorrectObjectTypeException
	 *             {@code upstream} 的起始点不是提交。
	 * @throws IOException
	 *             {@code upstream} 无法读取。
	 */
	public ReverseCommitWalker(RevWalkBase upstream)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		super(upstream.firstParent);

		// Bit 8 is added to upstream's output flags, and outputFlags reports the result.
		flags = upstream.outputFlags() | 8;
		upstream.shareQueue(pending);

		for (;;) {
			final RevCommit r = upstream.next();
			if (r == null)
				break;

			for (final RevCommit p : r.parents) {
				++p.inDegree;
				if (firstParent) {
					break;
				}
			}

			pending.add(r);
		}
	}

	@Override
	public RevCommit next() throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		RevCommit r;

		for (;;) {
			r = pending.next();
			if (r == null)
				return null;
			else if (r.inDegree <= 0) {
				break;
			} else {
				r.flags |= FLAG_IN_PENDING;
			}
		}

		// 所有子提交都已输出的父提交重新放回队列最前面
		for (final RevCommit p : r.parents) {
			// The flag check requeues only parents that were already popped and set aside; parents
			// still in pending are found later in normal order. Example: C has children A and B,
			// so its inDegree is 2. If C is popped first it is set aside. Emitting A lowers the
			// count to 1, and emitting B lowers it to 0, which puts C at the front so it is
			// returned next.
			if (--p.inDegree == 0 && (p.flags & FLAG_IN_PENDING) != 0) {
				p.flags &= ~FLAG_IN_PENDING;
				pending.addFirst(p);
			}

			if (firstParent)
				break;
		}

		return r;
	}

	@Override
	public void shareQueue(CommitQueue p) {
		// The given queue receives pending, whereas DepthCommitWalker shares in the other
		// direction.
		p.shareQueue(pending);
	}

	@Override
	public int outputFlags() {
		return flags;
	}
}
