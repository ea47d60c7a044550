/*
 * Shows to-do items in four tabs picked from the nav container: a month calendar with a list (0),
 * a week timeline (1), a day timeline (2) and a plain list (3). setDataJson must run before
 * initialize, because applyTheme, calendarAdapter and the add button read viewData. Tab position,
 * month, dates, week index and selected day live as LiveData in an ExtraTodoViewModel owned by the
 * host activity. The observers registered in applyTheme turn each change into adapter updates,
 * visibility changes and dao queries, and extraTodoObserver fills the list or the timeline.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.activity.ExtraTodoAddActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.adapter.CalendarAdapter
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.data.ExtraTodoViewData
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import com.torrerix.education.databinding.EducationViewExtraTodoBinding
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import com.torrerix.education.db.todo.ExtraTodoDatabase
import com.torrerix.education.viewmodel.ExtraTodoViewModelFactory
import com.torrerix.component.data.CalenderData
import unnamed.isSameDay

class ExtraTodoView : JsonBaseView {
    /**
     * Assigned only by setDataJson; any read before that throws
     * UninitializedPropertyAccessException, which viewDataOf guards against.
     */
    private lateinit var viewData: ExtraTodoViewData

    /**
     * Inflated with no parent, so it stays detached until initialize passes binding.root to
     * addView.
     */
    private val binding by lazy {
        EducationViewExtraTodoBinding.bind(
            View.inflate(context, R.layout.education_view_extra_todo, null)
        )
    }

    private val dao by lazy { ExtraTodoDatabase.getDatabase(context).todoDao() }

    /**
     * Taken from the host activity's ViewModel store, so the instance outlives this view and is
     * shared with anything else in that activity asking for the same class; the factory supplies
     * dao.
     */
    private val viewModel: ExtraTodoViewModel by hostActivity().viewModels { ExtraTodoViewModelFactory(dao) }

    /**
     * Lazy so that viewData is read only on first use in setupViewsInternal, after setDataJson has
     * run.
     */
    private val calendarAdapter by lazy {
        CalendarAdapter(viewData, viewModel)
    }

    private val startDateFormat = SimpleDateFormat("", Locale.getDefault())
    private val endDateFormat = SimpleDateFormat("", Locale.getDefault())

    /**
     * Joins the two formatted instants with a hyphen, each using its own formatter.
     */
    fun rangeTextOf(startMillis: Long, endMillis: Long): String {
        return "${startDateFormat.format(startMillis)}-${endDateFormat.format(endMillis)}"
    }

    /**
     * Rows are bound by ExtraTodoItemBinder, which gets this view as its handle.
     */
    @SuppressLint("")
    private val todoAdapter = BindingAdapter(
        inflate = { inflater -> EducationItemExtraTodoBinding.inflate(inflater) },
        binder = ExtraTodoItemBinder(this)
    )

    /**
     * An empty result on tab 0 only swaps in the empty text and skips setItems, so the adapter
     * keeps its previous rows hidden; any other result is handed to the adapter before the tab
     * decides what to show.
     */
    private val extraTodoObserver = Observer<List<ExtraTodoEntity>> { todos ->
        if (todos.isNullOrEmpty() && viewModel.positionData.value == 0) {
            binding.emptyText.visibility = View.VISIBLE
            binding.todoList.visibility = View.GONE
        } else {
            todoAdapter.setItems(todos)
            binding.emptyText.visibility = View.GONE
            binding.todoList.visibility = View.VISIBLE
            when (viewModel.positionData.value) {
                1 -> {
                    binding.todoList.visibility = View.GONE
                    // datesData is cut into rows of seven; with 35 dates and week index 2 the week
                    // is dates 14 to 20, and the query spans from the first day's date to the end
                    // returned by dayRange for the last day.
                    viewModel.viewModelScope.launch {
                        val week = (viewModel.datesData.value ?: emptyList()).chunked(7)[viewModel.weekIndexData.value ?: 0]
                        val start = week.first().date
                        val end = viewModel.dayRange(week.last().date).second
                        // Entries are grouped by createdTime, giving a map from each creation time
                        // to all entries sharing it, which is what setSyncState takes.
                        val syncData =
                            dao.getTodosOverlapping(start, end).groupBy({ it.createdTime }) {
                                it
                            }
                        binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Week)
                        binding.extraTodoDateView.setSyncState(syncData)
                        binding.extraTodoDateView.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    // Same week query as tab 1, but the calendar strip is also made visible and
                    // the timeline draws in day mode with horizontal text.
                    binding.todoList.visibility = View.GONE
                    viewModel.viewModelScope.launch {
                        val week = (viewModel.datesData.value ?: emptyList()).chunked(7)[viewModel.weekIndexData.value ?: 0]
                        val start = week.first().date
                        val end = viewModel.dayRange(week.last().date).second
                        val syncData =
                            dao.getTodosOverlapping(start, end).groupBy({ it.createdTime }) {
                                it
                            }
                        binding.calendar.visibility = View.VISIBLE
                        binding.extraTodoDateView.isDrawHorizontalText = true
                        binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Day)
                        binding.extraTodoDateView.setSyncState(syncData)
                        binding.extraTodoDateView.visibility = View.VISIBLE
                    }
                }

                else -> {
                    binding.todoList.visibility = View.VISIBLE
                    if (todos.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                        binding.todoList.visibility = View.GONE
                    } else {
                        binding.emptyText.visibility = View.GONE
                        binding.todoList.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private val todayDateFormat = SimpleDateFormat("", Locale.getDefault())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Each nav child's index is the position it sets, so the order of children in the layout fixes
     * which tab is 0 to 3.
     */
    private fun setupViewsInternal() {
        binding.navContainer.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                viewModel.setPosition(index)
            }
        }
        val calendar = Calendar.getInstance()
        // Seven columns, one per weekday; the second argument 1 is the vertical orientation.
        binding.calendar.layoutManager = StaggeredGridLayoutManager(7, 1)
        binding.calendar.adapter = calendarAdapter
        calendarAdapter.setOnDateSelectedListener { _, millis ->
            viewModel.selectDate(millis)
        }
        // Seeds the month from today's Calendar.YEAR and Calendar.MONTH; Calendar months count
        // from 0, so January is 0.
        viewModel.setYearMonth(
            ExtraTodoViewModel.YearMonth(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)
            )
        )
        // The arrows step by a month on tab 0 and by a week on tabs 1 and 2; on tab 3 they do
        // nothing.
        binding.leftArrow.setOnClickListener {
            when (viewModel.positionData.value) {
                0 -> viewModel.moveToPreviousMonth()
                1, 2 -> viewModel.moveToPreviousWeek()
            }
        }
        binding.rightArrow.setOnClickListener {
            when (viewModel.positionData.value) {
                0 -> viewModel.moveToNextMonth()
                1, 2 -> viewModel.moveToNextWeek()
            }
        }
        binding.todoList.layoutManager = StaggeredGridLayoutManager(1, 1)
        binding.todoList.adapter = todoAdapter
        // Opens the add screen in action mode 0 for the selected day, or for now when no day has
        // been selected.
        binding.roundCircleView8.setOnClickListener {
            context.startAddActivity(
                viewData,
                0,
                viewModel.selectedMillisData.value ?: System.currentTimeMillis()
            )
        }
    }

    @SuppressLint("")
    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // colour field in viewData must hold a valid colour.
        val primaryColor = Color.parseColor(viewData.themeColor)
        binding.roundCircleView8.setBackgroundColor(primaryColor)
        binding.emptyText.setTextColor(Color.parseColor(viewData.tipTextColor))
        binding.navContainer.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
        binding.calendarContainer.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
        binding.extraTodoDateView.setBarSelectedColor(primaryColor)
        binding.extraTodoDateView.setBarBackgroundColor(Color.parseColor(viewData.surfaceColor))
        // On each tab change the selected tab is tinted with the theme colour, the calendar, list,
        // timeline and empty text are switched, the adapter gets the month or just the current
        // week, and to-dos are observed again for the selected day with a flag that is true only
        // for tab 3.
        viewModel.positionData.observe(this) {
            binding.navContainer.children.forEachIndexed { index, view ->
                (view as RoundTextView).setTextColor(if (it == index) primaryColor else Color.parseColor(""))
                (view as RoundTextView).setBackgroundColor(if (it == index) Color.parseColor("") else 0)
            }
            val dates = viewModel.datesData.value
            when (it) {
                0 -> {
                    binding.calendarContainer.visibility = View.VISIBLE
                    binding.todoList.visibility = View.VISIBLE
                    binding.extraTodoDateView.visibility = View.GONE
                    binding.emptyText.visibility =
                        if (viewModel.todos.value
                                .isNullOrEmpty()
                        ) View.VISIBLE else View.GONE
                    dates?.let { days -> calendarAdapter.setDates(days) }
                }

                1 -> {
                    binding.calendarContainer.visibility = View.VISIBLE
                    binding.todoList.visibility = View.GONE
                    binding.extraTodoDateView.visibility = View.VISIBLE
                    binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Week)
                    binding.emptyText.visibility = View.GONE
                    // Indexing the weekly chunks throws IndexOutOfBoundsException if weekIndexData
                    // points past the last week of the month.
                    dates?.let { days ->
                        calendarAdapter.setDates(days.chunked(7)[viewModel.weekIndexData.value ?: 0])
                    }
                }

                2 -> {
                    binding.calendarContainer.visibility = View.VISIBLE
                    binding.todoList.visibility = View.GONE
                    binding.extraTodoDateView.visibility = View.VISIBLE
                    binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Day)
                    binding.emptyText.visibility = View.GONE
                    dates?.let { days ->
                        calendarAdapter.setDates(days.chunked(7)[viewModel.weekIndexData.value ?: 0])
                    }
                }

                3 -> {
                    binding.calendarContainer.visibility = View.GONE
                    binding.todoList.visibility = View.VISIBLE
                    binding.extraTodoDateView.visibility = View.GONE
                    binding.emptyText.visibility =
                        if (viewModel.todos.value
                                .isNullOrEmpty()
                        ) View.VISIBLE else View.GONE
                }
            }
            // Runs after the visibility switch so that extraTodoObserver, when it fires, can
            // override these choices for the tab now shown.
            viewModel.observeTodos(
                viewModel.selectedMillisData.value ?: System.currentTimeMillis(),
                hostActivity(),
                extraTodoObserver,
                it == 3
            )
        }

        // setupViewsInternal already set the month before this observer exists; LiveData hands the
        // latest value to a new observer once it is active, so the first dates still arrive here.
        viewModel.datesData.observe(this) {
            calendarAdapter.setDates(it)
            // Nothing selected yet: fall back to today
            if (calendarAdapter.getSelectedDay() <= 0L) {
                viewModel.selectDate(System.currentTimeMillis())
            }
        }

        // A new month rebuilds its day list through the view model, which in turn fires the
        // datesData observer above.
        viewModel.yearMonthData.observe(this) {
            viewModel.setDates(CalendarUtil.buildDays(it.year, it.month))
            // The title is built from the stored year and month fields as they are.
            binding.calendarTitle.text = (it.year.toString() + "" + it.month + "")
        }

        // A new day moves the adapter's highlight and re-observes to-dos, and on tabs 1 and 2
        // reloads the timeline with every entry overlapping the week that holds the day.
        viewModel.selectedMillisData.observe(this) {
            calendarAdapter.setSelectedDay(it)
            viewModel.observeTodos(it, hostActivity(), extraTodoObserver, viewModel.positionData.value == 3)
            if (viewModel.positionData.value == 1) {
                viewModel.viewModelScope.launch {
                    // getDatesOfWeek uses first, so it throws NoSuchElementException if the day
                    // falls outside every week in datesData.
                    val dates = viewModel.getDatesOfWeek(it)
                    val start = dates.first().date
                    val end = viewModel.dayRange(dates.last().date).second

                    binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Week)
                    binding.extraTodoDateView.setIntervalData(
                        dao.getTodosOverlapping(
                            start,
                            end
                        )
                    )
                    // Set after setIntervalData so the selection applies to the data just loaded.
                    binding.extraTodoDateView.selectedDateMillis = it
                }
            } else if (viewModel.positionData.value == 2) {
                viewModel.viewModelScope.launch {
                    val dates = viewModel.getDatesOfWeek(it)
                    val start = dates.first().date
                    val end = viewModel.dayRange(dates.last().date).second

                    binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Day)
                    binding.extraTodoDateView.setIntervalData(
                        dao.getTodosOverlapping(
                            start,
                            end
                        )
                    )
                    binding.extraTodoDateView.selectedDateMillis = it
                }
            }
        }
        // Only tabs 1 and 2 show a single week, so only they replace the adapter's dates with the
        // chosen row of seven.
        viewModel.weekIndexData.observe(this) {
            when (viewModel.positionData.value) {
                1, 2 -> {
                    val dates = viewModel.datesData.value ?: emptyList()
                    calendarAdapter.setDates(dates.chunked(7)[it])
                }
            }
        }
    }

    /**
     * Returns null until setDataJson has run.
     */
    fun viewDataOf(): ExtraTodoViewData? = if (::viewData.isInitialized) viewData else null

    fun viewModelOf(): ExtraTodoViewModel = viewModel

    /** The calendar week holding [millis]. */
    private fun ExtraTodoViewModel.getDatesOfWeek(millis: Long): List<CalenderData.Date> =
        (datesData.value ?: emptyList()).chunked(7).first { week -> week.any { it.date.isSameDay(millis) } }

    /**
     * Writes today's day of month, marks today in the calendar and formats today's date text, all
     * from the current clock.
     */
    override fun refreshToday() {
        val calendar = Calendar.getInstance()
        binding.dayText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        calendarAdapter.setToday(System.currentTimeMillis())
        binding.dateText.text =
            todayDateFormat
                .format(System.currentTimeMillis())
    }

    override fun initialize() {
        CalendarUtil.buildDays(2025, 4)
        // Attaches the view first, then wires listeners and seeds the month, and only then
        // registers the observers in applyTheme, which read the values that setup has just set.
        addView(binding.root)
        setupViewsInternal()

        applyTheme()
    }

    /**
     * Gson fills the fields by name; malformed JSON throws JsonSyntaxException and leaves any
     * earlier viewData in place.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(
            dataJson,
            ExtraTodoViewData::class.java
        )
    }

    /**
     * Left empty, so calls have no effect on this view.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    override fun clearData() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onViewRecycled() {

    }

    companion object {
        /** Starts [ExtraTodoAddActivity] with the theme data, action mode, day and an optional entity. */
        fun Context.startAddActivity(
            viewData: ExtraTodoViewData,
            actionMode: Int = 0,
            todayMillis: Long = System.currentTimeMillis(),
            extraTodoEntity: ExtraTodoEntity? = null,
        ) {
            // Carries the theme data, action mode, day and entity as extras; extraTodoEntity
            // defaults to null, so the add screen gets no entity unless one is passed.
            Intent(
                this,
                ExtraTodoAddActivity::class.java
            ).apply {
                putExtra("", viewData)
                putExtra("", actionMode)
                putExtra("", todayMillis)
                putExtra("", extraTodoEntity)
            }.run {
                startActivity(this)
            }
        }
    }
}
