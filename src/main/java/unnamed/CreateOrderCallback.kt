/*
 * Wraps a created order's id in OrderId for the wrapped function; a null result throws at !!
 * before that function can run.
 */
package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

import com.talratra.guang.base.services.function.FunctionInnerBuy
import unnamed.OrderPaymentApi.OrderId

class CreateOrderCallback internal constructor(private val callback: Function1<OrderId, Unit>) : SuccessCallback<FunctionInnerBuy.OrderResult?> {
    override fun onSuccess(data: FunctionInnerBuy.OrderResult?) {
        callback.invoke(OrderId(data!!.orderId))
    }

}
