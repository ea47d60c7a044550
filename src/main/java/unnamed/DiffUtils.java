/*
 * Builds an alignment script for two char arrays in which only characters from ignoredChars are
 * really compared; two ordinary characters at the current positions always pair as MATCH, whatever
 * their values. When both sides stand on an ignored character, diff takes the whole run of
 * consecutive ignored characters on each side and hands the two runs to diffRegion, which pairs
 * them by edit distance. The result holds one code per step, so its length lies between max(m, n)
 * and m + n.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DiffUtils {
    // 操作类型
    public static final int MATCH = 0;
    /**
     * Going by the code, this marks a step that consumes one character of second alone, and
     * SECOND_ONLY a step that consumes one character of first alone; MATCH consumes one of each.
     */
    public static final int FIRST_ONLY = 1;
    public static final int SECOND_ONLY = 2;

    /**
     * 对两边连续特殊字符区域做 Diff（Levenshtein）
     */
    private static void diffRegion(
            List<Integer> ops,
            char[] first,
            char[] second,
            int fStart,
            int fEnd,
            int sStart,
            int sEnd
    ) {
        int m = fEnd - fStart;
        int n = sEnd - sStart;
        int max = Math.max(m, n);

        // Equal-length runs are paired position by position without comparing characters, e.g.
        // "-_" against "__" gives [MATCH, MATCH].
        if (m == n) {
            // 长度相同，直接全部 MATCH
            addRepeated(ops, max, MATCH);
            return;
        }


        // dp[i][j] is the edit distance between the first i chars of the first run and the first j
        // chars of the second run; row 0 and column 0 cost one per character.
        int[][] dp = new int[m + 1][n + 1];

        for (int i = 0; i <= m; i++) dp[i][0] = i;
        for (int j = 0; j <= n; j++) dp[0][j] = j;

        for (int i = 1; i <= m; i++) {
            for (int j = 1; j <= n; j++) {
                int cost = first[fStart + i - 1] == second[sStart + j - 1] ? 0 : 1;
                dp[i][j] = min3(
                        dp[i - 1][j] + 1,     // deletion → 不同
                        dp[i][j - 1] + 1,     // insertion → 不同
                        dp[i - 1][j - 1] + cost // 替换 → MATCH 或 不同
                );
            }
        }

        // 回溯
        int i = m, j = n;
        List<Integer> temp = new ArrayList<>(max * 2);

        while (i > 0 || j > 0) {
            if (i == 0) {
                temp.add(FIRST_ONLY);
                j--;
                continue;
            }
            if (j == 0) {
                temp.add(SECOND_ONLY);
                i--;
                continue;
            }

            int delCost = dp[i - 1][j];       // deletion
            int insCost = dp[i][j - 1];       // insertion
            int repCost = dp[i - 1][j - 1];   // 替换 → 视为 MATCH

            // Ties go to the diagonal: insertion wins only when strictly cheapest, deletion only
            // when strictly below the diagonal. With '-' and '_' ignored, runs "-_" and "_" give
            // del 1, ins 2, rep 1 at (2,1), so MATCH is taken, then j reaches 0 and SECOND_ONLY
            // follows; reversed, the run yields [SECOND_ONLY, MATCH].
            if (insCost < delCost && insCost < repCost) {
                temp.add(FIRST_ONLY);
                j--;
            } else if (delCost < repCost) {
                temp.add(SECOND_ONLY);
                i--;
            } else {
                temp.add(MATCH);
                i--;
                j--;
            }
        }

        // 反转回顺序
        for (int k = temp.size() - 1; k >= 0; k--) {
            ops.add(temp.get(k));
        }
    }

    /**
     * A count of zero or less adds nothing.
     */
    private static void addRepeated(List<Integer> ops, int count, int value) {
        for (int k = 0; k < count; k++) ops.add(value);
    }

    /**
     * ignoredChars must not be null, because contains is called on it for the first pair; if
     * either array is empty the loop is skipped and only the other side's remainder is emitted, so
     * two empty arrays give an empty result.
     */
    public static int[] diff(char[] first, char[] second, Set<Character> ignoredChars) {
        List<Integer> ops = new ArrayList<>();
        int i = 0, j = 0;
        int m = first.length;
        int n = second.length;

        while (i < m && j < n) {
            boolean firstIgnored = ignoredChars.contains(first[i]);
            boolean secondIgnored = ignoredChars.contains(second[j]);

            if (firstIgnored && secondIgnored) {
                // 两端都为特殊字符：对两边连续的特殊字符段做 DP diff
                int iEnd = skipIgnored(first, i + 1, ignoredChars);
                int jEnd = skipIgnored(second, j + 1, ignoredChars);

                // Both runs begin with an ignored character, so each has length at least one;
                // afterwards i and j jump past their runs.
                diffRegion(ops, first, second, i, iEnd, j, jEnd);
                i = iEnd;
                j = jEnd;
                continue;
            }

            // 只有 first 为特殊字符：消耗 second 的一个字符
            if (firstIgnored) {
                ops.add(FIRST_ONLY);
                j++;
                continue;
            }

            // 只有 second 为特殊字符：消耗 first 的一个字符
            if (secondIgnored) {
                ops.add(SECOND_ONLY);
                i++;
                continue;
            }

            // 都不是特殊字符：视为 MATCH
            ops.add(MATCH);
            i++;
            j++;
        }

        // 一端已结束：补上另一端的剩余部分
        if (i == m) {
            // When both arrays end together, second.length - j is 0 and nothing is added.
            addRepeated(ops, second.length - j, FIRST_ONLY);
        } else {
            addRepeated(ops, first.length - i, SECOND_ONLY);
        }

        int[] result = new int[ops.size()];
        for (int k = 0; k < ops.size(); k++) {
            result[k] = ops.get(k);
        }
        return result;
    }

    /**
     * Returns the first index at or after pos holding a character that is not ignored, or s.length
     * if the run reaches the end.
     */
    private static int skipIgnored(char[] s, int pos, Set<Character> ignored) {
        int k = pos;
        while (k < s.length && ignored.contains(s[k])) k++;
        return k;
    }

    private static int min3(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }
}
