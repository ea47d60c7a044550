/*
 * Shows the tables of one event as a list, and lets the user add empty tables, filter tables by
 * guest name and open a table for editing. On every resume the event list is reloaded through
 * GuestsSeatedViewModel, and on every pause it is saved back, so edits made here and in
 * GuestsSeatedTableAddGuestsActivity reach each other through that storage. initViews reads the
 * event index and page data from the intent and builds the adapter. onResume and the click
 * handlers then fill that adapter from events[eventPosition].tableList.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GuestsSeatedTableAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.data.TableInfo
import com.torrerix.education.databinding.EducationActivityGuestsSeatedSeatsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.ImageLoader
import unnamed.StringDecoder

class GuestsSeatedTableActivity : BaseActivity<EducationActivityGuestsSeatedSeatsBinding>() {

    private val viewModel = GuestsSeatedViewModel()
    /**
     * Index into events taken from the launching intent. Every table operation reads
     * events[eventPosition], so it must be in range once events is loaded.
     */
    private var eventPosition = 0

    private lateinit var pageData: BaseJsonViewData

    private lateinit var tableAdapter: GuestsSeatedTableAdapter

    private var events: List<Event> = ArrayList()

    override fun createViewBinding(): EducationActivityGuestsSeatedSeatsBinding =
        EducationActivityGuestsSeatedSeatsBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        viewModel.saveEvents(this, events)
    }

    override fun onResume() {
        super.onResume()
        // Reloading replaces the list object, so tables added or edited on the guests screen show
        // up here. tableAdapter must already exist from initViews at this point.
        events = viewModel.loadEvents(this)

        if (events[eventPosition].tableList.isEmpty()) {
            viewBinding.emptyImage.visibility = View.VISIBLE
        } else {
            viewBinding.emptyImage.visibility = View.INVISIBLE
        }
        tableAdapter.setList(events[eventPosition].tableList)
    }

    override fun initViews() {
        eventPosition = intent.getIntExtra(StringDecoder.decode(""), 0)
        ImageLoader.with(this).load(StringDecoder.decode("")).into(viewBinding.emptyImage)
        pageData = (intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData).also {
            GlideUtils.loadUnderMain(it.bgImgUrl, viewBinding.root)
        }

        tableAdapter = GuestsSeatedTableAdapter(pageData)
        viewBinding.recycler.adapter = tableAdapter
        viewBinding.recycler.layoutManager = LinearLayoutManager(this)
        initData()
        bindClickListeners()
    }

    private fun initData() {

        // Color.parseColor throws IllegalArgumentException if themeColor is not a recognized color
        // string.
        viewBinding.addButton.setBackgroundColor(Color.parseColor(pageData.themeColor))
        viewBinding.searchButton.setBackgroundColor(Color.parseColor(pageData.themeColor))
    }

    private fun bindClickListeners() {
        viewBinding.backButton.setOnClickListener {
            onBackClick()
        }

        tableAdapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(view, position)
        }

        viewBinding.addButton.setOnClickListener {
            onAddTableClick()
        }

        viewBinding.searchButton.setOnClickListener {
            filterGuests()
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onItemChildClick(view: View, pos: Int) {
        when (view.id) {
            R.id.edit -> {
                val intent = Intent(this, GuestsSeatedTableAddGuestsActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), pageData)
                intent.putExtra(StringDecoder.decode(""), eventPosition)
                // The adapter may hold a filtered list, so pos is mapped back by identity to the
                // table's index in the full tableList. For example, if only the third table
                // matches a search, pos 0 becomes index 2.
                intent.putExtra(StringDecoder.decode(""), events[eventPosition].tableList.indexOfFirst { it === tableAdapter.getItem(pos) })
                startActivity(intent)
            }
        }
    }

    private fun onAddTableClick() {
        // This changes the event's own list, which onPause then saves.
        events[eventPosition].tableList.add(TableInfo(mutableListOf()))
        tableAdapter.setList(events[eventPosition].tableList)
        viewBinding.emptyImage.visibility = View.INVISIBLE
    }

    private fun filterGuests() {
        val keyword = viewBinding.editText.text.toString().trim()
        val tableList = events[eventPosition].tableList

        // A blank keyword restores the full list.
        if (keyword.isEmpty()) {
            tableAdapter.setList(tableList)
            viewBinding.emptyImage.visibility = if (tableList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            return
        }

        // Filter by guest name
        val filteredTables = tableList.filter { table ->
            table.peopleList.any { guest ->
                guest.name.contains(keyword, ignoreCase = true)
            }
        }

        // filteredTables holds the tables that have any guest whose name contains the keyword,
        // ignoring case; for example, "an" keeps a table seated with "Anna". It is a separate
        // list, so adding a table afterwards still goes into the full tableList.
        tableAdapter.setList(filteredTables)
        viewBinding.emptyImage.visibility = if (filteredTables.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
