/*
 * Runs a timed multiple-choice round over a list of SmallData items that is fetched by code. Each
 * round shows one item's text as the question and six grid choices: five drawn from the other
 * items, plus the item itself at a random slot. setDataJson fills challengeData first. initView
 * then wires the grid and the confirm button and applies the theme, which also requests the list;
 * when the list arrives it is shuffled and the first round starts. A coroutine loop counts down
 * while running is true. Both a timeout and a confirm open a result dialog, whose callbacks either
 * replay the question or advance answerIndex.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.IdiomData
import com.torrerix.component.dialog.IdiomFaultDialog
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.adapter.ChallengeAdapter
import com.torrerix.traffic.data.EverydayChallengeData
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficViewEverdayChallengeBinding
import com.torrerix.traffic.viewmodel.JsonTrafficViewmodel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ColorUtils2
import java.util.Collections

class EverydayChallengeView : JsonBaseView {
    val binding = TrafficViewEverdayChallengeBinding.inflate(LayoutInflater.from(context))

    private var smallDataList: List<SmallData> = ArrayList()
    private val adapter = ChallengeAdapter()

    /**
     * Gates the timer loop so ticks only count down while true; it is set false while a result
     * dialog is open and set true again by resetRound.
     */
    private var running = false
    private var challengeData = EverydayChallengeData()
    /**
     * Grid slot from 0 to 5 that holds the correct answer this round; it stays -1 until the first
     * round is built.
     */
    private var insertPosition = -1
    private var countdown = 10
    private var shuffledList: MutableList<SmallData> = mutableListOf()
    /**
     * Index into smallDataList of the current question; once a dialog callback pushes it past the
     * last index, no further round is built.
     */
    private var answerIndex: Int = -1
    private var selectedIndex: Int = -1

    // 每秒递减倒计时，归零时判定本题失败
    private val timerJob: Job = lifecycleScope.launch(Dispatchers.IO) {
        // Launched when the view is constructed, this loop runs until cancelTimer; it sleeps on IO
        // and switches to Main for every UI change. Starting from 10, the tenth running tick
        // brings countdown to 0 and triggers the timeout.
        while (true) {
            delay(1000)
            if (running) {
                countdown--
                Log.d(CipherUtil2.decode(""), "$countdown${CipherUtil2.decode("")}")

                withContext(Dispatchers.Main) {
                    binding.challengeTime.text = CipherUtil2.decode("") + countdown
                    // A timeout counts as a wrong answer: the first callback replays the same
                    // question with new choices, and the second moves on to the next one.
                    if (countdown == 0) {
                        Log.d(CipherUtil2.decode(""), CipherUtil2.decode(""))
                        IdiomFaultDialog(
                            context,
                            IdiomData("", "", "", challengeData.themeColor ?: CipherUtil2.decode(""), CipherUtil2.decode("")),
                            { resetRound() },
                            {
                                answerIndex++
                                if(answerIndex <= smallDataList.size-1) {
                                    resetRound()
                                } else {
                                    Toast.makeText(context,CipherUtil2.decode(""),Toast.LENGTH_SHORT).show()
                                }
                            }).show()
                        // Stops ticking while the dialog is open; resetRound sets running back to
                        // true.
                        running=false
                        countdown = 10
                    }
                }
            }
        }
    }

    constructor(context: Context) : this(context,attributeSet = null)
    constructor(context: Context,attributeSet: AttributeSet? = null) : super(context,attributeSet) {
        addView(binding.root)
    }

    /**
     * applyTheme reads challengeData as it is at this moment, so setDataJson must run before
     * initView for the colours and item code to take effect.
     */
    override fun initView() {
        initRecyclerView()
        applyTheme()
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the default EverydayChallengeData.
        if (dataJson.isNotBlank()) {
            challengeData =
                Gson().fromJson(dataJson, EverydayChallengeData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun cancelTimer() {
        // Ends the countdown loop for good, because a cancelled Job cannot be started again.
        timerJob.cancel()
    }

    override fun onViewAttached() {

    }

    override fun onViewDetached() {

    }

    private fun initRecyclerView() {
        binding.challengeRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.challengeRecycler.adapter = adapter
        // Only records the pick; nothing is judged until the confirm button is pressed.
        adapter.setOnItemClickListener { _,_,position ->
            adapter.setSelectedPosition(position)
            selectedIndex = position
        }

        binding.challengeCertain.setOnClickListener {
            // Grid positions equal candidate indices, so matching insertPosition means the answer
            // item was chosen; -1 means nothing is picked yet.
            if(selectedIndex == insertPosition && selectedIndex != -1) {
                running=false
                IdiomTrueDialog(
                    context, IdiomData("", "", "", challengeData.themeColor ?: CipherUtil2.decode(""), CipherUtil2.decode(""))
                ) {
                    answerIndex++
                    if(answerIndex <= smallDataList.size-1) {
                        resetRound()
                    } else {
                        Toast.makeText(context,CipherUtil2.decode(""),Toast.LENGTH_SHORT).show()
                    }
                }.show()
            } else if(selectedIndex != -1) {
                // A wrong pick gets the same dialog and callbacks as a timeout.
                running=false
                Log.d(CipherUtil2.decode(""), CipherUtil2.decode(""))
                IdiomFaultDialog(
                    context,
                    IdiomData("", "", "", challengeData.themeColor ?: CipherUtil2.decode(""), CipherUtil2.decode("")),
                    { resetRound() }, {
                        answerIndex++
                        if(answerIndex <= smallDataList.size-1) {
                            resetRound()
                        } else {
                            Toast.makeText(context,CipherUtil2.decode(""),Toast.LENGTH_SHORT).show()
                        }
                    }).show()
            } else {
                // With nothing selected only a toast appears, and the countdown keeps running.
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun applyTheme() {
        with(challengeData) {
            val url = challengeData.bgImgUrl
            // A non-blank image URL wins; otherwise a top-to-bottom gradient is applied only when
            // both colour strings are non-blank.
            url?.takeIf { it.isNotBlank() }?.let {
                GlideUtils.loadBackground(it, binding.challengeLayout)
            } ?: run {
                val startBgColor = challengeData.bgColorStart
                val endBgColor = challengeData.bgColorEnd
                startBgColor?.takeIf { it.isNotBlank() }?.let { startBgColor ->
                    endBgColor?.takeIf { it.isNotBlank() }?.let {  endBgColor ->
                        GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(
                                Color.parseColor(startBgColor), Color.parseColor(
                                    endBgColor
                                )
                            )
                        ).also { gd ->
                            binding.challengeLayout.background = gd
                        }
                    }
                }
            }
            // themeColor tints the confirm button, the top bar at 30% alpha, and the adapter's
            // highlight.
            themeColor?.takeIf { it.isNotBlank() }?.let {
                binding.challengeCertain.setBackgroundColor(Color.parseColor(it))
                binding.topBg.setBackgroundColor(ColorUtils2.parseColorWithAlpha(it, 0.3f))
                adapter.setHighlightColor(it)
            }
        }

        var viewmodel = JsonTrafficViewmodel()
        // The view itself is the lifecycle owner; a null or empty result leaves the game idle,
        // with no round and no countdown.
        viewmodel.smallLiveData.observe(this){
            if (!it.isNullOrEmpty()) {
                smallDataList = it
                shuffleAndReset()
            }
        }
        // A missing code is sent as an empty string; results come back through the observer above.
        viewmodel.requestSplitData(challengeData.code ?: "",1,1000, SmallData::class.java,viewmodel.smallLiveData)
    }

    private fun shuffleAndReset() {
        // Shuffles the question order in place, so each load plays the items in a new order.
        Collections.shuffle(smallDataList)
        answerIndex = 0
        resetRound()
        startTimer()
    }

    private fun resetRound() {
        // Six slots fill two rows of the 3-column grid. For example, with insertPosition 4 the
        // five distractors sit at indices 0 to 3 and 5.
        insertPosition = (0..5).random()      // 随机正确答案位置
        selectedIndex = -1
        adapter.setSelectedPosition(-1)
        countdown = 10

        // 构造完整题库（不修改原始数据）
        val allDataCopies = smallDataList.map { it.copy() }
        // map keeps the order of smallDataList, so removing answerIndex drops the question's own
        // copy and the distractors never include it.
        shuffledList = allDataCopies.toMutableList()

        // 去除题目本身
        shuffledList.removeAt(answerIndex)
        // 打乱剩余题库
        shuffledList.shuffle()

        // 生成候选项（前5项），正确答案插入指定位置
        val candidate = shuffledList.take(5).toMutableList()
        // The answer added here is the original item, not a copy; the five picks before it come
        // from the shuffled remainder.
        candidate.add(insertPosition, smallDataList[answerIndex])

        // UI 更新
        binding.challengeQuestion.text = smallDataList[answerIndex].text.toString()
        binding.challengeTime.text = CipherUtil2.decode("") + countdown
        adapter.setList(candidate)

        // Lets the timer tick again after a dialog paused it.
        running = true
    }

    private fun startTimer() {
        running = true
        // The job is already active from construction, so setting running is what actually lets
        // the countdown begin.
        timerJob.start()
    }
}
