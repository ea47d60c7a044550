/*
 * Shows a banner of poster images above four category buttons, built from JSON handed in through
 * the JsonBaseView setters. setDataJson and setDataListJson must run before initView, because
 * setupBanner groups dataList into imageMap only once. The click listeners read imageMap when
 * tapped. Each button opens PostersListActivity with its PostersType, that type's image URLs as
 * JSON and the view data as JSON.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.PostersListActivity
import com.torrerix.tool.adapter.PosterBannerAdapter
import com.torrerix.tool.data.PostersData
import com.torrerix.tool.data.PostersType
import com.torrerix.tool.databinding.ToolViewPostersBinding
import com.youth.banner.indicator.CircleIndicator
import unnamed.CipherUtil2

class PostersView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {


    /**
     * Replaced only when setDataJson gets non-blank text; otherwise this default instance is what
     * the buttons forward.
     */
    private var data: BaseJsonViewData = BaseJsonViewData()
    private var dataList: List<PostersData> = ArrayList()


    /**
     * Maps a poster type code to its image URLs; a key exists only once at least one poster of
     * that type has been grouped by setupBanner.
     */
    private val imageMap: MutableMap<Int, MutableList<String>> = mutableMapOf()
    /**
     * Fixed codes 0 to 3 used both for the button labels and as the type extra sent to the list
     * screen.
     */
    private val typeMap : MutableMap<Int, PostersType> = mutableMapOf(
        0 to PostersType.WELCOME,
        1 to PostersType.HOME,
        2 to PostersType.BABY,
        3 to PostersType.SCHOOL
    )

    /**
     * Inflated without a parent, so init must attach the root as a child.
     */
    val binding: ToolViewPostersBinding = ToolViewPostersBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    private lateinit var adapter: PosterBannerAdapter


    /**
     * Each listener does nothing if its type has no images, including any tap before setupBanner
     * has run.
     */
    private fun bindListeners() {

        binding.welcome.setOnClickListener {
            if (imageMap[0] == null) return@setOnClickListener
            context.startActivity(Intent(context, PostersListActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), typeMap[0])
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(imageMap[0]))
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            })
        }

        binding.home.setOnClickListener {
            if (imageMap[1] == null) return@setOnClickListener
            context.startActivity(Intent(context, PostersListActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), typeMap[1])
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(imageMap[1]))
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            })
        }
        binding.baby.setOnClickListener {
            if (imageMap[2] == null) return@setOnClickListener
            context.startActivity(Intent(context, PostersListActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), typeMap[2])
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(imageMap[2]))
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            })
        }

        binding.school.setOnClickListener {
            if (imageMap[3] == null) return@setOnClickListener
            context.startActivity(Intent(context, PostersListActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), typeMap[3])
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(imageMap[3]))
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(data))
            })
        }
    }

    private fun setupBanner() {
        for (data in dataList) {
            // A type's list is created on its first poster; a missing imgUrl is stored as an empty
            // string.
            if (imageMap[data.type] == null) {
                imageMap[data.type ?: 0] = ArrayList()
            }
            imageMap[data.type]?.add(data.imgUrl ?: "")
        }

        // one random image of each poster type for the banner
        val imageList = ArrayList<String>()
        // Every stored list holds at least one URL, so first() cannot fail. Order follows first
        // appearance in dataList, e.g. types [1, 0, 1] give a HOME image, then a WELCOME image.
        imageMap.forEach {
            imageList.add(it.value.shuffled().first())
        }


        adapter = PosterBannerAdapter(context, imageList)

        // The banner registers this view as its lifecycle observer; labels come from
        // PostersType.value.
        binding.banner.addBannerLifecycleObserver(this).setAdapter(adapter).setIndicator(CircleIndicator(context))
        binding.welcome.text = typeMap[0]?.value
        binding.home.text = typeMap[1]?.value
        binding.baby.text = typeMap[2]?.value
        binding.school.text = typeMap[3]?.value

    }

    override fun initView() {
        bindListeners()
        setupBanner()
    }

    /**
     * View JSON is ignored; only data and data-list JSON shape this view.
     */
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data.
        if (dataJson.isNotBlank()) data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // The TypeToken keeps the element type, so Gson builds PostersData items.
        if (dataListJson.isNotBlank()) dataList = Gson().fromJson(dataListJson, object : TypeToken<List<PostersData>>() {}.type)
    }

    /**
     * Lifecycle callbacks do nothing here.
     */
    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }
}
