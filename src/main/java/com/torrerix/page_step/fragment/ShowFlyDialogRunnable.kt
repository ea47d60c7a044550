/*
 * Plays the reward animation for an amount. The fly view starts from the middle of the root view
 * and is then sent to the bottom centre of the money layout. On arrival it shows "+amount", then
 * hides the tip and the fly view one second later.
 */
package com.torrerix.page_step.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding
import unnamed.CipherUtil2

internal class ShowFlyDialogRunnable(
    private val fragment: StepFragment,
    private val amount: Float,
) : Runnable {
    override fun run() {
        Log.d(fragment.logTag, CipherUtil2.decode(""))
        val binding = fragment.binding as CommonSdkStepFragmentStepBinding
        // The target is stored in the fragment's fields; for example, x=40 with width 200 gives
        // 140, and y=60 with height 80 gives 140.
        fragment.pointProgress = binding.moneyLayout.x + binding.moneyLayout.width / 2f
        fragment.optionProgress = binding.moneyLayout.y + binding.moneyLayout.height
        binding.flyView.setTarget(fragment.pointProgress, fragment.optionProgress)
        binding.flyView.visibility = View.VISIBLE

        binding.flyView.startFly(
            binding.root.width / 2f,
            binding.root.height / 2f,
            100f,
        ) {
            // The target is set again after the first leg, using the stored values.
            binding.flyView.setTarget(fragment.pointProgress, fragment.optionProgress)
            binding.flyView.flyToTarget {
                binding.addTips.text = "+" + String.format(CipherUtil2.decode(""), amount)
                binding.addTips.visibility = View.VISIBLE
                // Posting to the main looper runs the hiding step on the UI thread after 1000 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.addTips.visibility = View.GONE
                    binding.flyView.visibility = View.GONE
                }, 1000)
            }
        }
    }
}
