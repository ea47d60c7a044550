/*
 * Shows a dialog that fills up to three icon-and-text slots from
 * TorreRixZeroPurchaseData.currentList and offers two exits, the continues view and the goToApp
 * button, which call the dismiss and goToApp callbacks. When the view inflates, a countdown starts
 * on a main-thread handler and calls dismiss when it reaches zero. If the list has exactly three
 * entries, initData cancels that countdown and restyles the dialog. Both click handlers and
 * onDestroy remove the pending tick, so the timer does not fire after the dialog is left.
 */
package com.ju.lang.page.payment.dialog

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding
import com.torrerix.component.fragment.BaseFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ClickOnceTracker
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TorreRixZeroPurchaseThirdDialog(private val dismiss: () -> Unit,
                                    private val goToApp: () -> Unit) :
    BaseFragment<JlZeroPurchaseThirdDialogBinding>() {

    /**
     * The count starts at COUNT_DOWN_TIME. For example, with a start of 3 the label reads 3, then
     * 2 after two seconds, 1 after three seconds, and 0 after four seconds, when dismiss runs.
     */
    private var countDown = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val handler = Handler(Looper.getMainLooper())

    // Ticks once a second; closes the dialog when the count reaches zero
    private val countDownRunnable = object : Runnable {
        override fun run() {
            countDown--
            binding.continues.text = CipherUtil2.decode("") + countDown + CipherUtil2.decode("")
            // The runnable reschedules itself only while the count is positive, so the timer
            // reaches dismiss only once.
            if (countDown > 0) {
                handler.postDelayed(this, 1000)
            } else {
                dismiss()
            }
        }
    }

    private fun showCountDown() {
        binding.continues.text = CipherUtil2.decode("") + countDown + CipherUtil2.decode("")
        handler.postDelayed(countDownRunnable, 2000)
    }

    /**
     * This set stays empty until onViewInflate fills it. Because mutableSetOf keeps insertion
     * order, elementAt(0), (1) and (2) map to slots 1, 2 and 3.
     */
    private var pairs: Set<Pair<ImageView, TextView>> = mutableSetOf()

    private fun initData() {
        TorreRixZeroPurchaseData.currentList.forEachIndexed { index, torreRixZeroPurchaseBean ->
            val pair = pairs.elementAt(index % 3)
            ImageLoader2.with(requireContext().applicationContext)
                .load(torreRixZeroPurchaseBean.icon)
                .into(pair.first)
            pair.second.text = torreRixZeroPurchaseBean.desc
        }
        if (TorreRixZeroPurchaseData.currentList.size == 3) {
            binding.title.text = CipherUtil2.decode("")
            binding.continues.visibility = View.GONE
            binding.goToApp.setBackgroundResource(R.drawable.jl_zero_purchase_bt)
            binding.goToApp.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            // This cancel works only because onViewInflate calls initData after showCountDown has
            // already posted the first tick.
            handler.removeCallbacks(countDownRunnable)
        }
    }

    override fun createBinding(): JlZeroPurchaseThirdDialogBinding {
        return JlZeroPurchaseThirdDialogBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending tick keeps the runnable from touching the binding after the
        // fragment is destroyed.
        handler.removeCallbacks(countDownRunnable)
    }

    override fun onViewInflate() {
        pairs = mutableSetOf(
            Pair(binding.iv1, binding.tv1),
            Pair(binding.iv2, binding.tv2),
            Pair(binding.iv3, binding.tv3)
        )
        showCountDown()
        binding.continues.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                ClickOnceTracker.runOnce(binding.continues.id, {
                    // The timer is cancelled before the callback runs, so a later tick cannot call
                    // dismiss again.
                    handler.removeCallbacks(countDownRunnable)
                    dismiss()
                }, {})
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        binding.goToApp.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                ClickOnceTracker.runOnce(binding.goToApp.id, {
                    handler.removeCallbacks(countDownRunnable)
                    goToApp()
                }, {})
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        initData()
    }
}
