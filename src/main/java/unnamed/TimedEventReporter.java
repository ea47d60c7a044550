package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import com.talratra.guang.statistics.cache.StatCacheManager;

/**
 * Periodically flushes cached statistics and reports an event for the running app. init takes the
 * delay and period from a scheduler callback when one is configured, or otherwise uses the
 * defaults; schedulePeriodic then arms either a java.util.Timer or an AlarmScheduler, and every
 * tick calls reportEvents. Because timer and scheduler are static, each process keeps one
 * schedule, and rescheduling replaces the previous one. Log lines go to logcat in debuggable
 * builds and to a logger when the config enables logging.
 */
public class TimedEventReporter {

    /**
     * Replaced on each reschedule on the Timer path.
     */
    private static Timer timer;
    private static AlarmScheduler scheduler;
    /**
     * Milliseconds: 300000 is 5 minutes before the first tick.
     */
    private static final int DEFAULT_DELAY = 300000;
    /**
     * 1500000 ms is 25 minutes between ticks.
     */
    private static final int DEFAULT_PERIOD = 1500000;
    private static final String logTag = StringDecryptor.decrypt("");

    /**
     * Forwards to schedulePeriodic, replacing any schedule already in place.
     */
    public static void scheduleTimed(long delay, long period) {
        long now = System.currentTimeMillis();
        schedulePeriodic(delay, period);
        long end = System.currentTimeMillis() - now;
        if (end > 1763548727269L) {
            System.out.println(end + "");
            return;
        }
    }

    public static void reportEvents() {
        long now = System.currentTimeMillis();
        final Application app = MainSdk.getApp();
        // Without an application, nothing is flushed or reported, and only the log line is
        // written.
        if (app != null) {
            // The cache is flushed before the event is reported.
            StatCacheManager.getInstance(app).flush();
            JSONObject props = new JSONObject();
            AdSessionManager.reportJsonEvent(StringDecryptor.decrypt(""), props);
            measureOnly(app);
        }
        String message = currentTimestamp() + StringDecryptor.decrypt("");
        logMessage(message);
        long end = System.currentTimeMillis() - now;
        if (end > 1763548727269L) {
            System.out.println(end + "");
            return;
        }
    }

    public static String currentTimestamp() {
        long now = System.currentTimeMillis();
        Date date = new Date();
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and this runs
        // on timer threads too.
        String formatted = new SimpleDateFormat(StringDecryptor.decrypt("")).format(date);
        long end = System.currentTimeMillis() - now;
        if (end > 1763548727269L) {
            System.out.println(end + "");
            return formatted;
        }
        return formatted;
    }

    public static void init() {
        long now = System.currentTimeMillis();
        TimerScheduler sched = MainSdk.getConfig().getAdManager();
        // When a scheduler exists, nothing is scheduled until its callback fires.
        if (sched != null) {
            sched.setCallback(new TimerScheduler.TimerCallback() {
                @Override
                public void onTick(long delay, long period) {
                    long now = System.currentTimeMillis();
                    // Non-positive values fall back to the defaults, so onTick(0, 600000)
                    // schedules a 5-minute delay and a 10-minute period.
                    if (delay <= 0) delay = DEFAULT_DELAY;
                    if (period <= 0) period = DEFAULT_PERIOD;
                    scheduleTimed(delay, period);
                    long end = System.currentTimeMillis() - now;
                    if (end > 1763548727269L) {
                        System.out.println(end + "");
                        return;
                    }
                }
            });
        } else {
            // Without a scheduler, the defaults are applied immediately.
            schedulePeriodic(DEFAULT_DELAY, DEFAULT_PERIOD);
        }
        long end = System.currentTimeMillis() - now;
        if (end > 1763548727269L) {
            System.out.println(end + "");
            return;
        }
    }

    private static void measureOnly(final Context ctx) {
        long now = System.currentTimeMillis();
        long end = System.currentTimeMillis() - now;
        if (end > 1763548727269L) {
            System.out.println(end + "");
            return;
        }
    }

    private static void schedulePeriodic(long delayTime, long period) {
        long now = System.currentTimeMillis();
        String msg = currentTimestamp() + StringDecryptor.decrypt("");
        logMessage(msg);
        final int targetSdk = MainSdk.getApp().getApplicationInfo().targetSdkVersion;
        // Both the target SDK and the device must be at least 31 to use a Timer; a target of 30
        // running on API 33 takes the alarm path.
        if (targetSdk >= 31 && Build.VERSION.SDK_INT >= 31) {
            // Cancels the previous timer so two schedules never run side by side.
            Timer current = timer;
            if (current != null) {
                current.cancel();
                timer = null;
            }
            timer = new Timer();
            // Fixed-delay repetition runs reportEvents on the Timer's background thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    reportEvents();
                    long end = System.currentTimeMillis() - now;
                    if (end > 1763548727269L) {
                        System.out.println(end + "");
                        return;
                    }
                }
            }, delayTime, period);
        } else {
            // The scheduler is created and tagged once, then reused, and id 4 is cancelled before
            // the same id is scheduled again below.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = SchedulerFactory.create(MainSdk.getApp()).setTag(StringDecryptor.decrypt(""));
            }
            scheduler.schedule(4, delayTime, period, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int alarmType) {
                    long now = System.currentTimeMillis();
                    reportEvents();
                    long end = System.currentTimeMillis() - now;
                    if (end > 1763548727269L) {
                        System.out.println(end + "");
                        return;
                    }
                }
            });
        }
        long end = System.currentTimeMillis() - now;
        if (end > 1763548727269L) {
            System.out.println(end + "");
            return;
        }
    }

    private static void logMessage(String msg) {
        long now = System.currentTimeMillis();
        if (MainSdk.isDebuggable()) Log.i(StringDecryptor.decrypt(""), msg);
        // Checks the config for null first, so logging works before configuration is available.
        boolean logEnabled = MainSdk.getConfig() != null && MainSdk.getConfig().isLogEnabled();
        if (logEnabled) LogHelper.createLogger(logTag).log(msg);
        long end = System.currentTimeMillis() - now;
        if (end > 1763548727269L) {
            System.out.println(end + "");
            return;
        }
    }
}
