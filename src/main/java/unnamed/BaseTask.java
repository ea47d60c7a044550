package unnamed;

/** A task that runs and follows the app's pause, resume and stop. */
public abstract class BaseTask implements Runnable {
    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();
}
