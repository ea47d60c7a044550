/*
 * Supplies an ExpandableListView with groups of travel records. Each group is a GroupBean whose
 * childList of ChildBean entries may be null. Group rows show the time, the amount and an arrow
 * that matches the expanded state. Child rows show the remark or name, the amount and an icon.
 * Rows are recycled through view holders kept in each view's tag. Tapping a child's click area
 * records it through TravelRecordHelper on API 24 and later, posts true to FlagHolder.flagThree
 * and reports the click to Sensors analytics.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.torrerix.page_travel.R
import com.torrerix.page_travel.databinding.ItemChildBinding
import com.torrerix.page_travel.databinding.ItemGroupBinding
import com.page.travel.bean.ChildBean
import com.page.travel.bean.GroupBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TravelRecordsAdapter(
    val groupList: List<GroupBean>
) : BaseExpandableListAdapter() {

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null childList counts as zero children, so that group shows nothing when expanded.
        return if (groupList[groupPosition].childList == null) 0 else groupList[groupPosition].childList!!.size
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getGroup(groupPosition: Int): GroupBean {
        return groupList[groupPosition]
    }

    override fun getChild(
        groupPosition: Int,
        childPosition: Int
    ): ChildBean {
        val bean = groupList[groupPosition].childList?.get(childPosition)
        // When the group has no child list, a blank ChildBean is returned instead of null.
        return bean ?: ChildBean()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // The child id is only the index inside its group, so children at the same index in
        // different groups share an id.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var holder: GroupViewHolder
        var view = convertView
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_group, parent, false)
            holder = GroupViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as GroupViewHolder
        }
        val groupBean = groupList[groupPosition]
        holder.binding.dateText.text = groupBean.time
        // A null money value shows as 0.0, passed to DecimalMath.formatNumber with the argument 2.
        holder.binding.moneyText.text = "¥" + DecimalMath.formatNumber(groupBean.money?.toDouble() ?: 0.0, 2)
        // An expanded group sets the arrow to 0 degrees and a collapsed group sets it to 180. The
        // binding's arrowImage is nullable, so a layout without it is skipped.
        if (isExpanded) {
            holder.binding.arrowImage?.rotation = 0f
        } else {
            holder.binding.arrowImage?.rotation = 180f
        }
        return view!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var holder: ChildViewHolder
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_child, parent, false)
            holder = ChildViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ChildViewHolder
        }
        // With a null child list, the view is returned as it is and is not rebound.
        val bean = groupList[groupPosition].childList?.get(childPosition) ?: return view!!
        holder.binding.titleText.text =
            if (TextUtils.isEmpty(bean.recordRemark)) bean.name else bean.recordRemark
        holder.binding.moneyText.text = "¥" + DecimalMath.formatNumber(bean.money?.toDouble() ?: 0.0, 2)
        holder.binding.iconImage.setImageResource(bean.iconId)
        // The listener is replaced on every bind, so a recycled row always captures the bean it
        // currently shows.
        holder.binding.clickArea.setOnClickListener { v: View? ->
            onChildClick(parent, bean, v)
        }
        return view!!
    }

    @SensorsDataInstrumented
    private fun onChildClick(parent: ViewGroup?, bean: ChildBean, v: View?) {
        // Below API 24, a click only reports to analytics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ) {
            TravelRecordHelper.addRecord(
                parent?.context!!,
                bean.travelProjectId ?: "",
                bean.recordId ?: ""
            )
            // This blocks the thread that dispatched the click, normally the UI thread, for one
            // second before the flag is posted.
            Thread.sleep(1000)
            FlagHolder.flagThree.postValue(true)
        }
        // Analytics tracking runs on every click, whatever the API level.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class GroupViewHolder(view: View) {
        val binding: ItemGroupBinding = ItemGroupBinding.bind(
            view
        )
    }

    inner class ChildViewHolder(view: View) {
        val binding: ItemChildBinding = ItemChildBinding.bind(view)

    }
}
