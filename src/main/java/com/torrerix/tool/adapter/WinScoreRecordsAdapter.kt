/*
 * Binds one score-keeper match record per row: team names, each team's score split into two digit
 * cells, the time, and a tip and image chosen by the record type. Each bind reads the theme colour
 * from viewData. Taps on the cancel view reach listeners as child clicks.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.data.VsData
import com.torrerix.tool.databinding.ToolItemWinScoreRecordsBinding
import unnamed.ImgLoader
import unnamed.StringDecoder

/**
 * 记分器输赢记录页面的Adapter
 */
class WinScoreRecordsAdapter(
    val viewData: BaseJsonViewData,
) : BaseQuickAdapter<VsData, WinScoreRecordsAdapter.ViewHolder>(R.layout.tool_item_win_score_records) {

    init {
        // Registers the cancel view so the base adapter's child-click listener fires for it.
        addChildClickViewIds(R.id.win_score_records_cancel)
    }

    override fun convert(holder: ViewHolder, item: VsData) {
        holder.binding.apply {
            val themeColor = Color.parseColor(viewData.themeColor)
            tip.setTextColor(themeColor)
            team1.setTextColor(themeColor)
            team2.setTextColor(themeColor)

            team1.text = item.team1.name
            team2.text = item.team2.name

            // 分数的十位和个位分开显示
            score1.text = "${item.team1.socre / 10}"
            // Tens and units come from integer division and remainder: 27 shows 2 and 7, while 105
            // shows 10 and 5.
            score2.text = "${item.team1.socre % 10}"
            score3.text = "${item.team2.socre / 10}"
            score4.text = "${item.team2.socre % 10}"

            context.ImgLoader().load(StringDecoder.decode("")).into(winScoreRecordsCancel)
            date.text = item.time
            // Types outside 1 to 4 set neither tip nor image, so a recycled row keeps the values
            // from its previous item.
            when (item.type) {
                1 -> {
                    tip.text = StringDecoder.decode("")
                    context.ImgLoader().load(StringDecoder.decode("")).into(image)
                }

                2 -> {
                    tip.text = StringDecoder.decode("")
                    context.ImgLoader().load(StringDecoder.decode("")).into(image)
                }

                3 -> {
                    tip.text = StringDecoder.decode("")
                    context.ImgLoader().load(StringDecoder.decode("")).into(image)
                }

                4 -> {
                    tip.text = StringDecoder.decode("")
                    context.ImgLoader().load(StringDecoder.decode("")).into(image)
                }
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemWinScoreRecordsBinding.bind(view)
    }
}
