/*
 * Shows a list of dated notes with a pinned note summarized in a header, loaded from and saved
 * through GoodDayNoteViewModel. setDataJson must supply viewData before initView runs, because
 * building the grid adapter and the header both read it. okhttpUpdateViewdata loads notes, drops
 * past-due future ones and calls updateNotes, which pushes the same noteList into both adapters
 * and refreshes the header. Adding a note from the dialog changes only the in-memory list;
 * okhttpSetData is what hands it back to the view model for saving.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.GoodDayNoteActivity
import com.torrerix.tool.adapter.GoodDayNoteGridAdapter
import com.torrerix.tool.adapter.GoodDayNoteLinearAdapter
import com.torrerix.tool.data.GoodDayNoteData
import com.torrerix.tool.data.GoodDayNoteViewData
import com.torrerix.tool.databinding.ToolViewGoodDayNoteBinding
import com.torrerix.tool.dialog.GoodDayNoteAddDialog
import com.torrerix.tool.viewmodel.GoodDayNoteViewModel
import java.util.Calendar
import kotlin.math.abs
import unnamed.DateUtils2
import unnamed.ImageLoader2

class GoodDayNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    override fun okhttpUpdateViewdata() {
        // Today's date at midnight. Because after() is strict, a future note dated today is kept
        // and only earlier dates are removed.
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // Future notes whose date is already before today are dropped
        noteList = viewModel.loadNotes().filterNot {
            it.isFuture &&   cal.after(parseDate(it.date))
        }.toMutableList()
        Log.d(unnamed.CipherUtil2.decrypt(""), noteList.size.toString())
        updateNotes()
    }

    override fun initView() {
        addView(binding.root)
        initViews()
        initClick()
        loadHeaderContent()
    }

    /**
     * Persists the current in-memory list, including notes added since the last load.
     */
    override fun okhttpSetData() {
        Log.d(unnamed.CipherUtil2.decrypt(""), noteList.size.toString())
        viewModel.saveNotes(noteList)
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, GoodDayNoteViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun releaseView() {
    }


    private val binding = ToolViewGoodDayNoteBinding.inflate(LayoutInflater.from(context))

    /**
     * Shared by both adapters through setList, so an adapter position is also an index into this
     * list.
     */
    private var noteList: MutableList<GoodDayNoteData> = mutableListOf()
    private lateinit var viewModel: GoodDayNoteViewModel
    private lateinit var gridAdapter: GoodDayNoteGridAdapter
    private val linearAdapter = GoodDayNoteLinearAdapter()
    private lateinit var viewData: GoodDayNoteViewData
    /**
     * Starts true even though the linear layout is installed first, so the first click installs
     * the linear layout again and only the second shows the grid.
     */
    private var linearMode = true

    private fun initViews() {
        viewModel = GoodDayNoteViewModel(unnamed.CipherUtil2.decrypt(""), context)
        gridAdapter = GoodDayNoteGridAdapter(viewData = viewData)

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = linearAdapter
    }

    private fun initClick() {
        // When linearMode is true the click installs the linear layout and clears the flag; when
        // false it installs the two-column vertical staggered grid with the grid adapter.
        binding.manager.setOnClickListener {
            if (linearMode) {
                linearMode = false
                binding.recycler.layoutManager = LinearLayoutManager(context)
                binding.recycler.adapter = linearAdapter
            } else {
                linearMode = true
                binding.recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.recycler.adapter = gridAdapter
            }
        }

        binding.add.setOnClickListener {
            // A new note goes to the front of the list and is pinned only when it is the first
            // note. Nothing is saved until okhttpSetData runs.
            GoodDayNoteAddDialog(
                dialogContext = context,
                viewData = viewData
            ) { note ->
                note.isOnTop = noteList.isEmpty()
                noteList.add(0, note)
                updateNotes()
            }.apply {
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }

        // The grid and list click handlers send the same extras: the view data, the flag value 1
        // and the clicked position.
        gridAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, GoodDayNoteActivity::class.java).apply {
                putExtra(unnamed.CipherUtil2.decrypt(""), viewData)
                putExtra(unnamed.CipherUtil2.decrypt(""), 1)
                putExtra(unnamed.CipherUtil2.decrypt(""), position)
            }
            context.startActivity(intent)
        }

        linearAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, GoodDayNoteActivity::class.java).apply {
                putExtra(unnamed.CipherUtil2.decrypt(""), viewData)
                putExtra(unnamed.CipherUtil2.decrypt(""), 1)
                putExtra(unnamed.CipherUtil2.decrypt(""), position)
            }
            context.startActivity(intent)
        }

        // The header opens the activity with the flag value 0 and no position. It does nothing
        // while the list is empty.
        binding.onTop.setOnClickListener {
            if (noteList.isEmpty()) return@setOnClickListener
            val intent = Intent(context, GoodDayNoteActivity::class.java).apply {
                putExtra(unnamed.CipherUtil2.decrypt(""), viewData)
                putExtra(unnamed.CipherUtil2.decrypt(""), 0)
            }
            context.startActivity(intent)
        }
    }

    private fun loadHeaderContent() {
        ImageLoader2.with(context).load(unnamed.CipherUtil2.decrypt(""))
            .into(binding.add)

        ImageLoader2.with(context).load(unnamed.CipherUtil2.decrypt(""))
            .into(binding.manager)

        binding.title.text = viewData.title

        // 图标
        ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.emp)

        //背景色
        binding.doc.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun parseDate(src: String): Calendar {
        val cal = Calendar.getInstance()
        // Only the first three pieces are used, and each must parse as an Int or toInt throws
        // NumberFormatException. A month piece of "3" becomes Calendar month 2, because Calendar
        // months count from zero.
        val (year, month, day) = src.split(unnamed.CipherUtil2.decrypt(""), unnamed.CipherUtil2.decrypt(""), unnamed.CipherUtil2.decrypt(""))
        cal.set(
            year.toInt(),
            month.toInt() - 1,
            day.toInt(),
            0,
            0,
            0
        )
        cal[Calendar.MILLISECOND] = 0
        return cal
    }

    /**
     * Whole days from t2 to t1, truncated by integer division. If t1 is three days after t2,
     * 259,200,000 ms / 86,400,000 gives 3, and swapping the arguments gives -3.
     */
    private fun daysBetween(t1: Calendar, t2: Calendar): Int {
        return ((t1.timeInMillis - t2.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
    }

    private fun updateNotes() {
        linearAdapter.setList(noteList)
        gridAdapter.setList(noteList)

        // With no notes the empty image is shown and every child of the header is hidden but keeps
        // its space.
        if (noteList.isEmpty()) {
            binding.emp.visibility = View.VISIBLE
            binding.onTop.children.forEach {
                it.setVisibility(View.INVISIBLE)
            }
        } else {
            binding.emp.visibility = View.INVISIBLE
            binding.onTop.children.forEach {
                it.setVisibility(View.VISIBLE)
            }
        }

        // Every pinned note writes the header, so if more than one is pinned the last one in list
        // order is the one shown. Future and past notes get different decrypted prefixes and
        // suffixes.
        noteList.forEach {
            if (it.isOnTop) {
                if (it.isFuture) {
                    binding.name.text = it.name + unnamed.CipherUtil2.decrypt("")
                    binding.date.text = unnamed.CipherUtil2.decrypt("") + it.date
                } else {
                    binding.name.text = it.name + unnamed.CipherUtil2.decrypt("")
                    binding.date.text = unnamed.CipherUtil2.decrypt("") + it.date
                }
                val diff = daysBetween(
                    parseDate(DateUtils2.instance.getTodayDigits()),
                    parseDate(it.date)
                )
                // The day count is shown without a sign, so a date three days ahead and one three
                // days back both display 3.
                binding.days.text = abs(diff).toString()
            }
        }
    }
}
