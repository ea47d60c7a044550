/*
 * Links an Alipay account through the ad SDK and reports whether one is already linked, answering
 * both through a Boolean callback. The link check reads a locally stored flag first and asks the
 * server only when that flag is false.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.data.bean.AlipayStateResponse
import com.relax.game.data.bean.BaseData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BaseDataCallback
import unnamed.MmkvManager
import unnamed.StringDecoder

object AliPayUtils {

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns false at once when the SDK is not ready. Otherwise it passes on the SDK's success
     * flag and drops the error message.
     */
    fun bindAliPay(activity: Activity, context: Context, callback: (success: Boolean) -> Unit) {
        if (!TorreRixAdSdk.instance.isReady()) {
            callback(false)
            return
        }
        TorreRixAdSdk.instance.loginWithAli(activity) { success, errorMessage ->
            callback(success)
        }
    }

    /**
     * A stored true answers synchronously with no network call. A false or missing flag leads to
     * the server request, whose callback may run later.
     */
    fun isAliPayBound(callback: (isBind: Boolean) -> Unit) {
        val mmkvManager = MmkvManager.getInstance(GameBusinessSdk.getContext())
        val isHave = mmkvManager.getBoolean(StringDecoder.decrypt(""),false)
        if (isHave) {
            callback(true)
        } else {
            RequestNetData.getAlipayState(object : BaseDataCallback {
                override fun callback(data: BaseData?) {
                    val result = data as AlipayStateResponse
                    // A response without data counts as not bound.
                    callback(result.data?.bind ?: false)
                }
            })
        }
    }
}
