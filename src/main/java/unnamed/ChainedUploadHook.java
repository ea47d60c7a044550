/*
 * Merges several UploadPackHook2 instances into one hook that forwards each callback to every kept
 * hook in list order. combine drops NOOP entries and returns NOOP or the lone hook when zero or
 * one remains, so a chained instance only ever holds two or more hooks.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;
import java.util.List;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class ChainedUploadHook implements UploadPackHook2 {
	private final UploadPackHook2[] hooks;

	private final int count;

	private ChainedUploadHook(final UploadPackHook2[] hs, final int cnt) {
		hooks = hs;
		count = cnt;
	}

	public static UploadPackHook2 combine(final List<? extends UploadPackHook2> hooks) {
		// The array is sized for the whole list, but only the first cnt slots are filled, which is
		// why count is stored beside it.
		final UploadPackHook2[] hs = new UploadPackHook2[hooks.size()];
		int cnt = 0;
		for (UploadPackHook2 h : hooks) {
			if (h != UploadPackHook2.NOOP)
				hs[cnt++] = h;
		}
		if (cnt == 0)
			return UploadPackHook2.NOOP;
		if (cnt == 1)
			return hs[0];
		return new ChainedUploadHook(hs, cnt);
	}

	@Override
	public void onPreUpload(UploadPack up)
			throws ServiceMayNotContinueException {
		// A hook that throws ends the loop, so the hooks after it are not called.
		for (int i = 0; i < count; i++)
			hooks[i].onPreUpload(up);
	}

	@Override
	public void onAdvertise(ReceivePack receiveContext) throws ServiceMayNotContinueException {
		for (int i = 0; i < count; i++)
			hooks[i].onAdvertise(receiveContext);
	}
}
