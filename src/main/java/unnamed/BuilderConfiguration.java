/*
 * Holds EventBus settings in public fields that chainable setters fill in, each returning this,
 * and build() hands the whole object to the EventBus constructor. getMainThreadSupport and
 * getLogger prefer an explicitly set value and otherwise derive a default from the Android main
 * Looper when Android logging is available. installDefaultEventBus builds an instance and stores
 * it as EventBus.defaultInstance under a lock on EventBus.class. It throws once that field is
 * already non-null, so it succeeds at most once per process.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;

/**
 * EventBus配置类, 适用于定制EventBus对象。
 *
 */
public class BuilderConfiguration {

    /**
     * 默认线程池
     */
    private final static ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * 线程执行器
     */
    public ExecutorService executorService = DEFAULT_EXECUTOR;
    /**
     * 订阅者异常时抛出
     */
    public boolean throwSubscriberException;
    /**
     * 没有订阅者时发送事件
     */
    public boolean sendNoSubscriberEvent = true;
    /**
     *  订阅者异常事件发送
     */
    public boolean sendSubscriberExceptionEvent = true;
    /**
     *  严格方法校验
     */
    public boolean strictMethodVerification = true;
    /**
     *  事件继承
     */
    public boolean eventInheritance;
    /**
     *  忽略生成的索引
     */
    public boolean ignoreGeneratedIndex;
    /**
     *  跳过方法验证类
     */
    public List<Class<?>> skipMethodVerificationClasses;
    /**
     * 没有订阅者时输出log
     */
    public boolean logNoSubscriberMessages = true;
    /**
     * log订阅者异常
     */
    public boolean logSubscriberExceptions = true;
    /**
     * 订阅者索引
     */
    public List<SubscriberIndex> subscriberIndexes;
    /**
     * log
     */
    public Logger4 logger;
    /**
     * 主线程支持
     */
    public ThreadDispatcher mainThreadSupport;


    /**
     * executor
     */
    public BuilderConfiguration setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }

    /**
     * The field is a primitive with no initializer, so it starts false, while the send and log
     * flags start true.
     */
    public BuilderConfiguration setThrowSubscriberException(boolean throwSubscriberException) {
        this.throwSubscriberException = throwSubscriberException;
        return this;
    }


    public BuilderConfiguration setSendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }

    public BuilderConfiguration setSendSubscriberExceptionEvent(boolean sendSubscriberExceptionEvent) {
        this.sendSubscriberExceptionEvent = sendSubscriberExceptionEvent;
        return this;
    }

    /**
     * 严格检查
     */
    public BuilderConfiguration setStrictMethodVerification(boolean strictMethodVerification) {
        // Defaults to true, so verification stays on unless a caller turns it off here.
        this.strictMethodVerification = strictMethodVerification;
        return this;
    }

    /**
     *  事件继承
     */
    public BuilderConfiguration setEventInheritance(boolean eventInheritance) {
        // Defaults to false, like ignoreGeneratedIndex.
        this.eventInheritance = eventInheritance;
        return this;
    }

    /**
     *  忽略生成索引
     */
    public BuilderConfiguration setIgnoreGeneratedIndex(boolean ignoreGeneratedIndex) {
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
        return this;
    }

    /**
     *  跳过方法验证
     */
    public BuilderConfiguration addSkipMethodVerificationClass(Class<?> clazz) {
        // The list is created on the first add, so the field stays null until a class is
        // registered. Adding the same class twice stores it twice.
        if (skipMethodVerificationClasses == null) {
            skipMethodVerificationClasses = new ArrayList();
        }
        skipMethodVerificationClasses.add(clazz);
        return this;
    }

    /**
     *  打开订阅日志
     */
    public BuilderConfiguration setLogSubscriberExceptions(boolean logSubscriberExceptions) {
        this.logSubscriberExceptions = logSubscriberExceptions;
        return this;
    }

    /**
     *  打开没有订阅者信息
     */
    public BuilderConfiguration setLogNoSubscriberMessages(boolean logNoSubscriberMessages) {
        this.logNoSubscriberMessages = logNoSubscriberMessages;
        return this;
    }

    /**
     * log
     */
    public BuilderConfiguration setLogger(Logger4 logger) {
        this.logger = logger;
        return this;
    }


    /**
     * Resolution order is an explicitly set dispatcher, then a LooperDispatcher on the main
     * Looper, otherwise null. The result is not stored back into mainThreadSupport, so each call
     * without an explicit value builds a new dispatcher.
     */
    public ThreadDispatcher getMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        } else if (Logger4.AndroidLoggerSupport.isAvailable()) {
            Object looperOrNull = getMainLooper();
            // getMainLooper returns Object, so the cast is needed. A null Looper yields a null
            // dispatcher instead of a wrapper around null.
            return looperOrNull != null ? new ThreadDispatcher.LooperDispatcher((Looper) looperOrNull) : null;
        }
        // Reached when nothing was set and Android logging support reports it is unavailable.
        return null;
    }

    /**
     * Returns null when Looper.getMainLooper throws a RuntimeException, so callers treat both a
     * thrown error and a null Looper as "no main thread".
     */
    public Object getMainLooper() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            // 无法获取主Looper时返回null
            return null;
        }
    }

    /**
     * Without an explicit logger, a new logger object is created on every call. The Android logger
     * tagged "EventBus" is used only when Android logging is available and a main Looper exists;
     * otherwise DefaultLogger is used.
     */
    public Logger4 getLogger() {
        if (logger != null) {
            return logger;
        } else {
            return Logger4.AndroidLoggerSupport.isAvailable() && getMainLooper() != null ?
                    new Logger4.AndroidLoggerSupport("EventBus") :
                    new Logger4.DefaultLogger();
        }
    }

    /**
     * 订阅者索引
     */
    public BuilderConfiguration addIndex(SubscriberIndex index) {
        // Same lazy creation as addSkipMethodVerificationClass: subscriberIndexes stays null until
        // the first index is added.
        if (subscriberIndexes == null) {
            subscriberIndexes = new ArrayList();
        }
        subscriberIndexes.add(index);
        return this;
    }

    /**
     * 将构建的EventBus设为默认实例，只能设置一次
     */
    public EventBus installDefaultEventBus() {
        // Holding the EventBus.class lock makes the null check and the assignment one step for
        // every caller that takes the same lock, so two racing installs cannot both pass the
        // check.
        synchronized (EventBus.class) {
            if (EventBus.defaultInstance != null) {
                throw new EventBusException("Default instance already exists." +
                        " It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBus.defaultInstance = build();
            return EventBus.defaultInstance;
        }
    }

    /**
     * Each call constructs a separate EventBus from this configuration and leaves
     * EventBus.defaultInstance untouched.
     */
    public EventBus build() {
        return new EventBus(this);
    }

}
