package unnamed;

import android.content.Context;

public final class ContextAwareTask extends BaseAction {

    public ContextAwareTask(Event2 task) {
        super(task);
    }

    @Override
    public final void onMessage(Event2 action) {
        OnListTagCommand task = (OnListTagCommand) action;
        EventBus2.post(new EventDispatchTask(this, task));
    }

    public static Context getContext(ContextAwareTask receiver) {
        return receiver.context;
    }
}
