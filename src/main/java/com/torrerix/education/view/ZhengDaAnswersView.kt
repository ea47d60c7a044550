/*
 * Shows a two-column staggered list of cards, each with a title, subtitle and icon, and opens
 * ZhengDaContentActivity with the card's page URL when tapped. Items arrive as a JSON list in
 * setDataListJson, which parses them into the activity-scoped ZhengDaMainViewModel's LiveData.
 * initView observes that LiveData and hands each new list to the adapter, so the cards follow the
 * data whichever comes first.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.ZhengDaContentActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ZhengDaAnswersViewData
import com.torrerix.education.data.ZhengDaMainItemData
import com.torrerix.education.databinding.EducationItemZhengDaAnswersBinding
import com.torrerix.education.databinding.EducationViewZhengDaAnswersBinding
import com.torrerix.education.viewmodel.ZhengDaMainViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ZhengDaAnswersView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding by lazy { EducationViewZhengDaAnswersBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Both view models are scoped to the hosting activity, so this view shares their state with
     * the activity and any other view in it.
     */
    private val jsonViewModel by getActivity().viewModels<JsonViewModel>()
    private val viewModel by getActivity().viewModels<ZhengDaMainViewModel>()
    private val adapter by lazy {
        BindingAdapter<ZhengDaMainItemData, EducationItemZhengDaAnswersBinding>(EducationItemZhengDaAnswersBinding::inflate) { p, b, d, i ->
            b.title.text = d.title
            b.subtitle.text = d.subtitle
            // The icon is loaded from the item's URL into its own view on every bind.
            ImageLoader2.with(b.icon).load(d.iconUrl).into(b.icon)
            b.container.setOnClickListener {
                context.startActivity(Intent(context, ZhengDaContentActivity::class.java).also {
                    // The page URL travels as an intent extra whose key comes from CipherUtil2.
                    it.putExtra(CipherUtil2.decrypt(""), d.pageUrl)
                })
            }
        }
    }

    private lateinit var viewData: ZhengDaAnswersViewData

    private fun setupRecyclerView() {
        binding.list.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.list.adapter = adapter
    }

    private fun observeViewModel() {
        // The view itself serves as the lifecycle owner, so updates stop when its lifecycle ends.
        viewModel.getMainItems().observe(this) { adapter.setItems(it) }
    }

    override fun initView() {
        addView(binding.root)
        setupRecyclerView()
        observeViewModel()
    }

    override fun initData() {}

    override fun initListener() {}

    override fun onRefresh() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ZhengDaAnswersViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // The TypeToken keeps the element type, so Gson builds ZhengDaMainItemData objects rather
        // than maps; setting value directly needs the main thread.
        viewModel.getMainItems().value = Gson().fromJson(dataListJson, object : TypeToken<List<ZhengDaMainItemData>>() {}.type)
    }
}
