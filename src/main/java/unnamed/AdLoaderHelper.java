/*
 * Static helpers that show a primary ad loader only when canShow reports it ready, handing
 * onWinNotified a backup loader and logging the outcome under one shared tag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告展示辅助工具
 */
public class AdLoaderHelper {
    private static final String logTag = CipherUtil2.decrypt("");     // 日志标签
    private static final String eventName = CipherUtil2.decrypt("");

    /**
     * 显示广告，备用广告为空时使用主广告
     * @param primary 主要广告
     * @param fallback 备用广告
     */
    public static void showAd(AdLoader primary, AdLoader fallback) {
        long startTime = System.currentTimeMillis();
        LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);

        // A null primary ends the call with only the entry log written.
        if (primary == null) {
            // 计算耗时并打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727099L) {System.out.println(duration + "");}
            return;
        }

        // 如果备用广告为null，使用主广告作为备用
        if (fallback == null) {
            // With no fallback the primary is passed as its own backup.
            fallback = primary;
        }

        // 检查主广告是否可显示
        if (!primary.canShow()) {
            // Not showable: only an info-level log is written and onWinNotified is not called.
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
        } else {
            // 可显示，传入备用广告进行显示
            primary.onWinNotified(fallback);
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
        }
        // 计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727099L) {System.out.println(duration + "");}
    }

    /**
     * 显示广告，提供主备双降级方案
     * @param primary 主要广告
     * @param secondary 次要广告
     * @param fallback 最终备用广告
     */
    public static void showAdWithFallbacks(AdLoader primary, AdLoader secondary, AdLoader fallback) {
        long startTime = System.currentTimeMillis();

        LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
        // 如果主广告为null，记录日志并返回
        if (primary == null) {
            // A null primary is logged and nothing is shown.
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
            // 计算耗时并打印
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727099L) {System.out.println(duration + "");}
            return;
        }

        // 确定使用的备用广告：fallback 不为空时优先使用
        AdLoader backup;
        // fallback wins over secondary: with fallback null and secondary S the backup is S; with
        // both null, null is passed to onWinNotified.
        backup = fallback != null ? fallback : secondary;

        // 检查主广告是否可显示
        if (!primary.canShow()) {
            // Both log messages embed the primary's platform from its statistics, its position id
            // and its ad type.
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt("")
                    + primary.getStatistics().getPlatform() + CipherUtil2.decrypt("") + primary.getPositionId() + CipherUtil2.decrypt("") +
                    primary.getAdType() + CipherUtil2.decrypt(""), 2);
        } else {
            // 显示主广告
            primary.onWinNotified(backup);
            LogHelper.info(logTag, CipherUtil2.decrypt("")
                    + primary.getStatistics().getPlatform() + CipherUtil2.decrypt("") + primary.getPositionId() + CipherUtil2.decrypt("") +
                    primary.getAdType() + CipherUtil2.decrypt(""));
        }
        // 计算耗时并打印
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727099L) {System.out.println(duration + "");}
    }
}
