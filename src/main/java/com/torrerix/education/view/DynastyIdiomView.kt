/*
 * Shows a tabbed list of idioms grouped by dynasty, where each of seven tabs selects one entry
 * from idiom data parsed from an asset file at construction. The host supplies display settings as
 * JSON through setDataJson, then calls onInitView, which builds the gradient background, list and
 * tab listeners. That order matters: if onInitView runs before setDataJson, setupUi returns early
 * and no tab listeners are attached. Tapping a tab stores its number in currentTab and redraws
 * through refreshTabs, and tapping a list row opens a dialog for that idiom in the theme color.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.DynastyIdiomAdapter
import com.torrerix.education.data.DynastyIdiomData
import com.torrerix.education.data.DynastyIdiomDataItem
import com.torrerix.education.data.DynastyIdiomViewData
import com.torrerix.education.databinding.EducationViewDynastyIdiomBinding
import com.torrerix.education.dialog.DragIdiomDialog
import unnamed.CipherUtil2
import unnamed.TextUtil

class DynastyIdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Null until setDataJson parses it; the later themeColor reads use !! and rely on setupUi
     * having returned early when this is null.
     */
    private var viewData: DynastyIdiomViewData? = null

    /**
     * Inflated without a parent and attached in init, so the layout's root becomes this view's
     * only child.
     */
    private val binding = EducationViewDynastyIdiomBinding.inflate(LayoutInflater.from(context))


    /**
     * One-based tab number from 1 to 7; refreshTabs reads entry currentTab - 1, so tab 3 shows
     * idiomData[2].
     */
    private var currentTab = 1

    private val idiomAdapter by lazy {
        DynastyIdiomAdapter()
    }

    /**
     * Replaced in init by the parsed asset; the empty default only matters if parsing yields it.
     */
    private var idiomData = DynastyIdiomData()


    init {
        addView(binding.root)
        // Parsing happens in the constructor, so the data is ready before any host call,
        // independent of the JSON passed later.
        idiomData = TextUtil.parseAssetJson(
            context,
            CipherUtil2.decrypt(""),
            DynastyIdiomData::class.java
        )
    }

    /**
     * Returns without doing anything when viewData is missing, which also skips the tab listeners
     * below.
     */
    private fun setupUi() {
        viewData ?: return
        val color1 = Color.parseColor(CipherUtil2.decrypt(""))
        val color2 = Color.parseColor(CipherUtil2.decrypt(""))
        // The two parsed colors form a vertical gradient, first at the top and second at the
        // bottom.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(color1, color2)
        )
        binding.idiomContainer.background = drawable
        // The list and first tab are drawn only when the parsed data has entries; with none, the
        // container keeps whatever visibility the layout gives it.
        if (idiomData.size > 0) {
            setupRecycler()
            refreshTabs()
        }

        // Each tab listener sets its own number and redraws; the seven handlers differ only in
        // that number.
        binding.tagText1.setOnClickListener {

            currentTab = 1
            refreshTabs()
        }
        binding.tagText2.setOnClickListener {

            currentTab = 2
            refreshTabs()
        }
        binding.tagText3.setOnClickListener {

            currentTab = 3
            refreshTabs()
        }
        binding.tagText4.setOnClickListener {

            currentTab = 4
            refreshTabs()
        }
        binding.tagText5.setOnClickListener {

            currentTab = 5
            refreshTabs()
        }
        binding.tagText6.setOnClickListener {

            currentTab = 6
            refreshTabs()
        }
        binding.tagText7.setOnClickListener {

            currentTab = 7
            refreshTabs()
        }


    }

    private fun setupRecycler() {
        binding.idiomRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.idiomRecycler.adapter = idiomAdapter
        // Registers the idiomRoot child view as clickable in the adapter; the tap handler below is
        // an item click listener and receives the row position.
        idiomAdapter.addChildClickViewIds(R.id.idiomRoot)
        idiomAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as IdiomStoreData
            // Passes the theme color to the dialog so it matches the highlighted tab.
            DragIdiomDialog(context, data, viewData!!.themeColor).show()
        }
    }

    // Highlights the selected tab and shows the idioms, image and text of its entry
    private fun refreshTabs() {
        // Every tab is first reset to black text on a transparent background, so only the selected
        // tab ends up highlighted.
        binding.tagText1.setTextColor(Color.BLACK)
        binding.tagText2.setTextColor(Color.BLACK)
        binding.tagText3.setTextColor(Color.BLACK)
        binding.tagText4.setTextColor(Color.BLACK)
        binding.tagText5.setTextColor(Color.BLACK)
        binding.tagText6.setTextColor(Color.BLACK)
        binding.tagText7.setTextColor(Color.BLACK)
        binding.tagText1.setBackgroundColor(Color.TRANSPARENT)
        binding.tagText2.setBackgroundColor(Color.TRANSPARENT)
        binding.tagText3.setBackgroundColor(Color.TRANSPARENT)
        binding.tagText4.setBackgroundColor(Color.TRANSPARENT)
        binding.tagText5.setBackgroundColor(Color.TRANSPARENT)
        binding.tagText6.setBackgroundColor(Color.TRANSPARENT)
        binding.tagText7.setBackgroundColor(Color.TRANSPARENT)
        binding.idiomContainer.visibility = VISIBLE
        // This entry, chosen by currentTab - 1, supplies the image, time and introduction after
        // the branch.
        val data = idiomData[currentTab - 1]
        val tabIdiom = data as DynastyIdiomDataItem
        // Each branch reads the same index as the line above through a local that shadows the
        // field, highlights its tab in the theme color with white text and hands that entry's
        // idioms to the adapter.
        when (currentTab) {
            1 -> {
                binding.tagText1.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.tagText1.setTextColor(Color.WHITE)
                val idiomData = idiomData[0]
                val idioms = idiomData as DynastyIdiomDataItem
                idiomAdapter.setList(idioms.idioms)
            }
            2 -> {
                binding.tagText2.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.tagText2.setTextColor(Color.WHITE)
                val idiomData = idiomData[1]
                val idioms = idiomData as DynastyIdiomDataItem
                idiomAdapter.setList(idioms.idioms)
            }
            3 -> {
                binding.tagText3.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.tagText3.setTextColor(Color.WHITE)
                val idiomData = idiomData[2]
                val idioms = idiomData as DynastyIdiomDataItem
                idiomAdapter.setList(idioms.idioms)
            }
            4 -> {
                binding.tagText4.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.tagText4.setTextColor(Color.WHITE)
                val idiomData = idiomData[3]
                val idioms = idiomData as DynastyIdiomDataItem
                idiomAdapter.setList(idioms.idioms)
            }
            5 -> {
                binding.tagText5.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.tagText5.setTextColor(Color.WHITE)
                val idiomData = idiomData[4]
                val idioms = idiomData as DynastyIdiomDataItem
                idiomAdapter.setList(idioms.idioms)
            }
            6 -> {
                binding.tagText6.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.tagText6.setTextColor(Color.WHITE)
                val idiomData = idiomData[5]
                val idioms = idiomData as DynastyIdiomDataItem
                idiomAdapter.setList(idioms.idioms)
            }
            7 -> {
                binding.tagText7.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                binding.tagText7.setTextColor(Color.WHITE)
                val idiomData = idiomData[6]
                val idioms = idiomData as DynastyIdiomDataItem
                idiomAdapter.setList(idioms.idioms)
            }
        }
        // Image, time and introduction come from the selected entry, so they change together with
        // the list.
        GlideUtils.loadImage(tabIdiom.photo,
            binding.dynastyImage
        )

        binding.timeText.text = tabIdiom.time
        binding.introduceText.text = tabIdiom.introduce
    }

    /**
     * Only stores the parsed settings; nothing is drawn until onInitView runs.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, DynastyIdiomViewData::class.java)
    }

    /**
     * The remaining lifecycle and JSON callbacks are intentionally left empty for this view.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onRelease() {

    }

    /**
     * Builds the UI from whatever viewData and idiom data are present at this moment.
     */
    override fun onInitView() {
        setupUi()
    }
}
