/*
 * Shows a list of SayingData rows in a RecyclerView and opens SayingTestActivity for the row that
 * is tapped. The host passes content in through setDataJson and setDataListJson, which parse JSON
 * with Gson into data and dataList. setupRecyclerView, called from initView, is the only place
 * that hands dataList to the adapter, so the list must be set before initView for rows to appear.
 * The show, hide, release and view-json hooks do nothing.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.SayingTestActivity
import com.torrerix.education.adapter.SayingAdapter
import com.torrerix.education.data.SayingData
import com.torrerix.education.databinding.EducationViewSayingTestListBinding
import unnamed.CipherUtil2

/**
 * 名言测试列表组件
 */
class SayingTestView : JsonBaseView {
    val binding = EducationViewSayingTestListBinding.inflate(LayoutInflater.from(context))
    val adapter: SayingAdapter = SayingAdapter()

    var data: BaseJsonViewData = BaseJsonViewData()
    var dataList: List<SayingData> = arrayListOf()

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // The binding was inflated without a parent, so its root is attached here.
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    override fun initView() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            Intent(context, SayingTestActivity::class.java).apply {
                // dataList is read and serialized whole when the row is tapped, so the activity
                // gets the full list plus the tapped index rather than a single item.
                val data = Gson().toJson(dataList)
                putExtra(CipherUtil2.decrypt(""), this@SayingTestView.data)
                putExtra(CipherUtil2.decrypt(""), data)
                putExtra(CipherUtil2.decrypt(""), position)
                context.startActivity(this)
            }
        }
        adapter.setList(dataList)
    }

    override fun onViewShow() {
    }

    override fun onViewRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onViewHide() {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous value, which starts as an empty BaseJsonViewData.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // The TypeToken keeps the generic element type, so Gson builds SayingData objects
            // rather than generic maps.
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<SayingData>>() {}.type)
        }
    }
}
