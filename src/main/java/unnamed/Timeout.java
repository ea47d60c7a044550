/*
 * JUnit rule that wraps each test statement in FailOnTimeout, built from a stored duration, unit
 * and stuck-thread flag. Instances come from the constructors, the millis and seconds factories,
 * or builder().withTimeout(...).setLookingForStuckThread(...).build(). Statement here is JUnit's
 * runner type through the single-type import, which shadows the same-package Statement.
 */
package unnamed;

import org.junit.internal.runners.statements.FailOnTimeout;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import java.util.concurrent.TimeUnit;

import org.junit.runner.Description;

/**
 * 给测试用例的运行时间施加一个最大时间的规则类
 */
public class Timeout implements TestRule {

	/**
	 * 给定的超时时间
	 */
	private final long timeout;

	/**
	 * 时间单位
	 */
	private final TimeUnit timeUnit;

	/**
	 * 是否进行线程堆栈检查
	 */
	private final boolean lookingForStuckThread;

	/**
	 * 使用毫秒作为单位构造方法
	 */
	@Deprecated
	public Timeout(int timeout) {
		// Delegates with milliseconds, widening the int to long.
		this(timeout, TimeUnit.MILLISECONDS);
	}

	/**
	 * 使用毫秒作为单位创建对象方法
	 */
	public static Timeout millis(long timeout) {
		return new Timeout(timeout, TimeUnit.MILLISECONDS);
	}

	/**
	 * 使用秒作为单位创建对象方法
	 */
	public static Timeout seconds(long timeout) {
		return new Timeout(timeout, TimeUnit.SECONDS);
	}

	/**
	 * @return 返回外部builder对象
	 */
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public Statement apply(final Statement statement, Description description) {
		try {
			return runWithTimeout(statement);
		} catch (final Exception e) {
			return new Statement() {

				@Override
				public void evaluate() throws Throwable {
					throw new RuntimeException("Invalid parameters for Timeout", e);
				}
			};
		}
	}

	/**
	 * @param statement	测试方法
	 * @return 带超时的测试方法
	 * @throws Exception 异常
	 */
	public Statement runWithTimeout(Statement statement) throws Exception {
		return FailOnTimeout.builder()
				.withTimeout(timeout, timeUnit)
				.withLookingForStuckThread(lookingForStuckThread)
				.build(statement);
	}

	/**
	 * @return 用户是否设置了线程的堆栈检查
	 */
	public final boolean isLookingForStuckThread() {
		return lookingForStuckThread;
	}

	/**
	 * 到指定单位的时间转换
	 */
	public final long getTimeout(TimeUnit unit) {
		// Converts the stored value, for example 2 SECONDS gives 2000 for MILLISECONDS. Converting
		// down truncates, so 1500 MILLISECONDS gives 1 for SECONDS.
		return unit.convert(timeout, timeUnit);
	}

	public Timeout(long timeout, TimeUnit unit) {
		this.timeout = timeout;
		this.timeUnit = unit;
		// Only the Builder path can enable the stuck-thread check.
		this.lookingForStuckThread = false;
	}

	public Timeout(Builder builder) {
		this.timeout = builder.getTimeout();
		this.timeUnit = builder.getTimeUnit();
		this.lookingForStuckThread = builder.isLookingForStuckThread();
	}

	/**
	 * 外部构造器,来构造{@link Timeout} 对象
	 */
	public static class Builder {
		/**
		 *	默认不进行线程堆栈检查
		 */
		private boolean lookingForStuckThread = false;
		/**
		 * Defaults to 0 SECONDS if withTimeout is never called.
		 */
		private long timeout = 0;
		private TimeUnit timeUnit = TimeUnit.SECONDS;

		public Timeout build() {
			return new Timeout(this);
		}

		public Builder withTimeout(long timeout, TimeUnit unit) {
			this.timeout = timeout;
			this.timeUnit = unit;
			return this;
		}

		public TimeUnit getTimeUnit() {
			return timeUnit;
		}

		/**
		 * 是否进行线程堆栈检查
		 */
		public boolean isLookingForStuckThread() {
			return lookingForStuckThread;
		}

		public long getTimeout() {
			return timeout;
		}

		/**
		 * 设置线程的堆栈检查
		 */
		public Builder setLookingForStuckThread(boolean lookingForStuckThread) {
			this.lookingForStuckThread = lookingForStuckThread;
			return this;
		}
	}
}
