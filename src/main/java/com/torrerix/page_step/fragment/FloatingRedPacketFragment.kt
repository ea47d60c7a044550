/*
 * Shows a floating red packet only for users that the reward view model reports as new, or whose
 * reward flag is already stored. Reward data from that view model is forwarded into the shared
 * RewardStore. Each loading change from TravelLiveDataHolder requests the new-user status again
 * until the flag is stored. Tapping the packet opens a reward dialog; confirming plays a video ad,
 * and when the ad closes or completes the packet is hidden and a reward is requested. Image URLs
 * come from a JSON argument, with coded defaults filling any blank field.
 */
package com.torrerix.page_step.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.FloatingRedPacketData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentFloatingRedPacketBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RewardStore
import unnamed.RewardViewModel
import unnamed.ToastHelper2
import unnamed.TravelLiveDataHolder

class FloatingRedPacketFragment :BaseFragment<CommonSdkFunFragmentFloatingRedPacketBinding>(){
    var data: FloatingRedPacketData = FloatingRedPacketData()


    /**
     * Built with a plain constructor, so its state lives and dies with this fragment instance and
     * is not kept across recreation.
     */
    val manager: RewardViewModel = RewardViewModel()

    /**
     * A shared holder, so reward values posted here reach observers outside this fragment.
     */
    private val liveDataHolder = RewardStore

    override fun onDestroy() {
        super.onDestroy()
        manager.saveNewUserFlag(requireContext(), false) // 页面销毁时直接置为false
    }

    override fun inflateBinding(): CommonSdkFunFragmentFloatingRedPacketBinding =
        CommonSdkFunFragmentFloatingRedPacketBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onViewInflate() {
        // 转发奖励数据
        manager.firstRewardLiveData.observe(this) {
            // postValue is used so forwarding works even if the source emits off the main thread.
            liveDataHolder.rewardData.postValue(it)
        }
        manager.newUserLiveData.observe(this) {
            // `it == true` treats a null status as not new; once shown, the flag is stored true so
            // the packet stays visible on later emissions.
            if (it == true||manager.isRewardFlagSet(requireContext())) {
                manager.saveNewUserFlag(requireContext(), true)
                binding.root.visibility = View.VISIBLE
            } else {
                binding.root.visibility = View.GONE
                // 不是新用户，直接隐藏红包
            }
        }

        TravelLiveDataHolder.loading.observe(this){ loading ->
            Log.d(CipherUtil2.decode(""), CipherUtil2.decode("") + CipherUtil2.decode(if (loading) "" else ""))
            if (!manager.isRewardFlagSet(requireContext())){
                manager.fetchNewUserStatus()
            }
        }

        binding.redPackIv.setOnClickListener {
            RedPacketRewardDialog(requireContext(), data.redPacketUrl,data.titleUrl,data.conUrl, onCertain = {
                requireActivity().apply {
                    // Either ad ending hides the packet and requests the plain, non-doubled reward
                    // with a one-second toast.
                    VideoUtils.playVideo(this,object : BusinessAdLoader.AdListener{
                        override fun onAdClosed() {
                            binding.root.visibility = View.GONE
                            manager.fetchDoubledReward(doubling = false)
                            ToastHelper2.showToast(requireContext(), CipherUtil2.decode(""), 1000L)
                        }

                        override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                            binding.root.visibility = View.GONE
                            manager.fetchDoubledReward(doubling = false)
                            ToastHelper2.showToast(requireContext(), CipherUtil2.decode(""), 1000L)
                        }

                        override fun onShown(ecpm: Int?) {
                        }

                    })
                }

            }, onDismiss = {}).show()
        }
        // A missing argument yields an empty string, which skips the JSON branch and keeps the
        // defaults set next.
        val args = arguments?.getString(CipherUtil2.decode("")) ?: ""
        data.bgImgUrl = CipherUtil2.decode("")
        data.redPacketUrl = CipherUtil2.decode("")
        data.titleUrl= ""
        data.conUrl = CipherUtil2.decode("")
        if (args.isNotBlank()){
            // Gson replaces the whole object, dropping the defaults above, so each URL is checked
            // and refilled below.
            data = Gson().fromJson(args,FloatingRedPacketData::class.java)
            if (data.redPacketUrl.isNullOrBlank()){
                data.redPacketUrl = CipherUtil2.decode("")
            }
            if (data.titleUrl.isNullOrBlank()){
                data.titleUrl= ""
            }
            if (data.conUrl.isNullOrBlank()){
                data.conUrl = CipherUtil2.decode("")
            }
            if (data.bgImgUrl.isBlank()){
                data.bgImgUrl = CipherUtil2.decode("")
            }

        }
        // Loads the background URL, default or parsed, into the packet image.
        ImageLoader2.with(requireContext().applicationContext).load(data.bgImgUrl).into(binding.redPackIv)

    }

}
