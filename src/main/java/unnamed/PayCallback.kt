/*
 * Builds an OrderId from the payment result's orderCode for the wrapped function; a null result
 * throws at !! before that function is called.
 */
package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

import com.talratra.guang.base.services.function.FunctionInnerBuy
import unnamed.OrderPaymentApi.OrderId

internal class PayCallback(private val callback: Function1<OrderId, Unit>) : SuccessCallback<FunctionInnerBuy.PayResult?> {
    override fun onSuccess(orderResult: FunctionInnerBuy.PayResult?) {
        callback.invoke(OrderId(orderResult!!.orderCode))
    }
}
