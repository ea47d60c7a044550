/*
 * Contract for a task that can run, pause, resume, stop and cancel.
 */
package unnamed;

public interface Lifecycle3 {
    boolean isRunning();

    Runnable getCallback();

    void resume();

    void pause();

    void stop();

    void cancel();
}
