/*
 * Shows an accounting-answer screen: two image tabs each switch a three-column grid of labelled
 * options, and picking an option swaps in the fragment matched to that answer. The JSON setters
 * fill the view data and the answer list. The answer list is kept in an activity-scoped ViewModel
 * and mapped to one fragment per item. After onCreate adds the layout, observers react to the
 * ViewModel: a tab position rebuilds the options and selection, the options refill the adapter,
 * and the selection picks the fragment to show. setDataJson and setDataListJson must run before
 * onCreate and before any tab is chosen, since both lateinit fields are read there.
 */
package com.torrerix.education.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AccountingDataList
import com.torrerix.education.databinding.EducationItemAccountingNavBinding
import com.torrerix.education.databinding.EducationViewAccountingAnswerBinding
import com.torrerix.education.viewmodel.AccountingAnswerViewModel

import unnamed.CipherUtil2
import unnamed.UrlRouter

@SuppressLint("NotifyDataSetChanged")
class AccountingAnswerView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val bindingLazy = lazy {
        EducationViewAccountingAnswerBinding.inflate(LayoutInflater.from(context))
    }

    private val binding: EducationViewAccountingAnswerBinding by bindingLazy

    /**
     * Obtained from the host activity, so this state lives as long as that activity and is shared
     * with anything else there using the same ViewModel class.
     */
    private val viewModelLazy = hostActivity.viewModels<AccountingAnswerViewModel>()

    private val viewModel: AccountingAnswerViewModel by viewModelLazy

    private lateinit var viewData: BaseJsonViewData

    private lateinit var fragments: List<Fragment>

    private val adapterLazy =
        lazy<BindingAdapter<AccountingDataList, EducationItemAccountingNavBinding>> {
            BindingAdapter(EducationItemAccountingNavBinding::inflate) { adapter, binding, data, _ ->
                val color = Color.parseColor(viewData.themeColor)
                // A blank label marks the placeholder cell; INVISIBLE rather than GONE keeps its
                // slot in the grid.
                if (data.label.isBlank()) {
                    binding.root.visibility = View.INVISIBLE
                } else {
                    binding.root.visibility = View.VISIBLE
                    // Selection is matched by label, not identity, so two items with the same
                    // label would both be highlighted.
                    val isSelected = data.label == viewModel.selectedItem.value?.label
                    binding.label.text = data.label
                    binding.label.setBackgroundColor(if (isSelected) color else Color.WHITE)
                    binding.label.setTextColor(if (isSelected) Color.WHITE else Color.BLACK)
                    binding.label.setOnClickListener {
                        viewModel.setSelectedItem(data)
                        // Every cell is rebound so the old highlight clears and the new one is
                        // drawn.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    private val adapter: BindingAdapter<AccountingDataList, EducationItemAccountingNavBinding>
            by adapterLazy

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        // Input not starting with the decoded prefix is ignored, leaving the answer list and
        // fragments unchanged.
        if (!dataListJson.startsWith(CipherUtil2.decode(""))) {
            return
        }
        val type = object : TypeToken<List<AccountingDataList>>() {}.type
        val dataList = Gson().fromJson<List<AccountingDataList>>(dataListJson, type)
        viewModel.setAnswerList(dataList)
        // fragments[i] belongs to dataList[i]; showFragment relies on this order to pick a
        // fragment by answer index.
        fragments = dataList.map { UrlRouter.createFragment(it.frameUrl) }
    }

    override fun onCreate() {
        addView(binding.root)
        initViews()
        observeViewModel()
    }

    /**
     * Replaces whatever the content container holds; an index of -1 or past the end throws.
     */
    private fun showFragment(position: Int) {
        hostActivity.supportFragmentManager.beginTransaction()
            .replace(binding.content.id, fragments[position])
            .commit()
    }

    private fun initViews() {
        binding.accounting1.setOnClickListener(::onLeftClick)
        binding.accounting2.setOnClickListener(::onRightClick)
        binding.subNav.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.subNav.adapter = adapter
        // Reads viewData, so setDataJson must be called before onCreate.
        GlideUtils.loadBgImage(viewData.bgImgUrl, binding.root)
    }

    private fun onLeftClick(v: View) {
        viewModel.setPosition(0)
    }

    private fun onRightClick(v: View) {
        viewModel.setPosition(1)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }


    private fun observeViewModel() {
        // Position 0 focuses the left tab and shows answers 0–1; position 1 focuses the right tab
        // and shows answers 2–4.
        viewModel.position.observe(this) {
            if (it == 0) {
                binding.nav1.visibility = View.VISIBLE
                binding.nav2.visibility = View.GONE
                animateView(
                    binding.accounting1, 1f,
                    clearFilter = true, colorFilterValue = null
                )
                animateView(
                    binding.accounting2, 0.9f,
                    clearFilter = false, colorFilterValue = CipherUtil2.decode("")
                )
                // Takes answers 0 and 1 and puts a blank placeholder in front; with answers A to E
                // the grid gets [blank, A, B] and A (index 1) is selected.
                viewModel.answerList.value.orEmpty()
                    .subList(0, 2)
                    .toMutableList()
                    .apply {
                        // Blank placeholder item, shown invisible in the grid
                        add(0, AccountingDataList("", ""))
                    }
                    .apply {
                        viewModel.setOptionList(this)
                        viewModel.setSelectedItem(this[1])
                    }
            } else if (it == 1) {
                binding.nav1.visibility = View.GONE
                binding.nav2.visibility = View.VISIBLE
                animateView(
                    binding.accounting1, 0.9f,
                    clearFilter = false, colorFilterValue = CipherUtil2.decode("")
                )
                animateView(
                    binding.accounting2, 1f,
                    clearFilter = true, colorFilterValue = null
                )

                // Takes answers 2 to 4; with A to E the grid gets [C, D, E] and C is selected.
                // Together the branches need at least five answers.
                viewModel.answerList.value.orEmpty()
                    .subList(2, 5)
                    .apply {
                        viewModel.setOptionList(this)
                        viewModel.setSelectedItem(this[0])
                    }
            }
        }

        viewModel.optionList.observe(this) {
            adapter.setItems(it)
        }

        viewModel.selectedItem.observe(this) {
            // Looks the selection up by label in the full answer list, so selecting D opens
            // fragments[3]; a label not found gives -1.
            showFragment(viewModel.answerList.value.orEmpty().indexOfFirst { item ->
                item.label == it.label
            })
        }
    }

    private fun animateView(
        view: ImageView,
        endScale: Float,
        clearFilter: Boolean,
        colorFilterValue: String?
    ) {
        // Each animator drives a property named by a decoded string. The first starts from the
        // view's current scaleX and the second from its current scaleY. Both end at endScale and
        // run at the same time.
        ObjectAnimator.ofFloat(view, CipherUtil2.decode(""), view.scaleX, endScale).start()
        ObjectAnimator.ofFloat(view, CipherUtil2.decode(""), view.scaleY, endScale).start()
        if (clearFilter) {
            view.colorFilter = null
        } else {
            // The unfocused tab is tinted with a colour parsed from the given string.
            view.setColorFilter(Color.parseColor(colorFilterValue))
        }
    }


}
