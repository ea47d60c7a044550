/*
 * Holds a list of repeating tasks, at present one DeviceIdTask built on the given Handler with the
 * arguments 0 and 15000. execute asks each task in the list to schedule itself.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {

  private List<RepeatingHandlerTask> tasks = new ArrayList<>(3);

  private ScheduleTaskManager(Handler workHandle, Context context) {
    tasks.add(new DeviceIdTask(workHandle, 0L, 15000L));
  }

  public static ScheduleTaskManager create(Handler handler, Context context) {
    return new ScheduleTaskManager(handler, context);
  }

  public void execute() {
    NpthErrorLogger.logMessage("[ScheduleTaskManager] execute, task size=" + tasks.size());
    for (RepeatingHandlerTask task : tasks) {
      try {
        // Any Throwable from one task is swallowed so the remaining tasks still get scheduled.
        task.schedule();
      } catch (Throwable ignored) {

      }
    }
  }

}
