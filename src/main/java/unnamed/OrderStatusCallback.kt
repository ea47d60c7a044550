/*
 * Copies status and desc from the service's order status into StatusResult; a null result throws
 * at !! before the wrapped function runs.
 */
package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

import com.talratra.guang.base.services.function.FunctionInnerBuy
import unnamed.OrderPaymentApi.StatusResult

class OrderStatusCallback(private val callback: Function1<StatusResult, Unit>) :
    SuccessCallback<FunctionInnerBuy.OrderStatus?> {
    override fun onSuccess(orderStatus: FunctionInnerBuy.OrderStatus?) {
        callback.invoke(StatusResult(orderStatus!!.status, orderStatus.desc))
    }
}
