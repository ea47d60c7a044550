/*
 * A flight search form that switches between one-way and round-trip modes, lets the user swap the
 * two cities and pick dates, checks the input, and asks a view model to fetch flights that are
 * then listed in a recycler. setDataJson fills the theme and query settings, and initView then
 * wires an observer, click listeners and theme colours. onSearchClick either starts a fetch or,
 * once the daily count is used up, replays the last saved response. The observer shows each
 * response according to tripMode, which the mode toggles, the search and the observer all share.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.adapter.FlightQueryAdapter
import com.torrerix.tool.adapter.GridFlightQueryAdapter
import com.torrerix.tool.data.AliFlightAirPlaneListResponse
import com.torrerix.tool.data.AliFlightDTO
import com.torrerix.tool.data.CityNameData
import com.torrerix.tool.data.FlightQueryData
import com.torrerix.tool.data.FlightViewData
import com.torrerix.tool.databinding.ToolViewFlightQueryBinding
import com.torrerix.tool.viewmodel.FlightQueryViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.CipherUtil2
import unnamed.ClickThrottle2
import unnamed.ImageLoader2
import unnamed.TimeUtils2
import unnamed.ToastHelper2
import unnamed.UrlRouter

class FlightQueryView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {
    /**
     * The binding is inflated without a parent and then added as a child, so the root's own
     * layout_ attributes are ignored and this container's default layout params apply.
     */
    val binding = ToolViewFlightQueryBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }
    private val flightAdapter = FlightQueryAdapter()
    private val gridAdapter = GridFlightQueryAdapter()
    /**
     * Read when the response arrives, not when the request is sent, so switching mode while a
     * request is pending changes which layout shows the result.
     */
    private var tripMode = 0 // 0: 单程, 1: 往返

    private val viewModel = FlightQueryViewModel()
    /**
     * Both settings objects are parsed from the same JSON in setDataJson; until then their
     * defaults are used.
     */
    private var viewData = BaseJsonViewData()
    private var flightViewData = FlightViewData()

    constructor(context: Context) : this(context, null)
    

    /**
     * applyTheme reads viewData and flightViewData, so setDataJson has to run before initView for
     * those values to take effect.
     */
    override fun initView() {
        observeData()   // 设置数据观察者
        bindListeners() // 设置点击事件
        applyTheme()    // 应用主题颜色
    }
    /**
     * Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour string,
     * so a bad theme value breaks initialisation.
     */
    private fun applyTheme() {
        ImageLoader2.with(context.applicationContext).load(
            CipherUtil2.decrypt("")
        ).into(binding.exchange)
        ImageLoader2.with(context.applicationContext).load(
            CipherUtil2.decrypt("")
        ).into(binding.arrow)
        ImageLoader2.with(context.applicationContext).load(
            CipherUtil2.decrypt("")
        ).into(binding.endArrow)

        binding.query.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.goTv.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.fromTv.setBackgroundColor(Color.parseColor(viewData.themeColor))
        flightAdapter.setColor(viewData.themeColor)
        // Caps the stored daily count at queryTime: a stored 8 with queryTime 5 becomes 5, while a
        // stored 3 stays 3. The !! throws if queryTime is null, so the fallback of 5 is reached
        // only when queryTime is present.
        if (viewModel.getDailyTimes(context) >= flightViewData.queryTime!!) {
            viewModel.saveDailyTimes(context, flightViewData.queryTime ?: 5)
        }
    }

    private fun bindListeners() = binding.apply {
        single.setOnClickListener { onOneWayClick() } // 单程选择
        backFrom.setOnClickListener { onRoundTripClick() }  // 往返选择
        exchange.setOnClickListener { onSwapCityClick() } // 交换城市
        // The two date labels are the only place the chosen dates are kept; onSearchClick parses
        // them back from this text, so both start at today's date.
        date.text = formatDate(System.currentTimeMillis()) // 显示当前日期
        date.setOnClickListener { onStartDateClick() }
        endDate.text = formatDate(System.currentTimeMillis())
        endDate.setOnClickListener { onEndDateClick() }
        query.setOnClickListener { onSearchClick() }  // 查询按钮
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Every emission lowers the daily count, including one whose data is null. Only a non-null
        // result is shown and saved, and that saved copy is what the search replays once the count
        // reaches zero.
        viewModel.flightData.observe(this) { response ->
            viewModel.decrementDailyTimes(context)
            response?.data?.let {
                if (tripMode == 0) showGoFlights(it) else showRoundTripFlights(it)
                viewModel.saveFlightData(context, response)
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
            } ?: ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
        }
    }

    // 日期格式化
    private fun formatDate(timestamp: Long): String {
        // A new SimpleDateFormat is built on each call with the default locale, so no formatter is
        // shared between calls.
        val date = Date(timestamp)
        return SimpleDateFormat(
            CipherUtil2.decrypt("")
        ).format(date)
    }

    // 单程点击
    private fun FlightQueryView.onOneWayClick() = binding.run {
        backFrom.setBackgroundColor(
            Color.parseColor(
                CipherUtil2.decrypt("")
            )
        )
        single.setBackgroundColor(
            Color.parseColor(
                CipherUtil2.decrypt("")
            )
        )
        tripMode = 0
        endDate.visibility = View.GONE
        endArrow.visibility = View.GONE
    }

    // 往返点击
    private fun FlightQueryView.onRoundTripClick() = binding.run {
        single.setBackgroundColor(
            Color.parseColor(
                CipherUtil2.decrypt("")
            )
        )
        backFrom.setBackgroundColor(
            Color.parseColor(
                CipherUtil2.decrypt("")
            )
        )
        tripMode = 1
        endDate.visibility = View.VISIBLE
        endArrow.visibility = View.VISIBLE
    }

    // 交换城市
    private fun FlightQueryView.onSwapCityClick() = binding.run {
        // Both values are trimmed, so swapping also drops any surrounding whitespace the user
        // typed.
        val temp = firstCity.text.toString().trim()
        firstCity.setText(secondCity.text.toString().trim())
        secondCity.setText(temp)
    }

    // 日期选择
    private fun FlightQueryView.onStartDateClick() {
        // monthOfYear is zero-based, hence the +1, and month and day are padded to two digits:
        // month index 2 and day 7 become ".03.07".
        DatePickerDialog(context) { date ->
            binding.date.text = "${date.year}.${
                (date.monthOfYear + 1).toString().padStart(2, '0')
            }.${date.dayOfMonth.toString().padStart(2, '0')}"
        }.show()
    }

    private fun FlightQueryView.onEndDateClick() {
        // Same format as the start date, so that both labels go through the same parse in
        // onSearchClick.
        DatePickerDialog(context) { date ->
            binding.endDate.text = "${date.year}.${
                (date.monthOfYear + 1).toString().padStart(2, '0')
            }.${date.dayOfMonth.toString().padStart(2, '0')}"
        }.show()
    }

    // 查询按钮
    private fun FlightQueryView.onSearchClick() {
        binding.apply {
            // A second tap on the query button within 1500 ms is ignored. The returns inside this
            // apply block are non-local and leave onSearchClick itself.
            if (ClickThrottle2.isThrottled(1500, query.id)) return
            val fromCityName = firstCity.text.toString().trim()
            val toCityName = secondCity.text.toString().trim()
            val timestamp = TimeUtils2.parseDateToMillis(date.text.toString())
            val endTimestamp = TimeUtils2.parseDateToMillis(endDate.text.toString())
            val calendar = Calendar.getInstance()

            calendar.timeInMillis = timestamp
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so 1 is added to get the calendar month used in the
            // request date.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.timeInMillis = endTimestamp
            val endYear = calendar.get(Calendar.YEAR)
            val endMonth = calendar.get(Calendar.MONTH) + 1
            val endDay = calendar.get(Calendar.DAY_OF_MONTH)
            // Checks run in order and the first failure shows a toast and stops. The order is:
            // blank origin, blank destination, either city missing from cityList, either date more
            // than 30 days ahead, then in round-trip mode an end date before the start or more
            // than 30 days after it, then identical cities, then the daily count.
            if (fromCityName.isBlank()) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (toCityName.isBlank()) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (!CityNameData.cityList.contains(fromCityName)) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (!CityNameData.cityList.contains(toCityName)) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (TimeUtils2.daysBetweenTimestamps(
                    System.currentTimeMillis(),
                    timestamp
                ) > 30
            ) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (TimeUtils2.daysBetweenTimestamps(
                    System.currentTimeMillis(),
                    endTimestamp
                ) > 30
            ) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (TimeUtils2.daysBetweenTimestamps(timestamp, endTimestamp) < 0 && tripMode == 1) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (TimeUtils2.daysBetweenTimestamps(timestamp, endTimestamp) > 30 && tripMode == 1) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (fromCityName == toCityName) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            } else if (viewModel.getDailyTimes(context) <= 0) {
                // run { return } ends onSearchClick when nothing is saved. Otherwise the saved
                // response is drawn in the current mode and no request is made.
                val savedData = viewModel.getSavedFlightData(context) ?: run {
                    ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                    return
                }
                if (tripMode == 0) showGoFlights(savedData.data) else showRoundTripFlights(savedData.data)
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            }
            if (tripMode == 0) {
                // The destination is passed first and the origin fifth; the departure date is
                // built as year plus two-digit month and day, so month 3 and day 7 give "…0307".
                // In one-way mode the return date is empty.
                viewModel.fetchFlightData(
                    FlightQueryData(
                        toCityName,
                        "",
                        UrlRouter.webHost,
                        UrlRouter.appScheme.toInt(),
                        fromCityName,
                        "${year}${month.toString().padStart(2, '0')}${day.toString().padStart(2, '0')}"
                    )
                )
            } else {
                viewModel.fetchFlightData(
                    FlightQueryData(
                        toCityName,
                        "${endYear}${endMonth.toString().padStart(2, '0')}${
                            endDay.toString().padStart(2, '0')
                        }",
                        UrlRouter.webHost,
                        UrlRouter.appScheme.toInt(),
                        fromCityName,
                        "${year}${month.toString().padStart(2, '0')}${day.toString().padStart(2, '0')}"
                    )
                )
            }
        }
    }


    // 显示单程结果
    private fun showGoFlights(data: AliFlightAirPlaneListResponse) = binding.apply {
        // Switches back to a linear list and hides both round-trip headers. The list is set before
        // the emptiness check, so an empty result also clears old rows.
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = flightAdapter
        goLayout.visibility = View.GONE
        fromLayout.visibility = View.GONE
        Log.d(
            CipherUtil2.decrypt(""),
            data.goFlightAirPlaneData.flights.toString()
        )
        flightAdapter.setList(data.goFlightAirPlaneData.flights)
        if (data.goFlightAirPlaneData.flights.isEmpty()) {
            ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
        }
    }

    // 显示往返结果
    @SuppressLint("SetTextI18n")
    private fun showRoundTripFlights(data: AliFlightAirPlaneListResponse) {
        binding.apply {
            // Two columns so that each row pairs one outbound flight with one return flight.
            recycler.layoutManager = GridLayoutManager(context, 2)
            recycler.adapter = gridAdapter
            goLayout.visibility = View.VISIBLE
            fromLayout.visibility = View.VISIBLE
            // City names are joined with no separator, so the header reads origin then
            // destination, reversed for the return leg.
            goCity.text = firstCity.text.toString() + secondCity.text.toString()
            fromCity.text = secondCity.text.toString() + firstCity.text.toString()
            val dataList = arrayListOf<AliFlightDTO>()
            // With no return data it stops before setList, so the grid adapter keeps whatever rows
            // it had before.
            if (data.comeFlightAirPlaneData == null) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
                return
            }
            // Interleaves the legs: with 3 outbound and 1 return flight the list is go0, come0,
            // go1, go2. Return flights beyond the outbound count are dropped.
            data.goFlightAirPlaneData.flights.forEachIndexed { index, aliFlightDTO ->
                dataList.add(aliFlightDTO)
                if (data.comeFlightAirPlaneData.flights.size > index) {
                    dataList.add(data.comeFlightAirPlaneData.flights[index])
                }
            }
            gridAdapter.setList(dataList)
            if (dataList.isEmpty()) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000)
            }
        }
    }

    override fun refreshData() {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string leaves the current settings in place. Gson throws JsonSyntaxException on
        // malformed JSON, and the same text is read into two types.
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
            flightViewData = Gson().fromJson(dataJson, FlightViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun release() {

    }

    override fun clearData() {

    }


}
