/*
 * Reads a JSON config and a JSON game list from the fragment arguments and adds one
 * TopGeniusGameView per list entry to the binding's container, each tinted with the config's theme
 * color. When TravelLiveDataHolder.finished emits, a red packet dialog opens; confirming it plays
 * a video ad through VideoUtils. Finishing the ad requests a reward from RewardViewModel, and the
 * first result is forwarded to the shared RewardStore.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.TopGeniusGameViewData
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkFragmentGameEntranceBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.view.TopGeniusGameView
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.CipherUtil2
import unnamed.RewardStore
import unnamed.RewardViewModel
import unnamed.ToastHelper2
import unnamed.TravelLiveDataHolder

// 天才游戏页面
class TopGeniusGameFragment : BaseFragment<CommonSdkFragmentGameEntranceBinding>(){
    // 基础配置数据
    private var viewData = TopGeniusGameViewData()

    // 游戏列表数据
    private var gameList = mutableListOf<TopGeniusListData>()
    // 奖励请求
    private val viewModel: RewardViewModel = RewardViewModel()

    override fun onViewInflate() {
        // postValue hands the reward to the main thread, so RewardStore observers receive it on a
        // later main-loop pass rather than inside this callback.
        viewModel.firstRewardLiveData.observe(this@TopGeniusGameFragment){
            RewardStore.rewardData.postValue(it)
        }
        TravelLiveDataHolder.finished.observe(this@TopGeniusGameFragment) {
            showRedPacketDialog()
        }
        initData()
    }

    private fun initData(){
        // A missing bundle or missing key both become an empty string, so the default
        // TopGeniusGameViewData stays in use and its theme color and URLs apply.
        val baseViewData = arguments?.getString(CipherUtil2.decrypt(""))?: ""
        if (baseViewData.isNotBlank()){
            viewData = Gson().fromJson(baseViewData, TopGeniusGameViewData::class.java)
        }

        val gameListData = arguments?.getString(CipherUtil2.decrypt(""))?: ""
        if (gameListData.isNotBlank()){
            // The TypeToken keeps the generic element type, so Gson builds TopGeniusListData
            // objects instead of plain maps.
            gameList = Gson().fromJson(gameListData,object : TypeToken<MutableList<TopGeniusListData>>(){}.type)
            // Views are added in list order; an empty JSON array adds nothing.
            gameList.forEach { item->
                val topGeniusGameView = TopGeniusGameView(requireContext()).bindListData(item)
                    .applyBackgroundColor(viewData.themeColor)
                getBinding().container.addView(topGeniusGameView)
            }
        }
    }


    /**
     * 展示红包弹框
     */
    private fun showRedPacketDialog() {
        RedPacketRewardDialog(requireContext(),viewData.redPacketUrl,"",viewData.conUrl,
            onDismiss = {},
            onCertain = {
                VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                    override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                        // The reward is requested with doubling set to false after the ad
                        // completes.
                        viewModel.fetchDoubledReward(doubling = false)
                        ToastHelper2.instance.showToast(requireContext(), CipherUtil2.decrypt(""), 1000) }
                    // Closing the ad only shows a toast and requests no reward here.
                    override fun onAdClosed() {
                        ToastHelper2.instance.showToast(requireContext(), CipherUtil2.decrypt(""), 1000) }
                    override fun onShown(ecpm: Int?) {}
                })
            }).show()
    }

    override fun createBinding() = CommonSdkFragmentGameEntranceBinding.inflate(LayoutInflater.from(requireContext()))

}
