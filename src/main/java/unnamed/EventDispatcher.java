package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Queues;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Encapsulates a strategy for dispatching an event to a sequence of subscribers.
 */
public abstract class EventDispatcher {

    /**
     * Returns a dispatcher which adds every (event, subscriber) pair to a single queue
     * shared by all threads, and then drains that queue in the posting thread.
     *
     * @return a dispatcher that queues events in a global queue
     */
    public static EventDispatcher createQueued() {
        return new QueuedDispatcher();
    }

    /**
     * Returns a dispatcher that calls each subscriber directly in the posting thread,
     * without queuing.
     *
     * @return a dispatcher that dispatches events to subscribers immediately
     */
    public static EventDispatcher createImmediate() {
        return ImmediateDispatcher.getInstance();
    }

    /**
     * Returns a dispatcher that queues events per thread, so that events posted while
     * the thread is already dispatching are delivered after the current one.
     *
     * @return a dispatcher that queues events per thread
     */
    public static EventDispatcher createPerThread() {
        return new PerThreadDispatcher();
    }

    /**
     * Dispatches the {@code event} to the given subscribers.
     *
     * @param event       event to dispatch
     * @param subscribers subscribers to receive the event
     */
    public abstract void dispatch(Object event, Iterator<Subscriber> subscribers);

    /**
     * Implementation of {@link #createImmediate()}.
     */
    public static final class ImmediateDispatcher extends EventDispatcher {
        /**
         * Stateless, so one shared instance serves every caller and every thread.
         */
        private static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();

        private ImmediateDispatcher() {
        }

        public static ImmediateDispatcher getInstance() {
            return INSTANCE;
        }

        @Override
        public void dispatch(Object event, Iterator<Subscriber> subscribers) {
            Preconditions.checkNotNull(event);
            // Subscribers are called in iterator order; an exception from one ends delivery to the
            // rest.
            while (subscribers.hasNext()) {
                subscribers.next().dispatchEvent(event);
            }
        }
    }

    /**
     * Implementation of {@link #createQueued()}.
     */
    public static final class QueuedDispatcher extends EventDispatcher {

        /**
         * One queue is shared by every thread that posts through this dispatcher.
         */
        private final ConcurrentLinkedQueue<QueuedEvent> queue = Queues.newConcurrentLinkedQueue();

        private QueuedDispatcher() {
        }

        @Override
        public void dispatch(Object event, Iterator<Subscriber> subscribers) {
            Preconditions.checkNotNull(event);
            // All pairs for this event are queued before draining starts, so they sit together in
            // iterator order.
            while (subscribers.hasNext()) {
                queue.add(new QueuedEvent(event, subscribers.next()));
            }

            QueuedEvent queuedEvent;
            // This drain may deliver pairs queued by other threads, and a concurrent drain may
            // take this event's pairs; each polled pair goes to one thread only. A nested call
            // from a subscriber first delivers the pairs still queued ahead of its own.
            while ((queuedEvent = queue.poll()) != null) {
                queuedEvent.subscriber.dispatchEvent(queuedEvent.event);
            }
        }

        public static final class QueuedEvent {
            private final Object event;
            private final Subscriber subscriber;

            private QueuedEvent(Object event, Subscriber subscriber) {
                this.event = event;
                this.subscriber = subscriber;
            }
        }
    }

    /**
     * Implementation of {@link #createPerThread()}.
     */
    public static final class PerThreadDispatcher extends EventDispatcher {

        // Pending events of the current thread
        private final ThreadLocal<Queue<PerThreadEvent>> queues =
                new ThreadLocal<Queue<PerThreadEvent>>() {
                    @Override
                    public Queue<PerThreadEvent> initialValue() {
                        return Queues.newArrayDeque();
                    }
                };

        private final ThreadLocal<Boolean> dispatching =
                new ThreadLocal<Boolean>() {
                    @Override
                    public Boolean initialValue() {
                        return false;
                    }
                };

        private PerThreadDispatcher() {
        }

        @Override
        public void dispatch(Object event, Iterator<Subscriber> subscribers) {
            Preconditions.checkNotNull(event);
            Preconditions.checkNotNull(subscribers);

            Queue<PerThreadEvent> queueForThread = queues.get();
            // A nested call from a subscriber on this thread only enqueues and returns; the outer
            // loop delivers it once the current event's subscribers are done.
            queueForThread.offer(new PerThreadEvent(event, subscribers));

            // Only the outermost call on a thread runs the loop.
            if (!dispatching.get()) {
                dispatching.set(true);
                try {
                    PerThreadEvent nextEvent;
                    while ((nextEvent = queueForThread.poll()) != null) {
                        // The subscriber iterator is consumed here, at delivery, not when the
                        // event is queued.
                        while (nextEvent.iterator.hasNext()) {
                            nextEvent.iterator.next().dispatchEvent(nextEvent.event);
                        }
                    }
                } finally {
                    // Clearing both in finally resets the thread even if a subscriber throws;
                    // events still queued on this thread are then dropped.
                    dispatching.remove();
                    queues.remove();
                }
            }
        }

        public static final class PerThreadEvent {
            private final Object event;
            private final Iterator<Subscriber> iterator;

            private PerThreadEvent(Object event, Iterator<Subscriber> iterator) {
                this.event = event;
                this.iterator = iterator;
            }
        }
    }
}
