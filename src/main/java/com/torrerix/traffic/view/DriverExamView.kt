/*
 * Shows a driving exam screen inside a JSON-configured host view. Data JSON becomes view data that
 * sets the theme colour. The two subject tabs push 1 or 2 into the view model, and a coroutine
 * collecting the view model's subject recolours the tabs, records tabType and reloads the list.
 * The list is a JSON string held in an MMKV store, parsed into DriverExam items for the adapter.
 * The buttons launch the test or analysis activity with the subject and view data as extras, and
 * refreshData only acts once onInit has run.
 */
package com.torrerix.traffic.view

import com.torrerix.component.data.DriverExam
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.DriverPredictActivity
import com.torrerix.traffic.activity.DriverTestActivity1
import com.torrerix.traffic.adapter.DriverExamAdapter
import com.torrerix.traffic.data.DriverExamViewData
import com.torrerix.traffic.databinding.TrafficViewDriverExamBinding
import com.torrerix.traffic.viewmodel.DriverTestViewModel
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.MmkvManager

class DriverExamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    JsonBaseView(context, attrs) {
    /**
     * Set by setDataJson. It must arrive before onInit for its theme colour to be applied, and it
     * is passed on as an extra to both launched activities.
     */
    private var viewData: DriverExamViewData? = null

    private val binding = TrafficViewDriverExamBinding.inflate(LayoutInflater.from(context))
    /**
     * Becomes true only after onInit has built the view, so refreshData does nothing before the
     * binding is attached and the listeners exist.
     */
    private var viewReady = false
    /**
     * Default tab colour. initViewInternal replaces it when viewData is present, and the tab
     * branches below read it when swapping colours.
     */
    private var themeColor = Color.parseColor(CipherUtil2.decrypt(""))
    private var adapter = DriverExamAdapter()

    // Currently selected subject tab (1 or 2)
    private var tabType = 1

    private val viewModel: DriverTestViewModel = DriverTestViewModel()

    /**
     * The database provider and app initializer get the application context before the view model
     * sets up its data and database. The root is added before the colours and listeners are
     * applied.
     */
    private fun initViewInternal() {
        DatabaseProvider.setContext(context.applicationContext)
        AppInitializer.initialize(context.applicationContext)
        addView(binding.root)
        // With no view data, the default theme colour stays in place.
        viewData?.let {
            themeColor = Color.parseColor(it.themeColor)
            binding.linearLayout2.setBackgroundColor(themeColor)
            binding.startTest.setBackgroundColor(themeColor)
        }
        viewModel.initData()
        viewModel.initDatabase(context)
        binding.sub1.setOnClickListener {
            viewModel.setSub(1)
        }
        binding.sub4.setOnClickListener {
            viewModel.setSub(2)
        }

        binding.startTest.setOnClickListener {
            val intent = Intent(context, DriverTestActivity1::class.java)
            // Sends the view model's current subject rather than tabType; the collector copies
            // each 1 or 2 it receives into tabType.
            intent.putExtra(CipherUtil2.decrypt(""), viewModel.getSub().value)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            context.startActivity(intent)
        }

        // Each subject value runs one branch. For example, tapping sub4 calls setSub(2); the
        // collector receives 2, gives sub4 the theme-coloured text on the alternate background,
        // sets tabType to 2 and loads getSub4Data. Any other value changes nothing.
        lifecycleScope.launch {
            viewModel.getSub().collect {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + it)
                when (it) {
                    1 -> {
                        binding.sub4.setBackgroundColor(themeColor)
                        binding.sub1.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.sub1.setTextColor(themeColor)
                        binding.sub4.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.times1.text = CipherUtil2.decrypt("")
                        tabType = 1
                        getData()
                    }

                    2 -> {
                        binding.sub1.setBackgroundColor(themeColor)
                        binding.sub4.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.sub4.setTextColor(themeColor)
                        binding.sub1.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.times1.text = CipherUtil2.decrypt("")
                        tabType = 2
                        getSub4Data()
                    }
                }
            }
        }

        binding.testAnalysis.setOnClickListener {
            val intent = Intent(context, DriverPredictActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), tabType)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            context.startActivity(intent)
        }
        // Replaces the adapter created at construction, so the one attached to the recycler is the
        // one getData fills.
        adapter = DriverExamAdapter()
        binding.driverRecycler.layoutManager = LinearLayoutManager(context)
        binding.driverRecycler.adapter = adapter
        getData()
    }


    /**
     * Reloads the list for the current tab; any tabType other than 1 falls through to getSub4Data.
     */
    override fun refreshData() {
        if (viewReady) {
            if (tabType == 1) {
                getData()
            } else {
                getSub4Data()
            }

        }
    }




    /**
     * Reads a JSON array string from the MMKV store, where a missing key yields the empty default.
     * Blank text skips parsing, empties the adapter and shows the nullExam placeholder.
     */
    private fun getData() {
        val examCourse = MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        if (examCourse.isNotBlank()) {
            val gson = Gson()
            // The TypeToken keeps the generic element type so Gson builds DriverExam objects
            // rather than maps.
            val translateViewType = object : TypeToken<ArrayList<DriverExam>>() {}.type
            val array = gson.fromJson<ArrayList<DriverExam>>(examCourse, translateViewType)
            adapter.setNewData(array)
            binding.nullExam.visibility = View.GONE
        } else {
            adapter.setNewData(arrayListOf())
            binding.nullExam.visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same read, parse and placeholder steps as getData, and is used for the second
     * subject tab.
     */
    private fun getSub4Data() {
        val examCourse = MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        if (examCourse.isNotBlank()) {
            val gson = Gson()
            val translateViewType = object : TypeToken<ArrayList<DriverExam>>() {}.type
            val array = gson.fromJson<ArrayList<DriverExam>>(examCourse, translateViewType)
            adapter.setNewData(array)
            binding.nullExam.visibility = View.GONE
        } else {
            adapter.setNewData(arrayListOf())
            binding.nullExam.visibility = View.VISIBLE
        }
    }

    override fun onInit() {
        initViewInternal()
        // Set only after setup finishes, so no refresh can touch a view that has not been built.
        viewReady = true
    }

    override fun onDestroy() {
    }

    override fun onRecycle() {
    }


    override fun setViewJson(viewJson: String) {
    }

    /**
     * This view uses only the data JSON; the view JSON and list JSON are ignored.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, DriverExamViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }
}
