/*
 * Fans one onReceiveCommands call out to several hooks in the order the list gave them. Each hook
 * sees the same context and the same mutable command collection, so a later hook sees changes an
 * earlier one made.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.transport.ReceiveCommand;

public class CompositePreReceiveHook implements ReceiveCommandListener2 {

	private final ReceiveCommandListener2[] hooks;

	/**
	 * Count of real hooks: for the input [A, NO_OP, B] the array has length 3 holding A, B, null
	 * and this is 2, so the loop never reaches the null slot.
	 */
	private final int hookCount;

	private CompositePreReceiveHook(ReceiveCommandListener2[] hooks,
			int count) {
		this.hooks = hooks;
		hookCount = count;
	}

	// 过滤掉 NO_OP 后，按数量返回 NO_OP、单个监听器或组合监听器
	public static ReceiveCommandListener2 of(
			List<? extends ReceiveCommandListener2> all) {
		ReceiveCommandListener2[] newList = new ReceiveCommandListener2[all
				.size()];
		int n = 0;
		for (ReceiveCommandListener2 h : all) {
			if (h != ReceiveCommandListener2.NO_OP) {
				newList[n++] = h;
			}
		}

		switch (n) {
		case 0:
			return ReceiveCommandListener2.NO_OP;
		case 1:
			return newList[0];
		default:
			return new CompositePreReceiveHook(newList, n);
		}
	}

	@Override
	public void onReceiveCommands(ReceivePack context,
			Collection<ReceiveCommand> commands) {
		for (int i = 0; i < hookCount; i++)
			hooks[i].onReceiveCommands(context, commands);
	}
}
