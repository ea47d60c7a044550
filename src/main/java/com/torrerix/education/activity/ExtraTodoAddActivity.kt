package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.dialog.HMSPickerDialog
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.data.ExtraTodoViewData
import com.torrerix.education.databinding.EducationActivityExtraTodoAddBinding
import com.torrerix.education.db.todo.ExtraTodoDatabase
import com.torrerix.education.view.RoundSwitch
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import com.torrerix.education.viewmodel.ExtraTodoViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AppInitializer
import unnamed.CipherUtil2

@SuppressLint("", "DefaultLocale")
class ExtraTodoAddActivity : BaseActivity<EducationActivityExtraTodoAddBinding>() {
    /**
     * Built on first use, which happens when the view model factory asks for it.
     */
    private val dao by lazy { ExtraTodoDatabase.Companion.getDatabase(this@ExtraTodoAddActivity).todoDao() }

    private var entity: ExtraTodoEntity? = null

    private val viewModel: ExtraTodoViewModel by viewModels { ExtraTodoViewModelFactory(dao) }

    /**
     * Defaults to now, but initView replaces it with the intent's value.
     */
    private var selectedDate: Long = System.currentTimeMillis()
    /**
     * Serves both ways: parsing the picker's text back into millis, and showing the initial date.
     */
    private val dateFormat = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
    private val datePicker by lazy {
        // One is added to monthOfYear before formatting. The text is then parsed back, and a null
        // parse result leaves the view model unchanged.
        DatePickerDialog(this@ExtraTodoAddActivity) { info ->
            val dateText = String.format(CipherUtil2.decrypt(""), info.year, info.monthOfYear + 1, info.dayOfMonth)
            val date = dateFormat.parse(dateText);
            if (date != null) {
                viewModel.setNowMillis(date.time)
            }
        }
    }

