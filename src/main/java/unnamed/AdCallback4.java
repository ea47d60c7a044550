/*
 * Declares hooks around ad loaders: per-loader queries for state, display eligibility, type and
 * replacement, plus notifications for start, readiness, loaded candidates, clicks, closing,
 * failures, event reporting and teardown.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdCallback4 {
    void setLoaderState(AdLoader loader, boolean loading);

    boolean canShow(AdLoader loader);

    boolean hasAd();

    void onClicked();

    void onClosed();

    void destroy();

    void onShowFailed(AdLoader loader, int reason);

    void reportEvent(String type, String name, String trace);

    void onLoaderReady(AdLoader loader, boolean isLast);

    String getAdType(AdLoader loader);

    void onStarted();

    void onCandidatesLoaded(List<AdCandidate> candidates);

    void onFailed(String msg);

    boolean shouldReplace(AdLoader newLoader, AdLoader oldLoader);
}
