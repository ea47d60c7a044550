/*
 * Shows a list of user-entered plan items stored through HappinessViewmodel, with an add button
 * and an edit button. setDataJson supplies HappinessPlanData, and initView then wires the
 * listeners and calls bindData, which loads the stored items, builds one HappinessPlanItemView per
 * item and loads the images. The viewmodel keeps items and planItemViews side by side, so every
 * insert and delete below changes both lists together. Data should be set before initView, because
 * bindData reads its image URL and theme color.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.HappinessItemData
import com.torrerix.tool.data.HappinessPlanData
import com.torrerix.tool.databinding.ToolViewHappinessPlanBinding
import com.torrerix.tool.dialog.HappinessPlanDialog
import com.torrerix.tool.viewmodel.HappinessViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappinessPlanView:JsonBaseView {

    constructor(context: Context):this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?):super(context,attributeSet)

    val binding: ToolViewHappinessPlanBinding = ToolViewHappinessPlanBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
    
    /**
     * Holds empty defaults until setDataJson replaces it.
     */
    var data = HappinessPlanData()

    private val viewmodel = HappinessViewmodel()

    init {
        addView(binding.root)
    }

    private fun initListeners() {

        // The dialog gets the current data, and its callback passes back the entered text.
        // insertItem must run before addItemView, because addItemView binds items.first(), the
        // item just prepended.
        binding.add.setOnClickListener {
            HappinessPlanDialog(
                context,
                data
            ) {
                insertItem(it)
                addItemView()
            }.show()
        }

        binding.edit.setOnClickListener {

            // Edit works as a toggle. While its text matches the decoded label, a click enters
            // edit mode: add is hidden and delete buttons appear. Otherwise edit mode ends: add
            // returns and the list is saved.
            if (binding.edit.text == CipherUtil2.decode("")) {
                binding.add.visibility = View.INVISIBLE
                clearInput()
            } else {
                binding.add.visibility = View.VISIBLE
                resetPlan()
            }

        }

    }

    /**
     * 重置计划列表，恢复删除按钮状态
     */
    private fun resetPlan() {
        binding.edit.text = CipherUtil2.decode("")
        viewmodel.planItemViews.forEach {
            it.hideDeleteButton()
        }

        // Saves the list as it stands after any deletions made while editing, then refreshes the
        // empty-state image.
        viewmodel.save(context)

        updateEmptyView()
    }

    /**
     * 渲染所有计划项
     */
    private fun populateItems() {
        // Views are appended in list order, so each view sits in planItemViews at the same index
        // as its item.
        viewmodel.items.forEach { item ->
            HappinessPlanItemView(context).also { t ->
                binding.layout.addView(t)
                viewmodel.planItemViews.add(t)
            }.apply {
                bindData(item)

                // The listener gets the item back from the view. It removes the view from the
                // layout, and both the view and the item from the viewmodel lists.
                setOnDeleteListener {
                    this@HappinessPlanView.binding.layout.removeView(this)
                    viewmodel.run {
                        planItemViews.remove(this@apply)
                        items.remove(it)
                    }
                }

                // The item is found with indexOf, which uses equality. A result of -1 means it has
                // already left the list, and nothing is changed.
                setOnPlanListener { item ->
                    val position = viewmodel.items.indexOf(item)

                    if (position != -1) {
                        viewmodel.items[position].isPlan = true
                        viewmodel.save(context)
                    }

                }

                // Uses a decoded default color when the theme color is null.
                setPlanTextColor(this@HappinessPlanView.data.themeColor ?: CipherUtil2.decode(""))
            }
        }
    }

    private fun addItemView() {
        // Inserts at index 0 in both planItemViews and the layout, to match items.add(0, ...) in
        // insertItem.
        HappinessPlanItemView(context).also { t ->
            viewmodel.planItemViews.add(0, t)
            binding.layout.addView(t, 0)
        }.apply {
            bindData(viewmodel.items.first())

            setOnDeleteListener {
                this@HappinessPlanView.binding.layout.removeView(this)

                viewmodel.run {
                    planItemViews.remove(this@apply)
                    items.remove(it)
                }

                // Saves at once, so a deletion here persists without leaving edit mode.
                viewmodel.save(context)

            }

            setOnPlanListener { item ->

                val position = viewmodel.items.indexOf(item)

                if (position != -1) {
                    viewmodel.items[position].isPlan = true
                    viewmodel.save(context)
                }

            }

            // The list now has at least one item, so the empty-state image is hidden.
            this@HappinessPlanView.binding.nullIv.visibility = View.GONE

            setPlanTextColor(this@HappinessPlanView.data.themeColor ?: CipherUtil2.decode(""))

        }
    }

    /**
     * 进入编辑状态，显示删除按钮
     */
    private fun clearInput() {
        binding.edit.text = CipherUtil2.decode("")

        viewmodel.planItemViews.forEach {
            it.showDeleteButton()
        }

    }

    private fun bindData() {
        // Loads first, so updateEmptyView and populateItems see the stored items.
        viewmodel.load(context)

        updateEmptyView()

        populateItems()

        ImageLoader2.with(context.applicationContext)
                .load(data.happinessUrl)
                .into(binding.icon)

        ImageLoader2.with(context.applicationContext)
                .load(CipherUtil2.decode(""))
                .into(binding.nullIv)

        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        binding.add.setTextColor(Color.parseColor(data.themeColor))
        binding.edit.setTextColor(Color.parseColor(data.themeColor))

    }

    /**
     * 根据数据决定是否显示空约状态
     */
    private fun updateEmptyView() {
        if (viewmodel.items.isEmpty()) {
            binding.nullIv.visibility = View.VISIBLE
        } else {
            binding.nullIv.visibility = View.GONE
        }
    }

    /**
     * 从对话框输入项创建新条目
     */
    private fun insertItem(input: String) {

        viewmodel.run {
            // Reloads from storage before prepending, so the saved list is built on the latest
            // stored state. The new item is created with false as its second argument.
            load(context)

            items.add(0, HappinessItemData(input, false))

            save(context)
        }

    }

    override fun initView() {
        // Listeners are wired before the data is bound.
        initListeners()
        bindData()
    }

    override fun onCreate() {
    }

    override fun onRelease() {

    }

    override fun onClear() {

    }

    override fun setDataJson(dataJson: String) {

        // Replaces data wholesale. Gson throws on malformed JSON, and fields missing from the JSON
        // stay null.
        data = Gson().fromJson(dataJson, HappinessPlanData::class.java)

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }


}
