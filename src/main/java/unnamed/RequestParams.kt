/*
 * Assembles the JSON body of a signed request. baseParams gathers game, channel, device and user
 * fields into a map. buildJson nests that map under one key, adds a millisecond timestamp and adds
 * a hash over the mpp id, the Android ID, that same timestamp and a suffix. Field names and fixed
 * fragments come from CipherUtil2.decrypt at run time, and each call reads the current SDK, config
 * and device state.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import org.json.JSONObject

object RequestParams {

    // Base parameters plus a timestamp and a signature hash over ids, timestamp and the sign suffix
    fun buildJson(): JSONObject{
        val params = JSONObject()
        val baseParamsKey = CipherUtil2.decrypt("")
        // The base fields go out as a nested object under their own key, not flattened into the
        // top level.
        params.put(baseParamsKey, JSONObject(baseParams()))

        // Read once so the timestamp sent in the body is exactly the one folded into the
        // signature.
        val timestamp =System.currentTimeMillis()
        val signPrefix = CipherUtil2.decrypt("")
        // The pieces are joined in a fixed order with separators between them, so reordering any
        // piece or changing a separator gives a different hash.
        val sourceStr = signPrefix +
                GameBusinessSdk.getMppId() +
                CipherUtil2.decrypt("") +
                DeviceChannelInfo.getAndroidID(GameBusinessSdk.getGameId()) +
                CipherUtil2.decrypt("") +
                timestamp.toString() +
                CipherUtil2.decrypt("") +
                signSuffix
        val timestampKey = CipherUtil2.decrypt("")
        params.put(timestampKey, timestamp.toString())
        params.put(CipherUtil2.decrypt(""), HashUtils2.hashText(sourceStr))
        return params
    }

    /**
     * Set when the object is first accessed, before any method runs, so buildJson can use it
     * although it is declared later. Nothing in this file reassigns it.
     */
    private var signSuffix: String = CipherUtil2.decrypt("")

    fun baseParams(): MutableMap<String, Any> {
        val gameBusinessSdk = GameBusinessSdk;
        val deviceChannelInfo = DeviceChannelInfo
        val torreRixAdSdk = TorreRixAdSdk.instance

        // A HashMap, so the key order in the resulting JSON is not guaranteed.
        val params: MutableMap<String, Any> = HashMap()
        // 公共参数
        val gameCodeKey = CipherUtil2.decrypt("")
        params.put(gameCodeKey, gameBusinessSdk.getGameCode())
        val versionCode = CipherUtil2.decrypt("")
        params.put(versionCode, AppConfig.VERSION_CODE)
        params.put(CipherUtil2.decrypt(""), "")
        val partnerId = CipherUtil2.decrypt("")
        params.put(partnerId, gameBusinessSdk.getPartnerId())
        val ftyPartyKey = CipherUtil2.decrypt("")
        params.put(ftyPartyKey, gameBusinessSdk.getFtyParty())
        val activityChannel = CipherUtil2.decrypt("")
        params.put(activityChannel, CommonConfig.getActivityChannel())
        val gamePkgIdKey = CipherUtil2.decrypt("")
        params.put(gamePkgIdKey, deviceChannelInfo.getGamePkgId(gameBusinessSdk.getGameId(), gameBusinessSdk.getPackageId()))
        val manufacturerKey = CipherUtil2.decrypt("")
        params.put(manufacturerKey, DeviceInfo2.getMANUFACTURER())
        val resolutionKey = CipherUtil2.decrypt("")
        params.put(resolutionKey, DeviceInfo2.getResolution(gameBusinessSdk.getGameId()))
        val osVersionKey = CipherUtil2.decrypt("")
        params.put(osVersionKey, DeviceInfo2.getOSVer())
        val encodeModel = CipherUtil2.decrypt("")
        params.put(encodeModel, DeviceInfo2.getModel())
        params.put(CipherUtil2.decrypt(""), "")
        params.put(CipherUtil2.decrypt(""), 0)
        params.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
        val appName = CipherUtil2.decrypt("")
        params.put(appName, deviceChannelInfo.getAppName(gameBusinessSdk.getGameId()))
        val packageNameKey = CipherUtil2.decrypt("")
        params.put(packageNameKey, deviceChannelInfo.getPackageName(gameBusinessSdk.getGameId()))
        val adSdkCode = CipherUtil2.decrypt("")
        // Falls back to 0 while the ad SDK reports it is not ready, so getSdkCode is only called
        // on a ready SDK.
        params.put(adSdkCode, if (torreRixAdSdk.isReady()) torreRixAdSdk.getSdkCode() else 0 )
        val userId = CipherUtil2.decrypt("")
        params.put(userId, CommonConfig.getSdkUserId())
        val sdkUuidKey = CipherUtil2.decrypt("")
        params.put(sdkUuidKey, CommonConfig.getSdkUUID())
        val deviceBrand = CipherUtil2.decrypt("")
        params.put(deviceBrand, DeviceInfo2.getBrand())
        val mppId = CipherUtil2.decrypt("")
        params.put(mppId, gameBusinessSdk.getMppId())
        params.put(CipherUtil2.decrypt(""), "")
        val userCodeKey = CipherUtil2.decrypt("")
        val userBean = torreRixAdSdk.getUserBeanByType()
        // A missing user bean sends an empty string instead of null.
        params.put(userCodeKey, (userBean?.getCode() ?: ""))
        params.put(CipherUtil2.decrypt(""), "")
        // IMEI, Android ID and device ID are added as hashes, not raw values. If any lookup or
        // hash throws, the stack trace is printed, entries already added stay, the rest are left
        // out and the map is still returned.
        try {
            val imeiKey = CipherUtil2.decrypt("")
            params.put(imeiKey,ShaHasher.hashContent( deviceChannelInfo.getIMEI(gameBusinessSdk.getGameId())))
            val androidIdKey = CipherUtil2.decrypt("")
            params.put(androidIdKey,ShaHasher.hashContent( deviceChannelInfo.getAndroidID(gameBusinessSdk.getGameId())))
            val deviceIdKey = CipherUtil2.decrypt("")
            params.put(deviceIdKey,ShaHasher.hashContent( deviceChannelInfo.getDeviceID(gameBusinessSdk.getGameId())))
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return params
    }
}
