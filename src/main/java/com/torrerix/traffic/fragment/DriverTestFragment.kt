/*
 * Shows a driver test screen where the user picks one of two subjects, sees statistics, and starts
 * a test. The view model's subject flow recolours the two subject buttons, and its stats flow
 * fills three text fields. The start button passes the currently selected subject to
 * DriverTestActivity as an intent extra. Database and app setup run in inflateBinding, and the
 * view model's data and database are initialised in onViewInflate before any listener or collector
 * is attached.
 */
package com.torrerix.traffic.fragment

import android.graphics.Color
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.activity.DriverTestActivity
import com.torrerix.traffic.databinding.TrafficFragmentDriverTestBinding
import com.torrerix.traffic.viewmodel.DriverTestViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.CipherUtil2

class DriverTestFragment : BaseFragment<TrafficFragmentDriverTestBinding>() {
    companion object {
        @JvmField
        val TAG = CipherUtil2.decrypt(
            ""
        )
    }

    /**
     * Created directly with the fragment, so each fragment instance gets its own view model and
     * state.
     */
    private val viewModel = DriverTestViewModel()
    override fun inflateBinding(): TrafficFragmentDriverTestBinding {
        // These global setters receive the application context, not the fragment's, so they hold
        // no reference to the hosting activity.
        DatabaseProvider.setContext(requireContext().applicationContext)
        AppInitializer.init(requireContext().applicationContext)
        return TrafficFragmentDriverTestBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        GlideUtils.loadBackground(
            requireContext().applicationContext,
            binding.root,
            CipherUtil2.decrypt(
                ""
            ),
            placeholderDrawable = (if (context == null) null else ColorDrawable(
                Color.parseColor(
                    CipherUtil2.decrypt(
                        ""
                    )
                )
            ))
        )
        // Each pair holds a background colour first and a text colour second, matching the
        // setBackgroundColor and setTextColor calls below.
        val subColor4Select = Pair(
            Color.parseColor(
                CipherUtil2.decrypt(
                    ""
                )
            ),
            Color.parseColor(
                CipherUtil2.decrypt(
                    ""
                )
            )
        )
        val subColor4UnSelect = Pair(
            Color.parseColor(
                CipherUtil2.decrypt(
                    ""
                )
            ),
            Color.parseColor(
                CipherUtil2.decrypt(
                    ""
                )
            )
        )
        viewModel.initData()
        viewModel.initDatabase(requireContext())
        binding.sub1.setOnClickListener {
            viewModel.setSub(1)
        }

        // The sub4 button selects value 2, not 4; the collector below only handles 1 and 2.
        binding.sub4.setOnClickListener {
            viewModel.setSub(2)
        }


        // The extra carries the subject value read at the moment of the click.
        binding.startTest.setOnClickListener {
            startActivity(
                Intent(requireContext(), DriverTestActivity::class.java).apply {
                    putExtra(
                        CipherUtil2.decrypt(
                            ""
                        ),
                        viewModel.getSub().value
                    )
                }
            )
        }

        // Both collectors stop when the view's lifecycle ends; a subject other than 1 or 2 leaves
        // the button colours unchanged.
        fragmentScope.launch {
            viewModel.getSub().collect {
                Log.d(TAG, CipherUtil2.decrypt("") + it)
                when (it) {
                    1 -> {
                        binding.sub1.setBackgroundColor(subColor4Select.first)
                        binding.sub4.setBackgroundColor(subColor4UnSelect.first)
                        binding.sub1.setTextColor(subColor4Select.second)
                        binding.sub4.setTextColor(subColor4UnSelect.second)
                    }

                    2 -> {
                        binding.sub1.setBackgroundColor(subColor4UnSelect.first)
                        binding.sub4.setBackgroundColor(subColor4Select.first)
                        binding.sub1.setTextColor(subColor4UnSelect.second)
                        binding.sub4.setTextColor(subColor4Select.second)
                    }
                }
            }
        }

        fragmentScope.launch {
            // Each stats emission overwrites all three fields, showing the count, average and pass
            // values as plain numbers.
            viewModel.getStats().collect {
                binding.times.text = it.times.toString()
                binding.even.text = it.average.toString()
                binding.pass.text = it.pass.toString()

            }
        }

    }

    /**
     * Resolved on first access, which must come after the view exists, because viewLifecycleOwner
     * throws before then.
     */
    private val fragmentScope by lazy { viewLifecycleOwner.lifecycleScope }

}
