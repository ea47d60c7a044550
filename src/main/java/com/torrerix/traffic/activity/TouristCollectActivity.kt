/*
 * Shows a list of Travel items in a RecyclerView and opens TouristEvaluateActivity for the tapped
 * one. The rows first come from the view model and are later replaced by each value posted to
 * TravelLiveDataHolder.recentTravels. A second list, collectList, is read from a JSON intent extra
 * and replaced whenever TravelLiveDataHolder.travelList posts. On a tap, collectList is sent on as
 * JSON, together with the tapped item's index in it and the background string.
 */
package com.torrerix.traffic.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.Travel
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.adapter.TouristAdapter
import com.torrerix.traffic.databinding.TrafficActivityTouristCollectBinding
import com.torrerix.traffic.viewmodel.TouristViewmodel
import unnamed.CipherUtil2
import unnamed.TravelLiveDataHolder

class TouristCollectActivity : BaseActivity<TrafficActivityTouristCollectBinding>() {

    /**
     * Rows held by the adapter; a click's adapter position indexes into this list.
     */
    private var travelList: List<Travel> = ArrayList()
    private var adapter: TouristAdapter = TouristAdapter()

    /**
     * initView attaches the adapter before loadData fills it; the observers registered after that
     * replace either list whenever the holder posts, which TouristEvaluateActivity does when it
     * saves.
     */
    override fun initContent() {
        initView()
        loadData()
        TravelLiveDataHolder.recentTravels.observe(this) {
            travelList = it
            adapter.setList(travelList)
        }
        TravelLiveDataHolder.travelList.observe(this) {
            collectList = it
        }
    }

    /**
     * List sent to the evaluate screen; it can differ from travelList, so a tapped row is mapped
     * to it by indexOf rather than by position.
     */
    private var collectList: List<Travel> = ArrayList()
    private var viewModel: TouristViewmodel = TouristViewmodel()

    private fun loadData() {
        var uri = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        if (uri.isNotBlank()) {
            collectList = Gson().fromJson(uri, object : TypeToken<List<Travel>>() {}.type)
        }
        travelList = viewModel.loadTourists(this)
        adapter.setList(travelList)
    }

    private fun initView() {
        // A non-blank extra string is used as the background image and is also forwarded unchanged
        // on every click.
        var uri = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        if (uri.isNotBlank()) {
            GlideUtils.loadBackground(uri, binding.root)
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this, TouristEvaluateActivity::class.java)
            var listStr = Gson().toJson(collectList)
            // Found by Travel's equals; when the tapped item is not in collectList this is -1, and
            // that value is sent as the position.
            var index = collectList.indexOf(travelList[position])
            intent.putExtra(CipherUtil2.decode(""), listStr)
            intent.putExtra(CipherUtil2.decode(""), index)
            intent.putExtra(CipherUtil2.decode(""), uri)
            startActivity(intent)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): TrafficActivityTouristCollectBinding {
        return TrafficActivityTouristCollectBinding.inflate(LayoutInflater.from(this))
    }
}
