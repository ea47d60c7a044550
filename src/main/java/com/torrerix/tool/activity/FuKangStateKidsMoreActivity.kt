/*
 * Shows the stored date-keyed sayings as a scrollable list, lets the user delete entries after
 * confirming in a dialog, and writes what remains back to storage when the screen pauses.
 * initActivity reads the intent's view data before anything else, because initData and the delete
 * dialog use its image URL and theme color. dateMap and stateList hold the same records in two
 * forms: the map is what gets saved and what decides the empty placeholder, and the list feeds the
 * adapter. Each deletion therefore removes the record from both.
 */
package com.torrerix.tool.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.FuKangStateKidsMoreAdapter
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.data.StateData
import com.torrerix.tool.databinding.ToolActivityFuKangStateKidsSayingMoreBinding
import com.torrerix.tool.dialog.DeleteDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RecordStore

class FuKangStateKidsMoreActivity : BaseActivity<ToolActivityFuKangStateKidsSayingMoreBinding>() {

    override fun initActivity() {
        // The cast throws if the extra is missing or of another type, so the activity needs this
        // extra to open.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as FuKangStateViewData
        initView()
        initData()
        initListeners()
    }

    override fun createViewBinding(): ToolActivityFuKangStateKidsSayingMoreBinding {
        return ToolActivityFuKangStateKidsSayingMoreBinding.inflate(layoutInflater)
    }

    private lateinit var viewData: FuKangStateViewData
    private val stateStore = RecordStore()

    private var stateList = mutableListOf<StateData>()
    /**
     * Keyed by date, so at most one saying per date can be held; this map is the copy saved in
     * onPause.
     */
    private var dateMap = mutableMapOf<Long, String>()
    private val adapter = FuKangStateKidsMoreAdapter()

    private fun initData() {

        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
        ImageLoader2
            .with(this)
            .load(viewData)
            .into(binding.emp)
    }

    private fun initView() {
        // Build the list shown by the adapter from the stored date -> saying map
        dateMap = stateStore.loadLongStringMap(this)
        // A new list is built with one StateData per map entry, in the map's iteration order; for
        // example, a map with three entries gives three rows.
        stateList = mutableListOf()
        dateMap.forEach { (date, saying) ->
            StateData(saying, date).let {
                stateList.add(it)
            }
        }
        adapter.setList(stateList)
        // The placeholder shows only when no records exist; INVISIBLE keeps its layout space.
        binding.emp.visibility = if (dateMap.isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }


    private fun initListeners() {

        binding.back.setOnClickListener {
            finish()
        }

        // Only taps on the del child open the dialog. The item is taken before the dialog shows,
        // so the callback removes that object rather than whatever occupies the position later.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as StateData
            if (view.id == R.id.del) {
                DeleteDialog(this, viewData.themeColor, CipherUtil2.decrypt("")) {
                    stateList.remove(item)
                    // Removing by item.date keeps the map in step with the list, so the deleted
                    // saying is not saved again.
                    dateMap.remove(item.date)
                    this.adapter.setList(stateList)
                    binding.emp.visibility  = if (dateMap.isEmpty()) View.VISIBLE else View.INVISIBLE
                }.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Persist the remaining records when leaving the screen
        stateStore.saveLongStringMap(this, dateMap)
    }
}
