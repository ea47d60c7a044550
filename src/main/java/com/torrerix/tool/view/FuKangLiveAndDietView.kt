/*
 * A card view shows two images, one for live content and one for diet records, and each image
 * opens its own activity when tapped. Setup arrives as JSON: setDataJson fills the shared view
 * data and setDataListJson fills the list of live entries. The view data supplies both image URLs
 * and is passed to both activities, so it must be set before the images load or either image is
 * tapped.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.FuKangDietRecordActivity
import com.torrerix.tool.activity.FuKangLiveActivity
import com.torrerix.tool.data.FuKangLiveAndDietViewData
import com.torrerix.tool.data.FuKangLiveData
import com.torrerix.tool.databinding.ToolViewFuKangLiveAndDietBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader

class FuKangLiveAndDietView @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so it only appears once initView adds its root to this view.
     */
    private val binding = ToolViewFuKangLiveAndDietBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts as an empty list; a blank list JSON leaves the previous list unchanged.
     */
    private var dataList: List<FuKangLiveData> = mutableListOf()
    private lateinit var viewData: FuKangLiveAndDietViewData

    override fun initView() {
        addView(binding.root)
        setupClickListeners()
        // loadImages reads the lateinit viewData, so setDataJson must have run by now or this
        // access throws.
        loadImages()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, FuKangLiveAndDietViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            dataList = Gson().fromJson(dataListJson,  object: TypeToken<MutableList<FuKangLiveData>>() {}.type)
        }
    }

    override fun onViewShown() {

    }

    override fun onViewHidden() {

    }

    override fun onViewRecycled() {

    }

    private fun setupClickListeners(){
        binding.live.setOnClickListener {
            startLiveActivity()
        }
        binding.diet.setOnClickListener {
            startDietRecordActivity()
        }
    }

    private fun startLiveActivity() {
        val intent = Intent(context, FuKangLiveActivity::class.java)
        intent.putExtra(LIVE_DATA_KEY, viewData)
        // The live list is sent as a JSON string, serialized again from the parsed list on every
        // tap.
        intent.putExtra(LIVE_DATA_LIST_KEY, Gson().toJson(dataList))
        context.startActivity(intent)
    }

    private fun startDietRecordActivity() {
        val intent = Intent(context, FuKangDietRecordActivity::class.java)
        // The diet screen gets only the view data, not the live list.
        intent.putExtra(DIET_DATA_KEY, viewData)
        context.startActivity(intent)
    }

    private fun loadImages(){
        ImageLoader.with(context).load(viewData.liveImgUrl).into(binding.live)
        ImageLoader.with(context).load(viewData.dietImgUrl).into(binding.diet)
    }

    companion object{
        // Intent extra keys, kept encrypted and decoded on each access
        private val LIVE_DATA_KEY:String
            get() = CipherUtil2.decrypt("")

        private val LIVE_DATA_LIST_KEY:String
            get() = CipherUtil2.decrypt("")

        private val DIET_DATA_KEY:String
            get() = CipherUtil2.decrypt("")
    }
}
