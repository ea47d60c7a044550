/*
 * Shows four random images in a two-column grid, each starting locked. Tapping a locked item
 * unlocks it in place, and tapping an unlocked one opens a preview screen with that image and this
 * view's data. The data is read only when an item is tapped, so setDataJson may run after
 * initView. The other JsonBaseView hooks are left empty.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.SurpriseCardPreviewActivity
import com.torrerix.tool.adapter.SurpriseLockAdapter
import com.torrerix.tool.data.SurpriseCardProvider
import com.torrerix.tool.databinding.ToolViewRedPacketLockBinding
import unnamed.StringDecoder

class SurpriseLockView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent and added as a child in init.
     */
    val binding: ToolViewRedPacketLockBinding =
        ToolViewRedPacketLockBinding.inflate(LayoutInflater.from(context))

    var data: BaseJsonViewData = BaseJsonViewData()

    val adapter = SurpriseLockAdapter(StringDecoder.decrypt(""))

    init {
        addView(binding.root)
    }

    override fun initView() {
        initList()
    }

    private fun initList() {
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = adapter
        // Up to four entries from a random ordering. Each is paired with true, which the click
        // handler treats as locked.
        val tempList = SurpriseCardProvider.imgList.shuffled().take(4)
        val list = mutableListOf<Pair<Boolean, String>>()
        tempList.forEach {
            list.add(Pair(true, it))
        }
        adapter.setList(
            list
        )
        // 首次点击解锁，解锁后再点击进入预览
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (item.first) {
                // Pair is immutable, so the entry is swapped for a copy with first set to false,
                // and only that row is rebound.
                adapter.data[position] = item.copy(
                    first = false
                )
                adapter.notifyItemChanged(position)
            } else {
                val intent = Intent(context, SurpriseCardPreviewActivity::class.java)
                // The image string is passed as is, not as JSON.
                intent.putExtra(StringDecoder.decrypt(""), item.second)
                // The data object itself goes in as an extra, which this putExtra overload accepts
                // only for a Serializable or Parcelable type.
                intent.putExtra(StringDecoder.decrypt(""), data)
                context.startActivity(intent)
            }
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data; malformed JSON makes Gson throw here.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun refreshView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }
}
