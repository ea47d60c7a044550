/*
 * Immutable carrier holding an EventBus, an error, a data value and an extra value, all fixed at
 * construction.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class ResultHolder {
  public final EventBus task;
  public final Throwable error;
  public final Object data;
  public final Object extra;

  public ResultHolder(EventBus task, Throwable error, Object data, Object extra) {
    this.task = task;
    this.error = error;
    this.data = data;
    this.extra = extra;
  }
}
