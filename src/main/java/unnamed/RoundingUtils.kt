/*
 * Rounds floats and doubles half-up to a given number of places, going through their decimal
 * string form so that 2.675 becomes 2.68.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

object RoundingUtils {

    fun Float.roundFloat(decimalPlaces: Int): Float {
        val bd = BigDecimal(this.toString())
        return bd.setScale(decimalPlaces, RoundingMode.HALF_UP).toFloat()
    }

    fun Double.roundDouble(decimalPlaces: Int): Double {
        val bd = BigDecimal(this.toString())
        return bd.setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()
    }
}
