/*
 * Runs an odd-one-out word grid in which one cell holds the target word and every other cell holds
 * the decoy word. setupContent reads optional JSON view data, wires the adapter and the reward
 * observer, and builds the first 3-by-3 board; initClick then judges each tap. A correct pick
 * grows the grid by one, up to 6. A wrong pick, or clearing the 6-by-6 board, resets it to 3. The
 * busy flag, shared by the click handler and both feedback animations, blocks taps until an
 * animation or the 600 ms pause ends. Clearing the last board opens a red packet dialog, an
 * optional video ad, and then a cash dialog fed by rewardHelper's LiveData.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.R
import com.torrerix.page_step.adapter.SpotDifferencesAdapter
import com.torrerix.page_step.data.SpotDifferencesViewData
import com.torrerix.page_step.databinding.CommonSdkFragmentSpotDifferencesBinding
import com.torrerix.page_step.dialog.BaseRedPacketDialog
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.dialog.GameTipDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.DensityHelper
import unnamed.ImageLoader2
import unnamed.RewardViewModel

internal class SpotDifferencesFragment : BaseFragment<CommonSdkFragmentSpotDifferencesBinding>() {
    private lateinit var adapter: SpotDifferencesAdapter

    /**
     * Stays between 3 and 6. It sets both the GridLayoutManager span and the cell count gridSize *
     * gridSize, so 4 gives a 4-column grid of 16 cells.
     */
    private var gridSize: Int = 3           // 当前棋盘边长，初始 3

    /**
     * Set to true as soon as a tap is judged. It is cleared only by a feedback animation's end
     * callback or after the 600 ms level pause; taps arriving in between are dropped.
     */
    private var busy = false

    /**
     * Placed exactly once per board; decoyWord fills every other cell.
     */
    private var targetWord: String = ""
    private var decoyWord: String = CipherUtil2.decode("")

    /**
     * Each entry is target to decoy; a round draws one pair at random.
     */
    val wordPairs = arrayOf(
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode(""),
        CipherUtil2.decode("") to CipherUtil2.decode("")
    )
    /**
     * Replaced only when the argument string is non-blank; otherwise the default instance supplies
     * the tip and background image URLs used in initView.
     */
    var viewData: SpotDifferencesViewData = SpotDifferencesViewData()
    private val guessViewModel = IdiomGuessViewmodel()

    private val rewardHelper = RewardViewModel()

    override fun inflateBinding(): CommonSdkFragmentSpotDifferencesBinding {
        return CommonSdkFragmentSpotDifferencesBinding.inflate(
            LayoutInflater.from(
                this.requireContext()
            )
        )
    }

    /**
     * initView must run before buildBoard and initClick, because both touch the lateinit adapter,
     * which initView assigns.
     */
    override fun setupContent() {
        // A missing or blank argument keeps the default viewData; a non-blank string that is not
        // valid JSON makes Gson throw here.
        arguments?.getString(CipherUtil2.decode(""))?.let {
            if (it.isNotBlank()) {
                viewData = Gson().fromJson<SpotDifferencesViewData>(
                    it,
                    SpotDifferencesViewData::class.java
                )
            }
        }
        initView()
        observeReward()

        // 随机抽取一个词对
        val (t, d) = wordPairs.random()
        targetWord = t
        decoyWord = d
        buildBoard(true)


        initClick()


    }

    /**
     * 展示是否看视频弹窗
     */
    private fun showIsSeeVideoDialog() {
        val dialog = BaseYesNoDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_is_show_video, {
                //看视频


                VideoUtils.playVideo(requireActivity(), object :
                    BusinessAdLoader.AdListener {
                    override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                        // The request's result does not come back here; it arrives through
                        // firstRewardLiveData and is handled in observeReward.
                        rewardHelper.fetchDoubledReward(false, false)
                    }

                    override fun onAdClosed() {
                        rewardHelper.fetchDoubledReward(false, false)
                    }

                    override fun onShown(ecpm: Int?) {
                    }
                })



            },
            { }
        ).apply {
            // The dialog is shown first; the background and close icon loads then chain on the
            // same dialog instance.
            show()
            loadLayoutBackground(CipherUtil2.decode(""))
                .loadCloseIcon(CipherUtil2.decode(""))
        }
    }






    /**
     * 奖励到账后展示现金弹窗并累计金额
     */
    private fun observeReward() {
        // Uses the fragment as lifecycle owner, so emissions stop once it is destroyed. Each value
        // is converted once for the cash dialog and once for the stored total, and is then added
        // to the total.
        rewardHelper.firstRewardLiveData.observe(this) {
            val optionMoney= rewardHelper.convertOptionPoint(it)
            showCashRewardDialog(optionMoney)

            val endMoney = rewardHelper.convertPoint(it)
            rewardHelper.setTotalPoint(endMoney,requireContext())

            rewardHelper.addPointsToTotal(it,requireContext())


        }
    }


    /**
     * 正确反馈
     */
    private fun showCorrectAnimator()
    {
        // Counted only when the 6-by-6 board is cleared, not on each level.
        guessViewModel.incrementTodayCountValue(requireContext())
        binding.judgeCorrect.setVisibility(View.VISIBLE)

        binding.judgeCorrect.setTips(
            CipherUtil2.decode("")
        )

        binding.judgeCorrect.setImageUrl(
            CipherUtil2.decode("")
        )

        // 设置动画结束监听器
        binding.judgeCorrect.animateIn {
            // Order matters: gridSize is reset before buildBoard, which reads it for the span and
            // cell count. The red packet dialog opens only after the new board is built.
            busy = false

            binding.judgeCorrect.setVisibility(View.GONE)

            gridSize = 3
            buildBoard(true)
            showRewardDialog()
        }
    }


    /**
     * 错误反馈
     */
    private fun showIncorrectAnimator()
    {
        binding.judgeCorrect.setVisibility(View.VISIBLE)

        binding.judgeCorrect.setTips(
            CipherUtil2.decode("")
        )

        binding.judgeCorrect.setImageUrl(
            CipherUtil2.decode("")
        )

        // 设置动画结束监听器
        binding.judgeCorrect.animateIn {
            busy = false

            binding.judgeCorrect.setVisibility(View.GONE)

            gridSize = 3
            // Passing false keeps the current target and decoy, so a failed round replays the same
            // words, reshuffled on a 3-by-3 grid.
            buildBoard(false)
        }
    }



    private fun initView() {
        adapter = SpotDifferencesAdapter()
        binding.recycler.adapter = adapter

        // binding.tip also acts as the tap target for the tip dialog in initClick.
        ImageLoader2.with(requireContext()).load(viewData.tipImgUrl).into(binding.tip)
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
    }




    /**
     * 展示红包弹窗
     */
    private fun showRewardDialog() {
        // The first lambda leads to the video prompt; the second does nothing.
        BaseRedPacketDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_red_packet,
            CipherUtil2.decode(""), CipherUtil2.decode(""),
            CipherUtil2.decode(""), CipherUtil2.decode(""),
            {
                showIsSeeVideoDialog()
            }, { }
        ).show()
    }


    private fun initClick() {
        binding.tip.setOnClickListener {
            GameTipDialog(
                requireContext(),
                CipherUtil2.decode("")
            ).show()
        }

        adapter.setOnItemClickListener { items, view, position ->
            if (busy) return@setOnItemClickListener        // 如果正在刷新，忽略点击
            lifecycleScope.launch {
                // Matching is by string equality with targetWord. On a 3-by-3 board only one of
                // the 9 cells matches.
                val isTarget = items.getItem(position) == targetWord
                // isTarget tells the adapter whether to show the cell as right or wrong.
                adapter.setSelection(position, isTarget)             // 更新高亮状态

                if (!isTarget) {
                    // Stays true until showIncorrectAnimator's end callback clears it and rebuilds
                    // the board at size 3.
                    busy = true                          // 标记“正在刷新”
                    showIncorrectAnimator()
                    return@launch                            // 找错直接刷新
                }

                busy = true
                // Correct taps on grids of size 3, 4 and 5 advance the level, and a correct tap on
                // 6 ends the round, so a full round takes four correct taps.
                if (gridSize == 6) {
                    showCorrectAnimator()
                    return@launch
                }

                // The pause runs in lifecycleScope with busy still true, so the highlighted pick
                // stays visible and extra taps are ignored.
                delay(600)
                gridSize++                                    // 关卡 +1
                busy = false
                buildBoard(true)
            }

        }
    }


    /**
     * endMoney comes from convertOptionPoint in observeReward. Both the reward and dismiss
     * callbacks start the same fly animation.
     */
    private fun showCashRewardDialog(endMoney: Float) {
        BaseScrollTurnDialog(
            context = requireContext(),
            endMoney = endMoney,
            layoutResId = R.layout.common_sdk_base_dialog_scroll_turn,
            rewardCallback = { showFlyView() },
            dismissCallback = { showFlyView() }
        ).apply {
            show()
            setRedPackUrl(CipherUtil2.decode(""))
                .setCloseImageUrl(CipherUtil2.decode(""))
                .setFingerUrl(CipherUtil2.decode(""))
        }
    }



    private fun showFlyView() {
        binding.flyView.post { // 确保视图已经测量和布局完成
            // Aim point is the horizontal centre of the root, 50 dp below its top.
            val targetX = binding.root.width / 2f
            val targetY = DensityHelper.dpToPx(requireContext(), 50).toFloat()

            // 先设置飞行目标位置
            binding.flyView.setTarget(targetX, targetY)
            binding.flyView.setVisibility(View.VISIBLE)
            // 启动飞行动画
            binding.flyView.startFly(
                centerX = binding.root.width / 2f,
                centerY = binding.root.height / 2f,
                dispersionRadius = 100f
            ) {

                binding.flyView.setTarget(targetX, targetY)
                binding.flyView.flyToTarget { }
            }
        }
    }


    /**
     * isBuild true draws a new word pair; false reuses the current targetWord and decoyWord.
     */
    private fun buildBoard(isBuild: Boolean) {
        val list = ArrayList<String>()
        // The layout manager is replaced on every build so its span always matches the current
        // gridSize.
        binding.recycler.layoutManager = GridLayoutManager(this.requireContext(), gridSize)

        if (isBuild) {
            // 重新抽取，直到目标字与上一轮不同
            var randomPair = targetWord
            while (randomPair == targetWord) {
                val (t, d) = wordPairs.random()
                targetWord = t
                decoyWord = d
            }
        }
        list.add(targetWord)
        // For gridSize 4 this runs 15 times, giving 1 target plus 15 decoys = 16 cells.
        for (index in 0 until gridSize * gridSize - 1) {
            list.add(decoyWord)
        }
        // The shuffle places the single target at a random position.
        list.shuffle()
        // The level is set before the data, so the adapter already knows the grid size when the
        // new list arrives.
        adapter.setLevel(gridSize)          // 告诉 adapter 当前关卡
        adapter.setNewData(list)
    }

}
