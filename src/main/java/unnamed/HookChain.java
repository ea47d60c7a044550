/*
 * Merges receive-command listeners into one: combine drops NO_OP entries and returns NO_OP if none
 * remain, the lone listener if one remains, or a chain that calls each kept listener in list
 * order.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;

public class HookChain implements ReceiveCommandListener {
	private final ReceiveCommandListener[] hooks;
	/**
	 * Number of filled slots in hooks; skipped NO_OP entries leave trailing nulls, so the loop
	 * stops at cnt.
	 */
	private final int cnt;

	private HookChain(ReceiveCommandListener[] h, int n) {
		hooks = h;
		cnt = n;
	}

	public static ReceiveCommandListener combine(List<? extends ReceiveCommandListener> l) {
		ReceiveCommandListener[] newHooks = new ReceiveCommandListener[l.size()];
		int newCount = 0;

		for (ReceiveCommandListener hook : l) {
			if (hook == ReceiveCommandListener.NO_OP) {
				continue;
			}

			newHooks[newCount++] = hook;
		}

		switch (newCount) {
			case 0:
				return NO_OP;
			case 1:
				return newHooks[0];
			default:
				return new HookChain(newHooks, newCount);
		}
	}

	@Override
	public void onCommandsReceived(ReceivePack ctx, Collection<ReceiveCommand> commands) {
		for (int i = 0; i < cnt; i++) {
			hooks[i].onCommandsReceived(ctx, commands);
		}
	}
}
