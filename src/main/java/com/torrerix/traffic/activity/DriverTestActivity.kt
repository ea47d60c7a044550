/*
 * Runs a paged driving test: the subject from the intent, defaulting to 1, tells the view model
 * which questions to load. The pager adapter shares that same view model, and each true value on
 * answerFlash advances the pager by one page. Loading is requested before the adapter is attached.
 */
package com.torrerix.traffic.activity

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.traffic.adapter.DriverTestAdapter
import com.torrerix.traffic.databinding.TrafficActivityDriverTestBinding
import com.torrerix.traffic.viewmodel.DriverTestExamViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import unnamed.StringDecoder

class DriverTestActivity : BaseActivity<TrafficActivityDriverTestBinding>() {
    override fun inflateBinding() =
        TrafficActivityDriverTestBinding.inflate(LayoutInflater.from(this))


    /**
     * Lazy creation defers ViewModelProvider until first use in onViewInflate, after the activity
     * is attached; the same instance is kept across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DriverTestExamViewModel::class.java]
    }

    override fun onViewInflate() {
        val subject = intent.getIntExtra(StringDecoder.decode(""), 1)
        viewModel.loadQuestionsByType(subject)
        binding.viewPager.adapter = DriverTestAdapter(this, viewModel)
        // Collection pauses while the lifecycle is below CREATED and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.answerFlash.collect {
                // move on to the next question shortly after an answer
                if (it) {
                    // A false emission is ignored; after a true one, the answered page stays
                    // visible for 200 ms before the pager moves.
                    delay(200)
                    binding.viewPager.currentItem += 1
                }
            }
        }
    }
}
