/*
 * Builds a home-screen card from JSON and fills it with a row of type tiles, two horizontal red
 * packet rows and a banner, then opens one of three activities on a click. The host must call
 * setDataJson, and normally setDataListJson, before initView, because initView reads viewData and
 * titleImgUrls. initView creates the adapters first and then attaches the listeners, since
 * setListeners needs the lateinit adapters. Every click passes viewData and the parsed title list,
 * serialized back to JSON, as intent extras.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.HappyCloseBoardActivity
import com.torrerix.tool.activity.HappyCloseRedBagActivity
import com.torrerix.tool.activity.HappyCloseShowActivity
import com.torrerix.tool.adapter.HappyCloseTypeAdapter
import com.torrerix.tool.adapter.HorizontalRedPacketAdapter
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.data.RedPacketListData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolViewHappyCloseBinding
import com.torrerix.tool.viewmodel.HappyCloseViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent, so initView has to add its root to this view by hand.
     */
    private val binding: ToolViewHappyCloseBinding =
        ToolViewHappyCloseBinding.inflate(LayoutInflater.from(context))

    private lateinit var typeAdapter: HappyCloseTypeAdapter

    /**
     * Lateinit and set only by setDataJson; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: BaseJsonViewData

    private val redPacketAdapter = HorizontalRedPacketAdapter()

    private lateinit var bannerAdapter: HappyCloseBannerAdapter

    /**
     * Feeds popRecycler (the second row), while redPacketAdapter feeds hotRecycler.
     */
    private var secondRedPacketAdapter = HorizontalRedPacketAdapter()

    /**
     * Empty until setDataListJson gets non-blank input; it supplies the entries for both red
     * packet rows.
     */
    private var titleImgUrls: List<TitleImgUrl> = ArrayList()

    private val defaultTitleImgUrls: MutableList<TitleImgUrl> = mutableListOf(
        TitleImgUrl(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TitleImgUrl(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TitleImgUrl(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TitleImgUrl(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        TitleImgUrl(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
    )

    /**
     * Four entries make up the banner; the banner click handler keeps a four-entry list indexed by
     * the same position.
     */
    private var iconUrls = mutableListOf<IconUrlData>(
        IconUrlData(CipherUtil2.decrypt("")),
        IconUrlData(CipherUtil2.decrypt("")),
        IconUrlData(CipherUtil2.decrypt("")),
        IconUrlData(CipherUtil2.decrypt(""))
    )

    /**
     * Holds the eight entries shown in the two rows, so startShowActivity passes exactly what the
     * user saw.
     */
    private var shuffledTitleImgUrls: List<TitleImgUrl> = ArrayList()

    override fun initView() {
        addView(binding.root)
        initRecyclerViews()
        setListeners()
        bindThemeColors()
    }

    private fun bindThemeColors() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.colorText1.setTextColor(Color.parseColor(viewData.themeColor))
        binding.colorText2.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.btn)
    }

    private fun initRecyclerViews() {
        typeAdapter = HappyCloseTypeAdapter(viewData)
        binding.typeRecycler.adapter = typeAdapter
        binding.typeRecycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The type row always shows the fixed defaults, not the parsed titleImgUrls.
        typeAdapter.setNewData(defaultTitleImgUrls)

        binding.hotRecycler.adapter = redPacketAdapter
        binding.hotRecycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.popRecycler.adapter = secondRedPacketAdapter
        binding.popRecycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Runs during initView, so it only sees entries that setDataListJson stored before
        // initView ran.
        shuffleRedPackets()
        bannerAdapter =
            HappyCloseBannerAdapter(iconUrls, context)
        binding.banner.addBannerLifecycleObserver(this).adapter = bannerAdapter
    }

    override fun setDataJson(dataJson: String) {
        this.viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input is ignored, so any earlier titleImgUrls stays in place.
        if(dataListJson.isNotBlank()){
            val fromJson: List<TitleImgUrl> = Gson().fromJson(
                dataListJson, object : TypeToken<List<TitleImgUrl>>() {}.type
            )
            titleImgUrls = fromJson
            val happycloseviewmodel = HappyCloseViewModel()
            // Hands the raw JSON, not the parsed list, to the view model together with the
            // context.
            happycloseviewmodel.saveString(context,dataListJson);
        }
    }

    private fun setListeners() {
        binding.edit.setOnClickListener {
            val intent = Intent(context, HappyCloseBoardActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(titleImgUrls))
            }
            context.startActivity(intent)
        }

        bannerAdapter.setOnBannerListener { data, position ->
            val info = mutableListOf(
                TitleImgUrl(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ),
                TitleImgUrl(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ),
                TitleImgUrl(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ),
                TitleImgUrl(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ),
            )
            // The banner position selects one of these four fixed entries; for example, position 2
            // sends the third entry as JSON.
            val infoJson = Gson().toJson(info[position])

            val intent = Intent(context, HappyCloseRedBagActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), infoJson)
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(titleImgUrls))
            }
            context.startActivity(intent)
        }

        // The position indexes defaultTitleImgUrls, which is the same list given to typeAdapter,
        // so each tile maps to its own type.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, HappyCloseShowActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), Gson().toJson(titleImgUrls))
                // Page index 2 is used only for type tiles; the two red packet rows pass 0 and 1
                // through startShowActivity.
                putExtra(CipherUtil2.decrypt(""), 2)
                putExtra(CipherUtil2.decrypt(""), defaultTitleImgUrls[position].type)
            }
            context.startActivity(intent)
        }

        binding.text1.setOnClickListener {
            // The title text, the button and every item in a row open the same page; the first row
            // uses index 0.
            startShowActivity(0)
        }

        binding.btn1.setOnClickListener {
            startShowActivity(0)
        }

        redPacketAdapter.setOnItemClickListener { _, _, _ ->
            startShowActivity(0)
        }

        binding.text2.setOnClickListener {
            // Everything in the second row opens page index 1.
            startShowActivity(1)
        }

        binding.btn2.setOnClickListener {
            startShowActivity(1)
        }

        secondRedPacketAdapter.setOnItemClickListener { _, _, _ ->
            startShowActivity(1)
        }
    }

    // Picks eight random entries and splits them across the two red packet rows.
    private fun shuffleRedPackets() {
        val allItems = titleImgUrls
        // take(8) returns fewer items when the list is shorter, and the subList calls below then
        // throw IndexOutOfBoundsException, so at least eight entries are needed. With ten entries,
        // eight random ones are kept.
        shuffledTitleImgUrls = allItems.shuffled().take(8).toMutableList()
        val mutableList = shuffledTitleImgUrls.subList(0, 4).map { RedPacketListData(it.url) }.toMutableList()
        val mutableList2 = shuffledTitleImgUrls.subList(4, 8).map { RedPacketListData(it.url) }.toMutableList()
        // Each row gets one extra trailing item after its four picks, so each row shows five
        // items.
        mutableList.add(RedPacketListData(CipherUtil2.decrypt("")))
        mutableList2.add(RedPacketListData(CipherUtil2.decrypt("")))
        redPacketAdapter.setNewData(mutableList)
        secondRedPacketAdapter.setNewData(mutableList2)
    }

    private fun startShowActivity(pageIndex: Int) {
        val intent = Intent(context, HappyCloseShowActivity::class.java).apply {
            putExtra(CipherUtil2.decrypt(""), viewData)
            putExtra(CipherUtil2.decrypt(""), Gson().toJson(titleImgUrls))
            putExtra(CipherUtil2.decrypt(""), pageIndex)
            // Unlike the type-tile click, this passes the shuffled eight instead of a type.
            putExtra(CipherUtil2.decrypt(""), Gson().toJson(shuffledTitleImgUrls))
        }
        context.startActivity(intent)
    }

    /**
     * The view JSON and the lifecycle callbacks below are accepted but do nothing in this view.
     */
    override fun setViewJson(viewJson: String) {
    }

    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun onStop() {
    }
}
