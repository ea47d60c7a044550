/*
 * Shows a sequence of puzzle images and, when the puzzle view reports it is finished, opens a
 * reward dialog whose two actions either move on to the next puzzle or play a video that ends in a
 * doubled-reward request. The puzzle list and the dialog's image settings both arrive as JSON
 * strings in the fragment arguments and are parsed with Gson in onViewInflate. showNextPuzzle
 * draws from remainingList, a shuffled copy of puzzleList, so each puzzle appears once per round.
 * Rewards delivered through firstRewardLiveData reset the puzzle image and are forwarded to
 * RewardStore.rewardData.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.PuzzleListData
import com.torrerix.page_step.data.PuzzleViewData
import com.torrerix.page_step.databinding.CommonSdkFragmentPuzzleBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.CipherUtil2
import unnamed.RewardStore
import unnamed.RewardViewModel
import unnamed.ToastHelper2

class PuzzleFragment : BaseFragment<CommonSdkFragmentPuzzleBinding>() {

    private val rewardViewModel = RewardViewModel()
    private var puzzleList: List<PuzzleListData> = mutableListOf()
    /**
     * Puzzles not yet shown in the current round; showNextPuzzle takes from the front and refills
     * it when it runs empty.
     */
    private var remainingList: MutableList<PuzzleListData> = mutableListOf()
    /**
     * The finish callback reads this only when it fires, so the argument parsing and fallbacks
     * applied at the end of onViewInflate still reach the dialog even though they run after the
     * callback is registered.
     */
    private var viewData = PuzzleViewData()
    override fun inflateBinding(): CommonSdkFragmentPuzzleBinding =
        CommonSdkFragmentPuzzleBinding.inflate(LayoutInflater.from(this.requireContext()))

    override fun onViewInflate() {
        val rewardBtUrl = CipherUtil2.decrypt("")
        // Observing with the fragment as lifecycle owner limits delivery to while the fragment is
        // active.
        rewardViewModel.firstRewardLiveData.observe(this) { data ->
            getBinding().puzzleView.setImgUrl(CipherUtil2.decrypt(""))
            RewardStore.rewardData.postValue(data)
        }
        val puzzleListJson = arguments?.getString(CipherUtil2.decrypt("")) ?: ""
        // A missing or blank argument leaves puzzleList empty, and showNextPuzzle then shows a
        // fixed image instead.
        if (puzzleListJson.isNotBlank()) {
            puzzleList =
                Gson().fromJson(puzzleListJson, object : TypeToken<List<PuzzleListData>>() {}.type)
        }
        showNextPuzzle()
        getBinding().puzzleView.setFinishCallBack {
            val dialog = RedPacketRewardDialog(
                requireContext(),
                viewData.redPacketUrl,
                viewData.titleUrl,
                "",
                rewardBtUrl,
                {
                    showNextPuzzle()
                    ToastHelper2.instance.showToast(
                        this@PuzzleFragment.requireContext(),
                        CipherUtil2.decrypt(""), 1000
                    )
                }
            ) {
                // The video path requests the doubled reward both on completion and on load
                // failure, while onFailed only advances to the next puzzle.
                VideoUtils.playVideo(
                    this@PuzzleFragment.requireActivity(),
                    object : BusinessAdLoader.AdListener {
                        override fun onAdClosed() {}

                        override fun onAdComplete(
                            ecpm: Int?,
                            sameResource: Boolean?,
                            adType: Int?,
                            adPlaform: String?
                        ) {
                            rewardViewModel.fetchDoubledReward(false)
                            ToastHelper2.instance.showToast(
                                this@PuzzleFragment.requireContext(),
                                CipherUtil2.decrypt(""), 1000
                            )
                        }

                        override fun onShown(ecpm: Int?) {}
                    },
                    object : VideoUtils.PlayCallback {
                        override fun onFailed() {
                            showNextPuzzle()
                            ToastHelper2.instance.showToast(
                                this@PuzzleFragment.requireContext(),
                                CipherUtil2.decrypt(""), 1000
                            )
                        }

                        override fun onLoadFailed() {
                            rewardViewModel.fetchDoubledReward(false)
                            ToastHelper2.instance.showToast(
                                this@PuzzleFragment.requireContext(),
                                CipherUtil2.decrypt(""), 1000
                            )
                        }

                        override fun onClosed(isReward: Boolean) {

                        }
                    })
            }
            dialog.show()
        }
        val titleUrl = CipherUtil2.decrypt("")
        val redPacketUrl = CipherUtil2.decrypt("")
        val puzzleViewData = arguments?.getString(CipherUtil2.decrypt("")) ?: ""
        if (puzzleViewData.isNotBlank()) {
            viewData =
                Gson().fromJson(puzzleViewData, PuzzleViewData::class.java)
        }
        // Values from the arguments win; the fallbacks fill only fields that are null or blank.
        if (viewData.titleUrl.isNullOrBlank()) {
            viewData.titleUrl = titleUrl
        }
        if (viewData.redPacketUrl.isNullOrBlank()) {
            viewData.redPacketUrl = redPacketUrl
        }

    }

    // Reshuffles the full list once every puzzle has been shown.
    private fun showNextPuzzle() {
        if (puzzleList.isNotEmpty()) {
            if (remainingList.isEmpty()) {
                // With three puzzles A, B, C, a shuffle might give [B, C, A]; three calls show B,
                // C, A in turn, and the fourth reshuffles, which can show A again right after A.
                remainingList = puzzleList.shuffled().toMutableList()
            }
            // A null puzzleUrl is passed on as an empty string.
            getBinding().puzzleView.setImgUrl(remainingList[0].puzzleUrl ?: "")
            remainingList.removeAt(0)
        } else {
            getBinding().puzzleView.setImgUrl(CipherUtil2.decrypt(""))
        }
    }
}
