package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.text.MessageFormat;

/**
 * Interrupts the thread that armed it once a deadline has passed.
 * <p>
 * The deadline is watched by a daemon thread, which exits once the timer is
 * terminated or its {@link #cleanup} object is finalized.
 */
public final class InterruptTimer {
        // Shared state between the calling thread and the daemon thread.
        private final TimeoutWatcher watcher = new TimeoutWatcher();

        /**
         * Cancels the timer on finalize.
         * <p>
         * Normally applications are expected to use {@link #terminate()} to
         * release this thread. Discarding an InterruptTimer instead releases the
         * thread later.
         */
        public final TimerCanceler cleanup = new TimerCanceler(watcher);

        /**
         * Started in the constructor and stopped by terminate().
         */
        private final TimerThread thread;

        /** Create a new timer daemon thread. */
        public InterruptTimer() {
                this("JGit-InterruptTimer");
        }

        /**
         * Set the calling thread to interrupt after specified milliseconds.
         *
         * @param millis
         *            number of milliseconds to wait before interrupting the
         *            calling thread.
         * @throws IllegalArgumentException
         *             the timeout is negative or 0.
         */
        public void interruptAfter(final int millis) {
                if (millis <= 0) {
                        throw new IllegalArgumentException(MessageFormat.format(
                                JGitText.get().invalidTimeout,
                                                Integer.valueOf(millis)));
                }
                // Drop any interrupt left over from earlier so it is not mistaken for this
                // timeout.
                Thread.interrupted();
                watcher.arm(millis);
        }

        /** Cancel the timer and its thread. */
        public void terminate() {
                // Wake the watcher so its loop sees terminated, then wait for the daemon thread to
                // exit.
                watcher.terminate();
                try {
                        thread.join();
                } catch (final InterruptedException e) {
                        // Join was aborted. We may still have the thread running.
                        // Not much can be done about this, except to return now.
                }
        }

        /**
         * If the timer is currently running, clear its deadline.
         * <p>
         * If no deadline was set, the calling thread's interrupt status is
         * cleared instead.
         */
        public void clearDeadline() {
                watcher.clearDeadline();
        }

        /**
         * Create a new timer daemon thread.
         *
         * @param threadName
         *            name of the daemon thread.
         */
        public InterruptTimer(final String threadName) {
                // The watcher targets the constructing thread until arm() re-targets it.
                thread = new TimerThread(threadName, watcher);
                thread.start();
        }

        /** Watches a timer and interrupts a thread on timeout. */
        public static final class TimeoutWatcher implements Runnable {
                /**
                 * Thread to interrupt. It is replaced on every arm().
                 */
                private Thread target;

                /**
                 * Absolute time in milliseconds from currentTimeMillis. 0 means disarmed.
                 */
                private long deadline;

                private boolean terminated;

                public TimeoutWatcher() {
                        target = Thread.currentThread();
                }

                private static long now() {
                        return System.currentTimeMillis();
                }

                /**
                 * Arm the timer to interrupt the calling thread after the given
                 * timeout.
                 * <p>
                 * Once armed, the timer must be either disarmed or terminated using
                 * {@link #clearDeadline()} or {@link #terminate()}. Failing to do so
                 * will cause the calling thread to be interrupted some time in the
                 * future.
                 *
                 * @param timeout
                 *            how long to wait, in milliseconds.
                 * @throws IllegalStateException
                 *             the timer thread has already been terminated.
                 */
                public synchronized void arm(final int timeout) {
                        if (terminated) {
                                throw new IllegalStateException(
                                                JGitText.get().timerAlreadyTerminated);
                        }
                        // Re-target so arming from a thread other than the creator interrupts the
                        // right one.
                        target = Thread.currentThread();
                        deadline = now() + timeout;
                        // Wake run() so it recomputes its wait from the new deadline instead of
                        // finishing the old wait.
                        notifyAll();
                }

                @Override
                public synchronized void run() {
                        // The loop ends only on termination, so a later arm() from another
                        // thread is still watched after an earlier target has died.
                        while (!terminated) {
                                try {
                                        final long d = deadline;
                                        if (0 < d) {
                                                final long r = d - now();
                                                if (r <= 0) {
                                                        // Clear before interrupting so each arm() fires at
                                                        // most once.
                                                        deadline = 0;
                                                        target.interrupt();
                                                } else {
                                                        // wait releases the monitor, letting arm,
                                                        // clearDeadline and terminate enter and notify.
                                                        wait(r);
                                                }
                                        } else {
                                                // Idle wake-up each second to recheck the deadline
                                                // and termination.
                                                wait(1000);
                                        }
                                } catch (final InterruptedException e) {
                                        // Keep looping until notified to quit.
                                }
                        }
                }

                /**
                 * Clear the current deadline, taking it out of service.
                 * <p>
                 * Once cleared, the timer may later be rescheduled by a new call to
                 * {@link #arm(int)}.
                 * <p>
                 * If no deadline is set, the interrupt status of the calling thread
                 * is reset to {@code false}.
                 */
                public synchronized void clearDeadline() {
                        // Deadline 0 means never armed or already fired. Clearing the interrupt
                        // status absorbs an interrupt that may have already been delivered.
                        if (0 == deadline) {
                                Thread.interrupted();
                        } else {
                                deadline = 0;
                        }
                        notifyAll();
                }

                /** Terminate the timer, permanently disarming it. */
                public synchronized void terminate() {
                        if (!terminated) {
                                // Disarm as well, so no interrupt can be sent after termination.
                                deadline = 0;
                                terminated = true;
                                notifyAll();
                        }
                }
        }

        /** Thread that terminates when its TimeoutWatcher terminates. */
        public static final class TimerThread extends Thread {
                public TimerThread(final String threadName,
                                final TimeoutWatcher watcher) {
                        super(watcher);
                        setName(threadName);
                        // Daemon, so a forgotten timer does not keep the JVM running.
                        setDaemon(true);
                }
        }

        /** Terminates the thread by the time the timer is discarded. */
        public static final class TimerCanceler {
                private final TimeoutWatcher watcher;

                public TimerCanceler(final TimeoutWatcher watcher) {
                        this.watcher = watcher;
                }

                @Override
                public void finalize() throws Throwable {
                        // Safety net for when terminate() was never called. The thread then exits
                        // only after this object is collected.
                        watcher.terminate();
                }
        }
}
