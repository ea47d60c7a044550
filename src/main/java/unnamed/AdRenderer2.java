/*
 * Methods follow one ad's life: it is configured with a progress listener, a position item and
 * source info, then loaded at a price, rendered into an Activity to get an AdRenderer, shown and
 * destroyed. notifyWin and notifyLose pass a token and a price in cents.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** A plugin network's ad of one position: it loads, renders and shows the ad and hears the bidding's outcome. */
public interface AdRenderer2 {
    void setProgressListener(ProgressListener2 listener);

    void setPositionInfo(PositionConfigBean.PositionConfigItem positionInfo);

    void setSourceInfo(AdSourceInfo sourceInfo);

    void load(double price);

    AdRenderer render(Activity activity);

    void show();

    void destroy();

    void notifyWin(String token, int priceCents);

    void notifyLose(String token, int priceCents);
}