    private val startTimePicker by lazy {
        // Start must be strictly before the current end, or it is rejected with a toast. When no
        // end is set yet, the end counts as 0.
        HMSPickerDialog(this@ExtraTodoAddActivity) { info ->
            val timeText = String.format(CipherUtil2.decrypt(""), info.hour, info.minute);
            val startMillis = viewModel.parseTimeOfDay(timeText)
            val endMillis = viewModel.endMillisData.value ?: 0L;
            if (startMillis >= endMillis) {
                Toast.makeText(this@ExtraTodoAddActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                viewModel.setStartMillis(startMillis);
            }
        }
    }
    private val endTimePicker by lazy {
        // Equal start and end are rejected here and in the start picker, so a zero-length span can
        // never be picked.
        HMSPickerDialog(this@ExtraTodoAddActivity) { info ->
            val timeText = String.format(CipherUtil2.decrypt(""), info.hour, info.minute);
            val endMillis = viewModel.parseTimeOfDay(timeText)
            val startMillis = viewModel.startMillisData.value ?: 0L;
            if (endMillis <= startMillis) {
                Toast.makeText(this@ExtraTodoAddActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                viewModel.setEndMillis(endMillis);
            }
        }
    }

    private lateinit var viewData: ExtraTodoViewData

    /**
     * Checks the switch only when the span equals the duration parsed from the same constant that
     * the all-day listener uses as its end.
     */
    private fun updateSwitchChecked(end: Long, start: Long) {
        binding.checkBox.checked = (end - start == viewModel.parseTimeOfDay(CipherUtil2.decrypt("")))
    }

    private fun initView() {
        // The non-null cast throws if the extra is missing or of another type. Color.parseColor
        // throws on colour strings it cannot parse.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as ExtraTodoViewData
        val themeColor = Color.parseColor(viewData.themeColor)
        val surfaceColor = Color.parseColor(viewData.surfaceColor)
        val containerColor = Color.parseColor(viewData.containerColor);
        binding.titleEdit.setBackgroundColor(containerColor)
        binding.dateChooser.setBackgroundColor(containerColor)
        binding.startTimeChooser.setBackgroundColor(containerColor)
        binding.endTimeChooser.setBackgroundColor(containerColor)
        binding.placeEdit.setBackgroundColor(containerColor)
        binding.descriptionEdit.setBackgroundColor(containerColor)
        binding.checkBox.checkedThumbColor = themeColor
        // An alpha of 50 out of 255 gives a faint track in the theme colour.
        binding.checkBox.checkedContainerColor = ColorUtils.setAlphaComponent(themeColor, 50)

        selectedDate = intent.getLongExtra(CipherUtil2.decrypt(""), System.currentTimeMillis());
        viewModel.setMode(intent.getIntExtra(CipherUtil2.decrypt(""), 0))
        val entity = (intent.getSerializableExtra(CipherUtil2.decrypt("")) as? ExtraTodoEntity)
        this.entity = entity;
        if (entity != null) {
            binding.titleEdit.setText(entity.title)
            binding.placeEdit.setText(entity.place)
            binding.descriptionEdit.setText(entity.description)
            // Converts stored absolute times into offsets from dayRange(...).first. For example,
            // with first = D and startMillis = D + 32,400,000, the start offset is 32,400,000.
            val dateMillis = viewModel.dayRange(entity.startMillis)
            viewModel.setNowMillis(dateMillis.first)
            val startMillis = entity.startMillis - dateMillis.first;
            val endMillis = entity.endMillis - dateMillis.first
            viewModel.setStartMillis(startMillis)
            viewModel.setEndMillis(endMillis)
            // Posting to the switch's queue delays the check until after initView has finished.
            binding.checkBox.post {
                updateSwitchChecked(endMillis, startMillis)
            }
        }
        viewModel.setMode(intent.getIntExtra(CipherUtil2.decrypt(""), 0));
        viewModel.selectDate(selectedDate)


        // Switch size is 66 by 32, converted from dp by AppInitializer.dp.
        binding.checkBox.switchSize = (
            RoundSwitch.SwitchSize(
                AppInitializer.dp(66), AppInitializer.dp(32)
            )
        )

        // Checking the switch forces a span from 0 to the full-day duration. Unchecking it keeps
        // the current times.
        binding.checkBox.onCheckedListener = { checked ->
            viewModel.setAllDay(checked)
            if (checked) {
                viewModel.setStartMillis(0)
                viewModel.setEndMillis(viewModel.parseTimeOfDay(CipherUtil2.decrypt("")))
            }
        }

        binding.backButton.setOnClickListener(::onCancelClick)
        binding.topRightButton.apply {
            setText(CipherUtil2.decrypt(""))
            setBackgroundColor(Color.parseColor(viewData.themeColor))
            setTextColor(Color.WHITE)
            setOnClickListener(::onSaveClick)
        }

        binding.dateChooser.setOnClickListener(::onDateClick)
        binding.dateText.text = dateFormat.format(selectedDate)
        binding.startTimeChooser.setOnClickListener(::onStartTimeClick)
        binding.endTimeChooser.setOnClickListener(::onEndTimeClick)
        // Removing is offered only when an existing entity is being edited.
        binding.removeButton.visibility = if (entity == null) View.GONE else View.VISIBLE
        binding.removeButton.setOnClickListener(::onDoneClick)
    }

    private fun onCancelClick(v: View) {
        finish()
    }

    /**
     * Title is validated before place, and a blank value stops the save with a toast. A null
     * description is stored as "".
     */
    private fun onSaveClick(v: View) {
        val title = binding.titleEdit.text?.toString()
        val place = binding.placeEdit.text?.toString()
        val desc = binding.descriptionEdit.text?.toString()
        // With no date set, the day is taken from millis 0.
        val dayStartMillis = viewModel.dayRange(viewModel.nowMillisData.value ?: 0L).first
        val startMillis = viewModel.startMillisData.value ?: 0L;
        val endMillis = viewModel.endMillisData.value ?: 0L;
        if (title.isNullOrBlank()) {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        } else if (place.isNullOrBlank()) {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        } else {
            // copy keeps every field of the edited entity not listed here. Offsets become absolute
            // times; for example, day start D with offsets 32,400,000 and 36,000,000 gives D +
            // 32,400,000 and D + 36,000,000.
            val entity = (entity?.copy(
                title = title,
                place = place,
                startMillis = dayStartMillis + startMillis,
                endMillis = dayStartMillis + endMillis,
                description = desc ?: ""
            ) ?: ExtraTodoEntity(
                title = title,
                place = place,
                startMillis = dayStartMillis + startMillis,
                endMillis = dayStartMillis + endMillis,
                description = desc ?: ""
            ))
            // A null mode is sent as 0. The toast and finish run only from addTodo's callback.
            viewModel.addTodo(viewModel.modeData.value ?: 0, entity) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * A single Calendar is reused by every showDate call.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Only year, month and day are read, so zeroing the time fields does not change the text.
     */
    private fun showDate(nowMillis: Long) {
        calendar.timeInMillis = nowMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        binding.dateText.text = String.format(
            CipherUtil2.decrypt(""),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private fun onDateClick(v: View) {
        datePicker.show()
    }

    /**
     * While all-day is checked, both time pickers are blocked, so the fixed full-day span cannot
     * be edited.
     */
    private fun onStartTimeClick(v: View) {
        if (binding.checkBox.checked) {
            return
        }
        startTimePicker.show()
    }

    private fun showStartTime(startMillis: Long) {
        binding.startTimeText.text = viewModel.formatTimeOfDay(startMillis)
    }

    private fun showEndTime(endMillis: Long) {
        binding.endTimeText.text = viewModel.formatTimeOfDay(endMillis)
    }

    private fun onEndTimeClick(v: View) {
        if (binding.checkBox.checked) {
            return
        }
        endTimePicker.show()
    }

    /**
     * The toast and finish run right after removeTodo is called, without waiting for a callback.
     */
    private fun onDoneClick(v: View) {
        entity?.let {
            viewModel.removeTodo(it)
        }
        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Values set in initView still reach these observers, because LiveData delivers its latest
     * value once the observer becomes active.
     */
    private fun observeViewModel() {
        viewModel.nowMillisData.observe(this) { nowMillis ->
            showDate(nowMillis)
        }
        viewModel.startMillisData.observe(this) { startMillis ->
            showStartTime(startMillis)
        }
        viewModel.endMillisData.observe(this) { endMillis ->
            showEndTime(endMillis)
        }
    }

    override fun initContent() {
        initView()
        observeViewModel()
    }

    override fun createViewBinding(): EducationActivityExtraTodoAddBinding {
        return EducationActivityExtraTodoAddBinding.inflate(LayoutInflater.from(this))
    }
}
