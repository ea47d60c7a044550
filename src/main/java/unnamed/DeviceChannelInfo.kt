/*
 * Resolves device identifiers, an ad id and a distribution channel, and caches them in the
 * process-wide fields of a singleton. Each getter returns its in-memory value first. Otherwise it
 * reads the store from MmkvManager.getInstance3, then queries the device or SDK and writes the
 * result back to that store. The device and secondary id lookups reach the device only when no
 * agreement is required or privacy consent was given. getParity and getTailDigitMod both derive
 * small buckets from getDeviceId, so they follow its lookup order.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import com.tencent.vasdolly.helper.ChannelReaderUtil

object DeviceChannelInfo {

    private var cachedDeviceId = ""
    private var cachedAdId = ""
    private var cachedChannel = ""
    private var cachedSecondaryId = ""
    /**
     * Set once the device lookup comes back blank, so later calls in this process return blank
     * without retrying.
     */
    private var secondaryIdMissing = false
    private var cachedParity = ""

    // Picks one of two values by the parity of the device id's last character.
    fun getParity(context: Context): String {
        // Only a result from a non-empty id is cached; otherwise the fallback is recomputed on
        // each call.
        if (cachedParity.isNotEmpty()) return cachedParity
        try {
            val deviceId = getDeviceId(context)
            if (!TextUtils.isEmpty(deviceId)) {
                // Keeps at most the last two characters: "abc7" gives "c7", and '7' has code 55,
                // which is odd.
                val subStr = deviceId.substring((deviceId.length - 2).coerceAtLeast(0))
                val chars = subStr.toCharArray()
                cachedParity = if (chars[chars.size - 1].code % 2 != 0) {
                    CipherUtil2.decrypt("")
                } else {
                    CipherUtil2.decrypt("")
                }
                return cachedParity
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return CipherUtil2.decrypt("")
    }

    fun getSecondaryId(context: Context): String {
        // A blank value counts as uncached unless secondaryIdMissing marks the lookup as done.
        if (secondaryIdMissing || cachedSecondaryId.isNotBlank()) return cachedSecondaryId
        cachedSecondaryId = MmkvManager.getInstance3(GameBusinessSdk.getAppKey())
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        if (cachedSecondaryId.isNotBlank()) return cachedSecondaryId
        if (!GameBusinessSdk.isAgreementRequired() || CommonConfig.isPrivacyAgree()) {
            cachedSecondaryId = DeviceInfo2.getImei(context)
            if (cachedSecondaryId.isBlank()) secondaryIdMissing = true
            // A blank result is stored as well. Without consent nothing is stored, and the next
            // call tries again.
            MmkvManager.getInstance3(GameBusinessSdk.getAppKey())
                .putString(CipherUtil2.decrypt(""), cachedSecondaryId)
        }
        return cachedSecondaryId
    }

    fun getDeviceId(context: Context): String {
        if (cachedDeviceId.isNotBlank()) return cachedDeviceId
        // The value from GameConfigStore takes precedence over the stored one.
        cachedDeviceId = GameConfigStore.getDeviceId()
        if (cachedDeviceId.isNotBlank()) return cachedDeviceId
        cachedDeviceId = MmkvManager.getInstance3(GameBusinessSdk.getAppKey())
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        if (cachedDeviceId.isNotBlank()) return cachedDeviceId
        // Without consent the id stays blank and unstored, so a call after consent performs the
        // lookup.
        if (!GameBusinessSdk.isAgreementRequired() || CommonConfig.isPrivacyAgree()) {
            cachedDeviceId = DeviceInfo2.getSettingValue(context)
            MmkvManager.getInstance3(GameBusinessSdk.getAppKey())
                .putString(CipherUtil2.decrypt(""), cachedDeviceId)
        }
        return cachedDeviceId
    }

    fun getAdId(context: Context): String {
        if (cachedAdId.isNotBlank()) return cachedAdId
        cachedAdId = MmkvManager.getInstance3(GameBusinessSdk.getAppKey())
            .getString(CipherUtil2.decrypt(""), "") ?: ""
        if (cachedAdId.isNotBlank()) return cachedAdId
        // Runs without the agreement check used above. When there is no ad info, an empty string
        // is cached and stored.
        cachedAdId = TorreRixAdSdk.instance.getAdInfo()?.oaid ?: ""
        MmkvManager.getInstance3(GameBusinessSdk.getAppKey())
            .putString(CipherUtil2.decrypt(""), cachedAdId)
        return cachedAdId
    }

    fun getChannel(context: Context, defaultChannel: String): String {
        // An empty defaultChannel is cached as empty, so the channel is read again next time.
        if (cachedChannel.length > 0) return cachedChannel
        val channel = ChannelReaderUtil.getChannel(context) ?: ""
        cachedChannel = if (channel.isEmpty()) {
            defaultChannel
        } else {
            // Keeps only the text before the first match of the decrypted pattern; limit 0 means
            // no split limit.
            Regex(CipherUtil2.decrypt("")).split(channel, 0)[0]
        }
        return cachedChannel
    }

    private var cachedTailMod = -1

    // Maps a digit or letter to its base-36 value modulo 8; other characters give 0.
    private fun digitMod8(c: Char): Int = when (c) {
        in '0'..'9' -> (c - '0') % 8
        in 'a'..'z' -> (c - 'a' + 10) % 8
        in 'A'..'Z' -> (c - 'A' + 10) % 8
        else -> 0
    }

    fun getTailDigitMod(context: Context): Int {
        // -1 marks "not computed"; digitMod8 never returns -1, so any computed result stays
        // cached.
        if (cachedTailMod != -1) return cachedTailMod
        try {
            val deviceId = getDeviceId(context)
            if (!TextUtils.isEmpty(deviceId)) {
                // An id ending in 'f' gives 15 % 8 = 7, and one ending in '9' gives 1.
                cachedTailMod = digitMod8(deviceId[deviceId.length - 1])
                return cachedTailMod
            }
        } catch (e: Exception) {
            LogUtils.e(CipherUtil2.decrypt(""))
        }
        // Returns 0 without caching when the id is empty or the lookup throws.
        return 0
    }

    /**
     * getChannel caches the first default it receives, so this comparison may use a default passed
     * earlier by another caller.
     */
    fun isOfficialChannel(context: Context): Boolean =
        getChannel(context, GameBusinessSdk.getChannelKey()) == GameBusinessSdk.getDefaultChannel()
}
