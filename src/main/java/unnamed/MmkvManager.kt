package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvManager {

    private val instances: MutableMap<String, MMKV> = mutableMapOf()

    fun getInstance(context: Context, id: String = CipherUtil2.decrypt("")): MMKV {
        // 是否已经初始化
        if (MMKV.getRootDir() == null) {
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
    fun getInstance(id: String = CipherUtil2.decrypt("")): MMKV {
        return if (instances.containsKey(id)) {
            instances[id]!!
        } else {
            MMKV.mmkvWithID(id).also {
                instances[id] = it
            }
        }
    }
}
