/*
 * Singly linked FIFO of tasks shared between threads: producers append at the tail and wake
 * waiters, consumers take from the head, optionally waiting for one. Every method locks the queue
 * itself, so head and tail change together.
 */
package unnamed;

public final class LinkedTaskQueue {

    private QueuedTask head;
    private QueuedTask tail;

    public LinkedTaskQueue() {
    }

    public synchronized void enqueue(QueuedTask task) {

        if (task == null) {
            throw new NullPointerException("null cannot be enqueued");
        } else {
            if (tail != null) {
                tail.next = task;
                tail = task;
            }
            else if (head != null) {
                // A non-null head with a null tail means the links are out of step; refuse to
                // append rather than lose tasks.
                throw new IllegalStateException("Head present, but no tail");
            }

            else {
                head = task;
                tail = task;
            }
        }

        notifyAll();
    }

    public synchronized QueuedTask pollWithTimeout(int timeout) throws InterruptedException {

        if (head != null) {
           return poll();
        } else {
            // Waits once for up to timeout ms (0 means until notified); a timeout or spurious
            // wakeup returns null, so callers must handle null.
            wait(timeout);
            return poll();
        }
    }

    public synchronized QueuedTask poll() {

        QueuedTask initialhead = head;

        // 取出队首后队列为空时同时清空队尾
        if (initialhead != null) {
            head = initialhead.next;
            if (initialhead.next == null) {
                tail = null;
            }
        }

        return initialhead;
    }
}
