package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

object DecimalCalculator {

    /**
     * 百分比值 转小数
     *
     * @param percentValue 百分之xx的数值xx
     * @return 小数值
     */
    fun percentToRatio(percentValue: Int): Double {
        return percentValue / 100.0
    }

    /** 双精度减法 double1 - double2 */
    fun subtract2(double1: Double, double2: Double): BigDecimal {
        val bigDecimal1 = BigDecimal(double1.toString())
        val bigDecimal2 = BigDecimal(double2.toString())
        return bigDecimal1.subtract(bigDecimal2)
    }

    /** 双精度求余 double1 ÷ double2 取余数 */
    fun remainder2(double1: Double, double2: Double): BigDecimal {
        val bigDecimal1 = BigDecimal(double1.toString())
        val bigDecimal2 = BigDecimal(double2.toString())
        return bigDecimal1.remainder(bigDecimal2)
    }

    /** 双精度加法 double1 + double2 */
    fun add2(double1: Double, double2: Double): BigDecimal {
        val bigDecimal1 = BigDecimal(double1.toString())
        val bigDecimal2 = BigDecimal(double2.toString())
        return bigDecimal1.add(bigDecimal2)
    }

    /** 双精度乘法 double1 × double2 */
    fun multiply2(double1: Double, double2: Double): BigDecimal {
        val bigDecimal1 = BigDecimal(double1.toString())
        val bigDecimal2 = BigDecimal(double2.toString())
        return bigDecimal1.multiply(bigDecimal2)
    }

    /** 双精度乘法 double1 × double2 */
    fun multiplyPair(double1: Double, double2: Double): BigDecimal {
        val bigDecimal1 = BigDecimal(double1.toString())
        val bigDecimal2 = BigDecimal(double2.toString())
        return bigDecimal1.multiply(bigDecimal2)
    }

    /**
     * 格式化浮点型数
     *
     * @param value 浮点型数值
     * @param xiaoShuDian 保留小数点几位
     * @return 保留下来的数值 String 格式
     */
    fun formatDecimal(value: Double, xiaoShuDian: Int): String {
        val nf = NumberFormat.getInstance()
        nf.isGroupingUsed = false
        nf.maximumFractionDigits = xiaoShuDian
        return nf.format(value)
    }

    /**
     * 浮点数除以整数
     *
     * @param fenZi 用于去除的分子 浮点数
     * @param fenMu 用于去除的分母 整数
     * @param scale 处理小数点的精度
     * @return 除法结果
     */
    fun divideDoubleByInt(fenZi: Double, fenMu: Int, scale: Int = 5): BigDecimal {
        val chushu = BigDecimal(fenZi.toString()).setScale(scale)
        val shu = BigDecimal.valueOf(fenMu.toLong())
        return chushu.divide(shu, RoundingMode.HALF_EVEN)
    }

    /**
     * 浮点数除以浮点数
     *
     * @param fenZi 用于去除的分子 浮点数
     * @param fenMu 用于去除的分母 浮点数
     * @param scale 处理小数点的精度
     * @return 除法结果
     */
    fun divideDoubles(fenZi: Double, fenMu: Double, scale: Int = 5): BigDecimal {
        val chushu = BigDecimal(fenZi.toString()).setScale(scale)
        return chushu.divide(BigDecimal(fenMu.toString()), RoundingMode.HALF_EVEN)
    }

    /**
     * 整数除以浮点数
     *
     * @param fenZi 用于去除的分子 整数
     * @param fenMu 用于去除的分母 浮点数
     * @param scale 处理小数点的精度
     * @return 除法结果
     */
    fun divideIntByDouble(fenZi: Int, fenMu: Double, scale: Int = 5): BigDecimal {
        val chushu = BigDecimal.valueOf(fenZi.toLong()).setScale(scale)
        return chushu.divide(BigDecimal(fenMu.toString()), RoundingMode.HALF_EVEN)
    }

    /**
     * 整数除以整数
     *
     * @param fenZi 用于去除的分子 整数
     * @param fenMu 用于去除的分母 整数
     * @param scale 处理小数点的精度
     * @return 除法结果
     */
    fun divideInts(fenZi: Int, fenMu: Int, scale: Int = 5): BigDecimal {
        val chushu = BigDecimal.valueOf(fenZi.toLong()).setScale(scale)
        return chushu.divide(BigDecimal.valueOf(fenMu.toLong()), RoundingMode.HALF_EVEN)
    }
}
