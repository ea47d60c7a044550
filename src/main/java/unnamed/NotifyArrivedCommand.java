/*
 * Command of type 4 that carries a push message, stored in a CommandBundle as an encoded string
 * under the key notification_v1.
 */
package unnamed;

import android.text.TextUtils;

public final class NotifyArrivedCommand extends NotifyCommand {

	public PushMessage notification;
	private String notificationJson;

	public NotifyArrivedCommand() {
		super(4);
	}

	public final PushMessage getNotification() {
		return notification;
	}

	public final String getNotificationString() {
		// A cached string from the last readFrom or writeTo takes precedence, so later changes to
		// notification show only after the next writeTo; null when neither is set.
		if (TextUtils.isEmpty(notificationJson)) {
			if (notification == null) {
				return null;
			}
			return PushMessageCodec.encode(notification);
		}
		return notificationJson;
	}

	@Override
	public final void readFrom(CommandBundle bundle) {
		super.readFrom(bundle);
		notificationJson = bundle.getString("notification_v1");
		if (!TextUtils.isEmpty(notificationJson)) {
			notification = PushMessageCodec.decode(notificationJson);
			if (notification != null) {
				// The command's notify id is passed to the decoded message's title.
				notification.title(getNotifyId());
			}
		}
	}

	@Override
	public final void writeTo(CommandBundle bundle) {
		super.writeTo(bundle);
		notificationJson = PushMessageCodec.encode(notification);
		bundle.putString("notification_v1", notificationJson);
	}

	@Override
	public final String toString() {
		return "OnNotifyArrivedCommand";
	}
}
