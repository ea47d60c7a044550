/*
 * Shows a savings total, the progress toward the wish with state 2, and the tasks with state 1,
 * and lets the user finish or drop those tasks. Setup comes from a JSON string parsed in
 * setDataJson. The amount, wishes and tasks are read from SaveMoneyCanViewModel in loadData and
 * written back in saveData. setDataJson must run before initView, and initView before loadData,
 * because viewData and taskAdapter are lateinit and are read there. Every change to the task list
 * goes through updateUi, which rebuilds the list shown on screen from tasks.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.SaveMoneyCanAdultActivity
import com.torrerix.tool.activity.SaveMoneyCanEarnAndWishAndGoalActivity
import com.torrerix.tool.adapter.SaveMoneyCanTaskAdapter
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.data.SaveMoneyTaskData
import com.torrerix.tool.data.WishData
import com.torrerix.tool.databinding.ToolViewSaveMoneyCanBinding
import com.torrerix.tool.dialog.AdultConfirmDialog
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.SaveMoneyCanViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class SaveMoneyCanView : JsonBaseView {

    /**
     * Set only by setDataJson; initView, applyTheme and every click handler read it.
     */
    private lateinit var viewData : SaveMoneyCanViewData
    private val binding = ToolViewSaveMoneyCanBinding.inflate(LayoutInflater.from(context))
    private val viewModel = SaveMoneyCanViewModel()
    private lateinit var taskAdapter : SaveMoneyCanTaskAdapter

    /**
     * Loaded from getRedBag, raised by the level of each finished task, and stored again by
     * setRedBag in saveData.
     */
    private var savedAmount = 0
    private var wishes : List<WishData> = mutableListOf()
    /**
     * Holds every task, including those whose state hides them. Removing an entry here is what
     * saveData later persists.
     */
    private var tasks : MutableList<SaveMoneyTaskData> = mutableListOf()
    // positions in tasks of the entries currently shown by the adapter
    private var taskIndexes : MutableList<Int> = mutableListOf()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Redraws everything from savedAmount, wishes and tasks, and resets the adapter-to-task index
     * map on each call.
     */
    private fun updateUi(){
        binding.amount.text = "总" + viewData.tag + " $savedAmount"
        Log.d(CipherUtil2.decrypt(""), wishes.toString())
        if(wishes.isEmpty()){
            binding.goalShow.visibility = View.INVISIBLE
            binding.emp1.visibility = View.VISIBLE
        }else {
            // Both views start in their "no goal" state and the loop switches them only for a wish
            // with state 2. If several wishes match, the last one's values remain.
            binding.goalShow.visibility = View.INVISIBLE
            binding.emp1.visibility = View.VISIBLE
            for(i in wishes){
                if(i.state == 2){
                    binding.goalShow.visibility = View.VISIBLE
                    binding.emp1.visibility = View.INVISIBLE
                    binding.goalName.setText(i.wishName)
                    binding.text2.text = savedAmount.toString()
                    binding.text3.text = CipherUtil2.decrypt("") + i.level.toString()
                    // Float division, so 30 saved against level 120 gives 0.25, and 150 against
                    // 120 gives 1.25, which is capped at 1. Level 0 yields Infinity, which is also
                    // capped rather than throwing.
                    val progress = savedAmount.toFloat() / i.level
                    if(progress > 1){
                        binding.progress.progress = 1f
                    }else {
                        binding.progress.progress = progress
                    }
                }
            }
        }
        // For task states [1, 0, 1], displayTasks holds two entries and taskIndexes becomes [0,
        // 2]. Adapter position 1 then maps to tasks[2].
        taskIndexes.clear()
        val displayTasks = mutableListOf<SaveMoneyTaskData>()
        tasks.forEachIndexed { index, saveMoneyTaskData ->
            if(saveMoneyTaskData.state == 1){
                displayTasks.add(saveMoneyTaskData)
                taskIndexes.add(index)
            }
        }
        // With no task to show, emp2 takes this view's own visibility; otherwise it is hidden.
        binding.emp2.visibility = if(displayTasks.isEmpty()){
            visibility
        }else {
            View.INVISIBLE
        }
        taskAdapter.setList(displayTasks)
        binding.name.setText(viewModel.getName(context))
    }

    /**
     * The adapter must exist before setListeners registers on it and before any updateUi call.
     */
    override fun initView() {
        addView(binding.root)
        taskAdapter = SaveMoneyCanTaskAdapter(viewData, 1)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = taskAdapter
        setListeners()
        applyTheme()
    }

    private fun setListeners(){
        binding.img2.setOnClickListener {
            val intent = Intent(context, SaveMoneyCanAdultActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            context.startActivity(intent)
        }

        binding.goalBtn.setOnClickListener {
            val intent = Intent(context, SaveMoneyCanEarnAndWishAndGoalActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            context.startActivity(intent)
        }

        binding.earn.setOnClickListener {
            val intent = Intent(context, SaveMoneyCanEarnAndWishAndGoalActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), 0)
            context.startActivity(intent)
        }

        binding.wish.setOnClickListener {
            val intent = Intent(context, SaveMoneyCanEarnAndWishAndGoalActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            context.startActivity(intent)
        }

        // position counts only displayed tasks, so each handler maps it through taskIndexes before
        // touching tasks.
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.finish -> {
                    AdultConfirmDialog(context, viewData){
                        // The level is credited before the removal, which shifts later indices.
                        // updateUi then rebuilds taskIndexes so later positions stay correct.
                        savedAmount += tasks[taskIndexes[position]].level
                        tasks.removeAt(taskIndexes[position])
                        updateUi()
                    }.show()
                }
                R.id.giveUp -> {
                    // Giving up is refused with a toast until the view model has a non-blank
                    // password.
                    if(viewModel.getPassword(context).isBlank()) {
                        ToastHelper2.instance.showToast(
                            context,
                            CipherUtil2.decrypt(""),
                            600L
                        )
                    }else {

                    // Unlike finishing, this removes the task without adding its level to
                    // savedAmount.
                    DeleteDialog(context, viewData.themeColor, CipherUtil2.decrypt("")){
                        tasks.removeAt(taskIndexes[position])
                        updateUi()
                    }.show()
                    }
                }
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for colour strings it cannot parse, so
     * themeColor and docColor must hold valid colour text.
     */
    private fun applyTheme(){
        ImageLoader2.with(context).load(viewData.goldPigImgUrl).into(binding.pig)
        ImageLoader2.with(context).load(viewData.img1Url).into(binding.img1)
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.img2)
        binding.earn.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.earnText.setTextColor(Color.parseColor(viewData.themeColor))
        binding.wish.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.earn.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.text2.setTextColor(Color.parseColor(viewData.themeColor))
        binding.progress.setBgColor(Color.parseColor(viewData.docColor))
        binding.progress.setFgColor(Color.parseColor(viewData.themeColor))
        binding.text1.text = viewData.tag
        binding.earnText.text = CipherUtil2.decrypt("") + viewData.tag
    }

    /**
     * Replaces all three in-memory values with what the view model returns, then redraws.
     */
    private fun fetchData() {
        savedAmount = viewModel.getRedBag(context)
        wishes = viewModel.getWishList(context)
        tasks = viewModel.getSaveMoneyTasks(context)
        updateUi()
    }

    override fun release() {

    }

    /**
     * The name is trimmed before storing. wishes is passed as a mutable copy because the field is
     * typed as a read-only List.
     */
    override fun saveData() {
        viewModel.setName(context, binding.name.text.toString().trim())
        viewModel.setRedBag(context, savedAmount)
        viewModel.setSaveMoneyTasks(context, tasks)
        viewModel.setWishList(context, wishes.toMutableList())
    }

    override fun loadData() {
        fetchData()
    }

    /**
     * Gson fills SaveMoneyCanViewData from the JSON, and initView needs this done first.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, SaveMoneyCanViewData::class.java)
    }

    /**
     * Ignored; this view takes its setup only from setDataJson.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Ignored as well, for the same reason.
     */
    override fun setViewJson(viewJson: String) {

    }
}
