/*
 * Decimal helpers: exact summing of doubles through BigDecimal, and plain formatting of a double
 * with no grouping and no trailing zeros.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

object DecimalMath {
    /**
     * 精确求和，结果为 BigDecimal
     */
    fun sumAsBigDecimal(numbers: List<Double>): BigDecimal {
        // valueOf takes each double's shortest decimal form, so [0.1, 0.2] sums to 0.30000; an
        // empty list makes reduce throw.
        return numbers.map { BigDecimal.valueOf(it) }
            .reduce { acc, bd -> acc.add(bd) }
            .setScale(5, RoundingMode.HALF_UP)  // 可按需调整精度
    }

    /**
     * 自动去除多余零格式化
     */
    fun formatNumber(d: Double, xiaoShuDian: Int): String {
        // Trailing zeros are dropped, e.g. 2.50 with 2 digits gives "2.5".
        val formatter = NumberFormat.getInstance()
        formatter.isGroupingUsed = false
        formatter.maximumFractionDigits = xiaoShuDian
        return formatter.format(d)
    }
}
