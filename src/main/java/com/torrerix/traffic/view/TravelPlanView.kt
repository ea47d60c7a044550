/*
 * Renders a travel page from a JSON template. setDataJson parses the template into data, and
 * initView attaches the layout, wires the add button and calls applyTemplate. applyTemplate styles
 * the background, title and button, then compares the template type with decrypted constants to
 * pick a baggage list or a project list. Each list reads its store, seeds sample entries on a
 * first run recorded in MMKV, switches between the RecyclerView and the empty state, and reloads
 * when FlagHolder flags emit. setDataJson has to run before initView, because applyTemplate reads
 * data only once.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.page_travel.databinding.FragmentTravelBinding
import com.torrerix.traffic.R
import com.page.travel.activity.AddProjectActivity
import com.page.travel.activity.DetailsActivity
import com.page.travel.adapter.BaggageAdapter
import com.page.travel.adapter.TravelProjectAdapter
import com.page.travel.bean.TravelProjectBean
import com.page.travel.data.TravelTemplate
import com.page.travel.itemdecoration.ItemDecorationBottom
import com.page.travel.util.GlideUtils
import com.page.travel.viewmodel.TravelViewModel
import unnamed.CipherUtil2
import unnamed.DensityUtil
import unnamed.FlagHolder
import unnamed.LuggageStore
import unnamed.MmkvManager
import unnamed.TimeUtils2
import unnamed.TravelProjectStore

class TravelPlanView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet),ViewModelStoreOwner {
    /**
     * Inflated without a parent, so nothing shows until initView adds binding.root to this view.
     */
    val binding: FragmentTravelBinding = FragmentTravelBinding.inflate(LayoutInflater.from(context))

    /**
     * Lazy, so the store from getViewModelStore is only requested on first access.
     */
    val viewModel: TravelViewModel by lazy {
        ViewModelProvider(this)[TravelViewModel::class.java]
    }

    /**
     * Stays null unless the project list is set up, so the safe calls on it do nothing in baggage
     * mode.
     */
    var adapter: TravelProjectAdapter? = null
    /**
     * Assigned only in setupBaggageList; reading it in project mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterB: BaggageAdapter
    /**
     * An empty template is used until setDataJson supplies one.
     */
    var data: TravelTemplate = TravelTemplate()

    override fun setDataJson(dataJson: String) {
        // Blank input such as "" or "  " keeps the current template, while malformed JSON makes
        // Gson throw.
        if (!dataJson.isBlank()) {
            data = Gson().fromJson(dataJson, TravelTemplate::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onStart() {

    }

    override fun onDestroy() {

    }

    override fun onStop() {

    }

    /**
     * Delegates to storeOwner, so the lazily created TravelViewModel lives in that store.
     */
    override fun getViewModelStore(): ViewModelStore {
        return storeOwner.viewModelStore
    }

    override fun initView() {
        addView(binding.root)
        binding.addButton.setOnClickListener {
            // data is read when the click happens, so a template set after initView still reaches
            // AddProjectActivity.
            AddProjectActivity.start(context, data)
        }
        applyTemplate()
    }

    private fun applyTemplate() {
        val template = data
        binding.topBar.visibility = GONE
        // 背景
        val bgUrl = template.bgImgUrl
        // A background image takes priority over the gradient, and with neither set the root keeps
        // its layout background.
        if (!bgUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(
                bgUrl, binding.root
            )
        } else {
            val startColor = template.bgColorStart
            val endColor = template.bgColorEnd
            if (!startColor.isNullOrBlank() && !endColor.isNullOrBlank()) {
                // Color.parseColor throws on unparseable text. For example, "#FF0000" and
                // "#0000FF" fade from red at the top to blue at the bottom.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
                )
                binding.root.background = gradient
            }
        }
        // 标题
        if (!template.title.isNullOrBlank()) {
            // The button label and empty-state text are only replaced when a title is present;
            // otherwise the layout defaults stay.
            binding.titleText.text = template.title
            binding.addButton.text =
                if (data.type == CipherUtil2.decrypt("")) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
            binding.emptyState.emptyText.text = when {
                data.type == CipherUtil2.decrypt("") -> CipherUtil2.decrypt("")
                data.type == CipherUtil2.decrypt("") -> CipherUtil2.decrypt("")
                else -> CipherUtil2.decrypt("")
            }
        }
        // 按钮颜色
        val buttonColor = template.buttonColor
        if (!buttonColor.isNullOrBlank()) {
            // Both stops have the same colour, giving a solid fill with 40-pixel rounded corners.
            val btnDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor(buttonColor), Color.parseColor(buttonColor))
            )
            btnDrawable.cornerRadius = 40f
            binding.addButton.background = btnDrawable
        }
        // This check runs after the title block, so its button text overrides the one set there.
        // It also decides which list is built.
        if (template.type == CipherUtil2.decrypt("")){
            binding.addButton.text = CipherUtil2.decrypt("")
            setupBaggageList()
        }else{
            setupProjectList()
        }
        if (data.type == CipherUtil2.decrypt("") || data.type == CipherUtil2.decrypt("")) {
            // adapter is null after setupBaggageList, so only the project adapter can receive the
            // template here.
            adapter?.setTemplate(data)
        }
    }

    fun observeData(){
        if (data.type == CipherUtil2.decrypt("")) {
            // Each emission reloads the whole list from TravelProjectStore.
            FlagHolder.flagOne.observe(this) { loadProjects() }
        }
        if (data.type == CipherUtil2.decrypt("")) {
            FlagHolder.flagSix.observe(this) { loadProjects() }
        }
    }

    private fun setupProjectList() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(ItemDecorationBottom(DensityUtil.dpToPx(12)))
        val adapter = TravelProjectAdapter()
        this.adapter = adapter
        binding.recyclerView.adapter = adapter

        // 设置点击事件
        this.adapter?.setOnItemClickListener { clickedAdapter, view, position ->
            val bean = clickedAdapter.getItem(position) as TravelProjectBean
            DetailsActivity.start(context, bean, data, false)
        }
        // The list is loaded once before the observers are registered, so content appears without
        // waiting for a flag.
        loadProjects()
        observeData()
    }

    private fun loadProjects() {
        val baseline = TravelProjectStore.getProjects(context)
        // Defaults to true, so an install with nothing stored counts as a first run.
        var isFirst = MmkvManager.getInstance4(context).getBoolean(CipherUtil2.decrypt(""), true)
        // Seeds only when both the store is empty and the flag is set. After seeding, isFirst
        // becomes false and is saved, so a list emptied later shows the empty state instead of
        // reseeding.
        if (baseline.isEmpty() && isFirst) {
            val start = TimeUtils2.formatTimestampWithPattern(
                System.currentTimeMillis(),
                CipherUtil2.decrypt("")
            )
            // The end is two days ahead: 2 × 86,400,000 = 172,800,000 ms after start.
            val end = TimeUtils2.formatTimestampWithPattern(
                System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS * 2,
                CipherUtil2.decrypt("")
            )
            TravelProjectStore.appendProject(
                context,
                TravelProjectBean(
                    CipherUtil2.decrypt(""),
                    R.mipmap.ic_item_pic_icon1,
                    CipherUtil2.decrypt(""),
                    start,
                    end
                )
            )
            TravelProjectStore.appendProject(
                context,
                TravelProjectBean(
                    CipherUtil2.decrypt(""),
                    R.mipmap.ic_item_pic_icon2,
                    CipherUtil2.decrypt(""),
                    start,
                    end
                )
            )
            isFirst = !isFirst
        }
        // Read again so that freshly seeded projects are included.
        val projects = TravelProjectStore.getProjects(context)
        // Written on every call; without seeding it writes back the value that was read.
        MmkvManager.getInstance4(context).putBoolean(CipherUtil2.decrypt(""), isFirst)
        if (projects.isNotEmpty()) {
            binding.emptyState.emptyView.visibility = GONE
            binding.recyclerView.visibility = VISIBLE
        } else {
            binding.recyclerView.visibility = GONE
            binding.emptyState.emptyView.visibility = VISIBLE
        }
        adapter?.setNewData(projects.toMutableList())
    }

    private fun setupBaggageList() {
        // The adapter is constructed with this view.
        adapterB = BaggageAdapter(this)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(ItemDecorationBottom(DensityUtil.dpToPx(12)))
        binding.recyclerView.adapter = adapterB
        setList(adapterB)
        // Applied after setList has already passed the first data to the adapter.
        adapterB.setTemplate(data)
    }

    private fun setList(baggageAdapter: BaggageAdapter) {
        val baseline = mutableListOf<String>()
        // Integer ids become strings for the adapter; saveIdList converts them back with toInt.
        LuggageStore.getIdList(context)
            .map { it.toString() }
            .forEach { baseline.add(it) }
        val iList = baseline.toMutableList()
        val tList = LuggageStore.getTitleList(context)
        val isFirstLoad = MmkvManager.getInstance4(context).getBoolean(CipherUtil2.decrypt(""), true)
        // On a first load with no stored ids, one id and one title are appended and both lists are
        // saved. The flag is then stored as false, and the list and empty-state visibility are
        // left as they were.
        if (isFirstLoad && baseline.isEmpty()) {
            iList.add(CipherUtil2.decrypt(""))
            tList.add(CipherUtil2.decrypt(""))
            LuggageStore.saveTitleList(context, tList)
            // toInt throws NumberFormatException if an id string is not an integer.
            LuggageStore.saveIdList(context, iList.map { it.toInt() }.toMutableList())
            baggageAdapter.setNewData(iList)
            MmkvManager.getInstance4(context).putBoolean(CipherUtil2.decrypt(""), !isFirstLoad)
        } else {
            if (baseline.isNotEmpty()) {
                binding.emptyState.emptyView.visibility = GONE
                binding.recyclerView.visibility = VISIBLE
            } else {
                binding.recyclerView.visibility = GONE
                binding.emptyState.emptyView.visibility = VISIBLE
            }
            baggageAdapter.setNewData(baseline.toMutableList())
        }

        // The observer captures baseline, which onBaggageChanged refills in place on each
        // emission.
        FlagHolder.flagFive.observe(this){
            onBaggageChanged(baseline, this, baggageAdapter, it)
        }
    }

    private fun onBaggageChanged(
        baggageRawData: MutableList<String>,
        it: TravelPlanView,
        baggageAdapter: BaggageAdapter,
        b: Boolean?
    ) {
        // Only the id list is re-read here; titles are not loaded again.
        val newIList = LuggageStore.getIdList(it.context).map { it.toString() }
        // Cleared and refilled rather than replaced, so the list captured by the observer keeps
        // seeing current ids.
        baggageRawData.clear()
        baggageRawData.addAll(newIList)
        if (baggageRawData.isNotEmpty()) {
            it.binding.emptyState.emptyView.visibility = GONE
            it.binding.recyclerView.visibility = VISIBLE
        } else {
            it.binding.recyclerView.visibility = GONE
            it.binding.emptyState.emptyView.visibility = VISIBLE
        }
        // The template is set before the data so that rebound rows use the current template.
        baggageAdapter.setTemplate(it.data)
        baggageAdapter.setNewData(baggageRawData.toMutableList())
    }
}
