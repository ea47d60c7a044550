/*
 * Handles a message event by updating NotifierHub with its id, extra and message, handing id-less
 * non-empty messages to the hub's handler, then posting a MessageTask on EventBus2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ActionHandler2 extends BaseAction {

	public ActionHandler2(EventFrom event) {
		super(event);
	}

	public static Context getContext(ActionHandler2 handler) {
		return handler.context;
	}

	public static Context contextOf(ActionHandler2 handler) {
		return handler.context;
	}

	@Override
	public final void process(EventFrom event) {
		// The cast assumes the caller always passes a MessageEvent; any other EventFrom throws
		// ClassCastException.
		MessageEvent event2 = (MessageEvent) event;
		final String p2pMessage = event2.getMessage();
		NotifierHub.getInstance().update(event2.getId(), event2.getExtra(), p2pMessage);
		if (TextUtils.isEmpty(event2.getId()) && !TextUtils.isEmpty(p2pMessage)) {
			NotifierHub.getInstance().handleMessage(p2pMessage);
		}
		EventBus2.post(new MessageTask(this, p2pMessage, event2));
	}
}
