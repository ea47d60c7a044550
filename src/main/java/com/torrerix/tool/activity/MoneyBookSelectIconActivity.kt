/*
 * Lets the user pick an icon from one of two tabbed icon sets and then records a new money-book
 * entry with it. initParams reads the MoneyBookViewData extra, then initView fills a four-column
 * grid with the first set's URLs, initData loads the background, and initClick wires the tabs and
 * grid taps. The active tab is stored only as the visibility of view1 and view2, and the tap
 * handler reads that back to choose the icon list and the flag. Choosing an icon opens
 * MoneyBookComputerDialog, whose callback inserts the item into the stored books by date, saves
 * them and closes the screen.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.adapter.GridImgAdapter
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.MoneyBookData
import com.torrerix.tool.data.MoneyBookIconData
import com.torrerix.tool.data.MoneyBookViewData
import com.torrerix.tool.databinding.ToolActivityMoneyBookSelectIconBinding
import com.torrerix.tool.dialog.MoneyBookComputerDialog
import com.torrerix.tool.viewmodel.MoneyBookViewModel

import unnamed.CipherUtil2
import unnamed.GridStyle

/**
 * 类介绍:选择图标
 */
class MoneyBookSelectIconActivity:BaseActivity<ToolActivityMoneyBookSelectIconBinding>() {

    /**
     * Assigned first in initParams; every other method reads it later, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bookData: MoneyBookViewData
    private lateinit var iconAdapter:GridImgAdapter
    /**
     * Created directly with the activity and used only to load and save the whole book list inside
     * the dialog callback.
     */
    private val viewModel = MoneyBookViewModel()
    override fun getViewBinding(): ToolActivityMoneyBookSelectIconBinding = ToolActivityMoneyBookSelectIconBinding.inflate(layoutInflater)

    override fun initParams() {
        // The cast fails with an exception if the extra is missing or of another type. initView
        // must run before initClick, because initClick registers a listener on iconAdapter, which
        // initView creates.
        bookData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as MoneyBookViewData
        initView()
        initData()
        initClick()
    }

    private fun initData() {
        // Loads bgImgUrl into the root view as its background.
        GlideUtils.loadImage(bookData.bgImgUrl, binding.root)
    }

    private fun initView() {
        // These values go to the adapter unchanged as its cell style.
        val size = GridStyle(82, 62, 0)
        iconAdapter = GridImgAdapter(size)
        binding.recycler.layoutManager = GridLayoutManager(this,4)
        binding.recycler.adapter = iconAdapter
        // The adapter holds only URL strings. The tap handler maps a URL back to its
        // MoneyBookIconData by looking it up again.
        iconAdapter.setNewData(firstIconList.map { it.url}.toMutableList())
    }

    private fun initClick() {

        // Tabs and indicator views pair by index. Index 0 (send, view1) shows firstIconList and
        // index 1 (receive, view2) shows secondIconList.
        val tabs = arrayOf(binding.send,binding.receive)
        val views = listOf(binding.view1,binding.view2)
        tabs.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // Both tabs are cleared first and then the tapped one is highlighted. Without this
                // step, both indicators could end up VISIBLE, and the tap handler would then
                // always choose the first list.
                resetTabs()
                textView.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                views[index].visibility = View.VISIBLE
                // Builds a new list of URLs on each tap, so the grid always matches the list of
                // the selected tab.
                if (index==0) iconAdapter.setNewData(firstIconList.map { it.url}.toMutableList())
                else iconAdapter.setNewData(secondIconList.map { it.url}.toMutableList())
            }
        }

        iconAdapter.setOnItemClickListener { adapter, view, position ->
            val url = iconAdapter.data[position] as String
            // Any state other than view1 being VISIBLE selects secondIconList. So the selected
            // list depends on the layout's initial visibility until a tab is tapped.
            val list = if (binding.view1.visibility==View.VISIBLE) firstIconList
            else secondIconList
            // find returns the first entry with that URL, so if a list holds the same URL twice,
            // the earlier entry's type and data are used. The !! throws if no entry in the chosen
            // list has the URL.
            val data = list.find { it.url == url }!!
            // The callback gets the item the dialog built and the date the user chose.
            MoneyBookComputerDialog(this) { item, date ->
                if (item.extras.isBlank()) item.extras = data.type
                item.icon = data
                // Uses the same view1 test as the list choice above, so flag and icon always come
                // from the same tab.
                item.flag = CipherUtil2.decrypt(if (binding.view1.visibility==View.VISIBLE) "" else "")
                // Loads the full stored list, changes it in memory and writes all of it back
                // below.
                val books = viewModel.loadMoneyBooks(this)
                // Groups entries by exact date match. For example, with stored days A and B, date
                // B puts the item at index 0 of B's taskList, so the newest entry shows first. A
                // new date C is added as a new day after B.
                val bookDay = books.firstOrNull { it.date == date }
                if (bookDay!=null) bookDay.taskList.add(0,item)
                else books.add(MoneyBookData(date, mutableListOf(item)))
                // Saving comes before finish, so the new entry is stored before the screen closes.
                viewModel.saveMoneyBooks(this,books)
                finish()
            }.apply {
                // The dialog can be dismissed by back or an outside touch; in that case no entry
                // is saved and the screen stays open.
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }

    }

    /**
     * Sets both tabs to the unselected color and hides both indicators. The tab listener relies on
     * this to leave exactly one indicator visible.
     */
    private fun resetTabs() {
        binding.send.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.receive.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.view1.visibility = View.INVISIBLE
        binding.view2.visibility = View.INVISIBLE
    }


    /**
     * Icon set for the first tab. The grid shows each entry's url, the tap handler matches on it,
     * and its type fills blank extras.
     */
    private val firstIconList = mutableListOf(
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")))
    /**
     * Icon set for the second tab, built the same way. It is shown when the receive tab is
     * selected and used when view1 is not visible.
     */
    private val secondIconList = mutableListOf(
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")),
        MoneyBookIconData(CipherUtil2.decrypt(""),CipherUtil2.decrypt(""),CipherUtil2.decrypt("")))
}
