/*
 * Binds each GoldTopTimerData to a pager item showing its name, its end date and the whole days
 * left until that date. The day count is tinted with the theme color of the GoldTopTimerViewData
 * passed to the constructor, which must be a string Color.parseColor accepts.
 */
package unnamed

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationItemGoldTopViewPagerBinding
import java.util.Calendar

class GoldTopTimerAdapter(val asd:GoldTopTimerViewData): BaseQuickAdapter<GoldTopTimerData, GoldTopTimerAdapter.ViewHolder>(R.layout.education_item_gold_top_view_pager) {


    override fun convert(holder: ViewHolder, item: GoldTopTimerData) {
        val start = Calendar.getInstance().apply {
            this.set(Calendar.HOUR_OF_DAY, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }
        val end = Calendar.getInstance().apply {
            // Calendar months are zero-based, so monthOfYear is passed as is here and shown plus
            // one in the end-date text.
            this.set(item.endTime.year, item.endTime.monthOfYear, item.endTime.dayOfMonth)
            this.set(Calendar.HOUR_OF_DAY, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }
        // Both calendars sit at midnight, so the difference divides into whole days: today March 1
        // and end March 11 give 10, and a past end date gives a negative count.
        val days = (end.timeInMillis - start.timeInMillis)/(1000*60*60*24)
        holder.binding.apply {
            this.days.setTextColor(Color.parseColor(asd.themeColor))
            name.text = item.name
            endTime.text = "截至时间:" + item.endTime.year + "年" + (item.endTime.monthOfYear + 1) + "月" + item.endTime.dayOfMonth + "日"
            this.days.text = days.toString()
        }
    }
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemGoldTopViewPagerBinding.bind(view)
    }
}
