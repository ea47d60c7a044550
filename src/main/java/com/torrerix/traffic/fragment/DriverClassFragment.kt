/*
 * Builds the driver-class home screen. It loads four entry images, colors two tab buttons
 * according to the view model's mode, and shows a completed-question count for the selected tab.
 * Clicks on sub1 or sub4 set mode 0 or 1 through the view model, and the mode collector then
 * recolors both tabs and rewrites choose100Text. Three coroutines tied to the view lifecycle share
 * that text: the mode collector and two count collectors, each of which writes only while its own
 * mode is active. Each of the four entry buttons starts DriverClassActivity with a destination
 * description and the mode plus one, and the first two also pass a fixed number.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.FileReadUtils
import com.torrerix.traffic.activity.DriverClassActivity
import com.torrerix.traffic.activity.DriverClassFragmentDestination
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassBinding
import com.torrerix.traffic.viewmodel.DriverClassViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.ImageLoader2
import unnamed.StringDecoder

class DriverClassFragment : BaseFragment<TrafficFragmentDriverClassBinding>() {
    /**
     * Created together with the fragment object, so the mode and counts it holds last only as long
     * as this fragment instance.
     */
    private val viewModel = DriverClassViewModel()

    /**
     * Runs the collectors in viewLifecycleOwner's lifecycleScope, so they are cancelled when the
     * fragment's view is destroyed.
     */
    @SuppressLint("")
    override fun onViewInflate() {
        // 加载图片背景
        ImageLoader2.with(requireContext().applicationContext).load(StringDecoder.decrypt("")).into(binding.order)
        ImageLoader2.with(requireContext().applicationContext).load(StringDecoder.decrypt("")).into(binding.wrongQue)
        ImageLoader2.with(requireContext().applicationContext).load(StringDecoder.decrypt("")).into(binding.choose100)
        ImageLoader2.with(requireContext().applicationContext).load(StringDecoder.decrypt("")).into(binding.skill)

        // 本地配置
        val tabSelectedBackgroundColor = Color.parseColor(StringDecoder.decrypt(""))
        val tabSelectedTextColor = Color.parseColor(StringDecoder.decrypt(""))
        // Each pair holds the background color first and the text color second. The mode collector
        // applies one pair to the active tab and the other pair to the inactive tab.
        val selectedTextColor = Pair(tabSelectedBackgroundColor, tabSelectedTextColor)

        val tabUnSelectedBackgroundColor = Color.parseColor(StringDecoder.decrypt(""))
        val tabUnSelectedTextColor = Color.parseColor(StringDecoder.decrypt(""))
        val unSelectedTextColor = Pair(tabUnSelectedBackgroundColor, tabUnSelectedTextColor)

        // 初始化 ViewModel
        viewModel.updateCompletedQuestions()
        viewModel.initDatabase(requireContext())

        // 设置按钮点击事件
        binding.orderButton.setOnClickListener {
            onEntryClick(it)
        }
        binding.choose100Button.setOnClickListener {
            onEntryTwoClick(it)
        }
        binding.skillButton.setOnClickListener {
            onSkillClick(it)
        }
        binding.wrongQueButton.setOnClickListener {
            onWrongClick(it)
        }
        binding.sub1.setOnClickListener {
            onTabZeroClick(it)
        }
        binding.sub4.setOnClickListener {
            onTabOneClick(it)
        }

        // 监听 StateFlow 的变化并更新 UI
        viewLifecycleOwner.lifecycleScope.launch {
            // Any mode other than 0 falls into the else branch and styles sub4 as selected. The
            // current count value is read here so the text follows a tab switch even when neither
            // count changes.
            viewModel.mode.collect { tab ->
                // 根据选中的 tab 更新相应的 UI
                when(tab) {
                    0 -> {
                        binding.sub1.setBackgroundColor(selectedTextColor.first)
                        binding.sub1.setTextColor(selectedTextColor.second)
                        binding.sub4.setBackgroundColor(unSelectedTextColor.first)
                        binding.sub4.setTextColor(unSelectedTextColor.second)
                        binding.choose100Text.text = viewModel.completedType1.value.toString() + StringDecoder.decrypt("")
                    }
                    else -> {
                        binding.sub4.setBackgroundColor(selectedTextColor.first)
                        binding.sub4.setTextColor(selectedTextColor.second)
                        binding.sub1.setBackgroundColor(unSelectedTextColor.first)
                        binding.sub1.setTextColor(unSelectedTextColor.second)
                        binding.choose100Text.text = viewModel.completedType2.value.toString() + StringDecoder.decrypt("")
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Skips updates while tab 1 is shown, so a change to the type 1 count cannot overwrite
            // the tab 1 text. The mode collector restores the type 1 count on switching back to
            // tab 0.
            viewModel.completedType1.collect { newCount ->
                if (viewModel.mode.value == 0)
                    binding.choose100Text.text = newCount.toString() + StringDecoder.decrypt("")
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Mirrors the type 1 collector but writes only while mode is exactly 1.
            viewModel.completedType2.collect { newCount ->
                if (viewModel.mode.value == 1)
                    binding.choose100Text.text = newCount.toString() + StringDecoder.decrypt("")
            }
        }
    }

    // 各类点击事件

    @SensorsDataInstrumented
    private fun onTabZeroClick(view: View) {
        // Only sets the mode. The colors and text change later, through the mode collector.
        viewModel.setMode(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onTabOneClick(view: View) {
        viewModel.setMode(1)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Sends the Entry destination, the fixed value 1, and mode + 1, so tab 0 sends 1 and tab 1
     * sends 2.
     */
    @SensorsDataInstrumented
    private fun onEntryClick(view: View) {
        val intent = Intent(requireContext(), DriverClassActivity::class.java)
        intent.putExtra(StringDecoder.decrypt(""), DriverClassFragmentDestination.Entry.description)
        intent.putExtra(StringDecoder.decrypt(""), 1)
        intent.putExtra(StringDecoder.decrypt(""), viewModel.mode.value + 1)
        startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Differs from onEntryClick only in the fixed value, which is 2 here instead of 1.
     */
    @SensorsDataInstrumented
    private fun onEntryTwoClick(view: View) {
        val intent = Intent(requireContext(), DriverClassActivity::class.java)
        intent.putExtra(StringDecoder.decrypt(""), DriverClassFragmentDestination.Entry.description)
        intent.putExtra(StringDecoder.decrypt(""), 2)
        intent.putExtra(StringDecoder.decrypt(""), viewModel.mode.value + 1)
        startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Sends the Skill destination and mode + 1 but no fixed number, unlike the two entry handlers.
     */
    @SensorsDataInstrumented
    private fun onSkillClick(view: View) {
        val intent = Intent(requireContext(), DriverClassActivity::class.java)
        intent.putExtra(StringDecoder.decrypt(""), DriverClassFragmentDestination.Skill.description)
        intent.putExtra(StringDecoder.decrypt(""), viewModel.mode.value + 1)
        startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Has the same shape as onSkillClick but uses the Wrong destination.
     */
    @SensorsDataInstrumented
    private fun onWrongClick(view: View) {
        val intent = Intent(requireContext(), DriverClassActivity::class.java)
        intent.putExtra(StringDecoder.decrypt(""), DriverClassFragmentDestination.Wrong.description)
        intent.putExtra(StringDecoder.decrypt(""), viewModel.mode.value + 1)

        startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Hands the application context, rather than the fragment's own, to FileReadUtils,
     * DatabaseProvider and AppInitializer. These setup calls come before the layout is inflated in
     * this method.
     */
    override fun inflateBinding(): TrafficFragmentDriverClassBinding {

        FileReadUtils.setup(requireContext().applicationContext)
        DatabaseProvider.setContext(requireContext().applicationContext)
        AppInitializer.initialize(requireContext().applicationContext)

        // 组装一个布局用来显示
        val binding: TrafficFragmentDriverClassBinding =
            TrafficFragmentDriverClassBinding.inflate(LayoutInflater.from(requireContext()))
        // The layout is inflated without a parent view, and the binding is returned for the base
        // class to hold.
        return binding
    }
}
