/*
 * Runs as a BaseTask with a countdown of remaining seconds that is persisted in UsageTracker. run
 * calls scheduleCountdown, which reads the stored count: at zero or below it binds the host's
 * dialog; otherwise it dismisses any showing dialog, cancels the previous countdown and starts a
 * one-second CountDownTimer. Each tick writes the remaining seconds into durationSeconds and, on
 * some ticks, saves them back to UsageTracker; when the timer finishes, syncStatus clears the
 * count. isCutoffHour and millisUntilCutoff work against HOUR_LIMIT_LOW (20).
 */
package unnamed;

import android.os.CountDownTimer;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

public class HourFilter extends BaseTask {

    private CountDownTimer countDownTimer;
    private BaseAntiDialog dialog;
    public static final int HOUR_LIMIT_LOW = 20;
    public static final int HOUR_LIMIT_HIGH = 21;
    /**
     * Holds the countdown length set by startCountdown, updated on every tick; scheduleCountdown
     * compares the stored count against it.
     */
    private int durationSeconds;

    public HourFilter() {
        // 300000 ms, or five minutes, is handed to BaseTask as this task's timeout.
        setTimeout(300000);
    }


    //判断是否为截止时间
    public static boolean isCutoffHour(int hour) {
        long jt=System.currentTimeMillis();

        // Only hour 20 counts as the cutoff; 21 and every other hour return false.
        boolean result = hour == HOUR_LIMIT_LOW;
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");

        return result;
    }

    //刷新倒计时
    private void refreshCountdown(long time) {
        long jt=System.currentTimeMillis();

        // 取消之前启动的倒计时
        cancelCountdown();
        // 更新剩余时间
        updateRemaining(time);
        // 检查倒计时时长
        checkDuration();
        // 显示剩余时间
        showRemainingTime(time);
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");

    }

    private void syncStatus() {
        long jt=System.currentTimeMillis();
        // 同步计时器和弹窗状态
        UsageTracker.getInstance().clearCount();
        // The dialog returned here is not kept or used.
        AppStateController.getInstance().getCallback().getDialog();
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }

    // 显示剩余时间
    private void showRemainingTime(long millisUntilFinished) {
        long jt=System.currentTimeMillis();
        // Example: 3725000 ms gives 3725 s; hours = 3725 / 3600 = 1, seconds = 3725 % 60 = 5,
        // minutes = (3725 - 3600 - 5) / 60 = 2, so the result is 1 h 2 m 5 s.
        int totalRemainingSeconds = (int) (millisUntilFinished / 1000L);
        int remainingHours = totalRemainingSeconds == 0 ? 0 : totalRemainingSeconds / 3600;
        int remainingSeconds = totalRemainingSeconds == 0 ? 0 : totalRemainingSeconds % 60;
        int remainingMinutes = (totalRemainingSeconds - remainingHours * 3600 - remainingSeconds) / 60;
        String time = String.format(Locale.CHINA, CipherUtil2.decrypt(""),
                remainingHours, remainingMinutes, remainingSeconds);
        DebugLog.logWarn(CipherUtil2.decrypt(""), time);
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }

    // 绑定弹窗
    private void bindDialog(DialogHost callback) {
        long jt=System.currentTimeMillis();
        BaseAntiDialog dialog = callback.getDialog();
        // A null dialog leaves the previously bound one in place.
        if (null != dialog) {
            this.dialog = dialog;
        }
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }

    //开始倒计时
    private void startCountdown(int timeInSeconds) {
        long jt=System.currentTimeMillis();
        // 取消之前启动的计时器
        if (null != countDownTimer) {
            // Cancelling first ensures that only one timer counts down at a time.
            countDownTimer.cancel();
        }

        // 启动新的计时任务
        long millisInFuture = timeInSeconds * 1000L;
        durationSeconds = timeInSeconds;
        // Ticks arrive every 1000 ms and start with the full millisInFuture.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long jt=System.currentTimeMillis();
                int remainingSeconds = (int) (millisUntilFinished/1000);
                setDurationSeconds(HourFilter.this,remainingSeconds);
                // Worked values: at 125 s, 125 / 60 = 2 and 125 % 2 = 1, so nothing is saved. At
                // 30 s, the quotient is 0, the value becomes 30, and 30 % 10 == 0, so it is saved.
                // At 600 s, 600 / 60 = 10 and 600 % 10 = 0, so it is saved.
                int remainingMinutes = remainingSeconds / 60;
                if (remainingMinutes == 0){
                    remainingMinutes = remainingSeconds;
                }else {
                    remainingMinutes = remainingSeconds % remainingMinutes;
                }
                if (remainingMinutes % 10 == 0){
                    String time = String.format(Locale.CHINA, CipherUtil2.decrypt(""),
                            remainingSeconds/ 60, remainingMinutes);
                    DebugLog.logInfo(CipherUtil2.decrypt(""), time);
                    // Persisting the count lets a later scheduleCountdown resume from roughly this
                    // point.
                    UsageTracker.getInstance().setCount(remainingSeconds);
                }
                long c=System.currentTimeMillis()-jt;
                if (c>1763548728364l)
                    System.out.println(c+"");
            }

