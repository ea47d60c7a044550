package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.databinding.DialogDatePickerBinding
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExtraTodoCountdownViewData
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.databinding.EducationItemDropdownTextBinding
import com.torrerix.education.databinding.EducationViewExtraTodoCountdownBinding
import com.torrerix.education.viewmodel.ExtraTodoCountdownViewModel
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.MmkvManager

@SuppressLint("DefaultLocale")
class ExtraTodoCountdownView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null,
) : JsonBaseView(context, attributes) {

    private val binding by lazy {
        EducationViewExtraTodoCountdownBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Scoped to the hosting activity, so other views in the same activity see the same label, menu
     * and list state.
     */
    private val viewModel: ExtraTodoCountdownViewModel by getActivity().viewModels()
    private val adapter by lazy {
        BindingAdapter<WrongNotesDefaultData, EducationItemDropdownTextBinding>(EducationItemDropdownTextBinding::inflate) { _, binding, data, _ ->
            binding.label.text = data.name
            // Runs during binding, so countdownData must already be set by then.
            binding.label.setTextColor(Color.parseColor(countdownData.themeColor))
            binding.root.setOnClickListener {
                // Persists the choice so it is restored on the next inflation and on each minute
                // reload; the next two calls show the label and close the menu.
                lifecycleScope.launch { putLastedLabel(data.name) }
                viewModel.setTodoType(data.name)
                viewModel.setCountdownEnabled(false)
            }
        }
    }
    private lateinit var mmkvStore: MMKV
    private val dateFormat =
        SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
    private val dateChooseDialog by lazy { DatePickerDialog(context) {
        // Adds one to monthOfYear before formatting, so a picked value of 0 is written as month 1;
        // the parsed result is null-checked before use.
        val millis = dateFormat.parse(String.format(CipherUtil2.decrypt(""), it.year, it.monthOfYear + 1, it.dayOfMonth))?.time
        millis?.let { time ->
            lifecycleScope.launch {
                // Saves only when a label is selected, then sets the same label again so the
                // observer recomputes the day count with the new timestamp.
                val typeName = viewModel.todoTypeLiveData.value
                if (typeName != null) {
                    putCountdown(typeName, time)
                    viewModel.setTodoType(typeName)
                }
            }
        }
    }.apply {
        // Restyles the dialog's confirm button and padding every time it is shown, using the
        // current theme colour.
        setOnShowListener {
            val dialogBinding: DialogDatePickerBinding = this.binding
            dialogBinding.confirmButton.run {
                setBackgroundColor(Color.parseColor(countdownData.themeColor))
                setTextColor(Color.WHITE)
            }
            dialogBinding.root.setPadding(
                AppInitializer.dpToPx(20f).toInt(),
                AppInitializer.dpToPx(20f).toInt(),
                AppInitializer.dpToPx(20f).toInt(),
                AppInitializer.dpToPx(20f).toInt(),
            )
        }
    } }

    private fun observeViewModel() {
        viewModel.wrongNotesLiveData.observe(this, { adapter.setItems(it) })
        viewModel.countdownEnabledLiveData.observe(this, {
            val visible = if (it) View.VISIBLE else View.GONE
            binding.dropdownMenu.visibility = visible
            binding.dropdownMenuBg.visibility = visible
        })
        viewModel.todoTypeLiveData.observe(this, { typeName ->
            binding.type.text = typeName.orEmpty().ifEmpty { CipherUtil2.decrypt("") }
            typeName?.let {
                lifecycleScope.launch {
                    val countDown = getCountdown(typeName)
                    val today = getTodayZeroTimestamp()
                    // Example: today's midnight is T and the stored value is T plus 3 days 5
                    // hours, so the card shows 3; an unset label stores 0, which is at most T, so
                    // it shows 0.
                    val diff = (if (countDown <= today) 0 else calculateDays(today, countDown))
                    // The day count is written back on the main thread after the IO read.
                    withContext(Dispatchers.Main) {
                        binding.dayNumber.text = diff.toString()
                    }
                }
            }
        })
    }

    /**
     * Must be assigned by setDataJson before onInflated, or the first colour lookup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countdownData: ExtraTodoCountdownViewData

    private fun initViewInternal() {
        // Every MMKV helper below depends on this assignment, so it comes before restoring the
        // label.
        mmkvStore = MmkvManager.getInstance4(context, CipherUtil2.decrypt(""))
        binding.title.setTextColor(Color.parseColor(countdownData.themeColor))
        binding.type.setBackgroundColor(Color.parseColor(countdownData.buttonColor))
        binding.type.setTextColor(Color.parseColor(countdownData.themeColor))
        binding.arrowDown.setColorFilter(Color.parseColor(countdownData.themeColor))
        binding.dayNumber.setTextColor(Color.parseColor(countdownData.themeColor))
        binding.dayText.setTextColor(Color.parseColor(countdownData.themeColor))
        binding.root.setBackgroundColor(Color.parseColor(countdownData.surfaceColor))
        binding.root.setBorderColor(Color.parseColor(countdownData.borderColor))
        binding.dropdownMenuBg.setBackgroundColor(Color.parseColor(countdownData.buttonColor))
        // A single-column staggered grid acts as a plain vertical list.
        binding.dropdownMenu.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.dropdownMenu.adapter = adapter
        binding.root.setOnClickListener { viewModel.setCountdownEnabled(false) }
        // A null menu state is treated as closed, so the first tap opens it.
        binding.type.setOnClickListener { viewModel.setCountdownEnabled(!(viewModel.countdownEnabledLiveData.value ?: false)) }
        binding.dayNumber.setOnClickListener {
            // Timestamps are stored per label, so picking a date needs a label first; otherwise a
            // toast is shown.
            if (!viewModel.todoTypeLiveData.value.isNullOrEmpty()) {
                dateChooseDialog.show()
            } else {
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.setTodoType(getLastedLabel())
        // Reload the saved label once a minute so the day count stays current
        lifecycleScope.launch(Dispatchers.IO) {
            // Each pass sets the stored label again, so after midnight the observer recomputes a
            // count that is one day lower; the loop ends when the lifecycle scope is cancelled.
            while (isActive) {
                withContext(Dispatchers.Main) {
                    viewModel.setTodoType(getLastedLabel())
                }
                delay(60 * 1000L)
            }
        }
    }

    private fun getLastedLabel() = mmkvStore.getString(CipherUtil2.decrypt(""), null)

    private fun putLastedLabel(label: String) = mmkvStore.putString(CipherUtil2.decrypt(""), label)

    /**
     * Returns the device-local midnight that starts the current day, so elapsed hours today do not
     * shorten the count.
     */
    private fun getTodayZeroTimestamp(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * abs makes argument order irrelevant, and toDays truncates: 2 days 23 hours gives 2.
     */
    private fun calculateDays(startMillis: Long, endMillis: Long): Long {
        val diffMillis = abs(endMillis - startMillis)
        return TimeUnit.MILLISECONDS.toDays(diffMillis)
    }

    /**
     * The key is a decrypted prefix plus the label, so each label keeps its own timestamp, and a
     * missing key reads as 0L.
     */
    private suspend fun getCountdown(label: String) = withContext(Dispatchers.IO) { mmkvStore.getLong(CipherUtil2.decrypt("") + label, 0L) }

    private suspend fun putCountdown(label: String, count: Long) = withContext(Dispatchers.IO) { mmkvStore.putLong(CipherUtil2.decrypt("") + label, count) }

    /**
     * The observers are attached after initViewInternal has set the label; LiveData still hands
     * them that latest value once the view is active.
     */
    override fun onInflated() {
        addView(binding.root)
        initViewInternal()
        observeViewModel()
    }

    override fun onRecycle() {
    }

    override fun onDataReset() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // A new Gson instance parses the theme colours on each call; it does not restyle views
        // that are already styled.
        countdownData = Gson().fromJson(dataJson, ExtraTodoCountdownViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Input without the decrypted prefix is ignored, leaving the current menu items unchanged.
        if (!dataListJson.startsWith(CipherUtil2.decrypt(""))) return
        val data: List<WrongNotesDefaultData> =
            Gson().fromJson(dataListJson, object : TypeToken<List<WrongNotesDefaultData>>() {}.type)
        viewModel.setWrongNotesData(data)
    }

    /**
     * Does nothing; the count updates only through label changes, date picks and the minute loop.
     */
    override fun onDataRefresh() {
    }
}
