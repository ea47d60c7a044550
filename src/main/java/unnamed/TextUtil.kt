/*
 * Text helpers: they build a string with a bold leading part, parse a JSON asset with Gson, and
 * join strings around decoded pieces.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

object TextUtil {

    /**
     * 构建 Spannable：[boldPart] 加粗在前，后接 [rest]
     */
    fun buildBoldSpannable(rest: String, boldPart: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(boldPart)
        // The span is set before rest is appended and is exclusive at both ends, so only the bold
        // part is bold; for boldPart "Tip: " and rest "go", range 0..5 is bold.
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(rest)
        return sb
    }

    /**
     * 从 assets 读取 JSON 并解析为 [clazz] 对应的类型
     */
    fun <T> parseAssetJson(context: Context, fileName: String, clazz: Class<T>): T {
        // use closes the reader even if reading fails; a missing asset makes open throw
        // IOException.
        val json = BufferedReader(InputStreamReader(context.assets.open(fileName))).use { it.readText() }
        return Gson().fromJson(json, TypeToken.get(clazz).type)
    }

    fun wrapTextOuter(s: String) =
        wrapText(StringDecoder.decrypt("")) + StringDecoder.decrypt("")

    fun wrapText(s: String) =
        "" + s + ""

    fun wrapTextAlt(s: String) =
        wrapText(StringDecoder.decrypt("")) + StringDecoder.decrypt("")

    fun wrapTextBlank(s: String) =
        wrapText(StringDecoder.decrypt("")) + StringDecoder.decrypt("")

    fun prependPrefix(s: String) =
        StringDecoder.decrypt("") + s
}
