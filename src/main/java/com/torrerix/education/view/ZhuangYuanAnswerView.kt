/*
 * Shows a list of answer sets as cards, each with a progress count and a completion badge, built
 * from list data and locally stored answer records. initView attaches the inflated layout, asks
 * the activity-scoped JsonViewModel to fill viewModel.sets, and then observes both sets and stored
 * answer tables. Sets go straight into the adapter. Answer tables are narrowed to correct ones and
 * trigger a full redraw, where each card counts the records whose label matches its own. Clicking
 * a card reads viewData, so setDataJson must have run by then.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.ZhuangYuanAnswerActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswerViewData
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswersBinding
import com.torrerix.education.databinding.EducationViewZhuangYuanAnswersBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModel
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModelFactory
import unnamed.CipherUtil2
import unnamed.ImageLoader2

@SuppressLint("")
class ZhuangYuanAnswerView : JsonBaseView {
    private lateinit var viewData: ZhuangYuanAnswerViewData

    private val binding by lazy {
        EducationViewZhuangYuanAnswersBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    private val jsonViewModel by getActivity().viewModels<JsonViewModel>()

    private val dao by lazy {
        ExamDatabase.getDatabase(context).zhuangYuanAnswerDao
    }

    /**
     * The factory wires the view model to the exam database DAO; because it is scoped to the
     * activity, it is created once and shared.
     */
    private val viewModel by getActivity().viewModels<ZhuangYuanAnswersViewModel> {
        ZhuangYuanAnswersViewModelFactory(dao)
    }

    /**
     * Only correct records are kept here. Until answerTables first emits, the list is empty, so
     * every card shows 0.
     */
    private var answeredList: List<ZhuangYuanAnswerTable> = emptyList()

    private val adapter by lazy {
        BindingAdapter<ZhuangYuanAnswersSet, EducationItemZhuangYuanAnswersBinding>(EducationItemZhuangYuanAnswersBinding::inflate) { adapter, binding, item, position ->
            val answerCount = answeredList.count { it.label == item.label }

            ImageLoader2.with(binding.bg).load(item.itemBgImgUrl)
                .into(binding.bg)

            // The finish badge is shown only once every answer of the set is answered correctly
            ImageLoader2.with(binding.badge)
                .load(if (answerCount >= item.answers.size) item.finishBadgeImgUrl else DEFAULT_VALUE)
                .into(binding.badge)

            // Color.parseColor throws IllegalArgumentException when item.color is not a valid
            // color string.
            binding.startAnswer.setTextColor(Color.parseColor(item.color))
            binding.label.text = "${item.label}${CipherUtil2.decode("")}"
            binding.count.text = "${answerCount}/${item.answers.size}"

            binding.root.setOnClickListener {
                // viewData is lateinit, so this throws if no data JSON was set before the click.
                ZhuangYuanAnswerActivity.start(context, item, viewData, hasNumber = viewData.hasNumber)
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setViewJson(viewJson: String) {
    }

    override fun onViewPause() {
    }

    override fun onViewDestroy() {
    }

    override fun initView() {
        // Attach the root first, then start the list request, then register the observers.
        addView(binding.root)
        initList()
        observeViewModel()
    }

    override fun setDataJson(dataJson: String) {
        // Malformed JSON makes Gson throw JsonSyntaxException.
        viewData = Gson().fromJson(dataJson, ZhuangYuanAnswerViewData::class.java)
    }

    override fun onViewResume() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    private fun observeViewModel() {
        viewModel.sets.observe(this) {
            adapter.setItems(it)
        }

        viewModel.answerTables.observe(this) {
            setAnsweredState(it.filter { table -> table.correct })
        }
    }

    private fun initList() {
        // The result target is viewModel.sets, whose observer passes each emitted list to the
        // adapter; page 1 with Int.MAX_VALUE as the page size.
        jsonViewModel.requestList(CipherUtil2.decode(""), 1, Int.MAX_VALUE, ZhuangYuanAnswersSet::class.java, viewModel.sets)
        binding.answerList.adapter = adapter
        // The layout is a single column, and orientation 1 is vertical.
        binding.answerList.layoutManager = StaggeredGridLayoutManager(1, 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAnsweredState(list: List<ZhuangYuanAnswerTable>) {
        answeredList = list
        // Every card's count and badge depend on answeredList, so all rows are rebound.
        adapter.notifyDataSetChanged()
    }

    companion object {
        val DEFAULT_VALUE: String = CipherUtil2.decode("")
    }
}
