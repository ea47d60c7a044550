/*
 * Shows a two-column grid of reading items whose state is true, themed from a BoCaiData passed in
 * the launching intent, and lets the user switch into an edit mode to change which items are
 * shown. The setup step reads the theme, loads items from ReadBookManager on a background thread
 * and wires the grid. The Edit button opens edit mode, where taps flip item states. Confirm writes
 * those choices back through ReadBookManager.saveDataList and refills the grid.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.education.R
import com.torrerix.education.adapter.ReadBookEditQuickAdapter
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiEditActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2

class BoCaiEditActivity : BaseActivity<EducationBoCaiEditActivityBinding>(){

    private val editAdapter = ReadBookEditQuickAdapter(false)
    /**
     * Assigned from the intent in onViewInflate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boCaiData : BoCaiData
    var editMode = false
    var allSelected =false

    /**
     * Filled on the IO thread with only the items whose state is true. This is the list the
     * adapter first displays, so later taps change these objects.
     */
    var checkedItems : MutableList<ReadBookItemData> = mutableListOf()
    var allItems : MutableList<ReadBookItemData> = mutableListOf()
    var positions : MutableList<Int> = mutableListOf()

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewInflate() {
        binding.linear.setOnClickListener {
            onBackPressed()
        }
        binding.edit.setOnClickListener {
            enterEditMode()
        }
        // A missing extra throws NullPointerException, so the screen cannot open without it. The
        // cast below throws ClassCastException if some other Serializable is passed.
        val data = intent.getSerializableExtra(CipherUtil2.decrypt("")) ?: throw NullPointerException(CipherUtil2.decrypt(""))
        boCaiData = data as BoCaiData
        // A null themeColor falls back to the decrypted default. Color.parseColor throws
        // IllegalArgumentException for any string it cannot parse.
        binding.confirm.setBackgroundColor(Color.parseColor(boCaiData.themeColor ?: CipherUtil2.decrypt("")))
        // The image URL takes precedence. The gradient is used only when both colours are
        // non-blank; otherwise the background is left unchanged.
        if (!boCaiData.secondUrl.isNullOrBlank()) {
            GlideUtils.loadUrl(this, binding.root, boCaiData.secondUrl)
        } else {
            //渐变色背景
            val colorStart = boCaiData.bgColorStart
            val colorEnd = boCaiData.bgColorEnd
            if (!colorStart.isNullOrBlank() && !colorEnd.isNullOrBlank()) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(colorStart), Color.parseColor(colorEnd)
                    )
                )
                binding.root.background = gradientDrawable
            }
        }
        // requestData is called twice, once for the filtered list and once for the whole list. The
        // adapter is updated only on Main because views must be touched on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            checkedItems = ReadBookManager.requestData().filter {
                it.state
            }.toMutableList()
            allItems = ReadBookManager.requestData().toMutableList()
            withContext(Dispatchers.Main){
                editAdapter.setNewData(checkedItems)
            }
        }
        // The adapter is attached before the coroutine finishes, so the grid stays empty until
        // setNewData runs.
        binding.recycler.adapter = editAdapter
        binding.recycler.layoutManager = GridLayoutManager(this,2)
        val z = VerticalSpacingItemDecoration(10, false)
        binding.recycler.addItemDecoration(z)
        // Clicks are ignored outside edit mode. Inside it, the tapped item's state flips and the
        // whole grid is redrawn.
        editAdapter.setOnItemClickListener { _, _, position ->
            if(editMode) {
                val item = editAdapter.getItem(position)
                item.state = !item.state
                editAdapter.notifyDataSetChanged()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun enterEditMode(){
        // Inside apply, bottom, edit, select and confirm refer to binding views. Each entry into
        // edit mode registers the two listeners again, replacing the previous ones.
        binding.apply {
            editMode = true
            editAdapter.setEditMode(editMode)
            editAdapter.notifyDataSetChanged()
            bottom.visibility = View.VISIBLE
            edit.visibility = View.INVISIBLE
            select.setOnClickListener {
                allSelected = !allSelected
                if(allSelected){
                    for (item in editAdapter.data){
                        item.state = false
                    }
                    editAdapter.notifyDataSetChanged()
                    select.setImageResource(R.mipmap.round_select_yes)
                }else{
                    for (item in editAdapter.data){
                        item.state = true
                    }
                    editAdapter.notifyDataSetChanged()
                    select.setImageResource(R.mipmap.round_hui_btn)
                }
            }
            confirm.setOnClickListener {
                editMode = false
                editAdapter.setEditMode(editMode)
                editAdapter.notifyDataSetChanged()
                // Loads a fresh list, then inverts the state of the first entry with a matching
                // name for each adapter item left false. For example, with adapter A(true),
                // B(false) and saved A, B, C as true, true, false, B becomes false and only A is
                // shown afterwards.
                val allDatas = ReadBookManager.requestData()
                val newData = editAdapter.data
                for (item in newData){
                    if(!item.state){
                        val theItem = allDatas.find { toFind ->
                            toFind.name == item.name
                        }
                        theItem?.apply {  state = !state }
                    }
                }
                ReadBookManager.saveDataList(allDatas)
                editAdapter.setNewData(allDatas.filter {
                    it.state
                }.toMutableList())
                // The bottom bar is removed from layout and the Edit button is restored, so edit
                // mode can be entered again.
                bottom.visibility = View.GONE
                edit.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflates without a parent; BaseActivity uses the result as the content binding.
     */
    override fun inflateBinding(): EducationBoCaiEditActivityBinding = EducationBoCaiEditActivityBinding.inflate(LayoutInflater.from(this))
}
