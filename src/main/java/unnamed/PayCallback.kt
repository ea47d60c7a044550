package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

import com.talratra.guang.base.services.function.FunctionInnerBuy
import unnamed.OrderPaymentApi.OrderId

internal class PayCallback(private val callback: Function1<OrderId, Unit>) : SuccessCallback<FunctionInnerBuy.OrderResult?> {
    override fun onSuccess(orderResult: FunctionInnerBuy.OrderResult?) {
        callback.invoke(OrderId(orderResult!!.orderId))
    }
}
