/*
 * Shows the wedding card templates of one category type in a three-column grid over a background
 * from the passed view data. start packs the view data and type into the intent, and lazy
 * properties read them back. setupViews sets the background, attaches the adapter and subscribes
 * templatesObserver to the view model for that type. Each emitted list goes into the adapter and
 * switches between the grid and the empty view. Tapping a template opens WeddingCardEditActivity.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.WeddingCardTemplateAdapter
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolActivityWeddingCardCategoryBinding
import com.torrerix.tool.viewmodel.WeddingCardTemplateViewModel
import com.torrerix.tool.viewmodel.WeddingCardTemplateViewModelFactory
import unnamed.CipherUtil2

class WeddingCardCategoryActivity : BaseActivity<ToolActivityWeddingCardCategoryBinding>() {

    companion object {
        /**
         * Extra keys come from CipherUtil2.decrypt, and viewData and type below must decrypt the
         * same keys to read these values back.
         */
        fun start(context: Context, viewData: WeddingCardViewData, type: String) {
            val intent = Intent(context, WeddingCardCategoryActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), type)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing or is not a WeddingCardViewData; the adapter then falls back
     * to a default WeddingCardViewData.
     */
    private val viewData by lazy {
        intent.getSerializableExtra(CipherUtil2.decrypt("")) as? WeddingCardViewData
    }

    private val type by lazy {
        intent.getStringExtra(CipherUtil2.decrypt(""))
    }

    private val viewModel: WeddingCardTemplateViewModel by viewModels {
        WeddingCardTemplateViewModelFactory(this)
    }

    private val adapter by lazy {
        WeddingCardTemplateAdapter(
            viewData = viewData ?: WeddingCardViewData(),
            viewModel = viewModel,
            showUseButton = false
        )
    }

    override fun setupViews() {
        binding.titleView.text = type
        val bgImgUrl = viewData?.bgImgUrl
        // The gradient is used when the URL is null, empty or whitespace, and missing colors fall
        // back to decrypted defaults; Color.parseColor throws IllegalArgumentException on an
        // unrecognized color string.
        if (bgImgUrl.isNullOrBlank()) {
            val startColor = viewData?.bgColorStart ?: CipherUtil2.decrypt("")
            val startColorInt = Color.parseColor(startColor)
            val endColor = viewData?.bgColorEnd ?: CipherUtil2.decrypt("")
            val endColorInt = Color.parseColor(endColor)
            val gradientDrawable = android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColorInt, endColorInt)
            )
            binding.root.background = gradientDrawable
        } else {
            GlideUtils.loadGifImage(bgImgUrl, binding.root)
        }
        binding.recycleView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recycleView.adapter = adapter
        binding.backButton.setOnClickListener { finish() }
        // Without a type nothing is observed, so the grid is never filled and the empty view keeps
        // its layout visibility.
        type?.let {
            viewModel.observeTemplatesByType(it, this, templatesObserver)
        }
        adapter.itemClickListener = {
            WeddingCardEditActivity.start(this, viewData, it)
        }
    }

    /**
     * A property initializer runs at construction, so the observer exists before setupViews passes
     * it to the view model.
     */
    private val templatesObserver = Observer<List<WeddingCardTemplateItem>> { templates ->
        adapter.submitListWithDiff(templates)
        // An empty list shows the empty view and hides the grid; any other list does the reverse.
        binding.emptyView.visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE
        binding.recycleView.visibility = if (templates.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyView.text = CipherUtil2.decrypt("")
    }

    override fun inflateBinding(): ToolActivityWeddingCardCategoryBinding =
        ToolActivityWeddingCardCategoryBinding.inflate(layoutInflater)

}
