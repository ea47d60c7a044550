/*
 * An Android screen creates or edits one hobby check-in record: a name, either weekday or
 * month-day selections, a time-of-day period and a start date. initView fills the form, from a
 * stored record when the launch intent marks edit mode, otherwise with defaults. initClick then
 * wires the listeners, so it has to run second, once dayViews and monthAdapter exist. Weekday
 * choices live in daySelected, selectedDays and the button colours, and month-day choices live in
 * monthDataList. saveHobbyCheck reads whichever mode is checked, builds a HobbyCheckData, and
 * writes the whole record list back through GoodDeedsRecordViewModel.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.adapter.HobbyRecordMonthAdapter
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationActivityHobbyRecord3Binding
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel

import java.util.Collections

import unnamed.CipherUtil
import unnamed.DateUtils
import unnamed.ImageLoader

class HobbyRecordActivity3:BaseActivity<EducationActivityHobbyRecord3Binding>() {


    private lateinit var viewData: BaseJsonViewData

    // 月模式
    private lateinit var monthAdapter: HobbyRecordMonthAdapter
    /**
     * Holds 31 entries for dates 1 to 31 once filled; the adapter is given this same list, and
     * clicks flip each entry's state in place.
     */
    private val monthDataList = mutableListOf<monthData>()

    // 时间段
    private var period = 1

    // 周模式
    private var dayViews = mutableListOf<RoundTextView>()
    /**
     * Seven flags, indexes 0 to 6, kept in step with dayViews and with the indexes stored in
     * selectedDays.
     */
    private val daySelected = mutableListOf(false, false, false, false, false, false, false)
    /**
     * Holds weekday indexes in the order they were clicked, not sorted: clicking index 2 and then
     * index 0 gives [2, 0].
     */
    private val selectedDays = mutableListOf<Int>()

    /**
     * A value of -1 means a new record; any other value is the position of the record being edited
     * in the loaded list.
     */
    private var recordIndex = -1



    override fun createBinding(): EducationActivityHobbyRecord3Binding {
        return EducationActivityHobbyRecord3Binding.inflate(layoutInflater)
    }

    override fun setupContent() {
        initView()
        initClick()
    }

    data class monthData(
        var date: Int,
        var state: Boolean = false
    )

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 110 dp gives
     * 302.5 + 0.5 = 303.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }



    /**
     * 初始化界面
     */
    private fun initView(){
        // 获取面板数据
        viewData = intent.getSerializableExtra(
            CipherUtil.decode("")
        ) as BaseJsonViewData

        // 加载背景图
        val bgImgUrl = viewData.bgImgUrl
        // The background is loaded into the root view from the panel data received in the intent.
        GlideUtils.loadImage(bgImgUrl, binding.root)
        ImageLoader
            .with(this)
            .load(CipherUtil.decode(""))
            .into(binding.image)
        var dataUtil = DateUtils
        // Today's date is only a default start time; in edit mode it is overwritten with the
        // stored startTime.
        var nowTime = dataUtil.getTodayDigits()
        binding.startTimeText.setText(nowTime)

        // 初始化适配器
        monthAdapter = HobbyRecordMonthAdapter(viewData)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.recyclerView.adapter = monthAdapter

        // 周模式日期按钮
        dayViews = mutableListOf(
            binding.textButton1,
            binding.textButton2,
            binding.textButton3,
            binding.textButton4,
            binding.textButton5,
            binding.textButton6,
            binding.textButton7
        )

        // 编辑页
        val data =intent.getIntExtra(CipherUtil.decode(""), -1)
        // Only an extra equal to 1 opens edit mode; a missing extra (-1) or any other value sets
        // up a blank form.
        if (data ==1){
            // recordIndex falls back to 0 when the extra is absent.
            recordIndex = intent.getIntExtra(CipherUtil.decode(""), 0)
            val viewModel = GoodDeedsRecordViewModel()
            val records = viewModel.loadHobbyChecks(this)
            var data = records[recordIndex]

            binding.nameEdit.setText(data.name)
            if (data.isWeek){
                // The radio group listeners are not registered yet, so checking a radio here does
                // not switch the layout; each branch sets visibility and height itself.
                binding.weekRadio.isChecked=true

                binding.asdLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
                (binding.secondContainer.layoutParams as ConstraintLayout.LayoutParams).height =
                    dpToPx(110)
                // Assigning the params back makes the view request a new layout, so the changed
                // height takes effect.
                binding.secondContainer.layoutParams= binding.secondContainer.layoutParams
                selectedDays.clear()
                Collections.fill(daySelected, false)

                // Stored values outside 0..6 are skipped, so they neither index dayViews nor reach
                // selectedDays.
                data.slicing.forEach { day->
                    if (day in 0..6) {
                        daySelected[day] = true
                        selectedDays.add(day)
                        dayViews[day].setBackgroundColor(Color.parseColor(viewData.themeColor))
                        dayViews[day].setTextColor(Color.parseColor(CipherUtil.decode("")))
                    }
                }
                // The month grid is still filled with 31 unselected days, so switching to month
                // mode shows an empty grid.
                fillMonthDays()
            }else{
                binding.monthRadio.isChecked=true

                binding.asdLayout.visibility = View.INVISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                (binding.secondContainer.layoutParams as ConstraintLayout.LayoutParams).height =
                    dpToPx(280)
                binding.secondContainer.layoutParams = binding.secondContainer.layoutParams
                // 填充月份日期
                fillMonthDays()
                // A date is marked when slicing contains it, so duplicate stored values change
                // nothing.
                monthDataList.forEach { monthData ->
                    monthData.state = data.slicing.contains(monthData.date)
                }
                monthAdapter.setList(monthDataList)


            }
            // period takes the stored value even outside 1 to 3; such a value leaves every period
            // radio unchecked.
            period =data.during
            when (data.during) {
                1 -> binding.morningRadio.isChecked = true
                2 -> binding.afternoonRadio.isChecked = true
                3 -> binding.nightRadio.isChecked = true
            }

            binding.startTimeText.setText( data.startTime)

        }else{

            binding.morningRadio.isChecked = true
            binding.monthRadio.isChecked = true
            binding.asdLayout.visibility = View.INVISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            (binding.secondContainer.layoutParams as ConstraintLayout.LayoutParams).height =
                dpToPx(280)
            binding.secondContainer.layoutParams = binding.secondContainer.layoutParams

            // 填充月份日期
            fillMonthDays()


            // Resets all seven weekday buttons to their unselected colours and empties the
            // selection state.
            clearSelection()

        }
    }

    /**
     * 清除已选的日期
     */
    private fun clearSelection() {
        selectedDays.clear()
        Collections.fill(daySelected, false)
        dayViews.forEach {
            it.setBackgroundColor(Color.parseColor(CipherUtil.decode("")))
            it.setTextColor(Color.parseColor(CipherUtil.decode("")))
        }
    }

    /**
     * 填充月份选择日期
     */
    private fun fillMonthDays() {
        monthDataList.clear()
        for (i in 1..31) {
            monthDataList.add(monthData(i))
        }
        monthAdapter.setList(monthDataList)
    }


    private fun initClick(){
        // 关闭界面
        binding.backImage.setOnClickListener {
            onCloseClick()
        }

        binding.fourthContainer.setOnClickListener {
            showDatePicker()
        }

        // 月模式日期点击事件
        monthAdapter.setOnItemClickListener { _, _, position ->
            monthDataList[position].state = !monthDataList[position].state
            monthAdapter.setList(monthDataList)
        }

        // Switching mode only changes which panel is shown and the container height; both modes
        // keep their selections, and saving reads only the checked mode.
        binding.firstRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
            R.id.week -> {

                binding.asdLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
                (binding.secondContainer.layoutParams as ConstraintLayout.LayoutParams).height =
                    dpToPx(110)
                binding.secondContainer.layoutParams = binding.secondContainer.layoutParams
            }

            R.id.month -> {

                binding.asdLayout.visibility = View.INVISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                (binding.secondContainer.layoutParams as ConstraintLayout.LayoutParams).height =
                    dpToPx(280)
                binding.secondContainer.layoutParams = binding.secondContainer.layoutParams
            }
        }

        }

        binding.secondRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            period = when (checkedId) {
                R.id.morning -> 1
                R.id.afternoon -> 2
                R.id.night -> 3
                else -> 1
            }
        }

        // 周模式日期点击事件
        dayViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // 切换选中状态
                if (daySelected[index]) {
                    // 取消选中
                    selectedDays.remove(index)

                    textView.setBackgroundColor(Color.parseColor(CipherUtil.decode("")))
                    textView.setTextColor(Color.parseColor(CipherUtil.decode("")))
                } else {
                    // 选中

                    selectedDays.add(index)
                    textView.setBackgroundColor(Color.parseColor(viewData.themeColor))
                    textView.setTextColor(Color.parseColor(CipherUtil.decode("")))
                }
                // The flag flips after the branch, so the branch acts on the state from before the
                // click.
                daySelected[index] = !daySelected[index]
            }
        }

        // 保存按钮
        binding.saveButton.setOnClickListener {
            saveHobbyCheck()
        }


    }

    private fun saveHobbyCheck() {
        // 打卡名称校验
        val name = binding.nameEdit.text.toString().trim()
        // The name is trimmed first, so a name made only of spaces is rejected as well.
        if (name.isBlank()) {
            Toast.makeText(this, CipherUtil.decode(""), Toast.LENGTH_SHORT).show()
            return
        }

        val isWeek = binding.weekRadio.isChecked

        // 确定打卡日期
        val days = mutableListOf<Int>()
        if (isWeek) {
            if (selectedDays.isEmpty()) {
                Toast.makeText(this, CipherUtil.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            // Weekday indexes are saved in click order, without sorting.
            days.addAll(selectedDays)
        } else {
            // Only the checked dates are kept: days 3 and 15 selected gives [3, 15].
            val selectedMonthDays = monthDataList.filter { it.state }.map { it.date }
            if (selectedMonthDays.isEmpty()) {
                Toast.makeText(this, CipherUtil.decode(""), Toast.LENGTH_SHORT).show()
                return
            }
            // 月模式下，保存所选的日期
            days.addAll(selectedMonthDays)
        }

        val startTime = binding.startTimeText.text.toString() // 开始时间

        var data=HobbyCheckData(name, isWeek, startTime, period, days)
        // 读取已有数据
        val viewModel = GoodDeedsRecordViewModel()
        val records = viewModel.loadHobbyChecks(this)
        // Edit mode replaces the record at its original position instead of adding a new one.
        if (recordIndex != -1) {
            // 如果是编辑模式，更新现有记录
            data.map= records.get(recordIndex).map
            records[recordIndex] = data

            Toast.makeText(this, CipherUtil.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            // 如果是新增模式，将新的打卡记录添加到列表的首位
            records.add(0, data)

            Toast.makeText(this, CipherUtil.decode(""), Toast.LENGTH_SHORT).show()
        }

        // 保存数据
        viewModel.saveHobbyChecks(this, records)
        finish()
    }

    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(this) { calendar ->
            // 获取选择的日期
            val year = calendar.year
            val month = calendar.monthOfYear + 1 // 月份从0开始
            val day = calendar.dayOfMonth

            // 更新 TextView 显示的日期
            binding.startTimeText.setText("$year" + "" + month + "" + day + "")
        }
        datePickerDialog.show()
    }

    private fun onCloseClick() {
        // 关闭当前 Activity
        finish()
    }



}
