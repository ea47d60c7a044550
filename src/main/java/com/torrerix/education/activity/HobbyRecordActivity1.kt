/*
 * Shows a list of hobby check items that the user can tick off for the current day, delete, open
 * for detail, or add to. The list is loaded through GoodDeedsRecordViewModel in onResume and
 * written back in onPause, so every tick and deletion lives only in hobbyList until the activity
 * pauses. A tick is stored as a value in each item's map under todayMillis: 1 when checked and 0
 * when unchecked. It is only accepted after checkAvailability confirms the start date, the time
 * window and the day slicing.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.d.lib.slidelayout.SlideLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.HobbyRecordAdapter1
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationActivityHobbyRecord1Binding
import com.torrerix.education.view.YesOrNoDialog
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HobbyRecordActivity1 : BaseActivity<EducationActivityHobbyRecord1Binding>() {
    private lateinit var viewData: BaseJsonViewData
    /**
     * This is the start of the day, fixed once when the activity is created. Every tick made
     * during this instance is stored under this same key.
     */
    private var todayMillis: Long = CalendarUtil.getDayStartMillis(System.currentTimeMillis())
    private val viewModel: GoodDeedsRecordViewModel = GoodDeedsRecordViewModel()
    /**
     * This list is replaced by the loaded list in each onResume. Adapter positions are used
     * directly as indexes into it.
     */
    private var hobbyList: MutableList<HobbyCheckData> = mutableListOf()
    private val adapter: HobbyRecordAdapter1 = HobbyRecordAdapter1()
    override fun inflateBinding(): EducationActivityHobbyRecord1Binding {
        return EducationActivityHobbyRecord1Binding.inflate(layoutInflater)
    }

    override fun initContent() {
        // The cast fails if the launching intent carries no BaseJsonViewData under this key. The
        // same object is forwarded to the add and detail screens and to the dialog.
        viewData = getIntent().getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.emptyImage)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        initClick()
    }

    private fun initClick() {
        binding.backImage.setOnClickListener {
            finish()
        }
        binding.addButton.setOnClickListener {
            val intent = Intent(this, HobbyRecordActivity3::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            startActivity(intent)
        }
        // This relies on the adapter showing hobbyList in the same order, because position is used
        // as the list index in every branch.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.container -> {
                    val intent = Intent(this, HobbyRecordActivity2::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), viewData)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    startActivity(intent)
                }
                R.id.box -> {
                    val checkbox = view as CheckBox
                    val hobbyData = hobbyList[position]
                    if (checkbox.isChecked) {
                        if (checkAvailability(hobbyData)) {
                            // The checkbox flips before this listener runs, so isChecked already
                            // holds the new state.
                            hobbyData.map[todayMillis] = 1
                            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        } else {
                            // This undoes the user's tap when the checks fail. checkAvailability
                            // has already shown the reason.
                            checkbox.isChecked = false
                        }
                    } else {
                        hobbyData.map[todayMillis] = 0
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    }
                    // The adapter gets the list again so the row shows the map state that was just
                    // set.
                    adapter.setList(hobbyList)
                }
                R.id.cancel -> {
                    YesOrNoDialog(
                        this,
                        viewData,
                        CipherUtil2.decrypt("")
                    ) {
                        // This runs only when the dialog is confirmed, and it uses the position
                        // captured at tap time.
                        hobbyList.removeAt(position)
                        if (hobbyList.isEmpty()) {
                            binding.emptyImage.visibility = View.VISIBLE
                        } else {
                            binding.emptyImage.visibility = View.INVISIBLE
                        }
                        adapter.setList(hobbyList)
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    }.show()
                    // show() does not block, so the slide row closes straight away, before the
                    // user answers the dialog.
                    findViewById<SlideLayout>(R.id.SlideLayout).setOpen(false, false)
                }
            }
        }
    }

    /**
     * The check passes only if the item has started, the current hour falls in the item's during
     * window and today is one of its slicing days. Each failure shows a toast and returns false,
     * except a null parse result, which returns false silently.
     */
    private fun checkAvailability(
        hobbyCheckData: HobbyCheckData
    ): Boolean {
        val cal = Calendar.getInstance()
        val startCal = Calendar.getInstance()
        val startTimeStr: String = hobbyCheckData.startTime
        val df = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
        try {
            val startDatetime = df.parse(startTimeStr)
            val startYear: Int
            if (startDatetime == null) {
                return false
            } else {
                startCal.time = startDatetime
                startYear = startCal[Calendar.YEAR]
            }
            // The comparison goes field by field. For example, with the same year and month, a
            // start day of 10 and today the 9th, it returns false. A later month or year passes
            // without checking the day.
            if (cal[Calendar.YEAR] < startYear) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            } else if (cal[Calendar.YEAR] == startYear) {
                val startMonth = startCal[Calendar.MONTH]
                if (cal[Calendar.MONTH] < startMonth) {
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return false
                } else if (cal[Calendar.MONTH] == startMonth) {
                    val startDay = startCal[Calendar.DATE]
                    if (cal[Calendar.DATE] < startDay) {
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return false
                    }
                }
            }
            // The windows are 1–12, 13–18, and 19–23 plus 0. So 00:30 counts as night, not
            // morning.
            val hour = cal[Calendar.HOUR_OF_DAY]
            // during: 1 = morning, 2 = afternoon, 3 = night
            val available: Boolean = when (hobbyCheckData.during) {
                2 -> {
                    13 <= hour && hour <= 18
                }
                1 -> {
                    1 <= hour && hour <= 12
                }
                3 -> {
                    (hour in 19..23) || hour == 0
                }
                else -> {
                    false
                }
            }
            if (!available) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            }
            val available2: Boolean = if (hobbyCheckData.isWeek) {
                // Calendar.SUNDAY is 1, so Sunday maps to 0, Monday to 1 and Saturday to 6.
                val day = cal[Calendar.DAY_OF_WEEK] - 1
                hobbyCheckData.slicing.contains(day)
            } else {
                // Otherwise slicing holds days of the month, from 1 to 31.
                val day = cal[Calendar.DAY_OF_MONTH]
                hobbyCheckData.slicing.contains(day)
            }
            if (!available2) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return false
            }
        } catch (e: ParseException) {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onPause() {
        super.onPause()

        // This persists the ticks and deletions made since onResume. The pause also happens when
        // the add or detail screen opens, so those screens run after the save.
        viewModel.saveHobbyChecks(this, hobbyList)
    }

    override fun onResume() {
        super.onResume()

        // Reloading here picks up items added or edited in the other screens, and it throws away
        // any in-memory list that was not saved.
        hobbyList = viewModel.loadHobbyChecks(this)
        if (hobbyList.isEmpty()) {
            binding.emptyImage.visibility = View.VISIBLE
        } else {
            binding.emptyImage.visibility = View.INVISIBLE
        }
        adapter.setList(hobbyList)
    }
}
