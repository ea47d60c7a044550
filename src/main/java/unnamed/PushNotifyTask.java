/*
 * Runnable that shows a notification for the captured messages using the holder's context, config,
 * key, extra and label. It does nothing when the holder has no config.
 */
package unnamed;

import java.util.List;

public final class PushNotifyTask implements Runnable {
    public final List messages;
    public final PushMessageHolder holder;

    public PushNotifyTask(PushMessageHolder pushMessageHolder, List list) {
        this.holder = pushMessageHolder;
        this.messages = list;
    }

    @Override
    public final void run() {
        if (PushMessageHolder.getConfig(this.holder) != null) {
            // The notify key is written to PushSettings before the notification is shown.
            PushSettings.getInstance().putString("com.vivo.push.notify_key", PushMessageHolder.getNotifyKey(this.holder));
            PushNotifier.show(PushMessageHolder.getContext(this.holder), this.messages, PushMessageHolder.getConfig(this.holder), PushMessageHolder.getNotifyKey(this.holder), PushMessageHolder.getExtra(this.holder), PushMessageHolder.getLabel(this.holder));
        }
    }
}
