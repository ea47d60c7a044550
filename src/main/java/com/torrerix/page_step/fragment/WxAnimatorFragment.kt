/*
 * Shows a view filled from a JSON WxImageAnimatorViewData argument and, on tap, opens
 * PayoutsActivity with a StepViewData built from that same config. The click listener is set
 * before the argument is parsed. It reads viewData only when tapped, so it gets the parsed values.
 * A blank argument leaves the defaults in place.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.data.WxImageAnimatorViewData
import com.torrerix.page_step.databinding.CommonSdkIdiomFragmentWxImageAnimatorBinding
import unnamed.CipherUtil2
import unnamed.ThrottleAnimator

// 微信动画页面
class WxAnimatorFragment : BaseFragment<CommonSdkIdiomFragmentWxImageAnimatorBinding>(){
    // 基础配置数据
    var viewData = WxImageAnimatorViewData()


    override fun onViewInflate() {
        getBinding().view.setOnClickListener {
            // Taps inside the throttle window return early, so repeated quick taps start
            // PayoutsActivity only once.
            if (ThrottleAnimator.isPressThrottled()){
                return@setOnClickListener
            }
            val intent = Intent(requireContext(), PayoutsActivity::class.java).apply {
                // The config is copied field by field: the background image becomes crashUrl, the
                // two background colors become the start and end colors, and the red packet image
                // becomes redPacketUrl.
                val crashHome = StepViewData().apply {
                    crashUrl = viewData.bgImgUrl
                    crashStartColor = viewData.bgColorStart
                    crashEndColor = viewData.bgColorEnd
                    redPacketUrl = viewData.redPackUrl
                }
                putExtra(CipherUtil2.decrypt(""),Gson().toJson(crashHome))
            }
            startActivity(intent)
        }

        val baseViewData = arguments?.getString(CipherUtil2.decrypt(""))?: ""
        // When the argument is blank, setData is never called and the view keeps its layout
        // defaults.
        if (baseViewData.isNotBlank()){
            viewData = Gson().fromJson(baseViewData, WxImageAnimatorViewData::class.java)
            getBinding().view.setData(viewData)
        }
    }

    override fun createBinding() = CommonSdkIdiomFragmentWxImageAnimatorBinding.inflate(LayoutInflater.from(requireContext()))

}
