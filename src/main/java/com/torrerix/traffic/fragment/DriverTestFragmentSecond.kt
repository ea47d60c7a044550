/*
 * Fragment that lets the user pick one of two test subjects, shows test statistics and starts the
 * test screen. inflateBinding sets up the database and app initializer with the application
 * context before inflating the layout. onViewInflate then wires the two subject buttons to the
 * view model, collects the selected subject to recolor those buttons, and collects the statistics
 * to fill three text fields. The start button opens DriverTestActivity with the currently selected
 * subject as an extra.
 */
package com.torrerix.traffic.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.activity.DriverTestActivity
import com.torrerix.traffic.databinding.TrafficFragmentDriverTestSecondBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DriverTestFragmentSecond : BaseFragment<TrafficFragmentDriverTestSecondBinding>() {

    /**
     * Created directly as a field, so its state lives only as long as this fragment instance.
     */
    private val viewModel = com.torrerix.traffic.viewmodel.DriverTestViewModel()

    /**
     * Lazy because viewLifecycleOwner exists only once the view is created; collectors launched
     * here are cancelled when the view is destroyed.
     */
    private val fragmentScope: LifecycleCoroutineScope by lazy { viewLifecycleOwner.lifecycleScope }

    override fun inflateBinding(): TrafficFragmentDriverTestSecondBinding {
        // The application context is stored rather than the fragment's, so the stored reference
        // does not keep the activity alive.
        DatabaseProvider.setContext(this.requireContext().applicationContext)
        unnamed.AppInitializer.initialize(requireContext().applicationContext)

        val tempBin = TrafficFragmentDriverTestSecondBinding.inflate(LayoutInflater.from(requireContext()))
        return tempBin
    }

    override fun onViewInflate() {
        GlideUtils.load(
            context = requireContext().applicationContext,
            view = binding.root,
            path = unnamed.CipherUtil2.decrypt(""),
            placeholderDrawable =  when {
                context == null -> null
                else -> ColorDrawable(Color.parseColor(unnamed.CipherUtil2.decrypt("")))
            }
        )
        // In both pairs, first is the background color and second is the text color, as used in
        // the collector below.
        val selectedPair = Pair(
            Color.parseColor(unnamed.CipherUtil2.decrypt("")),
            Color.parseColor(unnamed.CipherUtil2.decrypt(""))
        )
        val unselected = Pair(
            Color.parseColor(unnamed.CipherUtil2.decrypt("")),
            Color.parseColor(unnamed.CipherUtil2.decrypt(""))
        )
        viewModel.initData()
        viewModel.initDatabase(requireContext())
        binding.sub1.setOnClickListener {
            // sub1 selects subject 1 and sub4 selects subject 2.
            viewModel.setSub(1)
        }
       binding.sub4.setOnClickListener {
           viewModel.setSub(2)
       }
        binding.startTest.setOnClickListener {
            val intent = Intent(requireContext(), DriverTestActivity::class.java)
            // Sends whatever subject the view model holds at click time.
            intent.putExtra(unnamed.CipherUtil2.decrypt(""), viewModel.getSub().value)
            startActivity(intent)
        }
        fragmentScope.launch {
            viewModel.getSub().collect { flag ->
                Log.d(TAG, unnamed.CipherUtil2.decrypt("") + flag)
                // 在这里进行更新界面的操作
                when(flag){
                    1->{
                        binding.sub1.setBackgroundColor(selectedPair.first)
                        binding.sub4.setBackgroundColor(unselected.first)
                        binding.sub1.setTextColor(selectedPair.second)
                        binding.sub4.setTextColor(unselected.second)
                    }
                    2 -> {
                        binding.sub1.setBackgroundColor(unselected.first)
                        binding.sub4.setBackgroundColor(selectedPair.first)
                        binding.sub1.setTextColor(unselected.second)
                        binding.sub4.setTextColor(selectedPair.second)
                    }
                }
            }
        }
        fragmentScope.launch {
            // Each emission overwrites all three fields with times, average and pass.
            viewModel.getStats().collect { flag ->
                binding.times.text = flag.times.toString()
                binding.even.text = flag.average.toString()
                binding.pass.text = flag.pass.toString()
            }
        }
    }

    companion object {
        /**
         * Exposes TAG to Java as a static field rather than through a companion getter.
         */
        @JvmField
        val TAG: String = unnamed.CipherUtil2.decrypt("")
    }
}
