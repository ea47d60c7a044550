/*
 * A card built on FrameLayout that shows a header image, a title, one row per food entry and the
 * sum of the entries' car values. setListView rebuilds the rows from a list, and each row gets its
 * own arrow click. Tapping a row's arrow opens EnjoyHealthActivity with the item's type, the date
 * field, and the item and the stored view data serialized as JSON.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.traffic.activity.EnjoyHealthActivity
import com.torrerix.traffic.data.EnjoyHealthData
import com.torrerix.traffic.databinding.TrafficViewEnjoyHealthItemBinding
import com.torrerix.traffic.databinding.TrafficViewEnjoyHealthRecordBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class EnjoyHealthRecordView@JvmOverloads constructor(
    context: Context,
    attributeSet :AttributeSet?=null
) :FrameLayout(context, attributeSet){
    val binding:TrafficViewEnjoyHealthRecordBinding = TrafficViewEnjoyHealthRecordBinding.inflate(
        LayoutInflater.from(context)
    )

    var data:BaseJsonViewData = BaseJsonViewData()
    /**
     * Defaults to today as returned by CalendarUtil.toDateMillis and is sent with every row tap.
     */
    var date:Long = CalendarUtil.toDateMillis(System.currentTimeMillis())
    init {
        // The binding was inflated with no parent, so its root must be attached here or nothing
        // shows.
        addView(binding.root)
    }

    fun setImgUrl(url: String) {
        ImageLoader2.with(context.applicationContext).load(url).into(binding.topIcon)
    }

    fun setListView(healthList: List<EnjoyHealthData>) {
        // Old rows are cleared so repeated calls do not stack duplicates, and the total starts
        // again from zero; for example, cars of 120 and 80 give 200, and an empty list gives 0.
        binding.consumeItemLayout.removeAllViews()
        var sumTotal = 0
        healthList.forEach {
            setNewItem(it)
            sumTotal += it.car
        }
        // The same decrypted suffix that each row uses follows the total.
        binding.consumeTotalTv.text = "${sumTotal}${CipherUtil2.decrypt("buKOrK+w")}"
    }

    fun setNewItem(healthItem: EnjoyHealthData) {
        val itemBinding = TrafficViewEnjoyHealthItemBinding.inflate(LayoutInflater.from(context))
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(itemBinding.arrow)
        itemBinding.itemName.text = "${healthItem.foodName}${healthItem.number}${healthItem.unit}"
        itemBinding.consumeTv.text = "${healthItem.car}${CipherUtil2.decrypt("buKOrK+w")}"
        // data and date are read when the arrow is tapped, not when the row is built, so later
        // setViewData calls or date changes still reach rows already added.
        itemBinding.arrow.setOnClickListener {
            val intent = Intent(context,EnjoyHealthActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""),healthItem.type)
            intent.putExtra(CipherUtil2.decrypt(""),date)
            intent.putExtra(CipherUtil2.decrypt(""),Gson().toJson(healthItem))
            intent.putExtra(CipherUtil2.decrypt(""),Gson().toJson(data))
            context.startActivity(intent)
            // The click is reported to Sensors Data auto-tracking after the activity is started.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.consumeItemLayout.addView(itemBinding.root)

    }

    fun setTitle(title: String) {
        binding.topTv.text = title
    }

    fun setViewData(mData: BaseJsonViewData) {
        data = mData
    }

}
