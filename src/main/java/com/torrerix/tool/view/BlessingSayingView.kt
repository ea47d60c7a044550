/*
 * Shows an editable list of blessing sayings inside a JsonBaseView host, with add, collect toggle,
 * delete and share actions. setDataJson parses the host's JSON into viewData, which supplies image
 * URLs, the theme colour and the payload for the dialogs and the collection screen. refreshData
 * loads the list from the view model. Every action edits the one in-memory sayings list and pushes
 * it to the adapter, and saveData hands that list back to the view model. initView loads images
 * from viewData, so setDataJson must run first.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.BlessingSayingCollectActivity
import com.torrerix.tool.adapter.BlessingSayingAdapter
import com.torrerix.tool.data.BlessingSayingData
import com.torrerix.tool.data.BlessingSayingViewData
import com.torrerix.tool.databinding.ToolViewBlessingSayingBinding
import com.torrerix.tool.dialog.BlessingSayingAddDialog
import com.torrerix.tool.dialog.BlessingSayingShareDialog
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.BlessingSayingViewModel

import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.PermissionHelper2 as PermissionHelper

class BlessingSayingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: BlessingSayingViewData
    private val binding: ToolViewBlessingSayingBinding =
        ToolViewBlessingSayingBinding.inflate(LayoutInflater.from(context))
    /**
     * The adapter always shows this list; refreshData swaps in a fresh mutable copy, and clicks
     * edit it in place.
     */
    private var sayings: MutableList<BlessingSayingData> = mutableListOf()
    private val viewModel = BlessingSayingViewModel()
    private val adapter = BlessingSayingAdapter()

    private fun loadImages() {
        ImageLoader.with(context)
            .load(viewData.iconImgUrl)
            .into(binding.collect)
        ImageLoader.with(context)
            .load(viewData.addImgUrl)
            .into(binding.add)
        ImageLoader.with(context)
            .load(viewData.empImgUrl)
            .into(binding.emp)
    }

    private fun initClick() {
        binding.add.setOnClickListener(::onAddClick)
        binding.collect.setOnClickListener(::onCollectClick)
        // The handler's own adapter parameter shadows this field, so onItemChildClick reaches the
        // field through this.adapter.
        adapter.setOnItemChildClickListener(::onItemChildClick)
    }

    private fun onAddClick(view: View) {
        BlessingSayingAddDialog(context, viewData).apply {
            setOnSaveListener {
                // A new saying goes to index 0 so it shows at the top; the list can't be empty
                // afterwards, so the empty view is hidden without a size check.
                sayings.add(0, it)
                adapter.setNewData(sayings)
                // Qualified so the view's binding is used, not a member that the dialog receiver
                // of apply could resolve to.
                this@BlessingSayingView.binding.emp.visibility = View.INVISIBLE
            }
        }.show()
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.collect -> {
                // Flips the flag: 0 becomes 1, and 1 or any other value becomes 0.
                sayings[position].state = if (sayings[position].state == 0) {
                    1
                } else {
                    0
                }
                this.adapter.setNewData(sayings)
            }
            R.id.del -> {
                DeleteDialog(
                    context,
                    viewData.themeColor,
                    CipherUtil.decrypt("")
                ) {
                    // Runs only from the delete dialog's confirm callback; removing the last item
                    // (size 1 to 0) brings the empty view back.
                    sayings.removeAt(position)
                    binding.emp.visibility = if (sayings.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    this.adapter.setNewData(sayings)
                }.show()
            }
            R.id.share -> {
                PermissionHelper.requestPermission(
                    activity, CipherUtil.decrypt(""), CipherUtil.decrypt("")
                ) {
                    // Built inside the permission callback from the saying at the clicked
                    // position.
                    val shareDialog =
                        BlessingSayingShareDialog(
                            context,
                            viewData,
                            sayings[position]
                        )
                    shareDialog.show()
                    // Applied after show so back or an outside touch dismisses the dialog.
                    shareDialog.setCancelable(true)
                    shareDialog.setCanceledOnTouchOutside(true)
                }
            }
        }
    }

    private fun onCollectClick(view: View) {
        context.startActivity(
            Intent(
                context,
                BlessingSayingCollectActivity::class.java
            ).apply {
                // The whole viewData goes to the collection screen, which requires
                // BlessingSayingViewData to be Serializable or Parcelable for putExtra.
                putExtra(CipherUtil.decrypt(""), viewData)
            }
        )
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BlessingSayingViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun refreshData() {
        // Replaces the list reference, so edits made since the last saveData are discarded.
        sayings = viewModel.loadSayings(context).toMutableList()
        // INVISIBLE hides the empty view but keeps its layout space.
        binding.emp.visibility = if (sayings.isEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        adapter.setNewData(sayings)
    }

    override fun onRecycle() {

    }

    override fun initView() {
        addView(binding.root)
        initRecyclerView()
        initClick()
        loadImages()
    }

    /**
     * Persists the in-memory list as it stands, including collect flags, additions and deletions.
     */
    override fun saveData() {
        viewModel.saveSayings(context, sayings)
    }
}
