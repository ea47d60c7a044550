/*
 * A view that lets the user pick one of three study levels and open that level's idiom list or
 * poem list in a separate screen. The constructor reads each level's idioms from bundled assets,
 * and reads its poems from a stored JSON copy when one exists or from an asset otherwise.
 * setDataJson must run before onViewAttached: attaching registers for events, applies the theme
 * colour, runs the daily reset and wires the click listeners, and all of this except the event
 * registration is skipped while no data has been set. currentLevel is the state that tab clicks,
 * image clicks, redraws and poem-refresh events all share.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomListActivity
import com.torrerix.education.activity.PoemsListActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.database.DayLearnIdiomPoemDatabase
import com.torrerix.education.databinding.EducationViewStudyColumn2Binding
import com.torrerix.education.viewmodel.IdiomDataViewModel
import com.torrerix.education.viewmodel.IdiomDataViewModelFactory
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CipherUtil2
import com.torrerix.component.util.CalendarUtil
import unnamed.EventHub
import unnamed.MmkvManager
import unnamed.TextUtil

class StudyColumnView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent and attached in init, so the layout's root becomes this view's
     * only child.
     */
    private val binding = EducationViewStudyColumn2Binding.inflate(LayoutInflater.from(context))
    /**
     * The database is opened only when dao is first read, which happens when the view model is
     * first built.
     */
    private val daoLazy = lazy {
        DayLearnIdiomPoemDatabase.getInstance(context).dao
    }
    private val dao by daoLazy
    /**
     * The view model is scoped to the host activity, so views in the same activity share one
     * instance, and it is created lazily on first use.
     */
    private val viewModel by getActivity().viewModels<IdiomDataViewModel> { IdiomDataViewModelFactory(dao) }
    /**
     * Key-value store holding the daily timestamps, a stored string list and each level's poem
     * JSON.
     */
    private val cache: MMKV = MmkvManager.getInstance(context)
    /**
     * Stays false until markReportable runs, so reportExposure does nothing before then.
     */
    private var isReportable = false
    private var viewData: StudyColumnViewData? = null
    /**
     * Each level has its own idiom list and poem list, and all six start empty until init fills
     * them.
     */
    private var primaryIdiom: List<ColumnIdiomItem> = ArrayList()
    private var juniorIdiom: List<ColumnIdiomItem> = ArrayList()
    private var highIdiom: List<ColumnIdiomItem> = ArrayList()
    private var primaryPoems: List<PoemsDataItem> = ArrayList()
    private var juniorPoems: List<PoemsDataItem> = ArrayList()
    private var highPoems: List<PoemsDataItem> = ArrayList()
    /**
     * Chooses which lists and images are used by the redraw and the two open actions.
     */
    private var currentLevel = CipherUtil2.decrypt("")
    init {
        addView(binding.root)
        // Idiom lists are always read from bundled assets and are never taken from the store.
        val list1 = TextUtil.parseAssetJson(
            context,
            CipherUtil2.decrypt(""),
            ColumnIdiom::class.java
        )
        primaryIdiom = list1
        val list2 = TextUtil.parseAssetJson(
            context,
            CipherUtil2.decrypt(""),
            ColumnIdiom::class.java
        )
        juniorIdiom = list2
        val list3 = TextUtil.parseAssetJson(
            context,
            CipherUtil2.decrypt(""),
            ColumnIdiom::class.java
        )
        highIdiom = list3
        // Loads the poem list for each of the three level keys, choosing for each between its
        // stored copy and its asset.
        loadLevelData(CipherUtil2.decrypt(""))
        loadLevelData(CipherUtil2.decrypt(""))
        loadLevelData(CipherUtil2.decrypt(""))
    }

    override fun onViewAttached() {
        EventHub.getDefault().register(this)
        applyThemeAndListeners()
    }

    /**
     * The stored timestamp defaults to 0, so on first use it is not today and the reset runs. If
     * it was last written yesterday, the stored counter and string are cleared and a row dated at
     * the start of today is inserted. The timestamps are then set to now, so later attaches on the
     * same day skip the reset.
     */
    private fun checkDailyReset() {
        if (!DateTimeUtil.isToday(cache.getLong(CipherUtil2.decrypt(""), 0L))) {
            cache.putLong(CipherUtil2.decrypt(""), 0L)
            cache.putString(CipherUtil2.decrypt(""), "")
            viewModel.insertNewData(DayLearnIdiomPoemEntity(date = CalendarUtil.startOfDay(System.currentTimeMillis())))
        }
        cache.putLong(CipherUtil2.decrypt(""), System.currentTimeMillis())
        cache.putLong(CipherUtil2.decrypt(""), System.currentTimeMillis())
    }

    private fun applyThemeAndListeners() {
        val binding1 = binding
        // With no data set, the method returns here, so no colours, reset or click listeners are
        // applied.
        val viewData1 = viewData ?: return
        // Color.parseColor throws IllegalArgumentException if themeColor is missing or badly
        // formed.
        binding1.primaryView.setBackgroundColor(Color.parseColor(viewData1.themeColor))
        binding1.juniorView.setBackgroundColor(Color.parseColor(viewData1.themeColor))
        binding1.highView.setBackgroundColor(Color.parseColor(viewData1.themeColor))

        // The reset runs before the first redraw, so the counters are fresh for today before
        // anything is shown.
        checkDailyReset()
        refreshLevelViews()

        // Each tab only changes currentLevel and redraws, and no lists are reloaded.
        binding1.tvPrimary.setOnClickListener {
            currentLevel = CipherUtil2.decrypt("")
            refreshLevelViews()
        }
        binding1.tvJunior.setOnClickListener {
            currentLevel = CipherUtil2.decrypt("")
            refreshLevelViews()
        }
        binding1.tvHigh.setOnClickListener {
            currentLevel = CipherUtil2.decrypt("")
            refreshLevelViews()
        }

        // The image clicks read currentLevel when clicked, so they open the lists for whichever
        // tab was last chosen.
        binding1.ivPoem.setOnClickListener {
            openPoemList()
        }
        binding1.ivIdiom.setOnClickListener {
            openIdiomList()
        }
    }

    /**
     * The store key and the asset file name are both the level key plus a suffix. An empty stored
     * string means no saved copy, so the asset is parsed. Otherwise the stored JSON is used. A key
     * that matches no branch leaves every list unchanged.
     */
    private fun loadLevelData(type: String) {
        val jsonStr = cache.getString(type + CipherUtil2.decrypt(""), "")
        if (jsonStr.equals("")) {
            when (type) {
                CipherUtil2.decrypt("") -> {
                    val list1 = TextUtil.parseAssetJson(
                        context,
                        type + CipherUtil2.decrypt(""),
                        PoemsData::class.java
                    )
                    primaryPoems = list1
                }

                CipherUtil2.decrypt("") -> {
                    val list2 = TextUtil.parseAssetJson(
                        context,
                        type + CipherUtil2.decrypt(""),
                        PoemsData::class.java
                    )
                    juniorPoems = list2
                }

                CipherUtil2.decrypt("") -> {
                    val list3 = TextUtil.parseAssetJson(
                        context,
                        type + CipherUtil2.decrypt(""),
                        PoemsData::class.java
                    )
                    highPoems = list3
                }
            }
        } else {
            when (type) {
                CipherUtil2.decrypt("") -> {
                    // Gson needs a TypeToken to keep the element type of a generic list. fromJson
                    // throws JsonSyntaxException on malformed text.
                    val type = object : TypeToken<List<PoemsDataItem>>() {}.type
                    primaryPoems = Gson().fromJson(jsonStr, type)
                }

                CipherUtil2.decrypt("") -> {
                    val type = object : TypeToken<List<PoemsDataItem>>() {}.type
                    juniorPoems = Gson().fromJson(jsonStr, type)
                }

                CipherUtil2.decrypt("") -> {
                    val type = object : TypeToken<List<PoemsDataItem>>() {}.type
                    highPoems = Gson().fromJson(jsonStr, type)
                }
            }
        }
    }

    /**
     * All three indicators are hidden and all three tab colours are reset first, so only the
     * chosen level ends up highlighted. If currentLevel matches no branch, every indicator stays
     * hidden.
     */
    private fun refreshLevelViews() {
        binding.primaryView.visibility = GONE
        binding.juniorView.visibility = GONE
        binding.highView.visibility = GONE

        binding.tvPrimary.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.tvJunior.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.tvHigh.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))

        // When no data is set, the view still gets the reset look but loads no images.
        val viewData1 = viewData ?: return

        when (currentLevel) {
            CipherUtil2.decrypt("") -> {
                GlideUtils.loadImage(viewData1.primaryPoemImg, binding.ivPoem)
                GlideUtils.loadImage(viewData1.primaryIdiomImg, binding.ivIdiom)
                // The chosen indicator takes this view's own visibility, so it shows only while
                // the view itself does.
                binding.primaryView.visibility = visibility
                binding.tvPrimary.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }

            CipherUtil2.decrypt("") -> {
                GlideUtils.loadImage(viewData1.juniorPoemImg, binding.ivPoem)
                GlideUtils.loadImage(viewData1.juniorIdiomImg, binding.ivIdiom)
                binding.juniorView.visibility = visibility
                binding.tvJunior.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }

            CipherUtil2.decrypt("") -> {
                GlideUtils.loadImage(viewData1.highPoemImg, binding.ivPoem)
                GlideUtils.loadImage(viewData1.highIdiomImg, binding.ivIdiom)
                binding.highView.visibility = visibility
                binding.tvHigh.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
    }

    private fun openPoemList() {
        // An unknown level yields an empty list, which is sent as an empty JSON array.
        val poemList = when (currentLevel) {
            CipherUtil2.decrypt("") -> primaryPoems
            CipherUtil2.decrypt("") -> juniorPoems
            CipherUtil2.decrypt("") -> highPoems
            else -> ArrayList()
        }
        // The list is passed as a JSON string, and the receiving activity gets the view data and
        // level alongside it.
        val jsonPoem = Gson().toJson(poemList)
        val intent = Intent(context, PoemsListActivity::class.java)
        intent.putExtra(CipherUtil2.decrypt(""), jsonPoem)
        intent.putExtra(CipherUtil2.decrypt(""), viewData)
        intent.putExtra(CipherUtil2.decrypt(""), currentLevel)
        context.startActivity(intent)
    }

    private fun openIdiomList() {
        val idiomList = when (currentLevel) {
            CipherUtil2.decrypt("") -> primaryIdiom
            CipherUtil2.decrypt("") -> juniorIdiom
            CipherUtil2.decrypt("") -> highIdiom
            else -> ArrayList()
        }
        // Same hand-off as the poem list, but it uses the asset-loaded idiom list for the current
        // level.
        val jsonIdiom = Gson().toJson(idiomList)
        val intent = Intent(context, ColumIdiomListActivity::class.java)
        intent.putExtra(CipherUtil2.decrypt(""), jsonIdiom)
        intent.putExtra(CipherUtil2.decrypt(""), viewData)
        intent.putExtra(CipherUtil2.decrypt(""), currentLevel)
        context.startActivity(intent)
    }

    override fun setDataJson(dataJson: String) {
        // This only stores the data and does not redraw. The theme and listeners take effect at
        // the next attach.
        viewData = Gson().fromJson(dataJson, StudyColumnViewData::class.java)
    }

    /**
     * The view layout is fixed, so view JSON is ignored.
     */
    override fun setViewJson(viewJson: String) {
    }

    /**
     * List data is ignored, and lists come from assets and the store instead.
     */
    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * 真实曝光上报
     */
    override fun reportExposure() {
        // A missing or empty stored string counts as zero items. Only the size of the list is
        // sent, together with the stored time and the start of today.
        val time = cache.getLong(CipherUtil2.decrypt(""), 0L)
        val idiomListStr = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "")
        val idioms =
            if (idiomListStr.isNullOrEmpty()) mutableListOf<String>() else Gson().fromJson<MutableList<String>>(
                idiomListStr,
                object : TypeToken<MutableList<String>>() {}.type
            )
        if (isReportable) {
            //曝光上报
            viewModel.updatePoemAndIdiom(CalendarUtil.startOfDay(System.currentTimeMillis()), time, idioms.size.toLong())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEventData: BaseEventData?) {
        // A null event makes the safe call yield null, so equals is false and the event is
        // ignored.
        if (baseEventData?.event.equals(CipherUtil2.decrypt(""))) {
            // Only the current level's poems are reloaded from the store, and the other levels
            // keep their earlier lists.
            val poemListStr = cache.getString(currentLevel + CipherUtil2.decrypt(""), "")
            when (currentLevel) {
                CipherUtil2.decrypt("") -> {
                    val type = object : TypeToken<List<PoemsDataItem>>() {}.type
                    primaryPoems = Gson().fromJson(poemListStr, type)
                }

                CipherUtil2.decrypt("") -> {
                    val type = object : TypeToken<List<PoemsDataItem>>() {}.type
                    juniorPoems = Gson().fromJson(poemListStr, type)
                }

                CipherUtil2.decrypt("") -> {
                    val type = object : TypeToken<List<PoemsDataItem>>() {}.type
                    highPoems = Gson().fromJson(poemListStr, type)
                }
            }
        }
    }

    override fun onViewDetached() {
        // Pairs with the registration in onViewAttached, so a detached view stops receiving
        // events.
        EventHub.getDefault().unregister(this)
    }

    override fun markReportable() {
        // Once set, this flag is never cleared by this class, so every later exposure is reported.
        isReportable = true
    }


}
