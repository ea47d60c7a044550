/*
 * Handles a push-switch command by noting which package owns push before and after turning the
 * switch on or off. When the switch call returns true and the owner changed, the old owner gets a
 * stop command and the new owner a start command. Nothing is sent when both owners are known and
 * share a package name. Any exception raised in the try block is printed and swallowed.
 */
package unnamed;

// 按开关状态切换推送服务，切换后若所属包发生变化，则通知旧包停止、新包启动
public final class ConfigSyncTask extends Result2 {
    public ConfigSyncTask(Event2 event) {
        super(event);
    }

    @Override
    public final void handle(Event2 event) {
        PushSwitchCommand command = (PushSwitchCommand) event;
        // Resolved before switching, so the previous owner is known for the stop command.
        PushPackageInfo pushOwnInfo = PushPackageResolver.resolve(context);
        boolean enabled = command.isEnabled();
        try {
            if (enabled ? PushSwitch.turnOn(context) : PushSwitch.turnOff(context)) {
                PushPackageInfo pushOwnInfoNew = PushPackageResolver.resolve(context);
                if (pushOwnInfo != null && pushOwnInfoNew != null && pushOwnInfoNew.getPackageName() != null && pushOwnInfoNew.getPackageName().equals(pushOwnInfo.getPackageName())) {
                    return;
                }
                if (pushOwnInfo != null && pushOwnInfo.getPackageName() != null) {
                    CommandSender.send(context, pushOwnInfo.getPackageName(), new StopServiceCommand(pushOwnInfo.getPackageName()));
                }
                if (pushOwnInfoNew != null && pushOwnInfoNew.getPackageName() != null) {
                    CommandSender.send(context, pushOwnInfoNew.getPackageName(), new StartServiceCommand());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
