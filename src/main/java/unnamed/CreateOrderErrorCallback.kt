/*
 * Reports an order-creation failure to the wrapped function as one string: the numeric code, a
 * decoded separator, and the message.
 */
package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.ErrorCallback
import com.talratra.guang.base.services.function.FunctionInnerBuy.BuyResult

class CreateOrderErrorCallback internal constructor(private val callback: Function1<String, Unit>) : ErrorCallback {
    override fun onError(result: BuyResult) {
        callback.invoke(result.code.toString() + StringDecoder.decrypt("fQ==") + result.message)
    }
}
