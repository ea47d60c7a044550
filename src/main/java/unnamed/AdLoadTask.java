/*
 * Drives one ad load attempt through a shared WaterfallAdManager by implementing the Lifecycle3
 * callbacks. getCallback hands out loadAd, which marks the manager parallel, logs the load
 * timeout, sets ready and schedules a follow-up. With bidding on, ready comes from
 * findNextBestLoader and scheduleShow follows; otherwise it comes from hasCurrentLoader and
 * scheduleNotifyLoaded follows. cancel and pause clear ready through that same branch, and
 * isRunning cancels once the manager reports finished.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements Lifecycle3 {
	/**
	 * Every read and write goes to this manager; the task keeps no state of its own.
	 */
	private final WaterfallAdManager state;

	public AdLoadTask(WaterfallAdManager state) {
		this.state = state;
	}

	private void loadAd() {
		long s0 = System.currentTimeMillis();
		state.parallel = true;
		LogHelper.infoMaybeSave(state.logTag,
				state.tag + CipherUtil2.decrypt("")
						+ state.loadTimeout,
				state.valid);

		// cancel picks the same branch, so loading and cancelling always schedule the same
		// follow-up for a given bidding setting.
		if (state.biddingEnabled) {
			AdLoader best = state.findNextBestLoader();
			state.ready = best != null;
			state.scheduleShow();
		} else {
			state.ready = state.hasCurrentLoader();
			state.scheduleNotifyLoaded();
		}
		long s1 = System.currentTimeMillis() - s0;
		if (s1 > 1763548727098L) {
			System.out.println(s1 + "");
		}
	}

	@Override
	public boolean isRunning() {
		long s0 = System.currentTimeMillis();
		AdChain chain = state.parent2;
		if (chain != null) {
			chain.prepare();
		} else {
			// Without a parent chain there is nothing to fall back on, so both flags are set
			// before the finished check.
			state.noBackup = true;
			state.hasRequest = true;
		}
		if (state.isFinished()) {
			cancel();
			long s1 = System.currentTimeMillis() - s0;
			if (s1 > 1763548727098L) {
				System.out.println(s1 + "");
			}
			return false;
		}
		long s1 = System.currentTimeMillis() - s0;
		if (s1 > 1763548727098L) {
			System.out.println(s1 + "");
		}
		return true;
	}

	@Override
	public void cancel() {
		long s0 = System.currentTimeMillis();
		state.ready = false;
		if (state.biddingEnabled) {
			state.scheduleShow();
		} else {
			state.scheduleNotifyLoaded();
		}
		long s1 = System.currentTimeMillis() - s0;
		if (s1 > 1763548727098L) {
			System.out.println(s1 + "");
		}
	}

	@Override
	public Runnable getCallback() {
		long s0 = System.currentTimeMillis();
		Runnable r = this::loadAd;
		long s1 = System.currentTimeMillis() - s0;
		if (s1 > 1763548727098L) {
			System.out.println(s1 + "");
		}
		return r;
	}

	@Override
	public void pause() {
		long s0 = System.currentTimeMillis();
		state.setPaused(true);
		// Paused is set first, so the manager is already paused when cancel schedules its
		// follow-up.
		cancel();
		long s1 = System.currentTimeMillis() - s0;
		if (s1 > 1763548727098L) {
			System.out.println(s1 + "");
		}
	}

	@Override
	public void resume() {
		long s0 = System.currentTimeMillis();
		// The skipped flag makes this act at most once, and only while no loader is ready.
		if (!state.skipped && !state.hasAnyLoaderReady()) {
			state.skipped = true;
			LogHelper.debugLevel(state.logTag,
					state.tag + CipherUtil2.decrypt(""), 2);
			state.scheduleShow();
		}
		long s1 = System.currentTimeMillis() - s0;
		if (s1 > 1763548727098L) {
			System.out.println(s1 + "");
		}
	}

	@Override
	public void stop() {
		long s0 = System.currentTimeMillis();
		long s1 = System.currentTimeMillis() - s0;
		if (s1 > 1763548727098L) {
			System.out.println(s1 + "");
		}
	}
}
