/*
 * Shows one tab of wedding-card templates or template categories in a RecyclerView, chosen by the
 * title passed through newInstance. The title decides three things: which adapter is built, how
 * many grid columns are used and which view-model LiveData is observed. initFragment first
 * attaches the adapter, then observes data. Each emission is pushed into the adapter with a diff,
 * and the list is swapped with an empty-state view. Tapping an item opens WeddingCardEditActivity
 * with the tab's view data and the chosen template.
 */
package com.torrerix.tool.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.tool.activity.WeddingCardEditActivity
import com.torrerix.tool.adapter.WeddingCardCategoryAdapter
import com.torrerix.tool.adapter.WeddingCardTemplateAdapter
import com.torrerix.tool.data.WeddingCardScene
import com.torrerix.tool.data.WeddingCardTemplateCategory
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolFragmentWeddingCardBinding
import com.torrerix.tool.viewmodel.WeddingCardTemplateViewModel
import com.torrerix.tool.viewmodel.WeddingCardTemplateViewModelFactory
import unnamed.StringDecoder
import java.io.Serializable

/**
 * 邀请函类型Fragment
 */
class WeddingCardTemplateFragment : BaseFragment<ToolFragmentWeddingCardBinding>() {

    /**
     * Null when there are no arguments or the stored value is not a WeddingCardViewData. The
     * adapters then get a fresh WeddingCardViewData, but startEdit passes the null on.
     */
    private val viewData by lazy {
        arguments?.getSerializable(/* key = */ StringDecoder.decode("")) as? WeddingCardViewData
    }

    /**
     * Read once on first use and never refreshed, so changing the arguments later has no effect on
     * the tab.
     */
    private val title by lazy {
        arguments?.getString(/* key = */ StringDecoder.decode(""))
    }

    /**
     * Scoped to this fragment, and the same instance is handed to whichever adapter is built, so
     * the adapter and the observers share one source of data.
     */
    private val viewModel: WeddingCardTemplateViewModel by viewModels {
        WeddingCardTemplateViewModelFactory(requireContext())
    }

    // 根据标题选择适配器类型
    private val adapter: BaseQuickAdapter<out Serializable, out BaseViewHolder> by lazy {
        // The title is lowercased before it is compared with each scene type. A null title matches
        // neither branch and falls through to the category adapter.
        when {
            //热门模板
            title?.lowercase() == WeddingCardScene.HOT.type -> WeddingCardTemplateAdapter(viewData?: WeddingCardViewData(),viewModel)
            //收藏
            title?.lowercase() == WeddingCardScene.STAR.type -> WeddingCardTemplateAdapter(viewData?: WeddingCardViewData(),viewModel)
            //模板分类
            else -> WeddingCardCategoryAdapter(viewData?:WeddingCardViewData(),viewModel)
        }
    }

    companion object {
        /**
         * A null viewData is stored as null, so the viewData property later yields null as well.
         */
        fun newInstance(name: String,viewData: WeddingCardViewData?): WeddingCardTemplateFragment {
            return WeddingCardTemplateFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(""), name)
                    putSerializable(StringDecoder.decode(""), viewData)
                }
            }
        }
    }

    override fun createBinding(): ToolFragmentWeddingCardBinding {
        return ToolFragmentWeddingCardBinding.inflate(layoutInflater)
    }

    override fun initFragment() {
        initView()
        // The order matters because observeTemplates reads the adapter back from the RecyclerView.
        // If it ran first, the safe cast would give null, adapter updates would be skipped, and
        // only the empty view would still toggle.
        observeTemplates()
    }

    private fun initView() {
        // 设置RecyclerView的布局管理器
        val spanCount = if (title == WeddingCardScene.CATEGORY.type)1 else 3
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.recycleView.layoutManager = layoutManager

        binding.recycleView.adapter = adapter
        
        // 设置点击事件
        when (adapter) {
            is WeddingCardTemplateAdapter -> {
                (adapter as WeddingCardTemplateAdapter).itemClickListener = { startEdit(it) }
            }
            is WeddingCardCategoryAdapter -> {
                (adapter as WeddingCardCategoryAdapter).setOnItemClick { startEdit(it) }
            }
        }
    }

    private fun observeTemplates() {
        when {
            title?.lowercase() == WeddingCardScene.STAR.type -> {
                val templateAdapter = binding.recycleView.adapter as? WeddingCardTemplateAdapter
                // Tied to viewLifecycleOwner, so the observer is dropped when the view is
                // destroyed and gets the latest value again when a new view is created.
                viewModel.starredTemplates.observe(viewLifecycleOwner) { templateList ->
                    updateStarredList(templateAdapter,this,templateList)
                }
            }
            title?.lowercase() == WeddingCardScene.HOT.type -> {
                val templateAdapter = binding.recycleView.adapter as? WeddingCardTemplateAdapter
                viewModel.templateItems.observe(viewLifecycleOwner) { templateList ->
                    updateTemplateList(templateAdapter,this,templateList)
                }
            }
            //模板分类
            else -> {
                val categoryAdapter = binding.recycleView.adapter as? WeddingCardCategoryAdapter
                viewModel.categories.observe(viewLifecycleOwner) { templateList ->
                    updateCategoryList(categoryAdapter,this,templateList)
                }
            }
        }
    }

    /**
     * With an empty list, for example 0 starred items, emptyView becomes VISIBLE and the list
     * becomes GONE; any non-empty list reverses this. The empty text is reset on every emission.
     */
    private fun updateStarredList(templateAdapter: WeddingCardTemplateAdapter?, fragment: WeddingCardTemplateFragment, template: List<WeddingCardTemplateItem>) {
        // 更新适配器数据
        templateAdapter?.submitListWithDiff(template)

        // 更新空状态视图
        binding.emptyView.visibility = if (template.isEmpty()) View.VISIBLE else View.GONE
        binding.recycleView.visibility = if (template.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyView.text = StringDecoder.decode("")
    }

    private fun updateTemplateList(templateAdapter: WeddingCardTemplateAdapter?, fragment: WeddingCardTemplateFragment, template: List<WeddingCardTemplateItem>) {
        // 更新适配器数据
        templateAdapter?.submitListWithDiff(template)

        // 更新空状态视图
        binding.emptyView.visibility = if (template.isEmpty()) View.VISIBLE else View.GONE
        binding.recycleView.visibility = if (template.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyView.text = StringDecoder.decode("")
    }

    /**
     * Same visibility rule as the template lists, but the data is applied through the category
     * adapter's own diff method.
     */
    private fun updateCategoryList(categoryAdapter: WeddingCardCategoryAdapter?, fragment: WeddingCardTemplateFragment, category: List<WeddingCardTemplateCategory>) {
        categoryAdapter?.updateCategoriesWithDiff(category)

        // 更新空状态视图
        binding.emptyView.visibility = if (category.isEmpty()) View.VISIBLE else View.GONE
        binding.recycleView.visibility = if (category.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyView.text = StringDecoder.decode("")
    }

    /**
     * 启动邀请函编辑
     * @param weddingCardTemplateItem 模板数据
     */
    private fun startEdit(weddingCardTemplateItem: WeddingCardTemplateItem) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        WeddingCardEditActivity.start(requireContext(), viewData, weddingCardTemplateItem)
    }
}
