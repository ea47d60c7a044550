/*
 * Provides a minimal BaseActivity subclass that inflates JlZeroPurchaseThirdDialogBinding and
 * takes its splash ad from TorreRixPaymentAdHelper.getAdForFromType. Every other hook is left
 * empty.
 */
package com.ju.lang.page.payment

import android.view.LayoutInflater
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding

class TestActivity : BaseActivity<JlZeroPurchaseThirdDialogBinding>() {
    override fun createSplashAd(): TorreRixPaymentAd {
        return TorreRixPaymentAdHelper.getAdForFromType()
    }

    override fun initView() {
    }

    override fun initAds() {

    }

    override fun inflateBinding(): JlZeroPurchaseThirdDialogBinding {
        val binding = JlZeroPurchaseThirdDialogBinding.inflate(LayoutInflater.from(this))
        return binding
    }

    override fun onMainContentReady() {

    }

    /**
     * None of these doOn* overrides calls the callback it receives.
     */
    override fun doOnInit(callback: () -> Unit) {
    }

    override fun doOnStart(callback: () -> Unit) {
    }

    override fun doOnReady(callback: () -> Unit) {
    }

    override fun doOnComplete(callback: () -> Unit) {
    }
}
