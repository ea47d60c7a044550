/*
 * A Fragment that shows a payment-failure layout whose button calls the callback on the first tap
 * only. A flag ignores later taps, but each tap is still reported to click analytics. The
 * lifecycle overrides forward visibility changes to the fragment tracker.
 */
package com.ju.lang.page.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TorreRixPaymentFailDialog(
    private val callback: () -> Unit
) : Fragment() {
    /**
     * Once set, this never resets for this instance, so callback runs at most once.
     */
    private var clicked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.jl_payment_fail_dialog, null)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initViews(view: View) {
        // Because of the ?. call, no listener is set if the layout lacks tv_btn, and callback can
        // then never run.
        view.findViewById<AppCompatTextView>(R.id.tv_btn)?.setOnClickListener { clickedView ->
            if (!clicked) {
                clicked = true
                callback()
            }
            // This runs for every tap, including repeats that the flag ignores.
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    /**
     * These overrides only call super and then report the lifecycle change to analytics.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
