// Stand-in for the maker's network layer (com.relax.game.data.net.RequestNetData), which no registry serves. The
// maker's server is not there: every request is answered at once with an empty answer, which carries no success code.
package com.relax.game.data.net

import org.json.JSONObject
import unnamed.JsonCallback

class RequestNetData {
    companion object {
        @JvmStatic
        fun request(request: JSONObject, callback: JsonCallback) {
            callback.callback(JSONObject())
        }

        @JvmStatic
        fun wechatLogin(unionId: String?, name: String?, openId: String?, gender: String?, iconUrl: String?, callback: JsonCallback) {
            callback.callback(JSONObject())
        }
    }
}
