/*
 * Runs two once-per-second tickers on the main looper. The first lowers amount and rewrites the
 * minute and second views from its formatted time. The second lowers countDownSeconds in the
 * reward text and, at zero, stops the first ticker and calls dismiss. Tapping reward stops both
 * and calls dismiss through a once-only click guard, and onDestroy removes both callbacks.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.databinding.JlZeroPurchaseFirstDialogBinding
import com.torrerix.component.fragment.BaseFragment
import com.relax.game.business.config.CommonConfig
import unnamed.ClickOnceTracker
import unnamed.StringDecoder
import unnamed.TimeUtils2

class TorreRixZeroPurchaseFirstDialog(
    private val dismiss: () -> Unit
) : BaseFragment<JlZeroPurchaseFirstDialogBinding>() {
    /**
     * Seconds passed to formatSecondsAsHms; the ticker lowers this by one each second and has no
     * lower bound of its own.
     */
    private var amount = 900
    private val mainHandler = Handler(Looper.getMainLooper())
    private val amountTicker = object : Runnable {
        override fun run() {
            amount--
            bindAmountViews()
            // Reposts itself, so it runs until a removeCallbacks call elsewhere stops it.
            mainHandler.postDelayed(this, 1000)
        }
    }

    private var countDownSeconds = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val countDownHandler = Handler(Looper.getMainLooper())
    private val countDownTicker = object : Runnable {
        override fun run() {
            countDownSeconds--
            binding.reward.text = StringDecoder.decode("") + countDownSeconds + StringDecoder.decode("")
            // Example: starting at 3, ticks show 2, 1 and 0, and the tick that reaches 0 dismisses
            // instead of reposting.
            if (countDownSeconds > 0) {
                countDownHandler.postDelayed(this, 1000)
            } else {
                mainHandler.removeCallbacks(amountTicker)
                dismiss.invoke()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing both tickers here keeps pending ticks from touching the binding after destroy.
        mainHandler.removeCallbacks(amountTicker)
        countDownHandler.removeCallbacks(countDownTicker)
    }

    override fun inflateBinding(): JlZeroPurchaseFirstDialogBinding {
        return JlZeroPurchaseFirstDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun setupContent() {
        initView()
    }

    private fun initView() {
        startAmountTicker()
        showCountDown()
        binding.reward.setOnClickListener {
            // Guarded click: stops both tickers and closes the dialog
            ClickOnceTracker.runOnce(binding.reward.id, {
                mainHandler.removeCallbacks(amountTicker)
                countDownHandler.removeCallbacks(countDownTicker)
                dismiss.invoke()
            }, {})
        }
        showCity()
    }

    private fun startAmountTicker() {
        // Binds once right away so the views show the starting value before the first tick.
        bindAmountViews()
        mainHandler.postDelayed(amountTicker, 1000)
    }

    private fun bindAmountViews() {
        val split =
            TimeUtils2.formatSecondsAsHms(amount).split(StringDecoder.decode(""))
        // Uses the second and third parts of the formatted time, so the split must yield at least
        // three pieces.
        binding.minute.text = split[1]
        binding.second.text = split[2]
    }

    private fun showCountDown() {
        binding.reward.text = StringDecoder.decode("") + countDownSeconds + StringDecoder.decode("")
        countDownHandler.postDelayed(countDownTicker, 1000)
    }

    private fun showCity() {
        // A blank configured city falls back to a decoded default.
        val city = CommonConfig.city.ifBlank { StringDecoder.decode("") }
        binding.region.text = city + StringDecoder.decode("")
    }
}
