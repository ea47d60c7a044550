/*
 * Forwards the JSON array from a successful product-list query to the wrapped function exactly as
 * the service supplied it.
 */
package unnamed

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback

import org.json.JSONArray

internal class ProductListCallback(private val callback: Function1<JSONArray, Unit>) : SuccessCallback<JSONArray?> {
    // A null result is handed on unchanged
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(arrList: JSONArray?) {
        (callback as Function1<JSONArray?, Unit>).invoke(arrList)
    }
}
