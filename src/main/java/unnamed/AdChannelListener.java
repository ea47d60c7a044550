/*
 * Contract for a prioritised ad channel that decides whether to load and hears the load result.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannelListener {
    boolean shouldLoad(AdLoader adLoader);

    String getChannelName();

    void onLoadFinished(AdLoader adLoader, boolean z);

    int getPriority();

    void setPriority(int i);
}
