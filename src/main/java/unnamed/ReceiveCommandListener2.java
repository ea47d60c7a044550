package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Listener for reacting to receive commands.
 */
public interface ReceiveCommandListener2 {
	/**
	 * A listener that does nothing.
	 */
	ReceiveCommandListener2 NO_OP = (ctx, cmds) -> {};

	/**
	 * Invoked for a set of receive commands.
	 *
	 * @param ctx
	 *            context for the scope of the operation.
	 * @param cmds
	 *            collection of parsed commands that have not yet been
	 *            executed; listener may modify them.
	 */
	void onReceiveCommands(ReceivePack ctx, Collection<ReceiveCommand> cmds);
}
