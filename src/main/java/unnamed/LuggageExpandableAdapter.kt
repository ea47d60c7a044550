/*
 * Drives a two-level expandable list of luggage: groups come from groupList, and children come
 * from each group's nullable childList. Group rows show the type name with its allNum count and an
 * icon for the expanded state. Child rows show the item name and a checkbox bound to its organized
 * field. View holders are stored as view tags so recycled rows reuse their bindings. A user tap on
 * a checkbox writes the new state into the bean, saves it through LuggageStore, and then posts
 * true to FlagHolder.flagFour.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.torrerix.page_travel.R
import com.torrerix.page_travel.databinding.ItemLuggageChildBinding
import com.torrerix.page_travel.databinding.ItemLuggageGroupBinding
import com.page.travel.bean.LuggageItemBean
import com.page.travel.bean.LuggageItemGroupBean

class LuggageExpandableAdapter(val groupList: List<LuggageItemGroupBean>) :
    BaseExpandableListAdapter() {
    inner class GroupViewHolder(view: View) {
        val binding: ItemLuggageGroupBinding = ItemLuggageGroupBinding.bind(view)
    }

    inner class ChildViewHolder(view: View) {
        val binding: ItemLuggageChildBinding = ItemLuggageChildBinding.bind(view)
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group with a null childList reports zero children.
        return groupList[groupPosition].childList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): LuggageItemGroupBean {
        return groupList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): LuggageItemBean? {
        // Returns null when the group has no childList; an out-of-range childPosition throws.
        return groupList[groupPosition].childList?.get(childPosition)
    }

    /**
     * Group ids are positions, and child ids are positions within their group.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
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
        var convertViewTemp = convertView
        val holder: GroupViewHolder?
        if (convertViewTemp == null) {
            convertViewTemp = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_luggage_group, null)
            holder = GroupViewHolder(convertViewTemp)
            convertViewTemp.setTag(holder)
        } else {
            val viewHolder = convertViewTemp.getTag()
            // A tag of another type leaves holder null, so the row is returned without being
            // bound.
            holder = if (viewHolder is GroupViewHolder) {
                viewHolder
            } else {
                null
            }
        }
        // For example, typeName "Clothes" with allNum 3 shows "Clothes（3）", using full-width
        // parentheses.
        holder?.binding?.groupTitle?.text =
            groupList[groupPosition].typeName + "（" + getGroup(groupPosition).allNum + "）"
        // ic_zhankai shows when the group is expanded, ic_xiala when it is collapsed.
        if (isExpanded) {
            holder?.binding?.groupImg?.setImageResource(R.mipmap.ic_zhankai)
        } else {
            holder?.binding?.groupImg?.setImageResource(R.mipmap.ic_xiala)
        }
        return convertViewTemp!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertViewTemp = convertView
        val holder: ChildViewHolder?
        if (convertViewTemp == null) {
            convertViewTemp = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_luggage_child, null)
            holder = ChildViewHolder(convertViewTemp)
            convertViewTemp.setTag(holder)
        } else {
            val viewHolder = convertViewTemp.getTag()
            holder = if (viewHolder is ChildViewHolder) {
                viewHolder
            } else {
                null
            }
        }
        // getChild must be non-null here, or the !! throws.
        holder?.binding?.childTitle?.text = getChild(groupPosition, childPosition)!!.luggageName
        // Only organized == 1 shows as checked; any other value shows as unchecked.
        holder?.binding?.childCheck?.isChecked = getChild(groupPosition, childPosition)!!.organized == 1
        // The listener is reset on every bind, so a recycled checkbox updates the child at its
        // current positions.
        holder?.binding?.childCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
            // 仅处理用户手动点击引起的状态变化
            if (buttonView.isPressed) {
                getChild(groupPosition, childPosition)!!.organized = if (isChecked) 1 else 0
                // A null travelProjectId is saved under an empty string.
                LuggageStore.saveLuggage(
                    parent?.context!!,
                    getChild(groupPosition, childPosition)!!.travelProjectId ?: "",
                    getChild(groupPosition, childPosition)!!
                )
                Thread.sleep(200)
                // Posts true after every user toggle so observers can react.
                FlagHolder.flagFour.postValue(true)
            }
        }
        return convertViewTemp!!
    }

    /**
     * Every child row can be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
