/*
 * A custom view that shows six image tiles, idioms and poems at three levels, and opens a list
 * screen for the tapped tile. setDataJson parses the tile config into data, and initView registers
 * on the message bus and binds images and click listeners, so setDataJson must run before initView
 * for anything to be bound. The idiom lists are read from assets once, at construction. The poem
 * lists prefer a cached string in MMKV and fall back to an asset file. A bus event reloads the
 * poem list for the last tapped type from MMKV, and onViewDetached unregisters from the bus.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomListActivity
import com.torrerix.education.activity.PoemsListActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationViewStudyColumnBinding
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ImageLoader2
import unnamed.MessageBus
import unnamed.MmkvManager
import unnamed.StringDecoder.decrypt
import unnamed.TextUtil

class StudyColumnView constructor( context: Context,
                      attrs: AttributeSet? = null) : JsonBaseView(context, attrs){


    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Replaces data as a whole; bindViews reads it only when initView runs, so a later call
        // does not rebind the tiles.
        data = Gson().fromJson(dataJson, StudyColumnViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onViewDetached() {
        // Pairs with the register call in initView, so the bus stops delivering events to a
        // detached view.
        MessageBus.getDefault().unregister(this)
    }

    override fun initView() {
        // Registration lets onMessageEvent receive reload events while the view is attached.
        MessageBus.getDefault().register(this)
        bindViews()
    }
    override fun onRelease() {}
    override fun onReset() {}

    private var data: StudyColumnViewData? = null

    /**
     * Inflated with no parent and attached in the first init block below; initializers run in
     * textual order, so binding exists before addView.
     */
    private val binding = EducationViewStudyColumnBinding.inflate(LayoutInflater.from(context))
    private var primaryIdioms: List<ColumnIdiomItem> = ArrayList()
    private var juniorIdioms: List<ColumnIdiomItem> = ArrayList()
    private var highIdioms: List<ColumnIdiomItem> = ArrayList()
    private var primaryPoems: List<PoemsDataItem> = ArrayList()
    private var juniorPoems: List<PoemsDataItem> = ArrayList()
    private var highPoems: List<PoemsDataItem> = ArrayList()

    init {
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    // MMKV 实例
    private val kvStore: MMKV = MmkvManager.getInstance4(context)

    private var currentType: String = ""

    init {
        // 初始化不同 kind 的默认数据
        primaryIdioms = TextUtil.parseAssetJson(context, decrypt(""), ColumnIdiom::class.java)
        juniorIdioms = TextUtil.parseAssetJson(context, decrypt(""), ColumnIdiom::class.java)
        highIdioms = TextUtil.parseAssetJson(context, decrypt(""), ColumnIdiom::class.java)
        // Each call fills one of the three poem lists, picked by which branch in loadListsForType
        // the decoded type matches.
        loadListsForType(decrypt(""))
        loadListsForType(decrypt(""))
        loadListsForType(decrypt(""))
    }
    /**
     * 根据 type 加载对应 list
     */
    private fun loadListsForType(type: String) {
        // A missing entry returns the default, which sends control to the asset branch; any stored
        // value is parsed as JSON instead.
        val list = kvStore.getString(type + decrypt(""), "")

        if (list == "") {
            // A type that matches no branch leaves all three poem lists unchanged.
            when (type) {
                decrypt("") -> primaryPoems = TextUtil.parseAssetJson(context, type + decrypt(""), PoemsData::class.java)
                decrypt("") -> juniorPoems = TextUtil.parseAssetJson(context, type + decrypt(""), PoemsData::class.java)
                decrypt("") -> highPoems = TextUtil.parseAssetJson(context, type + decrypt(""), PoemsData::class.java)
            }
        } else {
            when (type) {
                decrypt("") -> primaryPoems = Gson().fromJson(list, PrimaryPoemsType().type)
                decrypt("") -> juniorPoems = Gson().fromJson(list, JuniorPoemsType().type)
                decrypt("") -> highPoems = Gson().fromJson(list, HighPoemsType().type)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: BaseEventData?) {
        // The event carries no list, so the view rereads MMKV under currentType and refreshes only
        // the list of the last tapped tile; before any tap, currentType is still its initial
        // value.
        if (data?.event == decrypt("")) {
            // Unlike loadListsForType, there is no asset fallback on this path.
            val list = kvStore.getString(currentType + decrypt(""), "")
            when (currentType) {
                decrypt("") -> primaryPoems = Gson().fromJson(list, PrimaryPoemsType().type)
                decrypt("") -> juniorPoems = Gson().fromJson(list, JuniorPoemsType().type)
                decrypt("") -> highPoems = Gson().fromJson(list, PoemsItemListType().type)
            }
        }
    }

    private fun bindViews() = with(binding) {
        // With null data, because setDataJson was not called or parsed to null, no images load and
        // no tile gets a listener.
        data?.let {
            ImageLoader2.with(context).load(it.primaryIdiomImg).into(primaryIdiom)
            ImageLoader2.with(context).load(it.primaryPoemImg).into(primaryPoem)
            ImageLoader2.with(context).load(it.juniorIdiomImg).into(juniorIdiom)
            ImageLoader2.with(context).load(it.juniorPoemImg).into(juniorPoem)
            ImageLoader2.with(context).load(it.highIdiomImg).into(highIdiom)
            ImageLoader2.with(context).load(it.highPoemImg).into(highPoem)

            // 点击事件
            primaryIdiom.setOnClickListener { currentType = decrypt(""); openIdiomList(primaryIdioms)}
            juniorIdiom.setOnClickListener { currentType = decrypt(""); openIdiomList(juniorIdioms) }
            highIdiom.setOnClickListener  { currentType = decrypt(""); openIdiomList(highIdioms) }
            // Each tap sets currentType before opening, so the launched screen gets the matching
            // type and a later reload event targets this same list.
            primaryPoem.setOnClickListener { currentType = decrypt(""); openPoemsList(primaryPoems) }
            juniorPoem.setOnClickListener { currentType = decrypt(""); openPoemsList(juniorPoems) }
            highPoem.setOnClickListener { currentType = decrypt(""); openPoemsList(highPoems) }
        }
    }

    private fun openIdiomList(dataList: List<ColumnIdiomItem>) {
        val gson = Gson()
        // The list reaches the activity as a JSON array string in an extra, along with data and
        // currentType.
        val jsonArray = gson.toJson(dataList)
        val i = Intent(context, ColumIdiomListActivity::class.java)
        i.putExtra(decrypt(""), jsonArray)
        i.putExtra(decrypt(""), data)
        i.putExtra(decrypt(""), currentType)
        context.startActivity(i)
    }

    /**
     * Mirrors openIdiomList with the same three extras, but starts PoemsListActivity.
     */
    private fun openPoemsList(dataList: List<PoemsDataItem>) {
        val gson = Gson()
        val jsonArray = gson.toJson(dataList)
        val i = Intent(context, PoemsListActivity::class.java)
        i.putExtra(decrypt(""), jsonArray)
        i.putExtra(decrypt(""), data)
        i.putExtra(decrypt(""), currentType)
        context.startActivity(i)
    }

    /**
     * All four TypeToken subclasses capture List<PoemsDataItem>; Gson reads the generic type from
     * the subclass, so each yields the same list type.
     */
    class PrimaryPoemsType : TypeToken<List<PoemsDataItem>>()

    class JuniorPoemsType : TypeToken<List<PoemsDataItem>>()

    class HighPoemsType : TypeToken<List<PoemsDataItem>>()

    class PoemsItemListType : TypeToken<List<PoemsDataItem>>()
}
