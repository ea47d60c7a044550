package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Callback that receives ref commands.
 */
public interface ReceiveCommandListener {
	/**
	 * @param context
	 *            receive context in which the commands arrived
	 * @param commands
	 *            ref commands received from the client.
	 */
	public void onCommandsReceived(ReceivePack context,
			Collection<ReceiveCommand> commands);

	/**
	 * Instance doing nothing.
	 */
	public static final ReceiveCommandListener NO_OP = (context, commands) -> {
        // do nothing
    };
}
