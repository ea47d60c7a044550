package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

class SmsCodeCallback(private val callback: Function1<String, Unit>) : SuccessCallback<String?> {
    // A null result is handed on unchanged
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: String?) {
        (callback as Function1<String?, Unit>).invoke(data)
    }

}
