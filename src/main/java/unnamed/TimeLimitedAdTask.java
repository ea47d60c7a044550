/*
 * Checks the hour of day and a minute count taken from UsageTracker, then tells the DialogHost
 * callback held by AppStateController to show or hide progress or to attach, and ends the task
 * through finishTask. run logs and delegates to checkAndShowAd, where the quiet-hours case is
 * checked before the minute limit. Each method times itself and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import java.util.Calendar;

/**
 * 根据当前时段与已记录的分钟数，决定是否通知回调并结束任务。
 */
public class TimeLimitedAdTask extends BaseTask {

    private static final int LIMIT_LOW_MINUTES = 90;
    private static final int LIMIT_HIGH_MINUTES = 180;

    @Override
    public void run() {
        long _t = System.currentTimeMillis();
        try {
            // Log tag and message text both come from CipherUtil2.decrypt.
            DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            checkAndShowAd();
        } finally {
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548728363L) {
                System.out.println(_elapsed + "");
            }
        }
    }

    /**
     * 判断当前时间是否处于 22 点至次日 8 点之间。
     *
     * @return true 表示当前处于该时段
     */
    public static boolean isQuietHours() {
        long _t = System.currentTimeMillis();
        try {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // The range wraps midnight, hence OR instead of AND: hour 23 or 7 gives true, and 8
            // through 21 give false.
            boolean result = (hour >= 22 || hour < 8);
            return result;
        } finally {
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548728364L) {
                System.out.println(_elapsed + "");
            }
        }
    }

    /**
     * 处于 22 点至 8 点之间时直接通知回调；否则在分钟数达到计数上限时，
     * 按上限是否大于 100 选择不同的回调，然后结束任务。
     */
    private void checkAndShowAd() {
        long _t = System.currentTimeMillis();
        try {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // The returned value is treated as milliseconds and reduced to whole minutes below.
            // The hour read above feeds only the log line, while isQuietHours reads the clock
            // again.
            long dailyLimit = UsageTracker.getInstance().updateDailyQuota(10000);
            int usedMinutes = minutesFromMillis(dailyLimit);
            DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + hour + CipherUtil2.decrypt("") + usedMinutes);

            DialogHost cb = AppStateController.getInstance().getCallback();
            if (isQuietHours()) {
                DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                cb.showProgress();
                finishTask();
                return;
            }

            int maxCount = UsageTracker.getInstance().getCount();
            // Both branches require usedMinutes to reach getCount, and the count only picks the
            // callback: onAttach above 100, hideProgress at 100 or below. For example, count 120
            // with 130 minutes calls onAttach, while count 60 with 45 minutes does nothing and
            // leaves the task running.
            if (maxCount > 100) {
                if (usedMinutes >= maxCount) {
                    DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                    cb.onAttach();
                    finishTask();
                }
            } else {
                if (usedMinutes >= maxCount) {
                    DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                    cb.hideProgress();
                    finishTask();
                }
            }

        } finally {
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548728364L) {
                System.out.println(_elapsed + "");
            }
        }
    }

    /**
     * 将毫秒数换算为分钟整数。
     *
     * @param timestamp 时间（毫秒）
     * @return 转换为分钟的整数值
     */
    private int minutesFromMillis(long timestamp) {
        long _t = System.currentTimeMillis();
        try {
            if (timestamp == 0) {
                return 0;
            } else {
                // Integer division truncates: 150000 ms gives 150 s and then 2 minutes. The zero
                // check returns the same 0 the formula would.
                int result = (int) ((timestamp / 1000L) / 60L);
                return result;
            }
        } finally {
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1763548728364L) {
                System.out.println(_elapsed + "");
            }
        }
    }
}
