/*
 * Runs an idiom-guessing game. A list of idioms is read as JSON from assets, and each round takes
 * one of them as the target. The target's characters are mixed with those of up to three other
 * idioms into a shuffled grid of at most 15 characters. Each tap adds a character to inputText and
 * fills the four answer cells, and at four characters checkAnswer compares the input with the
 * target's resName. Correct answers advance currentIndex and correctCount, and from the fifth one
 * on a reward dialog chain may lead to a video and a cash dialog driven by rewardHelper's
 * LiveData.
 */
package com.torrerix.page_step.fragment

import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.R
import com.torrerix.page_step.adapter.IdiomGuessAdapter
import com.torrerix.page_step.data.IdiomGuessData
import com.torrerix.page_step.data.IdiomGuessViewData
import com.torrerix.page_step.databinding.CommonSdkIdiomFragmentIdiomGuessBinding
import com.torrerix.page_step.databinding.CommonSdkIdiomIncludeItemBinding
import com.torrerix.page_step.dialog.BaseRedPacketDialog
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.dialog.GameTipDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import java.io.InputStreamReader
import unnamed.CipherUtil2
import unnamed.DensityHelper
import unnamed.ImageLoader2
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.RewardViewModel
import unnamed.ThemeApplier
import unnamed.ThrottleAnimator

class IdiomGuessFragment : BaseFragment<CommonSdkIdiomFragmentIdiomGuessBinding>() {

    /**
     * Counts correct answers since the reward dialog was last confirmed; only that dialog's
     * confirm action resets it to 0.
     */
    private var correctCount = 0

    private val adapter = IdiomGuessAdapter()

    /**
     * Characters shown in the grid, in adapter order, so the click listener can read
     * charList[position] for the tapped cell.
     */
    private var charList: MutableList<Char> = mutableListOf()

    private var idiomList: List<IdiomGuessData> = emptyList()

    /**
     * Index of the target idiom in idiomList; prepareIdiom wraps it back to 0 once it passes the
     * end.
     */
    private var currentIndex = 0

    /**
     * Characters tapped in this round; updateAnswerViews mirrors its first four into the answer
     * cells.
     */
    private var inputText: String = ""

    /**
     * Set once four characters are entered and cleared in the result animation's callback, so taps
     * during judgement are ignored.
     */
    private var isAnimating = false

    /**
     * mutableSetOf keeps insertion order, so idiom1..idiom4 receive input characters 0..3 in
     * updateAnswerViews.
     */
    private var answerViews = mutableSetOf<CommonSdkIdiomIncludeItemBinding>()

    private var viewData = IdiomGuessViewData()

    private val rewardHelper = RewardViewModel()

    private val viewModel = IdiomGuessViewmodel()

