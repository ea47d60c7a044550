/*
 * Checks for WeChat and opens a mini program through the WeChat Open SDK, reading the app id from
 * a field by reflection. launchMiniProgram calls isWeChatInstalled first. Its callback is invoked
 * only with false, never with true.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.ReflectUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatMiniProgramLauncher {
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            val wxapi = WXAPIFactory.createWXAPI(context, ReflectUtils.reflect(CipherUtil.decrypt("")).field(CipherUtil.decrypt("")).get() as String)
            wxapi.isWXAppInstalled
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(CipherUtil.decrypt(""), "${CipherUtil.decrypt("")}$e")
            // Any exception, including a failed reflection, counts as installed, so a launch still
            // goes ahead.
            true
        }
    }

    fun launchMiniProgram(context: Context, miniProgramId: String, isInstallWx: (Boolean) -> Unit) {
        // 检查微信是否安装
        if (!isWeChatInstalled(context)) {
            isInstallWx(false)
            return
        }
        var WECHAT_MINI_PROGRAM_APPID = CipherUtil.decrypt("")
        try {
            // If reflection fails, the id keeps its initial value and the request is still sent
            // with it.
            WECHAT_MINI_PROGRAM_APPID = (ReflectUtils.reflect(CipherUtil.decrypt("")).field(CipherUtil.decrypt(""))).get() as String
            Log.d(CipherUtil.decrypt(""), "${CipherUtil.decrypt("")}$WECHAT_MINI_PROGRAM_APPID")
        } catch (e: Exception) {
            Log.d(CipherUtil.decrypt(""), "${CipherUtil.decrypt("")}$e")
            e.printStackTrace()
        }
        Log.d(CipherUtil.decrypt(""), "${CipherUtil.decrypt("")}$WECHAT_MINI_PROGRAM_APPID")
        val wxApi = WXAPIFactory.createWXAPI(context, WECHAT_MINI_PROGRAM_APPID)
        Log.d(CipherUtil.decrypt(""), "${CipherUtil.decrypt("")}$wxApi")
        val req = WXLaunchMiniProgram.Req().apply {
            userName = miniProgramId
            // Type 0 selects the release build of the mini program.
            miniprogramType = 0
        }
        // The result of sendReq is ignored, so success is not signalled to the caller.
        wxApi.sendReq(req)
        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
    }

}
