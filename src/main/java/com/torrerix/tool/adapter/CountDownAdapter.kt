/*
 * Binds countdown entries. For each CountDownData it parses the target date and computes whole
 * days between that date and the moment the adapter was created. It then fills the day count, one
 * of two decrypted tip strings chosen by the sign, the date line and the title. Through the
 * library's DraggableModule, items can also be reordered by dragging.
 */
package com.torrerix.tool.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import com.chad.library.adapter.base.module.DraggableModule
import unnamed.CipherUtil2

/**
 * CountDownAdapter 倒数日适配器
 */
class CountDownAdapter(private val viewData: CountDownViewData) :
    BaseQuickAdapter<CountDownData, BaseViewHolder>(R.layout.tool_item_count_down), DraggableModule {

    /**
     * Captured once at construction, so every row is measured against the same instant and counts
     * do not change while the adapter lives.
     */
    private var startTime: Long

    init {
        startTime = System.currentTimeMillis()
    }

    @SuppressLint("", "ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: CountDownData) {
        // If parsing throws or returns null this stays 0, the epoch, so the date counts as far in
        // the past.
        var timestamp = 0L
        try {
            // 将日期转换为时间戳
            val dateFormat = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
            // Characters matching a decrypted regex are stripped before parsing only; the date
            // line below still shows the unstripped tipDate.
            val tipDate = item.tipDate.replace(CipherUtil2.decrypt("").toRegex(), "")
            timestamp = dateFormat.parse(tipDate)?.time ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Divides milliseconds by 86,400,000 and rounds up. A target 1.5 days ahead gives 2. One
        // 0.5 days behind gives -0.0, which passes the >= 0 test and shows 0.
        val diff = ceil((timestamp.toFloat() - startTime) / (1000 * 60 * 60 * 24))
        if (diff >= 0) {
            holder.getView<TextView>(R.id.countDown).text = "${diff.toInt()}"
            holder.getView<TextView>(R.id.countDownTip1).text = CipherUtil2.decrypt("")
        } else {
            holder.getView<TextView>(R.id.countDown).text = "${abs(diff.toInt())}"
            holder.getView<TextView>(R.id.countDownTip1).text = CipherUtil2.decrypt("")
        }
        holder.getView<TextView>(R.id.countDownTipDate).text = CipherUtil2.decrypt("") + item.tipDate
        holder.getView<TextView>(R.id.countDownTitle).text = item.title

        // The theme colour is applied only when it is non-blank; otherwise the layout's own colour
        // stays.
        if (!viewData.themeColor.isBlank()) holder.setTextColor(R.id.countDown, Color.parseColor(viewData.themeColor))
    }
}
