/*
 * Shows stored exam records for one of two subjects and lets the user switch subject, start a test
 * or open the prediction screen. The view model's subject flow drives the screen: each value it
 * emits restyles the two subject tabs, records the mode and reloads the list from MMKV storage,
 * where it is kept as JSON and decoded with Gson. The recorded mode then decides which list
 * reloads when the test activity returns and which mode the prediction screen receives.
 * createBinding gives the database provider and initializer the application context before the
 * layout is inflated.
 */
package com.torrerix.traffic.fragment

import com.torrerix.component.data.DriverExam
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.activity.DriverPredictActivity
import com.torrerix.traffic.activity.DriverTestActivity1
import com.torrerix.traffic.adapter.DriverExamAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverTest1Binding
import com.torrerix.traffic.viewmodel.DriverTestViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.MmkvManager

class DriverExamFragment: BaseFragment<TrafficFragmentDriverTest1Binding>() {
    /**
     * This first instance is replaced in onViewInflate before it is attached to the recycler. The
     * loaders always write into the current instance.
     */
    private var adapter = DriverExamAdapter()
    private var mode = 1 // 默认科目一模式：1=科目一，2=科目四
    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment is created. Registering later would throw.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleTestResult(result)
    }

    override fun createBinding(): TrafficFragmentDriverTest1Binding {
        DatabaseProvider.setContext(requireContext().applicationContext)
        AppInitializer.init(requireContext().applicationContext)
        return TrafficFragmentDriverTest1Binding.inflate(LayoutInflater.from(requireContext()))
    }

    private val viewModel = DriverTestViewModel()
    /**
     * Lazy because viewLifecycleOwner exists only once the view is created and throws if read
     * earlier. Coroutines launched here are cancelled when the view is destroyed.
     */
    private val fragmentScope: LifecycleCoroutineScope by lazy {
        viewLifecycleOwner.lifecycleScope
    }

    override fun onViewInflate() {
        // 纯色占位图
        val placeholder = context?.let { ctx ->
            val colorInt = Color.parseColor(CipherUtil2.decrypt(""))
            ColorDrawable(colorInt)
        }
        // The solid-colour placeholder is null when the fragment has no context, so the image then
        // loads without one.
        GlideUtils.load(requireContext().applicationContext, binding.root, CipherUtil2.decrypt(""), placeholderDrawable = placeholder)
        Color.parseColor(CipherUtil2.decrypt("")) to Color.parseColor(CipherUtil2.decrypt(""))
        Color.parseColor(CipherUtil2.decrypt("")) to Color.parseColor(CipherUtil2.decrypt(""))
        viewModel.initData()
        viewModel.initDatabase(requireContext())

        // The tabs only send 1 or 2 to the view model. Restyling and reloading happen in the flow
        // collector below, not here.
        binding.sub1.setOnClickListener {
            viewModel.setSub(1)
        }
        binding.sub4.setOnClickListener {
            viewModel.setSub(2)
        }
        binding.startTest.setOnClickListener {
            val intent = Intent(requireContext(), DriverTestActivity1::class.java)
            // Sends the flow's current value, so the test opens for the subject that is selected
            // now.
            intent.putExtra(CipherUtil2.decrypt(""), viewModel.getSub().value) // 1=科目一，2=科目四
            activityLauncher.launch(intent)
        }

        fragmentScope.launch {
            // collect suspends for the lifetime of the view scope and runs the block once for each
            // emitted subject.
            viewModel.getSub().collect { sub ->
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + sub)
                // Values other than 1 or 2 leave the styling, mode and list unchanged. Both
                // branches set mode, so handleTestResult and the prediction button follow the last
                // subject shown.
                when(sub) {
                    1 -> {
                        // 科目一设置背景
                        // 科目一样式
                        binding.sub1.setBackgroundResource(R.drawable.round20_white_half)
                        binding.sub4.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.sub1.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.sub4.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.times1.text = CipherUtil2.decrypt("")

                        // 设置模式为科目一
                        mode = 1
                        // 刷新显示科目一的题目（模式1）
                        loadDriverList()
                    }
                    2 -> {
                        // 科目四设置背景
                        binding.sub1.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.sub4.setBackgroundResource(R.drawable.round20_white_half)
                        binding.sub1.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.sub4.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        binding.times1.text = CipherUtil2.decrypt("")

                        // 设置模式为科目四
                        mode = 2
                        // 刷新显示科目四的题目（模式2）
                        loadSub4DriverList()
                    }
                }
            }
        }
        fragmentScope.launch {
        }
        binding.testAnalysis.setOnClickListener {
            val intent = Intent(requireContext(), DriverPredictActivity::class.java)
            // Sends the mode field rather than the flow value. The two match once the collector
            // has handled the latest emission.
            intent.putExtra(CipherUtil2.decrypt(""), mode) // 传递模式：1=科目一，2=科目四
            startActivity(intent)
        }

        adapter = DriverExamAdapter()
        binding.driverRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.driverRecycler.adapter = adapter

        // 页面初始化时默认显示科目一
        loadDriverList()
    }

    // 加载科目一的题目（模式1）
    private fun loadDriverList() {
        // getString falls back to "" when nothing is stored. A null or blank result clears the
        // list and shows the empty view instead of parsing.
        val json = MmkvManager.getInstance(requireContext()).getString(CipherUtil2.decrypt(""), "")
        if (!json.isNullOrBlank()) {
            // The TypeToken keeps the generic ArrayList<DriverExam> type, which erasure would
            // otherwise lose. Malformed JSON makes fromJson throw, and nothing here catches it.
            val list: ArrayList<DriverExam> = Gson().fromJson(
                json,
                object : TypeToken<ArrayList<DriverExam>>() {}.type
            )
            adapter.setNewData(list)
            binding.nullExam.visibility = View.GONE
        } else {
            adapter.setNewData(arrayListOf())
            binding.nullExam.visibility = View.VISIBLE
        }
    }

    // 加载科目四的题目（模式2）
    private fun loadSub4DriverList() {
        // Loads the subject-four list with the same steps and empty handling as loadDriverList.
        val json = MmkvManager.getInstance(requireContext()).getString(CipherUtil2.decrypt(""), "")
        if (!json.isNullOrBlank()) {
            val list: ArrayList<DriverExam> = Gson().fromJson(
                json,
                object : TypeToken<ArrayList<DriverExam>>() {}.type
            )
            adapter.setNewData(list)
            binding.nullExam.visibility = View.GONE
        } else {
            adapter.setNewData(arrayListOf())
            binding.nullExam.visibility = View.VISIBLE
        }
    }

    /**
     * The result code and data are ignored, so every return from the test, including a cancel,
     * reloads the list. Any mode other than 1 loads the subject-four list.
     */
    private fun handleTestResult(result: ActivityResult) {
        // 根据当前模式刷新对应的列表
        if (mode == 1) {
            loadDriverList()
        } else {
            loadSub4DriverList()
        }
    }

    companion object {
        @JvmField
        val TAG = CipherUtil2.decrypt("")
    }
}
