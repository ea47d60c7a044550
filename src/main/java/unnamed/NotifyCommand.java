/*
 * Command that adds a notify id and a security string to the base fields, carried through a
 * CommandBundle under fixed keys that readFrom and writeTo must keep identical.
 */
package unnamed;

public abstract class NotifyCommand extends BaseCommand {
   private long notifyId;
   private String securityContent;

   public NotifyCommand(int i) {
      super(i);
   }

   public final long getNotifyId() {
      return this.notifyId;
   }

   public final String getSecurityContent() {
      return this.securityContent;
   }

   @Override
   public void readFrom(CommandBundle bundle) {
      super.readFrom(bundle);
      this.securityContent = bundle.getString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT");
      // Defaults to -1 when the bundle has no notify_id entry.
      this.notifyId = bundle.getLong("notify_id", -1L);
   }

   @Override
   public void writeTo(CommandBundle bundle) {
      super.writeTo(bundle);
      bundle.putString("OnVerifyCallBackCommand.EXTRA_SECURITY_CONTENT", this.securityContent);
      bundle.putLong("notify_id", this.notifyId);
   }
}
