/*
 * Shows entries grouped into tabs by their type field: a horizontal strip lists each distinct
 * type, and a vertical list shows the entries of the selected type. onViewInflate reads the shared
 * view data and a JSON list of entries from the launching Intent. It then runs initView, initData
 * and bindListeners in that order, because the listeners use the adapters that initView builds.
 * Tapping an entry opens FuKangLiveDetailedActivity with the view data and that entry.
 */
package com.torrerix.tool.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuKangLiveDetailedAdapter
import com.torrerix.tool.adapter.FuKangLiveTypeAdapter
import com.torrerix.tool.data.FuKangLiveAndDietViewData
import com.torrerix.tool.data.FuKangLiveData
import com.torrerix.tool.databinding.ToolActivityFuKangLiveBinding
import unnamed.CipherUtil2

class FuKangLiveActivity : BaseActivity<ToolActivityFuKangLiveBinding>() {

    private lateinit var liveDietData: FuKangLiveAndDietViewData

    /**
     * Stays empty unless the Intent carries a non-blank JSON string; every tab and list is derived
     * from this one field.
     */
    private var liveList: List<FuKangLiveData> = ArrayList()

    private lateinit var typeAdapter: FuKangLiveTypeAdapter

    private val detailedAdapter = FuKangLiveDetailedAdapter()

    override fun inflateBinding(): ToolActivityFuKangLiveBinding {
        return ToolActivityFuKangLiveBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        liveDietData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as FuKangLiveAndDietViewData
        val liveListJson = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        if(liveListJson.isNotBlank()){
            val typeToken = object : TypeToken<List<FuKangLiveData>>(){}.type
            // The TypeToken keeps the generic List<FuKangLiveData> type, so Gson builds
            // FuKangLiveData elements rather than untyped maps.
            liveList = Gson().fromJson(liveListJson, typeToken)
        }
        initView()
        initData()
        bindListeners()
    }

    private fun initView() {
        typeAdapter = FuKangLiveTypeAdapter(liveDietData)
        getBinding().typeRecycler.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        getBinding().typeRecycler.adapter = typeAdapter

        // One tab per distinct type, in order of first appearance
        val typeList = liveList.distinctBy { it.type }.map { it.type }.toMutableList()
        typeAdapter.setList(typeList)
        // Starts on the first tab. For example, types [A, B, A] give the tabs [A, B], and the list
        // below shows the two A entries.
        typeAdapter.setSelectedPosition(0)

        getBinding().recycler.adapter = detailedAdapter
        getBinding().recycler.layoutManager = LinearLayoutManager(this)
        detailedAdapter.setList(liveList.filter { it.type == typeList[0] })
    }

    private fun initData() {
        GlideUtils.loadBackground(liveDietData.bgImgUrl, getBinding().root)
    }

    private fun bindListeners() {
        getBinding().back.setOnClickListener {
            finish()
        }
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.setSelectedPosition(position)
            val type = typeAdapter.data[position]
            // Filters the full liveList each time rather than the list currently shown, so
            // switching back to an earlier tab restores all of its entries.
            detailedAdapter.setList(liveList.filter { it.type == type })
        }
        detailedAdapter.setOnItemClickListener { _, view, position ->
            val liveData = detailedAdapter.data[position]
            Intent(this, FuKangLiveDetailedActivity::class.java).also { intent ->
                intent.putExtra(CipherUtil2.decrypt(""), liveDietData)
                intent.putExtra(CipherUtil2.decrypt(""), liveData)
                startActivity(intent)
            }
        }
    }
}
