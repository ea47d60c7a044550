/*
 * Wraps SdkManager's login flow so that callers get every login-related event as one
 * TorreRixLoginResultData, passed to a single Kotlin lambda. init hands the Application to
 * SdkManager. login registers a LoginCallback2 whose six handlers each build a fresh result
 * object, set its action and invoke the caller's lambda. A shared instance lives in the companion
 * object.
 */
package unnamed

import android.app.Application
import com.ju.lang.ad.data.TorreRixLoginResultData
import com.talratra.guang.pack.bean.GameAccountLoginResponse

class AdLoginManager {
    fun init(application: Application) {
        SdkManager.getInstance().init(application)
    }

    /**
     * Returns whatever SdkManager's login returns, and the lambda is invoked once for each
     * callback the SDK fires.
     */
    fun login(loginCallback: (TorreRixLoginResultData) -> Unit): Boolean {
        return SdkManager.getInstance().login(object : LoginCallback2 {
            override fun onLoginSuccess(loginResp: GameAccountLoginResponse?) {
                val resultData: TorreRixLoginResultData = TorreRixLoginResultData()
                resultData.setAction(TorreRixLoginResultData.Action.LOGIN_SUCCESS)
                // A null response still produces LOGIN_SUCCESS, with the device id, token,
                // play-hour limit and adult flag left unset.
                if (loginResp != null) {
                    resultData.setDeviceId(loginResp.deviceId)
                    resultData.setJuvenilesPlayGameMaxHour(loginResp.juvenilesPlayGameMaxHour)
                    resultData.setToken(loginResp.token)
                    resultData.setIsAdult(loginResp.isAdult)
                }

                loginCallback.invoke(resultData)
            }

            // Each remaining handler sends a new result carrying only its action, plus the message
            // for errors, so no data from an earlier event carries over.
            override fun onFinish() {
                loginCallback.invoke(
                    TorreRixLoginResultData().also {
                        it.setAction(TorreRixLoginResultData.Action.REGISTER_SUCCESS)
                    }
                )
            }

            override fun onError(message: String?) {
                loginCallback.invoke(
                    TorreRixLoginResultData().also {
                        it.setAction(TorreRixLoginResultData.Action.LOGIN_FAILED)
                    it.setMessage(message)
                    }
                )
            }

            override fun onStart() {
                loginCallback.invoke(
                    TorreRixLoginResultData().also {
                        it.setAction(TorreRixLoginResultData.Action.TOURIST_MODE_ENTER)
                    }
                )
            }

            override fun onLogout() {
                loginCallback.invoke(
                    TorreRixLoginResultData().also {
                        it.setAction(TorreRixLoginResultData.Action.USER_PROTOCOL_CLICKED)
                    }
                )
            }

            override fun onCancel() {
                loginCallback.invoke(
                    TorreRixLoginResultData().also {
                        it.setAction(TorreRixLoginResultData.Action.PRIVACY_POLICY_CLICKED)
                    }
                )
            }
        })
    }

    companion object {
        /**
         * Created eagerly when the companion initialises, though the public constructor still
         * allows separate instances.
         */
        val instance: AdLoginManager = AdLoginManager()
    }
}
