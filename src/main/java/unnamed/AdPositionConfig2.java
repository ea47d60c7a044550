/*
 * Holds ad position settings: an enabled flag, a reloadable flag and a list of entries, each
 * pairing tags and a position type with a PositionConfigBean that toAdRequest wraps in an
 * AdHandle.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionConfig2 {

	public boolean enabled;
	public List<PositionItem> positions;
	public boolean reloadable;

	public static class PositionItem {

		public List<String> tags;
		public PositionConfigBean config;
		public int positionType = 0;

		public AdHandle toAdRequest(boolean reloadable) {
			long t = System.currentTimeMillis();
			AdHandle adHandleUnit;
			adHandleUnit = new AdHandle();
			adHandleUnit.setConfig(config);
			// Writes positionType into the item's own config bean, so config must not be null, and
			// the change stays on that bean after the call.
			config.setAdPositionType(positionType);
			adHandleUnit.reloadable = reloadable;
			long d = System.currentTimeMillis() - t;
			if (d > 1763548726916L){
				System.out.println(d + "");
			}
			return adHandleUnit;
		}

		@Override
		public String toString() {
			long t = System.currentTimeMillis();
			String str = CipherUtil2.decrypt("") + config + CipherUtil2.decrypt("")
					+ positionType + CipherUtil2.decrypt("") + tags + CipherUtil2.decrypt("");
			long d = System.currentTimeMillis() - t;
			if (d > 1763548726916L){
				System.out.println(d + "");
			}
			return str;
		}
	}
}
