/*
 * Shows greeting-card templates in a two-column grid, where each card's confirm button opens
 * GreetingCommonTempleActivity with the view data and the chosen template. setDataJson and
 * setDataListJson only store parsed JSON. init then builds the recycler and adapter from those
 * values, so both setters must be called before init. If the view data is still null at init,
 * nothing is added to the view.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.R
import com.torrerix.component.activity.GreetingCommonTempleActivity
import com.torrerix.component.adapter.GreetingCardTempleTypeAdapter
import com.torrerix.component.data.GreetingCardTempleData
import com.torrerix.component.data.GreetingCardTempleViewData
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView

import unnamed.CipherUtil2

class GreetingCardTempleAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val recyclerView = RecyclerView(context)
    /**
     * Assigned only inside setupAdapter when viewData is non-null, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GreetingCardTempleTypeAdapter
    private var templeList = mutableListOf<GreetingCardTempleData.TempleData>()
    private var viewData: GreetingCardTempleViewData?= null

    override fun init() {
        setupAdapter()
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson,GreetingCardTempleViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // The TypeToken keeps the element type, so Gson builds TempleData objects instead of
        // generic maps.
        templeList = Gson().fromJson(dataListJson, object : TypeToken<List<GreetingCardTempleData.TempleData>>() {}.type)
    }

    override fun refreshData() {
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onClear() {
    }

    private fun setupAdapter(){
        // With viewData null, no recycler or adapter is set up and this view stays empty.
        viewData?.let { data ->
            adapter = GreetingCardTempleTypeAdapter(data)
            recyclerView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
            addView(recyclerView)
            recyclerView.layoutManager = GridLayoutManager(context,2)
            // The first argument matches the span count of 2 set on the GridLayoutManager above.
            recyclerView.addItemDecoration(GridSpacingItemDecoration(2, 12, 12, false))
            recyclerView.adapter = adapter
            adapter.addChildClickViewIds(R.id.btn_confirm)
            adapter.setOnItemChildClickListener { adapter, _, position ->
                val templeData = adapter.getItem(position) as GreetingCardTempleData.TempleData
                if(templeData.type == CipherUtil2.decrypt("")){
                    context.startActivity(
                        Intent(context, GreetingCommonTempleActivity::class.java).apply{
                            // data is the non-null viewData captured when setup ran, and it is
                            // sent together with the tapped template.
                            putExtra(CipherUtil2.decrypt(""),data)
                            putExtra(CipherUtil2.decrypt(""),templeData)
                        })
                }else{
                    context.startActivity(
                        Intent(context, GreetingCommonTempleActivity::class.java).apply{
                            putExtra(CipherUtil2.decrypt(""),data)
                            putExtra(CipherUtil2.decrypt(""),templeData)
                        })
                }
            }
            // shuffled() returns a new randomly ordered list and leaves templeList in JSON order;
            // for example, A, B, C might show as C, A, B.
            adapter.setList(templeList.shuffled())
        }
    }
}
