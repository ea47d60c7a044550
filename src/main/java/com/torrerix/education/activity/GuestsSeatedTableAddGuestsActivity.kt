/*
 * Shows one event's guests who are unseated or already at one table, and lets the user tick them
 * on or off that table. initViews reads the event and table indices from the intent, loads the
 * events through the view model and filters the guests into the adapter. Checkbox clicks then
 * change the table's peopleList and each guest's tableNumber directly on the loaded objects. The
 * headcount adds up each guest's number field, is capped at 10 per table and is redrawn after
 * every change. Only the done button saves the edits; back closes without saving.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GuestsSeatedTableAddGuestsAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.data.People
import com.torrerix.education.data.TableInfo
import com.torrerix.education.databinding.EducationActivityTableAddGuestsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.CipherUtil2

class GuestsSeatedTableAddGuestsActivity : BaseActivity<EducationActivityTableAddGuestsBinding>() {

    private lateinit var viewData: BaseJsonViewData
    private lateinit var event: Event
    private lateinit var tableInfo: TableInfo
    /**
     * These are positions in the loaded events list and in that event's tableList, and both
     * default to 0 when the intent lacks them.
     */
    private var eventIndex = 0
    private var tableIndex = 0
    private lateinit var adapter: GuestsSeatedTableAddGuestsAdapter
    private val viewModel = GuestsSeatedViewModel()
    /**
     * Kept as a field so that done saves the same objects the checkbox clicks changed.
     */
    private var events: List<Event> = ArrayList()

    override fun createBinding(): EducationActivityTableAddGuestsBinding {
        return EducationActivityTableAddGuestsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as BaseJsonViewData
        eventIndex = intent.getIntExtra(CipherUtil2.decode(""), 0)
        tableIndex = intent.getIntExtra(CipherUtil2.decode(""), 0)
        adapter = GuestsSeatedTableAddGuestsAdapter()
        events = viewModel.loadEvents(this)
        event = events[eventIndex]
        tableInfo = event.tableList[tableIndex]

        GlideUtils.load(viewData.bgImgUrl, binding.root)

        // Guests that are unseated or already seated at this table
        val source = event.peopleList
        val guests = mutableListOf<People>()
        for (p in source) {
            // A tableNumber of -1 marks an unseated guest; guests seated at any other table are
            // left out.
            if (p.tableNumber == -1 || p.tableNumber == tableIndex) {
                guests.add(p)
            }
        }
        if (guests.isEmpty()) {
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.empty.visibility = View.INVISIBLE
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter.setList(guests.toMutableList())
        binding.recycler.adapter = adapter
        updateCount()

        setListeners()
        initData()
    }

    private fun setListeners() {
        binding.back.setOnClickListener {
            finish()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.box) {
                val box = view as CheckBox
                val guest = adapter.data[position] as People
                val checked = box.isChecked
                // Recounted from the table on every click, so it always matches peopleList.
                var guestTotal = 0
                for (i in tableInfo.peopleList) {
                    guestTotal += i.number
                }
                if (checked) {
                    // A guest's number counts as a whole. With 8 seated, a guest of 2 fits at
                    // exactly 10, but a guest of 3 gives 11, so the tick is undone and a toast is
                    // shown.
                    if (guestTotal + guest.number > 10) {
                        box.isChecked = false
                        Toast.makeText(
                            this@GuestsSeatedTableAddGuestsActivity,
                            CipherUtil2.decode(""),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnItemChildClickListener
                    }
                    // Stops the same guest from being added twice to the table.
                    if (!tableInfo.peopleList.contains(guest)) {
                        tableInfo.peopleList.add(guest)
                        guest.tableNumber = tableIndex
                    }
                } else {
                    // Unticking puts the guest back in the unseated pool by resetting tableNumber
                    // to -1.
                    tableInfo.peopleList.remove(guest)
                    guest.tableNumber = -1
                }
                updateCount()
            }
        }

        binding.done.setOnClickListener {
            // Saves the whole events list, because the edited table and guests live inside it.
            viewModel.saveEvents(this, events)
            finish()
        }
    }

    private fun initData() {
        // themeColor must be a colour string that parseColor accepts, or this call throws.
        binding.done.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun updateCount() {
        var guestTotal = 0
        for (i in tableInfo.peopleList) {
            guestTotal += i.number
        }
        // Shows the same sum the capacity check uses, between two decoded strings.
        binding.size.text = CipherUtil2.decode("") + guestTotal + CipherUtil2.decode("")
    }
}
