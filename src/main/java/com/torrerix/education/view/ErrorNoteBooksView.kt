/*
 * Shows a scrollable list of saved error-notebook records for one chosen category, inside a
 * JsonBaseView driven by JSON data. setDataJson must run before onInitView, because setup is
 * skipped entirely while viewData is null. Setup registers on the event bus, wires the filter and
 * category pickers, attaches the adapter and does the first load. Every change (category tap, time
 * filter, delete, matching bus event) goes through refreshList, which re-reads the stored JSON for
 * the category's key, parses it and pushes it to the adapter and the view model. Row taps open an
 * activity chosen by the record's recordWay.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ErrorNoteBooksAddActivity
import com.torrerix.education.activity.ErrorNoteBooksDetailActivity
import com.torrerix.education.activity.KnowledgeParkourAnswerActivity
import com.torrerix.education.activity.WordPearActivity
import com.torrerix.education.adapter.ErrorNotebooksAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewErrorNotebooksBinding
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CipherUtil2
import unnamed.EventBusHelper
import unnamed.MmkvManager

class ErrorNoteBooksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent, so the root only appears once init adds it as a child.
     */
    private val binding = EducationViewErrorNotebooksBinding.inflate(LayoutInflater.from(context))

    private val noteBookAdapter by lazy {
        ErrorNotebooksAdapter()
    }

    /**
     * Runs after binding's initializer because it is declared below it, so binding is already set.
     */
    init {
        addView(binding.root)
    }

    /**
     * Open state of the two drop-down panels: top controls selectDateContainer, bottom controls
     * selectWayContainer; refreshList resets both to closed.
     */
    private var topPanelVisible = false
    private var bottomPanelVisible = false

    private val viewModel by lazy {
        ErrorNoteBooksViewModel()
    }

    /**
     * Holds the visible text of the last tapped time option; it is written before setFilter so the
     * filterTime observer can copy it into tvDate.
     */
    private var timeFilterLabel = CipherUtil2.decrypt("")

    /**
     * Holds the visible text of the last tapped category option and is matched against decrypted
     * labels to choose a storage key; a text matching no label gives no stored text, so the list
     * shows empty.
     */
    private var selectedCategory = CipherUtil2.decrypt("")

    /**
     * Replaced with a new list on every refresh rather than edited in place.
     */
    private var noteBookList: MutableList<ErrorNoteBooksData> = mutableListOf()

    private var storage: MMKV = MmkvManager.get(context)

    private fun setupRecyclerView() {
        binding.rvNoteBooks.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvNoteBooks.adapter = noteBookAdapter
        // Child clicks fire only for view ids registered here, so the delete button needs this
        // line before its listener works.
        noteBookAdapter.addChildClickViewIds(R.id.tvDelete)
        noteBookAdapter.setOnItemChildClickListener { adapter, view, position ->
            // Storage key of the currently selected category
            val key = when (selectedCategory) {
                CipherUtil2.decrypt("") -> viewModel.oneKey()
                CipherUtil2.decrypt("") -> viewModel.twoKey()
                CipherUtil2.decrypt("") -> viewModel.threeKey()
                else -> ""
            }
            // Removes the entry at this adapter position under the chosen key, then reloads from
            // storage instead of editing the adapter, so the list and storage stay aligned.
            viewModel.deleteRecord(context, key, position)
            refreshList()
        }
        noteBookAdapter.setOnItemClickListener { adapter, view, position ->
            val noteBooksData = adapter.getItem(position) as ErrorNoteBooksData
            // Both game record types receive viewData, the fixed int 1, the row position and the
            // record's gameLevel; native records receive the whole record; any other recordWay
            // ignores the tap.
            when (noteBooksData.recordWay) {
                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD -> {
                    val intent = Intent(context, WordPearActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), viewData)
                    intent.putExtra(CipherUtil2.decrypt(""), 1)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    intent.putExtra(CipherUtil2.decrypt(""), noteBooksData.gameLevel)
                    context.startActivity(intent)
                }
                ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD -> {

                    val intent = Intent(context, KnowledgeParkourAnswerActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), viewData)
                    intent.putExtra(CipherUtil2.decrypt(""), 1)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    intent.putExtra(CipherUtil2.decrypt(""), noteBooksData.gameLevel)
                    context.startActivity(intent)
                }
                ErrorNoteBooksEnum.NATIVE_LOAD -> {
                    val intent = Intent(context, ErrorNoteBooksDetailActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), viewData)
                    intent.putExtra(CipherUtil2.decrypt(""), noteBooksData)
                    context.startActivity(intent)
                }
                else -> {

                }
            }
        }
        noteBookAdapter.setList(noteBookList)
    }

    /**
     * Closes both panels and labels the category before loading, so each selection also collapses
     * the pickers.
     */
    private fun refreshList(){
        binding.tvWay.text = selectedCategory
        bottomPanelVisible = false
        topPanelVisible = false
        binding.selectWayContainer.visibility = View.GONE
        binding.selectDateContainer.visibility = View.GONE
        var text = ""
        when(selectedCategory){
            CipherUtil2.decrypt("") -> {
                text = viewModel.loadRecords(context, viewModel.oneKey())
            }
            CipherUtil2.decrypt("") -> {
                text = viewModel.loadRecords(context, viewModel.twoKey())
            }
            CipherUtil2.decrypt("") -> {
                text = viewModel.loadRecords(context, viewModel.threeKey())
            }
        }

        // Empty text, including a category that matched no key, becomes a fresh empty list; the
        // TypeToken keeps the generic element type so Gson builds ErrorNoteBooksData items rather
        // than maps.
        noteBookList = if (text.isNotEmpty()) {
            Gson().fromJson(text, object : TypeToken<List<ErrorNoteBooksData>>() {}.type)
        } else {
            mutableListOf()
        }
        if (noteBookList.size <= 0){
            binding.emptyIv.visibility = View.VISIBLE
        }else{
            binding.emptyIv.visibility = View.GONE
        }
        noteBookAdapter.setList(noteBookList)
        // The noteBooks observer below can then apply the same empty-image and setList logic a
        // second time.
        viewModel.updateNoteBooks(noteBookList)
    }

    /**
     * Inside run the receiver is viewData, so observers use this@ErrorNoteBooksView as owner while
     * the add button passes this, the viewData.
     */
    private fun setupViewsInternal()  = viewData?.run {
        GlideUtils.loadImage(emptyImgUrl, binding.emptyIv)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable color
        // string.
        binding.selectDateContainer.setBorderColor(Color.parseColor(themeColor))
        binding.selectWayContainer.setBorderColor(Color.parseColor(themeColor))
        binding.tvAdd.setTextColor(Color.parseColor(themeColor))

        binding.tvAdd.setOnClickListener {
            val intent = Intent(context, ErrorNoteBooksAddActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), this)
            context.startActivity(intent)
        }

        // A new time filter updates the date label and reloads the current category.
        viewModel.filterTime.observe(this@ErrorNoteBooksView) {
            binding.tvDate.text = timeFilterLabel
            refreshList()
        }

        viewModel.noteBooks.observe(this@ErrorNoteBooksView) {
            if (it.size <= 0){
                binding.emptyIv.visibility = View.VISIBLE
            }else{
                binding.emptyIv.visibility = View.GONE
            }
            noteBookAdapter.setList(it)
        }

        binding.back.setOnClickListener {
            activity.finish()
        }

        // Each time option stores its own text as the label before setFilter, since the observer
        // reads the label.
        binding.tvWeekAgo.setOnClickListener {
            timeFilterLabel = binding.tvWeekAgo.text.toString()
            viewModel.setFilter(ErrorNoteBooksViewModel.FilterTimeMill.Week)
        }

        binding.tvToday.setOnClickListener {
            timeFilterLabel = binding.tvToday.text.toString()
            viewModel.setFilter(ErrorNoteBooksViewModel.FilterTimeMill.Today)
        }

        binding.tvThreeAgo.setOnClickListener {
            timeFilterLabel = binding.tvThreeAgo.text.toString()
            viewModel.setFilter(ErrorNoteBooksViewModel.FilterTimeMill.Day3)
        }

        binding.tvAll.setOnClickListener {
            timeFilterLabel = binding.tvAll.text.toString()
            viewModel.setFilter(ErrorNoteBooksViewModel.FilterTimeMill.All)
        }

        binding.tvMonthAgo.setOnClickListener {
            timeFilterLabel = binding.tvMonthAgo.text.toString()
            viewModel.setFilter(ErrorNoteBooksViewModel.FilterTimeMill.Mouth)
        }

        // Category options store their visible text, which refreshList matches against the
        // decrypted labels.
        binding.tvRun.setOnClickListener {
            selectedCategory = binding.tvRun.text.toString()
            refreshList()
        }

        binding.tvIdiom.setOnClickListener {
            selectedCategory =  binding.tvIdiom.text.toString()
            refreshList()
        }

        binding.tvNative.setOnClickListener {
            selectedCategory = binding.tvNative.text.toString()
            refreshList()
        }

        // Each tap flips the flag and shows or hides the matching panel.
        binding.ivDown2.setOnClickListener {
            bottomPanelVisible = !bottomPanelVisible
            binding.selectWayContainer.visibility = if (bottomPanelVisible) View.VISIBLE else View.GONE
        }

        binding.ivDown.setOnClickListener {
            topPanelVisible = !topPanelVisible
            binding.selectDateContainer.visibility = if (topPanelVisible) View.VISIBLE else View.GONE
        }

        // The adapter must be attached before the first refreshList so its setList reaches a bound
        // RecyclerView.
        setupRecyclerView()

        refreshList()
    }

    override fun onInitView() {
        // Registered before setup so events posted while wiring still arrive; onDetachView
        // unregisters.
        EventBusHelper.getDefault().register(this)
        setupViewsInternal()
    }

    /**
     * Delivered on the main thread, so refreshList can touch views; a null event or any other
     * event name is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        when(event?.event){
            CipherUtil2.decrypt("") -> {
                refreshList()
            }
        }
    }

    private var viewData: KnowledgeParkourViewData? = null

    override fun setDataJson(dataJson: String) {
        // Must run before onInitView, since setupViewsInternal does nothing while viewData is
        // null.
        viewData = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onResumeView() {

    }

    override fun onPauseView() {

    }

    override fun onDetachView() {
        EventBusHelper.getDefault().unregister(this)
    }


}
