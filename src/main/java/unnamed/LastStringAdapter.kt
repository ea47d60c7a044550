/*
 * Shows each HappinessChallengeData as a row with its name and a star. Tapping the star marks the
 * item selected, shows the full yellow star and reports the item's name with true to the callback.
 * Items are read by position and changed in place, so the list's owner sees selection changes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.data.HappinessChallengeData
import com.torrerix.component.databinding.HappinessChallengeLastItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//此类别为 具体单个条目的 适配器，
class LastStringAdapter(private val itemList: List<HappinessChallengeData>, private val callback: (name: String, show: Boolean) -> Unit) :
    RecyclerView.Adapter<LastStringAdapter.ViewHolder>() {
    override fun getItemCount(): Int = itemList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =  HappinessChallengeLastItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = itemList[position]
        //初始化星星，是否是选择的
        if(itemData.isSelected != ""){
            holder.starView.setImageResource(R.mipmap.star_yellow_full)
        }
        //点击设置点击事件
        holder.starView.setOnClickListener{
            itemData.isSelected = "true"
            callback.invoke(itemData.name,true)
            it.setBackgroundResource(R.mipmap.star_yellow_full)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //初始化文字
        holder.textView.text = itemData.name
    }
    //此方法无用
    fun setSelectable(selectable: Boolean){ }
    class ViewHolder(private val binding: HappinessChallengeLastItemBinding) :RecyclerView.ViewHolder(binding.root){
        //将 星星控件引用记录下来
        val starView: ImageView = binding.star
        val textView: TextView = binding.text
    }
}
