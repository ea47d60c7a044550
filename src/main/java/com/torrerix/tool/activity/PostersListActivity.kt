/*
 * Lists poster images in a three-column grid and opens PostersActivity for the one tapped.
 * initView wires the adapter and listeners first; initData then reads the poster type, a JSON
 * array of URLs and a JSON theme from the intent, filling posterUrls and viewData. The item click
 * reads those fields at tap time and forwards them, so it sees whatever initData stored.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.adapter.PostersIvAdapter
import com.torrerix.tool.data.PostersType
import com.torrerix.tool.databinding.ToolActivityPostersListBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ThemeApplier
import unnamed.CipherUtil2

class PostersListActivity :
    BaseActivity<ToolActivityPostersListBinding>() {

    val adapter = PostersIvAdapter()
    /**
     * Stays empty when the intent has no URL list; the adapter is then never filled and no item
     * can be tapped.
     */
    private var posterUrls: List<String> = arrayListOf()
    private var type: PostersType = PostersType.WELCOME
    /**
     * This default is forwarded when no theme JSON arrives, and it is re-serialised on every item
     * click.
     */
    private var viewData: BaseJsonViewData = BaseJsonViewData()

    override fun inflateBinding(): ToolActivityPostersListBinding {
        return ToolActivityPostersListBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupPage() {
        initView()
        initData()
    }

    private fun initData() {
        type = intent.getSerializableExtra(CipherUtil2.decode("")) as PostersType
        // Missing extras become empty strings, so the isNotBlank checks below skip parsing instead
        // of failing.
        val urls = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        val data = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        getBinding().title.text = type.value
        if (urls.isNotBlank()) {
            // The TypeToken keeps the List<String> element type for Gson; for example
            // ["a.png","b.png"] yields two URLs and two grid cells.
            posterUrls = Gson().fromJson(urls, object : TypeToken<List<String>>() {}.type)
            adapter.setList(posterUrls)
        }
        if (data.isNotBlank()) {
            viewData = Gson().fromJson(data, BaseJsonViewData::class.java)
            // The theme is applied to the root view only when theme JSON was supplied.
            ThemeApplier.applyTheme(viewData, getBinding().root)
        }
    }

    private fun initView() {
        getBinding().back.setOnClickListener { view -> onBackClick(view) }
        getBinding().recycler.layoutManager = GridLayoutManager(this, 3)
        getBinding().recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, PostersActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), 0)
            intent.putExtra(CipherUtil2.decode(""), type)
            // position indexes posterUrls directly, which lines up with the adapter because both
            // were filled from the same list.
            intent.putExtra(CipherUtil2.decode(""), posterUrls[position])
            intent.putExtra(CipherUtil2.decode(""), Gson().toJson(viewData))
            startActivity(intent)
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
