/*
 * Shows the second driver-class screen: a two-tab mode selector and four entry buttons that each
 * open DriverClassActivity. inflateBinding sets up shared helpers before creating the binding;
 * onViewInflate then loads images, primes the view model and wires listeners. The tabs write a
 * mode index into the view model, a coroutine collecting that mode recolours them, and each button
 * reads the current mode at click time and sends it, plus one, in its intent.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.activity.DriverClassActivity
import com.torrerix.traffic.activity.DriverClassFragmentDestination
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassSecondBinding
import com.torrerix.traffic.viewmodel.DriverClassViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.CipherUtil2

class DriverClassFragmentSecond : BaseFragment<TrafficFragmentDriverClassSecondBinding>() {
    /**
     * Built directly rather than through a ViewModelProvider, so it is a plain object that lives
     * and dies with this fragment instance and is not retained across configuration changes.
     */
    private val viewModel = DriverClassViewModel()
    override fun inflateBinding(): TrafficFragmentDriverClassSecondBinding {
        // Each helper gets the application context, which outlives this fragment and its activity;
        // all three are initialized on every call, before the binding is inflated.
        FileReadUtils.init(requireContext().applicationContext)
        DatabaseProvider.setContext(requireContext().applicationContext)
        AppInitializer.init(requireContext().applicationContext)
        return (TrafficFragmentDriverClassSecondBinding.inflate(LayoutInflater.from(requireContext())))
    }

    @SuppressLint("")
    override fun onViewInflate() {
        // 颜色状态元组
        val selectedTabColors = Pair(Color.parseColor(CipherUtil2.decrypt("")), Color.parseColor(CipherUtil2.decrypt("")))
        // In both pairs the first colour is the tab background and the second is its text colour,
        // as the mode collector applies them; Color.parseColor throws IllegalArgumentException if
        // a decrypted value is not a valid colour string.
        val unselectedTabColors = Pair(Color.parseColor( CipherUtil2.decrypt("")), Color.parseColor(CipherUtil2.decrypt("")))
        // 加载背景图片和图标
        GlideUtils.load(
            requireContext().applicationContext,
            binding.root,
            CipherUtil2.decrypt(""), placeholderDrawable = context?.let { ColorDrawable(
                Color.parseColor(
                    CipherUtil2.decrypt(
                        ""
                    )
                )) }
        )
        GlideUtils.load(requireContext(), binding.orderBtn, CipherUtil2.decrypt(""))
        GlideUtils.load(requireContext(), binding.choose100Btn, CipherUtil2.decrypt(""))
        GlideUtils.load(requireContext(), binding.skillBtn, CipherUtil2.decrypt(""))
        GlideUtils.load(requireContext(), binding.wrongQueBtn, CipherUtil2.decrypt(""))

        // 初始化 ViewModel 数据
        viewModel.updateCompletedQuestions()
        // 加载数据
        viewModel.initDatabase(requireContext())
        // 设置点击事件
        binding.orderBtn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Entry2.description)
            // The order button sends 1 here and the 100-question button sends 2, while the skill
            // and wrong-question buttons send no such number.
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            // The mode is read when the button is clicked, so it follows the selected tab: mode 0
            // from sub1 is sent as 1, and mode 1 from sub4 is sent as 2.
            intent.putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
            startActivity(intent)
        }
        
        binding.choose100Btn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Entry2.description)
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            intent.putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
            startActivity(intent)       }
        
        binding.skillBtn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Skill2.description)
            intent.putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
            startActivity(intent)        }
        
        binding.wrongQueBtn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), DriverClassFragmentDestination.Wrong2.description)
            intent.putExtra(CipherUtil2.decrypt(""), viewModel.mode.value + 1)
            startActivity(intent)      }
        // 设置 Tab 点击事件
        binding.sub1.setOnClickListener {
            // Tab clicks only update the view model; the colours change in the mode collector
            // below.
            viewModel.setMode(0)
        }
        binding.sub4.setOnClickListener {
            viewModel.setMode(1)
        }
        // 收集选中状态变化
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed and binding is not touched afterwards.
            viewModel.mode.collect { selectedIndex ->
                when (selectedIndex) {
                    // Only 0 highlights sub1; any other mode value, including 1 from sub4, falls
                    // to the else branch and highlights sub4.
                    0 -> {
                        binding.sub1.setBackgroundColor(selectedTabColors.first)
                        binding.sub1.setTextColor(selectedTabColors.second)
                        binding.sub4.setBackgroundColor(unselectedTabColors.first)
                        binding.sub4.setTextColor(unselectedTabColors.second)
                    }
                    else -> {
                        binding.sub4.setBackgroundColor(selectedTabColors.first)
                        binding.sub4.setTextColor(selectedTabColors.second)
                        binding.sub1.setBackgroundColor(unselectedTabColors.first)
                        binding.sub1.setTextColor(unselectedTabColors.second)
                    }
                }
            }
        }

        // 收集 Tab 文本尺寸变化
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.completedType1.collect { size ->
                // 仅读取当前选中项
                viewModel.mode.value
            }
        }

        // 收集数量变化
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.completedType2.collect { count ->
                // 仅读取当前选中项
                viewModel.mode.value
            }
        }
    }
}
