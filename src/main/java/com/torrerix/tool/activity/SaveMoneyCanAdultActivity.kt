/*
 * Shows a screen with two lists, save-money tasks and pending wishes, loaded from
 * SaveMoneyCanViewModel in initView and written back to it in onPause. Add, delete and approve
 * actions edit the in-memory tasks and wishes lists, then updateViews rebuilds both adapters from
 * them. The wish list shows only wishes with state 0, and indices maps each shown row back to its
 * position in wishes. The password button opens a first-time dialog when no password is stored,
 * otherwise a password dialog.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.SaveMoneyCanAdultTaskAdapter
import com.torrerix.tool.adapter.SaveMoneyCanAdultWishAdapter
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.data.SaveMoneyTaskData
import com.torrerix.tool.data.WishData
import com.torrerix.tool.databinding.ToolActivitySaveMoneyCanAdultBinding
import com.torrerix.tool.dialog.AdultAddLevelDialog
import com.torrerix.tool.dialog.AdultAddTaskDialog
import com.torrerix.tool.dialog.AdultFirstAndChangePassDialog
import com.torrerix.tool.dialog.AdultPassDialog
import com.torrerix.tool.viewmodel.SaveMoneyCanViewModel
import unnamed.CipherUtil
import unnamed.ImageLoader

class SaveMoneyCanAdultActivity : BaseActivity<ToolActivitySaveMoneyCanAdultBinding>() {
    private val viewModel: SaveMoneyCanViewModel = SaveMoneyCanViewModel()
    private lateinit var taskAdapter: SaveMoneyCanAdultTaskAdapter
    private lateinit var wishAdapter: SaveMoneyCanAdultWishAdapter
    /**
     * Set from the intent extra in initView and used for colors, image URLs and the dialogs, so it
     * must be assigned before initData or any listener runs.
     */
    private lateinit var data: SaveMoneyCanViewData

    private var wishes: MutableList<WishData> = mutableListOf()
    private var tasks: MutableList<SaveMoneyTaskData> = mutableListOf()
    // Positions in wishes of the rows shown in the wish list
    private var indices: MutableList<Int> = mutableListOf()

    private fun initData() {
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        binding.stroke1.setStrokeColor(Color.parseColor(data.docColor))
        ImageLoader.with(this).load(data.empImgUrl).into(binding.empty1)
        ImageLoader.with(this).load(data.empImgUrl).into(binding.empty2)
        ImageLoader.with(this).load(CipherUtil.decode("")).into(binding.img2)
    }

    private fun initView() {
        // The cast throws if the extra is absent or of another type.
        data = intent.getSerializableExtra(CipherUtil.decode("")) as SaveMoneyCanViewData
        binding.recycler1.layoutManager = LinearLayoutManager(this)
        taskAdapter = SaveMoneyCanAdultTaskAdapter(data)
        binding.recycler1.adapter = taskAdapter
        binding.recycler2.layoutManager = LinearLayoutManager(this)
        wishAdapter = SaveMoneyCanAdultWishAdapter(data, 1)
        binding.recycler2.adapter = wishAdapter
        wishes.clear()
        tasks.clear()
        // The activity owns and mutates these loaded lists until onPause saves them.
        wishes = viewModel.getWishList(this)
        tasks = viewModel.getSaveMoneyTasks(this)
    }

    private fun initListeners() {
        binding.img2.setOnClickListener {
            finish()
        }
        binding.add.setOnClickListener {
            AdultAddTaskDialog(this, data) {
                tasks.add(it)
                updateViews()
            }.show()
        }
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.del -> {
                    // remove drops the first element equal to the clicked item, then the adapter
                    // is refreshed from tasks.
                    tasks.remove(item)
                    updateViews()
                }
            }
        }
        wishAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.dis -> {
                    // position is a row in the filtered list, so indices translates it; e.g.
                    // states [2,0,1,0] give indices [1,3], and row 1 removes wishes[3].
                    wishes.removeAt(indices[position])
                    updateViews()
                }
                R.id.agree -> {
                    // result is taken when agree is tapped, before the dialog closes, so the state
                    // choice uses the wishes as they were at tap time.
                    val result = wishes.filter { it.state == 2 }
                    AdultAddLevelDialog(this, data, wishes[indices[position]].wishName) {
                        // State 1 if some wish already has state 2, else this one gets state 2
                        if (result.isNotEmpty()) wishes[indices[position]].state = 1
                        else wishes[indices[position]].state = 2
                        // The new state is nonzero, so the next updateViews drops this wish from
                        // the shown list.
                        wishes[indices[position]].level = it.toInt()
                        updateViews()
                    }.show()
                }
            }
        }
        binding.passWord.setOnClickListener {
            if (viewModel.getPassword(this).isBlank()) {
                AdultFirstAndChangePassDialog(this,data,1).show()
                binding.passWord.text = CipherUtil.decode("")
            }
            else {
                AdultPassDialog(this,data).show()
            }
        }
    }


    /**
     * Rebuilds indices from scratch on each call, so it must run after any change to wishes before
     * a wish row position is used again.
     */
    private fun updateViews() {
        // INVISIBLE hides the placeholder while keeping its layout space.
        binding.empty1.visibility = if (tasks.isEmpty()) View.VISIBLE else View.INVISIBLE
        taskAdapter.setNewData(tasks)
        indices.clear()
        val list = mutableListOf<WishData>()
        wishes.forEachIndexed { index, it ->
            if (it.state == 0) {
                indices.add(index)
                list.add(it)
            }
        }
        binding.empty2.visibility = if (list.isEmpty()) View.VISIBLE else View.INVISIBLE
        wishAdapter.setNewData(list)
    }

    override fun onPause() {
        super.onPause()
        // Edits are saved only here, not in the click handlers.
        viewModel.setSaveMoneyTasks(this, tasks)
        viewModel.setWishList(this,wishes)
    }

    override fun onResume() {
        super.onResume()
        // This is where both lists are first bound to the adapters, since initContent only loads
        // the data.
        updateViews()
        binding.passWord.text = CipherUtil.decode(if (viewModel.getPassword(this).isBlank()) "" else "")
    }

    override fun initContent() {
        // initView goes first because it sets data and the lateinit adapters that initListeners
        // and initData use.
        initView()
        initListeners()
        initData()
    }

    override fun createBinding(): ToolActivitySaveMoneyCanAdultBinding {
        return ToolActivitySaveMoneyCanAdultBinding.inflate(layoutInflater)
    }
}
