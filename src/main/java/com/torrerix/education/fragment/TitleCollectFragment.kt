/*
 * Shows saved items in one of two modes chosen by collectType: consult articles grouped into
 * horizontal tabs by classify, or a two-column grid of collected question sets split into up to
 * two tabs by data source. initView wires the tab strip, theme colour and empty-state image, then
 * runs the setup for the mode. onResume runs the setup again, so the data is reloaded each time
 * the fragment returns. Each setup reloads from the view model, refills tabAdapter and replaces
 * its click listener with one that captures the freshly loaded lists. binding.group is the
 * empty-state view, shown when the selected tab has nothing to list.
 */
package com.torrerix.education.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.education.activity.ConsultContentActivity
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.CommonTabStyle2Adapter
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.adapter.TitleExamAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleCollectType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationFragmentTitleColltectBinding
import com.torrerix.education.viewmodel.TitleCollectViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TitleCollectFragment(
    private val collectType: TitleCollectType,
    private val viewData: BaseJsonViewData
) : BaseFragment<EducationFragmentTitleColltectBinding>() {

    /**
     * Selected tab in Title mode, kept across onResume so the user returns to the same tab;
     * Consult mode ignores it and always restarts at tab 0.
     */
    private var currentPosition = 0

    private val tabAdapter = CommonTabStyle2Adapter()
    private val viewModel = TitleCollectViewmodel()
    private val titleAdapter = TitleExamAdapter()
    private val consultAdapter = ConsultAdapter()

    /**
     * Decoded once, when the fragment is constructed, and loaded into the empty-state image in
     * initView.
     */
    private val imageUrl = CipherUtil2.decode("")

    override fun setupContent() {
        initView()
    }

    override fun onResume() {
        super.onResume()

        // Resets the selection without a click callback, so Consult mode reopens on its first
        // classify.
        tabAdapter.setPositionQuietly(0)

        when (collectType) {
            TitleCollectType.Consult -> {
                setupConsultList()
            }

            TitleCollectType.Title -> {
                // Restores the remembered tab; setupTitleList clamps it if that tab no longer
                // exists.
                tabAdapter.setPositionQuietly(currentPosition)
                setupTitleList()
            }

            else -> {}
        }
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = tabAdapter
        ImageLoader2.with(requireContext().applicationContext).load(imageUrl).into(binding.emptyImage)
        tabAdapter.setSelectBackgroundColor(viewData.themeColor)
        // Temporary listener; setupConsultList or setupTitleList below overwrites it with one that
        // also swaps the detail list.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            onTabClick(adapter, view, position)
        }
        when (collectType) {
            TitleCollectType.Consult -> {
                setupConsultList()
            }

            TitleCollectType.Title -> {
                setupTitleList()
            }

            else -> {}
        }
    }

    private fun onTabClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        tabAdapter.setSelectedPosition(position)
    }

    private fun setupConsultList() {
        val consultData = viewModel.loadConsultData(requireContext())
        // Kotlin groupBy keeps keys in first-appearance order, so tab order follows the order of
        // the loaded consult data.
        val groupBy = consultData.groupBy { it.classify }.toMutableMap<String, List<ConsultData>>()

        val classifyList = ArrayList<String>()
        groupBy.forEach { (classify, data) ->
            if (!classifyList.contains(classify)) {
                classifyList.add(classify)
            }
        }

        tabAdapter.setList(classifyList)
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            onClassifyClick(groupBy, classifyList, adapter, view, position)
        }
        binding.recyclerDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerDetail.adapter = consultAdapter
        // With no classify tabs, the list is cleared and the empty-state view shown instead of
        // indexing an empty classifyList.
        if (classifyList.isEmpty()) {
            consultAdapter.setList(listOf())
            binding.group.visibility = View.VISIBLE
        } else {
            // Uses the tab adapter's current position, which onResume just reset to 0, to pick the
            // matching group.
            consultAdapter.setList(groupBy[classifyList[tabAdapter.getCurrentPosition()]])
            binding.group.visibility = View.GONE
        }
        consultAdapter.setOnItemClickListener { adapter, view, position ->
            val data = groupBy[classifyList[tabAdapter.getCurrentPosition()]]!![position]
            val jsonData = Gson().toJson(data)
            val jsonViewData = Gson().toJson(viewData)
            // Items with null or blank content open nothing; otherwise the item and viewData go to
            // the content screen as JSON extras.
            if (!data.content.isNullOrBlank()) {
                Intent(requireContext(), ConsultContentActivity::class.java).apply {
                    putExtra(CipherUtil2.decode(""), jsonData)
                    putExtra(CipherUtil2.decode(""), jsonViewData)
                    startActivity(this)
                }
            }
        }
    }

    private fun onClassifyClick(
        groupBy: MutableMap<String, List<ConsultData>>,
        classifyList: ArrayList<String>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Null only if the key were missing; since the tabs are built from groupBy's own keys, a
        // tap finds its group.
        val newData = groupBy[classifyList[position]]
        tabAdapter.setSelectedPosition(position)
        consultAdapter.setList(newData)

        // A null group hides the empty-state view rather than showing it; only a present but empty
        // list shows it.
        if (newData != null && newData.isEmpty()) {
            binding.group.visibility = View.VISIBLE
        } else {
            binding.group.visibility = View.GONE
        }
    }

    private fun setupTitleList() {
        val questionMap = viewModel.loadCollectedQuestions(requireContext())
        val documentCollectData = viewModel.getDocumentCollectData(requireContext())
        // Holds zero, one or two tab labels: one is added when document data exists, the other
        // when category data exists, in that order, so a label's index depends on which sources
        // are non-empty.
        val collectTitlesClassifyList = mutableListOf<String>()
        if (documentCollectData.isNotEmpty()) {
            collectTitlesClassifyList.add(CipherUtil2.decode(""))
        }
        val categoryCollectData = viewModel.getCategoryCollectData(requireContext())
        if (categoryCollectData.isNotEmpty()) {
            collectTitlesClassifyList.add(CipherUtil2.decode(""))
        }

        binding.recyclerDetail.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerDetail.adapter = titleAdapter
        titleAdapter.questionMap = questionMap
        titleAdapter.setHighlightColor(Color.parseColor(viewData.themeColor))
        // Clamps a stale tab, e.g. currentPosition 1 after the first source empties leaves one
        // tab: reset to 0. With no tabs at all, 0 >= 0 also resets to 0.
        if (currentPosition >= collectTitlesClassifyList.size) {
            currentPosition = 0
            tabAdapter.setPositionQuietly(0)
        }
        // Fills the grid before the tabs are set, using the same list the tab listener captures
        // below.
        refreshTitleList(collectTitlesClassifyList, documentCollectData, categoryCollectData, currentPosition)
        tabAdapter.setList(collectTitlesClassifyList)
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            onTitleTabClick(
                adapter,
                view,
                position,
                collectTitlesClassifyList,
                documentCollectData,
                categoryCollectData,
            )
        }
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            startExam(
                position,
                collectTitlesClassifyList,
                documentCollectData,
                questionMap,
                categoryCollectData
            )
        }
    }

    private fun startExam(
        position: Int,
        collectTitlesClassifyList: MutableList<String>,
        documentCollectData: List<TitleCollectData>,
        questionMap: Map<TitleType, List<ExamQuestion>>,
        categoryCollectData: List<TitleCollectData>
    ) {
        // Maps the selected tab to its data source by comparing the tab label at index 0 or 1 with
        // each source's decoded label; position indexes into that source's list, so it must be a
        // grid index from the list refreshTitleList showed.
        val (content, type, titleType) = if (tabAdapter.getCurrentPosition() == 0 && collectTitlesClassifyList[0] == CipherUtil2.decode("")) {
            Triple(
                documentCollectData[position].titleType.value,
                ExamType.Computer,
                documentCollectData[position].titleType
            )
        } else if (tabAdapter.getCurrentPosition() == 0 && collectTitlesClassifyList[0] == CipherUtil2.decode("")) {
            Triple(
                categoryCollectData[position].titleType.value,
                ExamType.Teacher,
                categoryCollectData[position].titleType
            )
        } else if (tabAdapter.getCurrentPosition() == 1 && collectTitlesClassifyList[1] == CipherUtil2.decode("")) {
            Triple(
                documentCollectData[position].titleType.value,
                ExamType.Computer,
                documentCollectData[position].titleType
            )
        } else {
            Triple(
                categoryCollectData[position].titleType.value,
                ExamType.Teacher,
                categoryCollectData[position].titleType
            )
        }
        // Questions come from questionMap under the same titleType; a missing entry starts the
        // exam with an empty list rather than failing.
        val exam = Exam(
            content,
            type,
            ExamAction.Answer,
            questionMap[titleType] ?: ArrayList(),
            canTip = true,
            canStar = true,
            shuffle = true
        )
        ExamActivity.start(requireContext(), exam, viewData = viewData, titleType)
    }

    private fun refreshTitleList(
        collectTitlesClassifyList: MutableList<String>,
        documentCollectData: List<TitleCollectData>,
        categoryCollectData: List<TitleCollectData>,
        position: Int
    ) {
        // The isNotEmpty guard keeps position from indexing an empty tab list; the label at
        // position selects which source fills the grid.
        if (collectTitlesClassifyList.isNotEmpty() && collectTitlesClassifyList[position] == CipherUtil2.decode("")) {
            if (documentCollectData.isEmpty()) {
                binding.group.visibility = View.VISIBLE
            } else {
                binding.group.visibility = View.GONE
            }
            titleAdapter.setList(documentCollectData)
        } else if (collectTitlesClassifyList.isNotEmpty() && collectTitlesClassifyList[position] == CipherUtil2.decode("")) {
            if (categoryCollectData.isEmpty()) {
                binding.group.visibility = View.VISIBLE
            } else {
                binding.group.visibility = View.GONE
            }
            titleAdapter.setList(categoryCollectData)
        } else {
            // Reached with no tabs or an unmatched label; the grid keeps whatever it last held and
            // only the empty-state view is shown.
            binding.group.visibility = View.VISIBLE
        }
    }

    private fun onTitleTabClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        collectTitlesClassifyList: MutableList<String>,
        documentCollectData: List<TitleCollectData>,
        categoryCollectData: List<TitleCollectData>,
    ) {
        tabAdapter.setSelectedPosition(position)
        // Remembered so that onResume and the following setupTitleList reopen this tab.
        currentPosition = position
        refreshTitleList(collectTitlesClassifyList, documentCollectData, categoryCollectData, position)
    }

    override fun inflateBinding(): EducationFragmentTitleColltectBinding {
        // Inflated without a parent container, so the root view's layout params come from
        // BaseFragment's handling of the returned binding.
        return EducationFragmentTitleColltectBinding.inflate(LayoutInflater.from(context))
    }
}
