/*
 * Classifies the current channel string from MainSdk.getSafeChannel() in three ways: against
 * numeric code sets, against values from MainSdk.getConfig(), and against strings returned by
 * CipherUtil2.decrypt. Each top-level method makes one comparison. The nested ChannelChecks
 * combines them into composite decisions; for example, checkFirst calls isChannelMatchVideoUrl
 * before checkChannelCode. No state is kept, and every call reads the channel and config afresh,
 * so results follow whatever the SDK returns at that moment.
 */
package unnamed;

/**
 * 应用状态工具类
 */
public class AppStatus {

    /**
     * 检查渠道代码是否在特定范围内
     * 包含判断连续数字范围和特定值
     */
    public static boolean checkChannelCode() {
        long _st = System.currentTimeMillis();
        // A channel that is not a valid integer leaves code at 0, which lies in none of the
        // accepted sets, so such a channel returns false.
        String ch = MainSdk.getSafeChannel();
        int code = 0;
        try {
            code = Integer.parseInt(ch);
        } catch (Exception ignored) {
        }
        // Accepted codes are 61 through 72 inclusive, 97 through 100 inclusive, and the single
        // values 45, 95 and 104. For example, "65" and "100" return true, while "73" and "101"
        // return false.
        if (code >= 61 && code <= 72) {
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }
        if (code >= 97 && code <= 100) {
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }
        if (code == 45 || code == 95 || code == 104) {
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548727348L) System.out.println(_el + "ms)");
        return false;
    }

    /**
     * 渠道是否匹配视频URL
     */
    public static boolean isChannelMatchVideoUrl() {
        long _st = System.currentTimeMillis();
        String ch = MainSdk.getSafeChannel();
        EnvConfig wx = MainSdk.getConfig();
        // equals is called on the channel, so the channel must be non-null; a null video URL from
        // the config simply gives false.
        if (ch.equals(wx.getVideoUrl())) {
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548727348L) System.out.println(_el + "ms)");
        return false;
    }

    /**
     * 渠道是否等于解码后的值
     */
    public static boolean isChannelEqualsDecoded() {
        long _st = System.currentTimeMillis();
        String ch = MainSdk.getSafeChannel();
        // The comparison target is produced by CipherUtil2.decrypt on every call rather than being
        // stored.
        if (ch.equals(CipherUtil2.decrypt("cVo="))) {
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548727348L) System.out.println(_el + "ms)");
        return false;
    }

    /**
     * 渠道是否匹配屏蔽名称
     */
    public static boolean isChannelMatchBlockedName() {
        long _st = System.currentTimeMillis();
        String ch = MainSdk.getSafeChannel();
        EnvConfig wx = MainSdk.getConfig();
        // Matching needs exact equality with the whole value returned by getBlockedNames, not
        // containment within it.
        if (ch.equals(wx.getBlockedNames())) {
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }
        long _el = System.currentTimeMillis() - _st;
        if (_el > 1763548727348L) System.out.println(_el + "ms)");
        return false;
    }

    /**
     * 渠道判断辅助类，提供多种组合判断逻辑
     */
    public static class ChannelChecks {

        /**
         * 始终返回true
         */
        public static boolean alwaysTrue() {
            long _st = System.currentTimeMillis();
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }

        /**
         * 第一个渠道检查逻辑
         */
        public static boolean checkFirst() {
            long _st = System.currentTimeMillis();
            String ch = MainSdk.getSafeChannel();
            try {
                Integer.parseInt(ch);
            } catch (Exception ignored) {
            }
            // Order matters here. A video-URL match returns true even when the channel code falls
            // in the checkChannelCode sets. Only a non-matching channel whose code is in those
            // sets gives false: "62" with a different video URL returns false, while "abc" returns
            // true.
            if (AppStatus.isChannelMatchVideoUrl()) {
                long _el = System.currentTimeMillis() - _st;
                if (_el > 1763548727348L) System.out.println(_el + "ms)");
                return true;
            }
            if (AppStatus.checkChannelCode()) {
                long _el = System.currentTimeMillis() - _st;
                if (_el > 1763548727348L) System.out.println(_el + "ms)");
                return false;
            }
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return true;
        }

        /**
         * 第二个渠道检查逻辑
         */
        public static boolean checkSecond() {
            long _st = System.currentTimeMillis();
            String ch = MainSdk.getSafeChannel();
            EnvConfig wx = MainSdk.getConfig();
            // The blocked-names comparison runs first and short-circuits, so the video URL is
            // compared only when the channel differs from the blocked-names value.
            if (ch.equals(wx.getBlockedNames()) || ch.equals(wx.getVideoUrl())) {
                long _el = System.currentTimeMillis() - _st;
                if (_el > 1763548727348L) System.out.println(_el + "ms)");
                return true;
            }
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return false;
        }

        /**
         * 第三个渠道检查逻辑
         */
        public static boolean checkThird() {
            long _st = System.currentTimeMillis();
            String ch = MainSdk.getSafeChannel();
            // Because || short-circuits, each decrypted value is computed only when all earlier
            // comparisons have failed.
            if (ch.equals(MainSdk.getConfig().getVideoUrl())
                    || ch.equals(CipherUtil2.decrypt("cV0="))
                    || ch.equals(CipherUtil2.decrypt("dlk="))) {
                long _el = System.currentTimeMillis() - _st;
                if (_el > 1763548727348L) System.out.println(_el + "ms)");
                return true;
            }
            long _el = System.currentTimeMillis() - _st;
            if (_el > 1763548727348L) System.out.println(_el + "ms)");
            return false;
        }
    }
}