    override fun createBinding(): CommonSdkIdiomFragmentIdiomGuessBinding {
        return CommonSdkIdiomFragmentIdiomGuessBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun setupBindings() {
        // 把四个占位 <include> 全部拿出来，装进 answerViews
        answerViews = mutableSetOf(binding.idiom1, binding.idiom2, binding.idiom3, binding.idiom4)

        // answerViews must be filled before initData loads an image into each cell, and initView
        // attaches the adapter before prepareIdiom hands it a list.
        initView()
        initData()
        observeRewards()
    }

    private fun prepareIdiom() {
        inputText = ""
        if (currentIndex >= idiomList.size) {
            currentIndex = 0
        }
        charList.clear()
        // 复制出一个“新”对象列表，防止 removeAt(currentIndex) 把原列表也删了
        val idiomCopy = idiomList
            .map { it.copy() }
            .toMutableList()
            .also { it.removeAt(currentIndex) }

        // The target entry is removed before shuffling, so decoys come only from other entries,
        // though they may share characters with it.
        val chars = idiomCopy.shuffled().take(3)
        idiomList[currentIndex].resName?.let {
            charList.addAll(it.toMutableList())
        }
        chars.forEach { idiom ->
            idiom.resName?.let {
                charList.addAll(it.toMutableList())
            }
        }

        // Truncation happens before the shuffle and the target's characters were added first, so
        // they are kept; with four-character idioms, 4 + 3×4 = 16 becomes 15 and the dropped
        // character belongs to the last decoy.
        charList = charList.take(15).toMutableList()
        charList.shuffle()
        ImageLoader2.with(requireContext().applicationContext)
            .load(idiomList[currentIndex].resUrl)
            .into(binding.idiomIv)
        (adapter as IdiomGuessAdapter).setList(charList)
    }

    private fun showVideoDialog() {
        BaseYesNoDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_is_show_video,
            {
                VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                    override fun onAdClosed() {
                        // The same call is made whether the ad is closed or completed.
                        rewardHelper.fetchDoubledReward(false, false)
                    }

                    override fun onShown(ecpm: Int?) {
                    }

                    override fun onAdComplete(
                        ecpm: Int?,
                        sameResource: Boolean?,
                        adType: Int?,
                        adPlaform: String?
                    ) {
                        rewardHelper.fetchDoubledReward(false, false)
                    }

                })
            },
            {}
        ).apply {
            show()
            loadLayoutBackground(CipherUtil2.decode(""))//背景图
                .loadCloseIcon(CipherUtil2.decode(""))
        }
    }

    private fun onCorrectAnswer() {
        viewModel.incrementTodayCount(requireContext())
        binding.judgeCorrect.visibility = View.VISIBLE
        binding.judgeCorrect.setTips(CipherUtil2.decode(""))
        binding.judgeCorrect.setImageUrl(CipherUtil2.decode(""))
        // Everything after the verdict runs in the animation callback: the next round is prepared
        // at currentIndex + 1, and the reward check follows.
        binding.judgeCorrect.animateIn {
            isAnimating = false
            binding.judgeCorrect.visibility = View.GONE
            currentIndex++
            correctCount++
            prepareIdiom()
            inputText = ""
            // prepareIdiom resets inputText but not the cells, so this call blanks the four answer
            // cells.
            updateAnswerViews()
            // Because correctCount is reset only on confirm, the fifth correct answer opens the
            // dialog, and after a cancel every further correct answer opens it again.
            if (correctCount >= 5) { // 弹出奖励弹窗
                showRewardDialog()
            }
        }
    }

    private fun showRewardDialog() {
        BaseRedPacketDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_red_packet,
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            {
                // 弹出看视频的弹窗
                showVideoDialog()
                // Cancelling through the empty lambda leaves correctCount at 5 or more.
                correctCount = 0
            },
            {}
        ).show()
    }

    private fun checkAnswer() {
        // Set before either branch so taps stay blocked until the matching animateIn callback
        // clears it.
        isAnimating = true
        // Exact string comparison, so the right characters tapped in the wrong order count as
        // incorrect.
        if (inputText == idiomList[currentIndex].resName) {
            onCorrectAnswer()// 回答正确
        } else {
            playIncorrectAnimation()
        }
    }

    private fun initData() {
        val file = requireContext().assets.open(CipherUtil2.decode(""))
        val reader = InputStreamReader(file)
        // The TypeToken keeps the list's element type, so Gson builds IdiomGuessData objects.
        idiomList = Gson().fromJson(reader, object : TypeToken<List<IdiomGuessData>>() {}.type)

        // On an empty list no round is prepared and the grid stays empty.
        if (idiomList.isNotEmpty()) {
            prepareIdiom()
        }

        // 加载按钮图片
        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.tips)
        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.iv1)
        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.iv2)

        // Theme JSON comes from the arguments; when it is missing or blank, theming is skipped and
        // the default viewData is kept.
        val content = arguments?.getString(CipherUtil2.decode("")) ?: ""
        if (content.isNotBlank()) {
            viewData = Gson().fromJson(
                content,
                IdiomGuessViewData::class.java
            )
            ThemeApplier.applyTheme(viewData, binding.topLayout)
            ThemeApplier.applyTheme(viewData, binding.boLayout)
            // Only a non-null blank tipsUrl hides the tips views; a null tipsUrl takes the else
            // branch and passes null to load.
            if (viewData.tipsUrl?.isBlank() == true) { // 用来判断隐藏
                binding.topMargin.visibility = View.GONE
                binding.tips.visibility = View.GONE
            } else {
                ImageLoader2.with(requireContext().applicationContext)
                    .load(viewData.tipsUrl)
                    .into(binding.tips)
            }
        }
        // 加载答题区域图片
        answerViews.forEach {
            ImageLoader2.with(requireContext().applicationContext)
                .load(CipherUtil2.decode(""))
                .into(it.image)
        }
    }

    private fun initView() {
        binding.recycler.apply {
            // Five columns, so the 15-character cap fills three rows.
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = this@IdiomGuessFragment.adapter
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Taps are dropped while a verdict animation runs, and also whenever
                // ThrottleAnimator.isThrottled returns true for 200L and the recycler's id.
                if (isAnimating) return

                if (ThrottleAnimator
                        .isThrottled(200L, binding.recycler.id)
                ) return

                // Valid because the adapter was given this same charList through setList.
                inputText += charList[position]
                updateAnswerViews()
                // 点完之后，把它“隐藏”
                clearAnswerCell(position)
                if (inputText.length == 4) {// 拼够四个字之后，进行答案核对
                    checkAnswer()
                }
            }
        })

        binding.tips.setOnClickListener {
            GameTipDialog(requireContext(), CipherUtil2.decode("")).show()
        }
    }

    private fun showCashRewardDialog(endMoney: Float) {
        BaseScrollTurnDialog(
            requireContext(),
            endMoney,
            R.layout.common_sdk_base_dialog_scroll_turn,
            { showFlyView() }
        ) { showFlyView() }
            .apply { show() }
            .setRedPackUrl(CipherUtil2.decode(""))
            .setCloseImageUrl(CipherUtil2.decode(""))
            .setFingerUrl(CipherUtil2.decode(""))
    }

    private fun showFlyView() {
        // post defers the work until after layout, so the root's width and height are measured;
        // for example, a 1080-pixel-wide root gives x = 540.
        binding.flyView.post {
            val fromPoint = PointF(binding.root.width.toFloat() / 2F, DensityHelper.dpToPx(requireContext(), 50).toFloat())
            binding.flyView.setTarget(fromPoint.x, fromPoint.y)
            binding.flyView.visibility = View.VISIBLE
            val toPoint = PointF(binding.root.width.toFloat() / 2F, binding.root.height.toFloat() / 2F)
            // The view starts at top-centre, 50dp down, flies to the screen centre, and in the
            // completion callback is sent back to that starting point.
            binding.flyView.startFly(toPoint.x, toPoint.y, 100f) {
                binding.flyView.setTarget(fromPoint.x, fromPoint.y)
                binding.flyView.flyToTarget {}
            }
        }
    }

    private fun playIncorrectAnimation() {
        binding.judgeCorrect.visibility = View.VISIBLE
        binding.judgeCorrect.setTips(CipherUtil2.decode(""))
        binding.judgeCorrect.setImageUrl(CipherUtil2.decode(""))
        binding.judgeCorrect.animateIn {
            isAnimating = false
            binding.judgeCorrect.visibility = View.GONE
            charList.shuffle()
            // Rebinding with the reshuffled list refreshes the cells emptied by clearAnswerCell
            // for the retry.
            adapter.setList(charList)
            inputText = ""
            updateAnswerViews()
        }
    }

    private fun clearAnswerCell(index: Int) {
        // 点完之后，把它“隐藏”
        val holder = binding.recycler.findViewHolderForAdapterPosition(index)
        val itemTv: TextView? = holder?.itemView?.findViewById(R.id.item_tv)
        itemTv?.text = ""
        holder?.itemView?.isEnabled = false
    }

    private fun observeRewards() {
        // The fragment is the lifecycle owner, and each emitted value opens the cash dialog with
        // the converted amount and then updates the stored totals.
        rewardHelper.firstRewardLiveData.observe(this@IdiomGuessFragment) {
            val endMoney = rewardHelper.convertOptionPoint(it)
            showCashRewardDialog(endMoney)
            val tempMoney = rewardHelper.convertPoint(it)
            rewardHelper.setTotalPoint(tempMoney, requireContext())
            rewardHelper.addPointsToTotal(it, requireContext())
        }
    }

    private fun updateAnswerViews() {
        answerViews.forEachIndexed { idx, cell ->
            val tvCell: TextView = cell.text
            // For inputText "ab", cells 0 and 1 show a and b, and cells 2 and 3 are emptied.
            if (inputText.length - 1 >= idx) {
                tvCell.text = inputText[idx].toString()
            } else {
                tvCell.text = ""
            }
        }
    }
}
