/*
 * Holds commits in FIFO order across a singly linked chain of nodes obtained from pool, running
 * from headNode to tailNode. addLast fills the tail node and links a new one when it is full, poll
 * takes from the head and recycles emptied nodes, and addFirst prepends. Flag queries and
 * clearFlags walk each node's start..end slice. Both ends are null when the queue is empty.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * Queue of commits kept in a linked list of {@link CommitQueue.QueueNode} blocks.
 */
public class CommitFlagQueue extends CommitQueue {
	private CommitQueue.QueueNode headNode;

	private CommitQueue.QueueNode tailNode;

	public CommitFlagQueue() {
		this(false);
	}

	public CommitFlagQueue(final boolean canRecycle) {
		super(canRecycle);
	}

	public CommitFlagQueue(final RevWalkBase rw)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		super(rw);
	}

	@Override
	public boolean hasAllFlags(int flags) {
		for (CommitQueue.QueueNode n = headNode; n != null; n = n.next) {
			for (int i = n.start; i < n.end; i++)
				if ((n.commits[i].flags & flags) == 0)
					return false;
		}
		return true;
	}

	@Override
	public void addLast(RevCommit c) {
		CommitQueue.QueueNode n = tailNode;
		if (n == null) {
			n = pool.obtain();
			n.append(c);
			headNode = n;
			tailNode = n;
			return;
		}
		// A full tail gets a fresh node linked after it, so tailNode moves on while headNode stays
		// put.
		if (n.isFull()) {
			CommitQueue.QueueNode second = pool.obtain();
			tailNode.next = second;
			tailNode = second;
			n = second;
		}
		n.append(c);
	}

	@Override
	public void clear() {
		headNode = null;
		tailNode = null;
		pool.freeAll();
	}

	@Override
	public RevCommit poll() {
		CommitQueue.QueueNode n = headNode;
		if (n == null)
			return null;
		RevCommit c = n.take();
		// An emptied head node is unlinked and recycled. tailNode is cleared too when that was the
		// last node, so addLast does not append to a recycled node.
		if (n.isEmpty()) {
			headNode = n.next;
			if (headNode == null)
				tailNode = null;
			pool.recycle(n);
		}
		return c;
	}

	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder();
		for (CommitQueue.QueueNode n = headNode; n != null; n = n.next) {
			for (int i = n.start; i < n.end; i++) {
				CommitFormatter.appendTo(s, n.commits[i]);
			}
		}
		return s.toString();
	}

	@Override
	public boolean hasAnyFlag(int flags) {
		for (CommitQueue.QueueNode n = headNode; n != null; n = n.next) {
			for (int i = n.start; i < n.end; i++)
				if ((n.commits[i].flags & flags) != 0)
					return true;
		}
		return false;
	}

	public void clearFlags(int mask) {
		// Inverting the mask once lets the loop clear bits with AND: mask 0b0101 turns a commit's
		// 0b0111 into 0b0010.
		mask = ~mask;
		for (CommitQueue.QueueNode n = headNode; n != null; n = n.next) {
			for (int i = n.start; i < n.end; i++)
				n.commits[i].flags &= mask;
		}
	}

	public void addFirst(RevCommit c) {
		CommitQueue.QueueNode n = headNode;
		if (n == null) {
			n = pool.obtain();
			n.reset();
			n.append(c);
			headNode = n;
			tailNode = n;
		} else if (n.hasRoomFirst()) {
			n.insertFirst(c);
		} else {
			n = pool.obtain();
			n.clear();
			n.insertFirst(c);
			n.next = headNode;
			headNode = n;
		}
	}
}
