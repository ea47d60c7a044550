/*
 * Shows a random pick of step music sheets in a list and lets the user open a sheet, jump to the
 * like and recent screens, or search sheets by keyword in a local database. initView adds the
 * inflated layout, then loadSheets registers an observer before firing the network request, so the
 * first page of results reaches the observer. The observer fills selectedList with the random pick
 * and displayList with copies in the same order, and the click handlers index displayList by
 * adapter position. The data object set through setDataJson is read at click time and forwarded to
 * every launched activity, along with the clicked sheet or a mode number.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicSheetActivity
import com.torrerix.education.activity.StepMusicSheetImgActivity
import com.torrerix.education.adapter.StepMusicSheetAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.database.StepMusic.StepMusicDataBase
import com.torrerix.education.database.StepMusic.StepMusicSheetDao
import com.torrerix.education.databinding.EducationViewStepMusicSheetBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.BrowseHistoryStore
import unnamed.CipherUtil
import unnamed.DateUtils
import unnamed.ImageLoader
import unnamed.MmkvManager

class StepMusicSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    private val binding =
        EducationViewStepMusicSheetBinding.inflate(LayoutInflater.from(context))
    /**
     * Replaced whenever setDataJson runs, and passed as an extra by every click handler below.
     */
    var data = BaseJsonViewData()
    private var sourceList: List<StepMusicSheetData> = listOf()
    private val selectedList = mutableListOf<StepMusicSheetData>()
    /**
     * The list the item click handler indexes by position, so its order must match what the
     * adapter shows.
     */
    private var displayList = mutableListOf<StepMusicSheetData>()
    private val adapter = StepMusicSheetAdapter(1)

    private val deviceId = DateUtils.instance.getTodayDigits()
    /**
     * The layout is attached before the list is loaded and the click handlers are wired, so the
     * binding's views are in the hierarchy by then.
     */
    override fun initView() {
        addView(binding.root)
        loadSheets()
        initEvents()
        loadImages()
    }

    private fun loadSheets() {
        val viewModel = JsonEducationViewModel()
        viewModel.stepMusicSheets.observe(this) { value ->
            sourceList = value
            // Pick up to 30 distinct random sheets from the loaded list
            val indices = mutableMapOf<Int, Int>()
            // For example, 12 loaded sheets give a target of 12, so every sheet is picked in
            // random order, while 100 give 30; an empty list gives 0 and the loop is skipped.
            val targetCount = minOf(30, sourceList.size)
            // selectedList is not cleared here, so on a later emission the loop only adds sheets
            // until it again holds targetCount of them.
            while (selectedList.size < targetCount) {
                val randomIndex = (0 until sourceList.size).random()
                // The map records indices already taken, so each sheet is added at most once and
                // the loop retries until it finds an unused index.
                if (!indices.containsKey(randomIndex)) {
                    selectedList.add(sourceList[randomIndex])
                    indices[randomIndex] = randomIndex
                }
            }
            displayList.clear()
            displayList = selectedList.map { it.copy() }.toMutableList()
            binding.recycler.layoutManager =
                LinearLayoutManager(context)
            // The adapter shows selectedList while displayList holds copies in the same order, so
            // a clicked position maps to the same sheet in both.
            adapter.setList(selectedList)
            binding.recycler.adapter = adapter
            // Store all loaded sheets in the local database only once
            if (!MmkvManager.getInstance4(context).getBoolean(
                    CipherUtil.decrypt(""), false
                )
            ) {
                val db = StepMusicDataBase(context).writableDatabase
                val dao = StepMusicSheetDao()
                sourceList.forEach {
                    // Each sheet is inserted in its own coroutine, so the insert order is not
                    // fixed.
                    lifecycleScope.launch {
                        dao.insertData(db, it)
                    }
                }
                MmkvManager.getInstance4(context)
                    .putBoolean(
                        CipherUtil.decrypt(""), true
                    )

            }
        }

        // A second ViewModel instance runs the request, but its result is posted into the LiveData
        // observed above, which is what fills the list.
        JsonEducationViewModel().requestSplitData<StepMusicSheetData>(
            CipherUtil.decrypt(""),
            pageNum = 1,
            pageSize = 50,
            StepMusicSheetData::class.java,
            viewModel.stepMusicSheets
        )

    }

    private fun initClicks() {
        // The position indexes displayList, so after a search it opens the search result rather
        // than the random pick.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, StepMusicSheetImgActivity::class.java)
            intent.putExtra(
                CipherUtil.decrypt(""), displayList[position]
            )
            intent.putExtra(
                CipherUtil.decrypt(""), data
            )
            intent.putExtra(
                CipherUtil.decrypt(""), 1
            )
            context.startActivity(intent)
            BrowseHistoryStore.saveHistory(
                context,
                displayList[position]
            )
        }
        // The like and recent buttons open the same activity and differ only in the mode extra, 1
        // or 2.
        binding.like.setOnClickListener {
            val intent = Intent(context, StepMusicSheetActivity::class.java)
            intent.putExtra(
                CipherUtil.decrypt(""), 1
            )
            intent.putExtra(
                CipherUtil.decrypt(""), data
            )
            context.startActivity(intent)
        }
        binding.recent.setOnClickListener {
            val intent = Intent(context, StepMusicSheetActivity::class.java)
            intent.putExtra(
                CipherUtil.decrypt(""), 2
            )
            intent.putExtra(
                CipherUtil.decrypt(""), data
            )
            context.startActivity(intent)
        }

        binding.img.setOnClickListener {
            val db = StepMusicDataBase(context).writableDatabase
            val dao = StepMusicSheetDao()
            val keyword = binding.search1.text.toString()
            // A blank keyword first restores copies of the random pick; the database query below
            // still runs in either case and sets the list again.
            if (keyword.isBlank()) {
                displayList = selectedList.map { it.copy() }.toMutableList()
                adapter.setList(displayList)
            }
            lifecycleScope.launch {
                displayList.clear()
                displayList = dao.likeQue(db, keyword)
                // When no sheet matches, a toast is shown and the list falls back to copies of the
                // random pick.
                if (displayList.size == 0) {
                    Toast.makeText(
                        context,
                        CipherUtil.decrypt(""), Toast.LENGTH_SHORT
                    ).show()
                    displayList = selectedList.map { it.copy() }.toMutableList()
                    adapter.setList(displayList)
                } else {
                    adapter.setList(displayList)
                }
            }
        }
    }

    private fun initEvents() {
        initClicks()
    }

    private fun loadImages() {
        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(binding.container1)
        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(binding.img)
        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(binding.img1)
        ImageLoader.with(context)
            .load(CipherUtil.decrypt(""))
            .into(binding.img2)
    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * Gson throws JsonSyntaxException on malformed input, and this method does not catch it.
     */
    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        BaseJsonViewData()
        data = gson.fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onRelease() {

    }
}
