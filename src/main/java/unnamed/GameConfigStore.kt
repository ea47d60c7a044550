/*
 * Stores small settings (channel, test environment flag, ecpm, open flag, money) as key/value
 * pairs in a Properties file on external storage, and reads the device id through
 * DeviceInfoHelper. Every read and write first checks that GameBusinessSdk allows external storage
 * and that the permission is granted. If either check fails, reads return the default and writes
 * are dropped without notice. Each key is the given name followed by the SDK product id. Channel,
 * test flag, ecpm and open are cached in memory after their first non-empty read.
 */
package unnamed

import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.relax.game.business.api.GameBusinessSdk
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties

object GameConfigStore {

    private val KEY_CHANNEL: String = StringDecoder.decode("")
    private val KEY_TEST_ENV: String = StringDecoder.decode("")
    private val KEY_ECPM = StringDecoder.decode("")
    private val KEY_OPEN = StringDecoder.decode("")
    private val KEY_MONEY = StringDecoder.decode("")

    /**
     * Set once in init, on first access to the object, so the external storage path is fixed from
     * then on.
     */
    private val STORAGE_DIR: String
    private val STORAGE_FILE: String
    private val STORAGE_BACKUP_DIR: String
    private val PROPERTY_KEY_SALT: String

    /**
     * An empty value means not loaded yet, so each getDeviceId call retries until a lookup
     * succeeds.
     */
    private var cachedDeviceId: String = ""
    private var cachedChannel: String = ""
    private var cachedTestEnv: String = ""
    private var cachedEcpm: String = ""
    private var cachedOpen: String = ""

    init {
        STORAGE_DIR = Environment.getExternalStorageDirectory().absolutePath + File.separator + StringDecoder.decode("")
        STORAGE_FILE = STORAGE_DIR + File.separator + StringDecoder.decode("")
        STORAGE_BACKUP_DIR = STORAGE_DIR + File.separator + StringDecoder.decode("")
        PROPERTY_KEY_SALT = StringDecoder.decode("")
    }

    fun getDeviceId(): String {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            val SDK = GameBusinessSdk
            if (SDK.isExternalStorageEnabled() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
                try {
                    // If this throws, the cache stays empty and the lookup is retried on the next
                    // call.
                    cachedDeviceId = DeviceInfoHelper
                        .getProductInfo(SDK.getAppContext(), SDK.getProductId())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return cachedDeviceId
    }

    /**
     * Empty ids are ignored. The saved id is not copied into cachedDeviceId, so a value already
     * cached is still returned.
     */
    fun reportDeviceId(deviceId: String) {
        val SDK = GameBusinessSdk
        if (SDK.isExternalStorageEnabled() && PermissionUtils.isGranted(StringDecoder.decode("")) && !TextUtils.isEmpty(deviceId)) {
            try {
                DeviceInfoHelper.saveDeviceId(deviceId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the file is written. If cachedChannel is already set, getChannel keeps returning the
     * old value for the life of the process. setTestEnv and setEcpm work the same way.
     */
    fun setChannel(channelId: String) {
        saveProperty(KEY_CHANNEL, channelId)
    }

    fun getChannel(): String {
        if (cachedChannel.isEmpty()) {
            cachedChannel = getProperty(KEY_CHANNEL, "")
        }
        return cachedChannel
    }

    fun setTestEnv(testEnv: Boolean) {
        saveProperty(KEY_TEST_ENV, testEnv.toString())
    }

    fun isTestEnv(): Boolean {
        if (cachedTestEnv.isEmpty()) {
            cachedTestEnv = getProperty(KEY_TEST_ENV, StringDecoder.decode(""))
        }
        // Kotlin's toBoolean gives true only for "true" in any letter case; any other stored text
        // reads as false.
        return cachedTestEnv.toBoolean()
    }

    fun setEcpm(ecpm: Int) {
        saveProperty(KEY_ECPM, ecpm.toString())
    }

    fun getEcpm(): Int {
        // Uses isBlank, so a whitespace-only cache is also re-read. toInt below throws
        // NumberFormatException if the stored text or the default is not an integer.
        if (cachedEcpm.isBlank()) {
            cachedEcpm = getProperty(KEY_ECPM, StringDecoder.decode(""))
        }
        return cachedEcpm.toInt()
    }

    fun setOpen(open: Boolean) {
        // The cache is updated before the write, so isOpen returns the new value even when the
        // file write is skipped.
        cachedOpen = open.toString()
        saveProperty(KEY_OPEN, cachedOpen)
    }

    fun isOpen(): Boolean {
        if (cachedOpen.isEmpty()) {
            cachedOpen = getProperty(KEY_OPEN, StringDecoder.decode(""))
        }
        return cachedOpen.toBoolean()
    }

    fun setMoney(money: Float) {
        saveProperty(KEY_MONEY, money.toString())
    }

    /**
     * Not cached, so each call reads the file. toFloat throws if the text is not a number.
     */
    fun getMoney(): Float {
        return getProperty(KEY_MONEY, StringDecoder.decode("")).toFloat()
    }

    fun saveProperty(name: String, value: String) {
        val SDK = GameBusinessSdk
        // Stored keys carry the SDK-supplied suffix
        val defaultKey = StringBuilder()
            .append(name)
            .append(SDK.getProductId())
            .toString()
        if (SDK.isExternalStorageEnabled() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
            val storageDir = File(STORAGE_DIR)
            if (!storageDir.exists()) {
                // mkdir creates only the last directory level and returns false on failure. Any
                // failure shows up later as an IOException, which is caught.
                storageDir.mkdir()
            }
            val propertiesFile = File(STORAGE_FILE)
            if (!propertiesFile.exists()) {
                try {
                    propertiesFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val filePath = propertiesFile.absolutePath
            val properties = Properties()
            var propertiesInputStream: InputStream? = null
            var propertiesOutputStream: OutputStream? = null
            try {
                // The whole file must be loaded before FileOutputStream opens it, because opening
                // the output stream truncates the file. In the other order every existing entry
                // would be lost. store then rewrites all entries together with the new one.
                propertiesInputStream = FileInputStream(filePath)
                properties.load(propertiesInputStream)
                propertiesOutputStream = FileOutputStream(filePath)
                properties.setProperty(defaultKey, value)
                properties.store(
                    propertiesOutputStream,
                    StringDecoder.decode("") + defaultKey + StringDecoder.decode("")
                )
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // If closing the input stream throws, the output stream is not closed.
                    propertiesInputStream?.close()
                    propertiesOutputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getProperty(name: String, defaultValue: String): String {
        val SDK = GameBusinessSdk
        val defaultKey = StringBuilder()
            .append(name)
            .append(SDK.getProductId())
            .toString()
        if (SDK.isExternalStorageEnabled() && PermissionUtils.isGranted(StringDecoder.decode(""))) {
            val properties = Properties()
            try {
                // use closes the stream even on the early return. A missing or unreadable file is
                // caught, and the default is returned.
                FileInputStream(STORAGE_FILE).use { fis ->
                    properties.load(fis)
                    return properties.getProperty(defaultKey, defaultValue)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return defaultValue
    }
}
