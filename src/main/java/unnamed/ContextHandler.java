/*
 * Handles an event as a MessageEvent: it shows the title and body through NotifierHub, then posts
 * a PostTask carrying this handler and the message to EventBus2.
 */
package unnamed;

import android.content.Context;

public final class ContextHandler extends BaseAction {

    public ContextHandler(Event2 event) {
        super(event);
    }

    public static Context getContext(ContextHandler handler){
        return handler.context;
    }

    @Override
    public final void handleEvent(Event2 event) {
        final MessageEvent msg = (MessageEvent) event;
        NotifierHub.getInstance().notify(msg.getTitle(), msg.getBody());
        EventBus2.post(new PostTask(this, msg));
    }
}
