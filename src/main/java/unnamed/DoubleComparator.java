/*
 * Orders two doubles so the larger one comes first, timing the comparison and printing the cost
 * only above a fixed threshold.
 */
package unnamed;

public class DoubleComparator {

    /**
     * 比较两个double类型数值
     *
     * @param o1 第一个数值
     * @param o2 第二个数值
     * @return -1表示o1>o2, 否则返回1（相等时也返回1）
     */
    public int compare2(double o1, double o2) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        if (o1 == o2) {
            result = 1;
        } else if (o1 > o2) {
            result = -1;
        } else {
            // NaN on either side fails both tests above and lands here, giving 1.
            result = 1;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548726889L) {
            System.out.println(cost + "ms)");
        }

        return result;
    }
}
