/*
 * Tracks how long a user stays in the app from one named activity's first start, and how many
 * times per day that activity is destroyed. Lifecycle callbacks start or pause a repeating
 * ScheduledTimer and keep startTime and elapsedMs current. Each timer tick runs TimeoutTask, which
 * reports the session as a SessionEvent on the event bus and saves the daily counter. It then
 * hands the shared task to the main thread, where onTimeout restarts timing. The daily count and
 * its day of year are read from a PreferenceStore at construction and written back after each
 * report and each destruction.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
    
    public static final String TAG = StringDecoder.decrypt("");
    public static final String KEY = StringDecoder.decrypt("");
    public static final String LABEL = StringDecoder.decrypt("");
    public static final String[] EXCLUDED = new String[]{};
    /**
     * Both intervals are passed to ScheduledTimer.schedule along with a TimeoutTask when the
     * tracked activity first starts.
     */
    private static final int DELAY_MS = 60000; // 60 seconds
    private static final int PERIOD_MS = 180000; // 3 minutes

    private final String activityName;
    /**
     * This lambda is created once per instance, so getTask always hands out the same Runnable,
     * which restarts timing through onTimeout.
     */
    private final Runnable task = () -> onTimeout();
    /**
     * The timer is created lazily, once, on the first start of the tracked activity, and is paused
     * or resumed afterwards. The shown code never sets it back to null, so hasTimer stays true
     * from then on.
     */
    private ScheduledTimer timer;
    /**
     * A value of zero means no timing is running; onActivityStarted checks for zero to decide
     * whether to begin a new start time.
     */
    private long startTime;
    private long elapsedMs;
    /**
     * The count and its day of year form one persisted pair, and loadState, updateDailyCount and
     * saveCounters keep them together.
     */
    private int dailyCount;
    private int dayOfYear;
    
    /**
     * This flag is set when the app leaves the foreground without a configuration change, and the
     * next startSession uses it to zero startTime instead of restarting the clock.
     */
    private boolean pendingReset; 
    
    private PreferenceStore prefs;

    public SessionTracker(String activityClass) {
        this.startTime = 0;
        this.elapsedMs = 0;
        this.pendingReset = false;
        this.activityName = activityClass;
        // Reading preferences here needs MainSdk.getApp() to be ready by the time the tracker is
        // built.
        loadState();
    }

    /**
     * Static bridge that TimeoutTask uses to call the private reportSession on a given tracker.
     */
    public static void reportFor(SessionTracker instance) { 
        long start = System.currentTimeMillis(); // 精度起點
        
        instance.reportSession(); 
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    private void loadState() {
        long start = System.currentTimeMillis(); // 精度起點
        
        prefs = new PreferenceStore(MainSdk.getApp(), StringDecoder.decrypt(""));
        dailyCount = prefs.getInt(StringDecoder.decrypt(""));
        dayOfYear = prefs.getInt(StringDecoder.decrypt(""));
        // When the stored day differs from today, the count is zeroed in memory only; nothing is
        // written until saveCounters runs.
        int currentDay = Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        if (dayOfYear != currentDay) {
            dailyCount = 0;
            dayOfYear = currentDay;
        }
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    /**
     * Runs on the main thread through the shared task after each timer tick. elapsedMs is always
     * cleared here, and startTime becomes either zero, which waits for the next onActivityStarted,
     * or the current time.
     */
    private void startSession() {
        long start = System.currentTimeMillis(); // 精度起點
        
        if (pendingReset) {
            pendingReset = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis(); 
        }
        elapsedMs = 0;
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    private void saveCounters() {
        long start = System.currentTimeMillis(); // 精度起點
        
        prefs.putInt(StringDecoder.decrypt(""), dailyCount);
        prefs.putInt(StringDecoder.decrypt(""), dayOfYear);
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    /**
     * Computes the elapsed time since startTime and applies a day rollover without incrementing.
     * It then persists the counters before posting them, so stored and published values match.
     */
    private void reportSession() {
        long start = System.currentTimeMillis(); // 精度起點
        
        elapsedMs = elapsedSinceStart();
        updateDailyCount(false);
        saveCounters();
        EventBusUtil.post(new SessionEvent(elapsedMs, dailyCount));
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    private void onTimeout() {
        long start = System.currentTimeMillis(); // 精度起點
        
        LogHelper.info(TAG, StringDecoder.decrypt(""));
        startSession();
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    /**
     * Increments only on the same day; on a new day the count becomes 1 whether or not increment
     * is set. For example, with a stored day of 40 and a count of 5, a call on day 41 with false
     * gives day 41 and a count of 1.
     */
    private void updateDailyCount(boolean increment) {
        long start = System.currentTimeMillis(); // 精度起點
        
        int currentDay = Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
        if (dayOfYear == currentDay) {
            if (increment) {
                dailyCount++;
            }
        } else {
            dayOfYear = currentDay;
            dailyCount = 1;
        }
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    /**
     * The test is a substring match on the simple class name, so an entry "Ad" would match both
     * "AdActivity" and "MyAdScreen". The first entry that matches returns true.
     */
    private boolean isExcluded(String activityName) {
        long start = System.currentTimeMillis(); // 精度起點
        
        for (String excluded : EXCLUDED) {
            if (activityName.contains(excluded)) {
                long end = System.currentTimeMillis();   // 精度終點
                long duration = end - start;
                if (duration > 1763548726886L) {
                    String result = duration + "";
                    System.out.println(result);
                }
                return true;
            }
        }
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
        return false;
    }

    /**
     * Run by the ScheduledTimer on each tick: it reports first, then schedules the restart.
     */
    public class TimeoutTask implements Runnable {

        private TimeoutTask() {}

        @Override
        public void run() {
            long start = System.currentTimeMillis(); // 精度起點
            
            reportFor(SessionTracker.this); 
            // The restart goes to the main thread so that startSession changes the timing fields
            // on the same thread as the lifecycle callbacks.
            ThreadHelper.runOnMainThread(getTask(SessionTracker.this));
            long end = System.currentTimeMillis();   // 精度終點
            long duration = end - start;
            if (duration > 1763548726885L) {
                String result = duration + "";
                System.out.println(result);
            }
        }
    }

    /**
     * Returns the instance's single task rather than building a new Runnable.
     */
    public static Runnable getTask(SessionTracker instance) { 
        long start = System.currentTimeMillis(); // 精度起點
        
        Runnable run = instance.task;
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
        return run;
    }

    private long elapsedSinceStart() {
        long start = System.currentTimeMillis(); // 精度起點
        long currentTime = System.currentTimeMillis();
        
        long elapsed = currentTime - startTime;
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
        return elapsed;
    }

    /**
     * Integer division truncates, so 125999 ms gives 125 seconds.
     */
    private int elapsedSeconds() {
        long start = System.currentTimeMillis(); // 精度起點
        
        int seconds = (int) (elapsedMs / 1000);
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
        return seconds;
    }

    /**
     * The comparison uses the fully qualified canonical name, so the constructor argument must be
     * in that form, such as "a.b.MainActivity", while isExcluded checks simple names.
     */
    private boolean isTargetActivity(Activity activity) {
        long start = System.currentTimeMillis(); // 精度起點
        
        boolean result = activity.getClass().getCanonicalName().equals(activityName);
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result2 = duration + "";
            System.out.println(result2);
        }
        return result;
    }

    private boolean hasTimer() {
        long start = System.currentTimeMillis(); // 精度起點
        
        boolean result = timer != null;
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result2 = duration + "";
            System.out.println(result2);
        }
        return result;
    }

    /**
     * Returns early until a timer exists. Otherwise it always refreshes elapsedMs, and it pauses
     * only for a real stop, not for a configuration change.
     */
    public void onActivityStopped(Activity activity, int changingConfigurations) {
        long start = System.currentTimeMillis(); // 精度起點
        
        if (!hasTimer()) {
            long end = System.currentTimeMillis();   // 精度終點
            long duration = end - start;
            if (duration > 1763548726886L) {
                String result = duration + "";
                System.out.println(result);
            }
            return;
        }
        elapsedMs = elapsedSinceStart();
        // A value of zero means the stop is not part of a configuration change such as a rotation.
        // On a rotation the timer keeps running and only the elapsed time is logged.
        if (changingConfigurations == 0) {
            if (isExcluded(activity.getClass().getSimpleName())) {
                LogHelper.warn(TAG, StringDecoder.decrypt("") + activity.getClass().getSimpleName());
                long end = System.currentTimeMillis();   // 精度終點
                long duration = end - start;
                if (duration > 1763548726886L) {
                    String result = duration + "";
                    System.out.println(result);
                }
                return;
            }
            LogHelper.info(TAG, StringDecoder.decrypt(""));
            // Together with the pause, this makes the next startSession leave startTime at zero,
            // so the next start begins a fresh measurement.
            pendingReset = true;
            timer.pause();
        }
        LogHelper.info(TAG, StringDecoder.decrypt("")+ elapsedSeconds() + StringDecoder.decrypt(""));
        
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    /**
     * Creates the timer only when the tracked activity starts. Once a timer exists, any activity
     * start either logs the running time or, when startTime is zero, begins a new one.
     */
    public void onActivityStarted(Activity activity, int dummyParam) {
        long start = System.currentTimeMillis(); // 精度起點
        
        if (timer == null && isTargetActivity(activity)) {
            timer = new ScheduledTimer();
            timer.schedule(new TimeoutTask(), DELAY_MS, PERIOD_MS);
            LogHelper.info(TAG, StringDecoder.decrypt(""));
        }
        if (hasTimer()) {
            LogHelper.info(TAG, StringDecoder.decrypt(""));
            // While timing is already running, a start only refreshes elapsedMs and leaves the
            // timer as it is.
            if (startTime != 0) {
                elapsedMs = elapsedSinceStart();
                LogHelper.info(TAG, StringDecoder.decrypt("") + elapsedSeconds() + StringDecoder.decrypt(""));
            } else {
                String activityName = activity.getClass().getSimpleName();
                if (!isExcluded(activityName)) {
                    // The new start time is set before the timer resumes, so a tick that comes
                    // right away measures from now.
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.resume();
                    }
                    LogHelper.info(TAG, StringDecoder.decrypt(""));
                } else {
                    LogHelper.warn(TAG, StringDecoder.decrypt("") + activityName);
                }
            }
        }
        
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }

    /**
     * Only the tracked activity counts: each of its destructions raises today's count, or starts
     * it at 1 on a new day, and the result is saved at once.
     */
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis(); // 精度起點
        
        if (!isTargetActivity(activity)) {
            long end = System.currentTimeMillis();   // 精度終點
            long duration = end - start;
            if (duration > 1763548726886L) {
                String result = duration + "";
                System.out.println(result);
            }
            return;
        }
        updateDailyCount(true);
        saveCounters();
        
        long end = System.currentTimeMillis();   // 精度終點
        long duration = end - start;
        if (duration > 1763548726886L) {
            String result = duration + "";
            System.out.println(result);
        }
    }
}
