/*
 * Shows a reorderable list of countdown items under a line with today's date, and opens add and
 * detail screens when the add button or an item is tapped. The host must call setDataJson and
 * setDataListJson before initialize, because initialize builds the adapter from viewData and fills
 * the list from isFirstLoad and dataList. The list is persisted as JSON in MmkvManager; a drag
 * rewrites it, and a matching EventBus event reloads it. initialize registers with EventBus and
 * onDetach unregisters.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.CountDownAddActivity
import com.torrerix.tool.activity.CountDownDetailActivity
import com.torrerix.tool.adapter.CountDownAdapter
import com.torrerix.tool.data.CountDownData
import com.torrerix.tool.data.CountDownViewData
import com.torrerix.tool.databinding.ToolViewCountDownBinding
import java.util.Calendar
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CipherUtil2
import org.greenrobot.eventbus.EventBus
import unnamed.MmkvManager

class CountDownView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): JsonBaseView(context, attributeSet) {
    private val binding = ToolViewCountDownBinding.inflate(LayoutInflater.from(context))
    private var viewData: CountDownViewData? = null
    /**
     * Created in bindViewData only when viewData is set, and used afterwards by setupRecyclerView
     * and onMessageEvent.
     */
    private lateinit var adapter: CountDownAdapter
    /**
     * True only during the first setDataListJson call, when the supplied list is written to
     * storage; it picks a branch in setupRecyclerView.
     */
    private var isFirstLoad: Boolean = false
    private var dateText = ""
    private var dataList: MutableList<CountDownData> = mutableListOf()

    init {
        addView(binding.root)
    }

    companion object {
        /**
         * Lets the drag callback reach the view's private adapter and list.
         */
        @JvmStatic
        fun getAdapter(view: CountDownView): CountDownAdapter = view.adapter

        @JvmStatic
        fun getDataList(view: CountDownView): MutableList<CountDownData> = view.dataList

        @JvmStatic
        private fun onAddClick(view: CountDownView, v: View) {
            // Passes the whole viewData to the add screen so it has the same settings as this
            // view.
            view.context.startActivity(
                Intent(view.context, CountDownAddActivity::class.java).putExtra(
                    CipherUtil2.decrypt(""),
                    view.viewData
                )
            )
        }

        @JvmStatic
        private fun onItemClick(
            view: CountDownView,
            adapter: BaseQuickAdapter<*, *>,
            vie: View,
            position: Int
        ) {
            // The position comes from the adapter, so it indexes dataList only while the adapter
            // holds that same list.
            val data = view.dataList[position]
            val intent = Intent(view.context, CountDownDetailActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), data)
                putExtra(CipherUtil2.decrypt(""), position)
            }
            intent.putExtra(CipherUtil2.decrypt(""), view.viewData)
            view.context.startActivity(intent)
        }
    }

    /**
     * Builds the date line, wires the add button, applies the theme colour when one is given,
     * creates the adapter, then fills the list; the adapter has to exist before setupRecyclerView
     * runs.
     */
    private fun bindViewData() {
        updateDateText()
        binding.tvTipDate.text = dateText

        viewData?.let { data ->
            binding.countDownIvAdd.setOnClickListener {
                onAddClick(this, it)
            }
            // A blank themeColor keeps the layout's default colours; a non-blank one goes to
            // Color.parseColor.
            if (!data.themeColor.isBlank()) {
                binding.tvTipDate.setTextColor(Color.parseColor(data.themeColor))
                binding.countDownIvAdd.setFgColor(Color.parseColor(data.themeColor))
            }

            adapter = CountDownAdapter(data)
        }

        setupRecyclerView()
    }

    /**
     * Runs after bindViewData and also tints the calendar icon, which bindViewData leaves
     * unchanged.
     */
    private fun applyThemeColor() {
        viewData?.let { data ->
            if (!data.themeColor.isBlank()) {
                binding.tvTipDate.setTextColor(Color.parseColor(data.themeColor))
                binding.ivCalendar.setColorFilter(Color.parseColor(data.themeColor))
            }
        }
    }

    private fun updateDateText() {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so March gives 2 and is shown as 3.
        val month = cal.get(Calendar.MONTH) + 1
        val day = cal.get(Calendar.DATE)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the seven branches below
        // cover.
        val weekDay = cal.get(Calendar.DAY_OF_WEEK)
        var weekDayStr = ""
        when (weekDay) {
            1 -> {
                weekDayStr = CipherUtil2.decrypt("")
            }

            2 -> {
                weekDayStr = CipherUtil2.decrypt("")
            }

            3 -> {
                weekDayStr = CipherUtil2.decrypt("")
            }

            4 -> {
                weekDayStr = CipherUtil2.decrypt("")
            }

            5 -> {
                weekDayStr = CipherUtil2.decrypt("")
            }

            6 -> {
                weekDayStr = CipherUtil2.decrypt("")
            }

            7 -> {
                weekDayStr = CipherUtil2.decrypt("")
            }
        }
        // Joins year, month and day, then a separator and the weekday label, into the text that
        // bindViewData shows.
        dateText = year.toString() + "" + month + "" + day + CipherUtil2.decrypt("") + weekDayStr
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        // A saved list replaces the one parsed in setDataListJson; an empty stored string keeps
        // the list that is already in memory.
        val adapterString = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "")
        if (!adapterString.equals("")) {
            dataList =
                Gson().fromJson(adapterString, object : TypeToken<MutableList<CountDownData>>() {}.type)
        }
        // On a first load with no items the adapter still gets the empty list but visibility is
        // left alone; a later load with no items shows the empty view; any load with items, for
        // example a later load with three saved items, fills the adapter and shows the list.
        if (isFirstLoad && dataList.size <= 0) {
            adapter.setList(dataList)
        } else if (!isFirstLoad && dataList.size <= 0) {
            binding.empty.visibility = View.VISIBLE
            binding.countDownRv.visibility = View.GONE
        } else {
            adapter.setList(dataList)
            binding.empty.visibility = View.GONE
            binding.countDownRv.visibility = View.VISIBLE
        }
        binding.countDownRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.countDownRv.adapter = adapter
        adapter.addChildClickViewIds(R.id.countDownRoot)
        adapter.setOnItemChildClickListener { vie, view, position ->
            onItemClick(this, vie, view, position)
        }
        // Dragging items up or down reorders the list and saves the new order.
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            // Each call swaps only the two positions it is given, so dragging a row past two
            // neighbours arrives as two separate swaps.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.layoutPosition
                val toPosition = target.layoutPosition

                Collections.swap(getDataList(this@CountDownView), fromPosition, toPosition)

                // The new order is saved on every step, so it survives a reload even if the drag
                // is cancelled partway.
                MmkvManager.getInstance(context).putString(
                    CipherUtil2.decrypt(""),
                    Gson().toJson(getDataList(this@CountDownView))
                )
                // Tells the adapter about the move only after the list has been swapped, so the
                // rows it draws match dataList.
                getAdapter(this@CountDownView).notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.countDownRv)
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, CountDownViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        // The flag defaults to true, so only the very first call on a device takes the branch
        // below.
        isFirstLoad = MmkvManager.getInstance(context).getBoolean(CipherUtil2.decrypt(""), true)
        // Only the first load stores the supplied list; later loads read the saved one.
        if (isFirstLoad) {
            // Clearing the flag before saving means a later call takes the else branch and leaves
            // filling to setupRecyclerView.
            MmkvManager.getInstance(context).putBoolean(CipherUtil2.decrypt(""), false)
            MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), dataListJson)
            val dataList: MutableList<CountDownData> =
                Gson().fromJson(dataListJson, object : TypeToken<MutableList<CountDownData>>() {}.type)
            this.dataList = dataList
        } else {
            // Starts with an empty list; setupRecyclerView then loads the saved list in its place.
            this.dataList = mutableListOf()
        }
    }

    override fun initialize() {
        // Registers before binding, and onDetach undoes it.
        EventBus.getDefault().register(this)
        bindViewData()
        applyThemeColor()
    }

    override fun onStart() {

    }

    override fun onStop() {
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: BaseEventData?) {
        // Only the matching event reloads the saved list, and it redraws without running
        // setupRecyclerView again.
        if (message?.event.equals(CipherUtil2.decrypt(""))) {
            val adapterString = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "")
            val dataList: MutableList<CountDownData> =
                Gson().fromJson(adapterString, object : TypeToken<MutableList<CountDownData>>() {}.type)
            this.dataList = dataList
            // An empty saved list shows the empty view and hides the list but leaves the adapter's
            // old items in it.
            if (this.dataList.size <= 0) {
                binding.empty.visibility = View.VISIBLE
                binding.countDownRv.visibility = View.GONE
            } else {
                adapter.setList(this.dataList)
                binding.empty.visibility = View.GONE
                binding.countDownRv.visibility = View.VISIBLE
            }
        }
    }
}
