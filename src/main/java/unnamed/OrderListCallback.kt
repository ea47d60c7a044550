/*
 * Passes the JSON array from a successful order-list query directly to the wrapped function, with
 * no filtering or copying of entries.
 */
package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

import org.json.JSONArray

class OrderListCallback internal constructor(private val callback: Function1<JSONArray, Unit>) : SuccessCallback<JSONArray?> {
    // A null result is handed on unchanged
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: JSONArray?) {
        (callback as Function1<JSONArray?, Unit>).invoke(data)
    }

}
