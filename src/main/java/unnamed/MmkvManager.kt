/*
 * Hands out MMKV stores by ID, creating each one on its first request and caching it, so later
 * calls with the same ID return the same instance. The context overload first initializes MMKV
 * when its root directory is unset; the other functions only delegate to one of the two
 * getInstance overloads.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvManager {

    private val instances: MutableMap<String, MMKV> = mutableMapOf()

    fun getInstance(context: Context, id: String = CipherUtil2.decrypt("")): MMKV {
        // 是否已经初始化
        if (MMKV.getRootDir() == null) {
            // Initialization runs only while no root directory is set, so repeated calls skip it.
            MMKV.initialize(context)
        }
        return if (instances.containsKey(id)) {
            instances[id]!!
        } else {
            MMKV.mmkvWithID(id).also {
                instances[id] = it
            }
        }
    }

    @Deprecated(
        message = "this method is not savely",
        replaceWith = ReplaceWith("getInstance(context,id)")
    )
    /**
     * Skips initialization, so it relies on MMKV having been initialized earlier, for example by
     * the context overload.
     */
    fun getInstance(id: String = CipherUtil2.decrypt("")): MMKV {
        return if (instances.containsKey(id)) {
            instances[id]!!
        } else {
            MMKV.mmkvWithID(id).also {
                instances[id] = it
            }
        }
    }

    /** The same stores as [getInstance], under the names other callers use. */
    fun getInstance4(context: Context, id: String = CipherUtil2.decrypt("")): MMKV = getInstance(context, id)

    fun getMmkv(context: Context, id: String = CipherUtil2.decrypt("")): MMKV = getInstance(context, id)

    /**
     * These use the default ID.
     */
    fun get(context: Context): MMKV = getInstance(context)

    fun getStorage(context: Context): MMKV = getInstance(context)

    fun getPreferences(context: Context): MMKV = getInstance(context)

    @Suppress("DEPRECATION")
    fun getInstance3(id: String = CipherUtil2.decrypt("")): MMKV = getInstance(id)
}
