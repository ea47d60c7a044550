/*
 * Forwards each Condition operation unchanged to whatever getCondition returns, passing back its
 * results and exceptions, so a subclass has to supply only that target condition.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

/**
 *
 * A delegated {@link Condition}.
 *
 */
public abstract class ConditionDelegate implements Condition {

	@Override
	public void await() throws InterruptedException {
		getCondition().await();
	}

	@Override
	public long awaitNanos(long nanosTimeout) throws InterruptedException {
		return getCondition().awaitNanos(nanosTimeout);
	}

	@Override
	public void awaitUninterruptibly() {
		getCondition().awaitUninterruptibly();
	}

	@Override
	public boolean awaitUntil(Date deadline) throws InterruptedException {
		return getCondition().awaitUntil(deadline);
	}

	@Override
	public void signal() {
		getCondition().signal();
	}

	@Override
	public void signalAll() {
		getCondition().signalAll();
	}

	@Override
	public boolean await(long time, TimeUnit unit) throws InterruptedException {
		return getCondition().await(time, unit);
	}

    /**
     * Every forwarding method looks this up again instead of caching it, so a subclass may return
     * a different condition on each call; a null result makes every operation throw
     * NullPointerException.
     */
    public abstract Condition getCondition();

}
