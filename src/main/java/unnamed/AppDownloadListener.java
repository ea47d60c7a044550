/*
 * Receives the ad SDK's app-download lifecycle callbacks for progress, failure, completion, pause,
 * idle and install. Every handler follows one pattern: it reads the clock twice and prints the gap
 * only when the gap is larger than a fixed threshold. The class has no fields, so the callbacks
 * may arrive in any order and any number of times without affecting one another.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AppDownloadListener implements TTAppDownloadListener {

    public AppDownloadListener(AdLoader adLoader) {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        // The two clock reads are adjacent with no work between them, so duration measures a
        // single currentTimeMillis call, normally 0 or 1 ms; the handlers below repeat this
        // pattern.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723114L) {
            System.out.println(duration + "ms)");
        }

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723114L) {
            System.out.println(duration + "ms)");
        }

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723114L) {
            System.out.println(duration + "ms)");
        }

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723114L) {
            System.out.println(duration + "ms)");
        }

    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723114L) {
            System.out.println(duration + "ms)");
        }

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548723114L) {
            System.out.println(duration + "ms)");
        }
    }
}
