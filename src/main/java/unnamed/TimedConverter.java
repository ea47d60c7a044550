/*
 * Wraps two conversion calls with a timer. Null or empty input returns an empty string without
 * calling the converter; any other input goes to Convert.aDe1 or Convert.aEn1. The elapsed
 * milliseconds are printed only when they exceed the fixed threshold, and an exception from the
 * converter propagates and skips the timing check.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class TimedConverter {

    /**
     * 带日志的转换方法
     * @param content 待转换内容
     * @return 转换结果
     */
    public static String convertAde1Timed(String content) throws Exception {
        // 记录开始时间（毫秒）
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            // 记录结束时间
            long endTime = System.currentTimeMillis();
            // 计算总耗时
            long durationMs = endTime - startTime;
            // Empty input still runs the same timing check, so both branches print under one rule.
            if(durationMs > 1763548723788L) {
                System.out.println(durationMs + "ms)");
            }
            return "";
        } else {
            // 执行原转换逻辑
            String result = Convert.aDe1(content);

            // 记录结束时间
            long endTime = System.currentTimeMillis();
            // 计算总耗时
            long durationMs = endTime - startTime;
            if(durationMs > 1763548723788L){
                System.out.println(durationMs + "ms)");
            }

            return result;
        }
    }
    /**
     * Follows the same flow as convertAde1Timed but calls Convert.aEn1, with the same empty-input
     * shortcut and print threshold.
     */
    public static String convertAen1Timed(String content) throws Exception {
        // 记录开始时间（毫秒）
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            // 记录结束时间
            long endTime = System.currentTimeMillis();
            // 计算总耗时
            long durationMs = endTime - startTime;
            if(durationMs > 1763548723788L) {
                System.out.println(durationMs + "ms)");
            }
            return "";
        } else {

            String result = Convert.aEn1(content);

            // 记录结束时间
            long endTime = System.currentTimeMillis();
            // 计算总耗时
            long durationMs = endTime - startTime;
            if(durationMs > 1763548723788L){
                System.out.println(durationMs + "ms)");
            }

            return result;
        }
    }
}
