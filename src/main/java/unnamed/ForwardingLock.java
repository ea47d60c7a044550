/*
 * Implements Lock by passing each call, with its arguments and result unchanged, to the Lock that
 * a subclass returns from getDelegate.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public abstract class ForwardingLock implements Lock {

  @Override
  public void lock() {
    getDelegate().lock();
  }

  @Override
  public void lockInterruptibly() throws InterruptedException {
    getDelegate().lockInterruptibly();
  }

  @Override
  public Condition newCondition() {
    return getDelegate().newCondition();
  }

  @Override
  public boolean tryLock() {
    return getDelegate().tryLock();
  }

  @Override
  public void unlock() {
    getDelegate().unlock();
  }

  @Override
  public boolean tryLock(long l, TimeUnit timeUnit) throws InterruptedException {
    return getDelegate().tryLock(l, timeUnit);
  }

  /**
   * Every forwarded method calls this again, so lock and unlock reach the same lock only if it
   * returns the same instance each time.
   */
  public abstract Lock getDelegate();
}
