/*
 * Shows a searchable list of gift-money records, configured from JSON and backed by a view model
 * that loads and saves the list. setDataJson must run before initView, because initView reads the
 * lateinit viewData and builds the lateinit adapter; loadData needs the adapter, so it must come
 * after initView. giftList is the shared state: loadData replaces it, deletion shrinks it, search
 * shows filtered copies without changing it, and saveData stores it. Clicks open the add/edit and
 * totals activities, passing viewData as an intent extra.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.d.lib.slidelayout.SlideLayout
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.GiftMoneyAddOrEditActivity
import com.torrerix.tool.activity.GiftMoneyTotalActivity
import com.torrerix.tool.adapter.GiftMoneyAdapter
import com.torrerix.tool.data.GiftMoneyData
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolViewGiftMoneyBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.SendOrReceiveDialog
import com.torrerix.tool.viewmodel.GiftMoneyViewModel
import unnamed.ImageLoader2
import unnamed.CipherUtil2

class GiftMoneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent; initView attaches the root to this view.
     */
    private val binding = ToolViewGiftMoneyBinding.inflate(LayoutInflater.from(context))

    private val viewModel = GiftMoneyViewModel()

    /**
     * Reading this before setDataJson throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: GiftMoneyViewData

    /**
     * Always holds the full, unfiltered list, even while the adapter shows search results.
     */
    private var giftList = mutableListOf<GiftMoneyData>()

    private lateinit var adapter: GiftMoneyAdapter

    override fun setDataJson(dataJson: String) {
        // Gson throws on malformed JSON, which leaves viewData unset.
        viewData = Gson().fromJson(dataJson, GiftMoneyViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRecycle() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun loadData() {
        giftList = viewModel.loadGiftMoneyList(context)
        // INVISIBLE keeps the placeholder's layout space, unlike GONE.
        binding.empty.visibility = if (giftList.isEmpty()) View.VISIBLE else View.INVISIBLE
        adapter.setList(giftList)
    }

    override fun saveData() {
        viewModel.saveGiftMoneyList(context, giftList)
    }

    override fun initView() {
        addView(binding.root)
        initRecyclerView()
        applyTheme()
    }

    private fun applyTheme() {
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        binding.total.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.total.setTextColor(Color.parseColor(viewData.themeColor))
        binding.add.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.research.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.research.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(binding.img)
        ImageLoader2.with(context).load(viewData.cntImg).into(binding.container)
        ImageLoader2.with(context).load(viewData.emptyImg).into(binding.empty)
        // A value of 1 enlarges these three texts to 18sp; any other value keeps the layout sizes.
        if (viewData.isOld == 1) {
            binding.total.textSize = 18f
            binding.research.textSize = 18f
            binding.edit.textSize = 18f
        }
    }

    private fun initRecyclerView() {
        // The adapter is built with the same viewData, so viewData must already be set.
        adapter = GiftMoneyAdapter(viewData)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        initClick()
    }

    private fun initClick() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        binding.add.setOnClickListener {
            onSendClick(it)
        }
        binding.total.setOnClickListener {
            onTotalClick(it)
        }
        binding.research.setOnClickListener {
            onSearchClick(it)
        }
    }

    private fun onTotalClick(view: View) {
        val intent = Intent(context, GiftMoneyTotalActivity::class.java)
        intent.putExtra(CipherUtil2.decrypt(""), viewData)
        context.startActivity(intent)
    }

    private fun onSearchClick(view: View) {
        val keyword = binding.edit.text.toString().trim()
        // An empty query shows the full list again and refreshes the placeholder.
        if (keyword.isEmpty()) {
            adapter.setList(giftList)
            binding.empty.visibility = if (giftList.isEmpty()) View.VISIBLE else View.INVISIBLE
        } else {
            val result = mutableListOf<GiftMoneyData>()
            // Digits match the amount exactly, anything else matches the name
            if (TextUtils.isDigitsOnly(keyword)) {
                giftList.forEach {
                    if (it.amount == keyword) {
                        result.add(it)
                    }
                }
            } else {
                giftList.forEach {
                    // The match ignores case, so "abc" finds a name containing "ABC".
                    if (it.name.contains(keyword, true)) {
                        result.add(it)
                    }
                }
            }
            adapter.setList(result)
        }
    }

    private fun onSendClick(view: View) {
        // Both choices open the same activity with viewData; the boolean extra is true for send
        // and false for receive.
        SendOrReceiveDialog(context, viewData, object : SendOrReceiveDialog.SendOrReceiveListener {
            override fun onSend() {
                val intent = Intent(context, GiftMoneyAddOrEditActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), true)
                context.startActivity(intent)
            }

            override fun onReceive() {
                val intent = Intent(context, GiftMoneyAddOrEditActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), false)
                context.startActivity(intent)
            }

        }).show()
    }

    /**
     * position is an index into the list the adapter is showing, which may be a search result
     * rather than giftList.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.container -> {
                val intent = Intent(context, GiftMoneyAddOrEditActivity::class.java)
                // Passes mode 1 together with the row position, so the activity can find the
                // record being edited.
                intent.putExtra(CipherUtil2.decrypt(""), 1)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), position)
                context.startActivity(intent)
            }
            R.id.cancel -> {
                val dialog = DeleteDialog(context, viewData.themeColor, CipherUtil2.decrypt("")) {
                    // Skips -1 (no position) and indexes past the end of giftList. The record is
                    // removed from giftList by equality, and the adapter then gets the full list,
                    // so any search filter is dropped.
                    if (position < giftList.size && position != -1) {
                        val giftData = adapter.getItem(position) as GiftMoneyData
                        giftList.remove(giftData)
                        binding.empty.visibility = if (giftList.isEmpty()) View.VISIBLE else View.INVISIBLE
                        this.adapter.setList(giftList)
                    }
                }
                dialog.show()
                // findViewById returns the first view with this id in the hierarchy. After the
                // dialog is shown, that row is closed without animation.
                val slideLayout = findViewById<SlideLayout>(R.id.slide)
                slideLayout.setOpen(false, false)
            }
        }
    }



    // Multi-touch events are ignored
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Logs the pointer count of every event that reaches this view.
        Log.d(CipherUtil2.decrypt(""), event.pointerCount.toString())
        // Returning false for any event with two or more pointers means neither this view nor its
        // children handle that event.
        return if (event.pointerCount > 1) {
            false
        } else {
            super.dispatchTouchEvent(event)
        }
    }

}
