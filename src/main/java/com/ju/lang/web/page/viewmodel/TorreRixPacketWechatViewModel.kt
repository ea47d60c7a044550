/*
 * Signs the user in with WeChat in three stages: it checks that the WeChat app is installed, asks
 * AccountManager to authorize through the WeChat platform, then sends the returned social profile
 * to the server through RequestNetData.wechatLogin. The caller's callback gets false when any
 * stage fails, and true only when the server reply passes both the code check and a status of 0.
 * On success the profile is posted on the default EventBus as BindAccountData and saved in
 * TorreRixPacketDataManager.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketWeChatData
import com.relax.game.business.data.BindAccountData
import com.relax.game.business.util.AccountManager
import com.relax.game.data.bean.SocialInfo
import com.relax.game.data.net.RequestNetData
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.EventTracker
import unnamed.JsonCallback
import org.greenrobot.eventbus.EventBus

class TorreRixPacketWechatViewModel : ViewModel() {

    /**
     * Each of the three outcomes handled here ends by invoking callback exactly once: app missing,
     * authorization failure, or a server reply.
     */
    fun loginWithWeChat(activity: Activity, callback: (Boolean) -> Unit) {
        EventTracker.trackActivity(CipherUtil2.decrypt(""))
        var isSupportWeChat = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
        // Returning here means AccountManager is never asked to authorize when the app is absent.
        if(!isSupportWeChat) {
            Toast.makeText(activity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            EventTracker.trackActivity(CipherUtil2.decrypt(""))
            callback.invoke(false)
            return
        }

        AccountManager.authorize(activity, SHARE_MEDIA.WEIXIN, object :
            AccountManager.AuthCallback {
            override fun onFail(msg: String) {
                Toast.makeText(activity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                // The failure message from the authorization step is appended to the tracked event
                // text.
                EventTracker.trackActivity(CipherUtil2.decrypt("") + msg + "")
                callback.invoke(false)
            }

            override fun onSuccess(socialInfo: SocialInfo) {

                RequestNetData.wechatLogin(
                    socialInfo.unionid,socialInfo.name,
                    socialInfo.openid,
                    socialInfo.gender,
                    socialInfo.iconurl,object : JsonCallback() {
                        override fun callback(jsonObject: JSONObject) {
                            // This stays false unless the nested status check passes, so a code
                            // outside 200..299 leaves it false.
                            var isSuccess = false
                            val code = jsonObject.optInt(CipherUtil2.decrypt(""))
                            val data = jsonObject.optString(CipherUtil2.decrypt(""))
                            // For example, code 200 enters this branch, while 302 or a missing
                            // field (optInt gives 0) takes the else branch.
                            if(code in 200..299) {
                                // The data field holds a JSON object as text and is parsed a
                                // second time here; a blank value counts as failure.
                                isSuccess = if (data != null && !data.isBlank()) {
                                    val dataObj = JSONObject(data)
                                    // A missing status field reads as -1, so only an explicit 0
                                    // counts as success.
                                    val status = dataObj.optInt(CipherUtil2.decrypt(""), -1)
                                    val statusMessage = dataObj.optString(CipherUtil2.decrypt(""),"")
                                    if (status == 0) {
                                        //Success
                                        EventTracker.trackActivity(CipherUtil2.decrypt(""))
                                        true
                                    } else {
                                        EventTracker.trackActivity(CipherUtil2.decrypt("") + statusMessage + "")
                                        false
                                    }
                                } else {
                                    EventTracker.trackActivity(CipherUtil2.decrypt(""))
                                    false
                                }
                            }else{
                                EventTracker.trackActivity(CipherUtil2.decrypt(""))
                            }

                            // The message is chosen by isSuccess, so a toast appears for every
                            // server reply.
                            Toast.makeText(
                                activity,
                                CipherUtil2.decrypt(if(isSuccess) "" else ""),
                                Toast.LENGTH_SHORT).show()

                            if(isSuccess){
                                // The event is posted and the profile stored before callback is
                                // invoked, so both happen ahead of the caller's handling.
                                EventBus.getDefault().post(BindAccountData(socialInfo.name,socialInfo.iconurl,socialInfo.gender))
                                TorreRixPacketDataManager.getInstance()
                                    .setWeChatData(TorreRixPacketWeChatData(socialInfo.iconurl, socialInfo.name))
                            }
                            callback.invoke(isSuccess)
                        }
                    })
            }
        })


    }

}
