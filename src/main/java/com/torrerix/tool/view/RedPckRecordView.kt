/*
 * Keeps a list of red packet records for one data.id in MMKV as a JSON string, shows them in a
 * RecyclerView and displays their sum. Records are added through RedPckRecordDialog and deleted
 * with each item's delete button; both write the whole list back and recompute the total. The
 * shown list and the total are rebuilt from storage, not kept in memory. setDataJson has to supply
 * id and themeColor before initView, since the storage key and colours are read there.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.RedPckAdapter
import com.torrerix.tool.data.RedPckRecordData
import com.torrerix.tool.data.RedPckRecordViewData
import com.torrerix.tool.databinding.ToolViewRedPckRecordBinding
import com.torrerix.tool.dialog.RedPckRecordDialog

import java.math.BigDecimal

import unnamed.MmkvManager
import unnamed.StringDecoder

class RedPckRecordView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {

    val binding = ToolViewRedPckRecordBinding.inflate(LayoutInflater.from(context))

    var data = RedPckRecordViewData()

    val adapter = RedPckAdapter()

    init {
        addView(binding.root)
    }

    private fun applyTheme() {
        val themeColor = data.themeColor
        binding.addRecord.setBackgroundColor(Color.parseColor(data.themeColor))
        // A null themeColor falls back to a decoded default for the item filter colour.
        adapter.setFilterColor(themeColor ?: StringDecoder.decrypt(""))
        adapter.setList(getRecordList())
        updateTotal()
    }

    private fun saveRecords(redPckRecordList: MutableList<RedPckRecordData>) {
        // The whole list replaces the previous value under a key built from data.id, so each id
        // has its own list.
        val json = Gson().toJson(redPckRecordList)
        MmkvManager.getMmkv(context)
            .putString(data.id + StringDecoder.decrypt(""), json)
    }

    private fun updateTotal() {
        var decimal = BigDecimal.ZERO
        // Stored amounts 10 and 5.5 give 15.5; since the list is read from storage, the total
        // reflects the last save.
        getRecordList().forEach {
            decimal = decimal.add(BigDecimal(it.money))
        }
        binding.totalMoney.setText(StringDecoder.decrypt("") + decimal.toString() + "")
    }

    private fun getRecordList(): MutableList<RedPckRecordData> {
        val json = MmkvManager.getMmkv(context)
                .getString(data.id + StringDecoder.decrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            // The TypeToken keeps the list's element type, which a plain class literal would lose
            // to erasure.
            Gson().fromJson(json, object : TypeToken<MutableList<RedPckRecordData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    private fun setupRecycler() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@RedPckRecordView.context)
            adapter = this@RedPckRecordView.adapter
        }
        adapter.addChildClickViewIds(R.id.item_delete)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            when (view.id) {
                R.id.item_delete -> {
                    // The row leaves the adapter first, then adapter.data is saved, so storage
                    // follows the shown list.
                    this@RedPckRecordView.adapter.removeAt(i)
                    saveRecords(this@RedPckRecordView.adapter.data)
                    updateTotal()
                }
            }
        }

        binding.addRecord.setOnClickListener {
            // 弹window 进行友记录的录入
            RedPckRecordDialog(context, data.themeColor ?: StringDecoder.decrypt("")) {
                // The new record is appended to the stored list, not to adapter.data, and that
                // list then replaces what the adapter shows.
                val list = getRecordList()
                list.add(it)
                adapter.setList(list)
                saveRecords(list)
                updateTotal()
            }.show()
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        setupRecycler()
        applyTheme()
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, RedPckRecordViewData::class.java)
        }
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease () {

    }

}
