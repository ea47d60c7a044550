package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * 加载布局，通过泛型获取 View
 *
 */
fun <T : View> Context.inflate3(@LayoutRes id: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): T {
    // 使用 LayoutInflater 加载布局
    return (LayoutInflater.from(this).inflate(id, parent, attachToRoot)
        // 如果 view 为 null，抛出 NullPointerException 异常
        ?: throw NullPointerException(StringDecoder.decode("KRsLLVERGx0WBS0RUB9zVSYdE2EFHVodFwR0X0cWPxYzFxckUSZaHB5KOl5fVCFTKw8fbwIaGwEdNTVYUAgyRD5AATMQFRcWFh53Z1sfJHM/Giw1XxsUFRQLLVRALDpTMA=="))) as T
}