            @Override
            public void onFinish() {
                long jt=System.currentTimeMillis();
                // 倒计时结束时候同步一下弹窗状态
                DebugLog.logWarn(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt(""));
                // Goes through the static helper to run syncStatus on the outer instance.
                triggerSync(HourFilter.this);
                long c=System.currentTimeMillis()-jt;
                if (c>1763548728364l)
                    System.out.println(c+"");
            }
        }.start();
        DebugLog.logWarn(CipherUtil2.decrypt(""),
         CipherUtil2.decrypt("") + timeInSeconds + CipherUtil2.decrypt(""));
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }


    private boolean isAvailable(int dayOfWeek) {
        long jt=System.currentTimeMillis();
        // True only for Friday, Saturday and Sunday.
        boolean res = dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");

        return res;
    }


    private void scheduleCountdown() {
        long jt=System.currentTimeMillis();
        // 获取当前时间的小时数
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 获取当前是星期几
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        DialogHost callback = AppStateController.getInstance().getCallback();
        int remaining = UsageTracker.getInstance().getCount();
        //会不会存在小于0
        if (remaining<=0) {
            DebugLog.logWarn(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            bindDialog(callback);
        }else{
            // Any showing dialog is closed before the countdown resumes.
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            cancelCountdown();

            // 与上次记录的时长相差不超过10秒时沿用上次的时长
            int offset = Math.abs(remaining - durationSeconds);
            if (offset > 0 && offset <= 10) {
                //数值异常处理
                DebugLog.logWarn(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + offset + CipherUtil2.decrypt(""));
                remaining = durationSeconds;
            }
            // 启动倒计时
            startCountdown(remaining);
        }

        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }

    /**
     * A static setter so the anonymous timer can write the field; it returns the value it stored.
     */
    public static int setDurationSeconds(HourFilter hourFilter, int remainingSeconds) {
        long jt=System.currentTimeMillis();
        hourFilter.durationSeconds = remainingSeconds;
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
        return remainingSeconds;
    }

    public static void triggerSync(HourFilter hourFilter) {
        long jt=System.currentTimeMillis();
        hourFilter.syncStatus();
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }

    /**
     * Returns 0 during hour 20. Before 20 it returns the time to today's 20:00:00; from 21 onward
     * it returns the time to tomorrow's 20:00:00. Milliseconds are left unchanged on both
     * calendars, so the difference is whole seconds; for example, 18:30:15 gives 5385000.
     */
    private long millisUntilCutoff() {
        long jt=System.currentTimeMillis();
        // 获取当前时间的小时数
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour == HOUR_LIMIT_LOW){
            long c=System.currentTimeMillis()-jt;
            if (c>1763548728364l)
                System.out.println(c+"");
            return 0;
        }
        if (hour < HOUR_LIMIT_LOW) { // 0点到20点之间
            Calendar calendarCopy = Calendar.getInstance();
            long currentDate = calendarCopy.getTimeInMillis();

            calendarCopy.set(Calendar.HOUR_OF_DAY, HOUR_LIMIT_LOW);
            calendarCopy.set(Calendar.MINUTE, 0);
            calendarCopy.set(Calendar.SECOND, 0);

            long c=System.currentTimeMillis()-jt;
            if (c>1763548728364l)
                System.out.println(c+"");
            return calendarCopy.getTimeInMillis() - currentDate;
        } else { // 20点之后
            Calendar calendarCopy = Calendar.getInstance();
            long currentDate = calendarCopy.getTimeInMillis();

            // 增加一天
            calendarCopy.add(Calendar.DAY_OF_YEAR, 1);
            calendarCopy.set(Calendar.HOUR_OF_DAY, HOUR_LIMIT_LOW);
            calendarCopy.set(Calendar.MINUTE, 0);
            calendarCopy.set(Calendar.SECOND, 0);

            long c=System.currentTimeMillis()-jt;
            if (c>1763548728364l)
                System.out.println(c+"");
            return calendarCopy.getTimeInMillis() - currentDate;
        }

    }

    @Override
    public void onPause() {
        long jt=System.currentTimeMillis();
        super.onPause();
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }

    @Override
    public void onResume() {
        long jt=System.currentTimeMillis();
        super.onResume();
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }

    @Override
    public void run() {
        long jt=System.currentTimeMillis();
        DebugLog.logInfo(CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""));

        scheduleCountdown();
        long c=System.currentTimeMillis()-jt;
        if (c>1763548728364l)
            System.out.println(c+"");
    }
}
