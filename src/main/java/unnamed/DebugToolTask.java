/*
 * Passes each event it receives to EventBus2, wrapped together with this task in a DispatchTask3.
 */
package unnamed;

import android.content.Context;

public final class DebugToolTask extends BaseAction {
    public DebugToolTask(Event2 action) {
        super(action);
    }

    /**
     * 返回任务持有的上下文
     */
    public static Context getContext(DebugToolTask task) {
        return task.context;
    }

    @Override
    public final void onEvent(Event2 action) {
        // Fails with ClassCastException if the event is not an ActionEvent.
        ActionEvent event = (ActionEvent) action;
        EventBus2.execute(new DispatchTask3(this, event));
    }
}
