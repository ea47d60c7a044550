/*
 * Each run asks the scheduler's policy for the delay that matches its retry count, then either
 * reschedules itself on the scheduler's executor or marks the scheduler inactive. All state it
 * touches lives on the shared RefreshScheduler: next run time, active, paused, future, pending
 * tasks and handler. After either branch it posts handler message -1 whenever the scheduler is
 * visible and no such message is queued.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 定时刷新任务，按策略给出的延迟重新调度自身
 *
 */
public class DelayedRefreshTask extends BaseRefreshTask {

    public DelayedRefreshTask(RefreshScheduler scheduler) {
        super(scheduler);
    }

    @Override
    public void performRefresh() {
        // 获取下一个刷新的延迟
        long delay = this.scheduler.policy.getDelay(this.scheduler.retryCount);

        // A negative delay from the policy means no further refresh.
        if (delay >= 0) {
            // 下次执行时间为当前时间加上延迟
            this.scheduler.nextRunTime = SystemClock.uptimeMillis() + delay;
            // nextRunTime is updated even when the task is not rescheduled because the scheduler
            // is hidden, inactive or paused.
            if (this.scheduler.isVisible() && this.scheduler.active && !this.scheduler.paused) {
                // 自己从执行者中删除自己
                this.scheduler.executor.remove(this);
                // 重新给自己设置到延迟任务中
                this.scheduler.future = this.scheduler.executor.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            if(!this.scheduler.pendingTasks.isEmpty() &&
                    this.scheduler.getCurrentIndex() == this.scheduler.policy.size() - 1){
                // 已到最后一次刷新且还有待处理任务时，按下次执行时间发送下一条消息
                this.scheduler.handler.sendEmptyMessageAtTime(this.scheduler.nextWhat(), this.scheduler.nextRunTime);
            }
        } else {
            // 没有下一次刷新，将下次执行时间设置为最小值，然后标记为失效状态
            this.scheduler.nextRunTime = Long.MIN_VALUE;
            this.scheduler.active = false;
        }

        if (this.scheduler.isVisible() && !this.scheduler.handler.hasMessages(-1)) {
            // Uptime 0 is already in the past, so the message is handled as soon as the queue
            // reaches it.
            this.scheduler.handler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
