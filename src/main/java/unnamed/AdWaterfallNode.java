/*
 * A waterfall node that decides whether an ad can be loaded by walking down loader levels, and
 * hands display to AdDispatcher. canLoad takes the loader from getLoader(true) and falls back to
 * the parent node when there is none. When the current loader is usable and a next one exists, it
 * reports, marks and recurses. Every public method times itself and prints the cost only above a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 平台瀑布流节点
 */
public class AdWaterfallNode extends PositionAdTask {

	public AdWaterfallNode(ReaderConfig readerConfig, PositionConfigBean adConfig) {
		super(readerConfig, adConfig);
		// The log prefix joins decrypted fragments with the inherited keySuffix, the reader label
		// and the inherited positionId.
		this.logPrefix = CipherUtil2.decrypt("") + keySuffix + CipherUtil2.decrypt("") + readerConfig.getLabel() +
				CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt("");
	}

	@Override
	public boolean canLoad() {
		// 耗时统计
		long startTime = System.currentTimeMillis();
		AdLoader adLoader = getLoader(true);

		// With no loader, the answer comes from the parent node, or is false when there is no
		// parent.
		if (adLoader == null) {
			if (parent != null) {
				boolean canLoad = parent.canLoad();
				long costTime = System.currentTimeMillis() - startTime;
				if (costTime > 1763548727082L) {
					System.out.println(costTime + "");
				}
				return canLoad;
			}

			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1763548727082L) {
				System.out.println(costTime + "");
			}
			return false;
		}

		// Goes on only if the loader has succeeded, is ready or is bidding, and is also either
		// ready or accepted by LoaderEntry.isLoadable; any other state makes the method return
		// true.
		if ((adLoader.isLoadSucceeded() || adLoader.isReady() || adLoader.isBidding()) &&
				(adLoader.isReady() || LoaderEntry.isLoadable(adLoader))) {

			AdLoader nextLoader = getLoader(adLoader.isBidding());
			// 有下级广告，则下钻
			if (nextLoader != null) {
				LogHelper.infoMaybeSave(logTag, logPrefix + CipherUtil2.decrypt("") + nextLoader.getSourceName(), valid);
				trace.append(CipherUtil2.decrypt(""));
				// 上报当前命中的广告
				AdSessionManager.reportAdLoad(adLoader.getStatistics());
				nextLoader.markUsed();
				// 向下层级继续获取广告
				boolean canLoad = canLoad();
				long costTime = System.currentTimeMillis() - startTime;
				if (costTime > 1763548727082L) {
					System.out.println(costTime + "");
				}
				return canLoad;
			}

			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1763548727082L) {
				System.out.println(costTime + "");
			}
			return false;
		}
		long costTime = System.currentTimeMillis() - startTime;
		if (costTime > 1763548727082L) {
			System.out.println(costTime + "");
		}
		return true;
	}

	@Override
	public void show(Activity activity, int requestCode) {
		long startTime = System.currentTimeMillis();
		AdDispatcher.loadAndShow(this, activity, requestCode);
		long costTime = System.currentTimeMillis() - startTime;
		if (costTime > 1763548727082L) {
			System.out.println(costTime + "");
		}
	}

	@Override
	public boolean canShowSplash() {
		long startTime = System.currentTimeMillis();
		long costTime = System.currentTimeMillis() - startTime;
		if (costTime > 1763548727082L) {
			System.out.println(costTime + "");
		}
		return false;
	}
}
