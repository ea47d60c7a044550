/*
 * Runs a two-team score keeper whose settings arrive as JSON: setDataJson parses them, then
 * initView adds the inflated layout, applies theme colour and images, shows the controls for
 * keepingType 1, 2 or 3, and wires the buttons. The start button checks both team names, locks
 * them and starts one of two timers, which share elapsedSeconds. Once started, the plus, minus and
 * tally buttons change counters guarded by isStarted. A timed game ends in onFinish, which sets
 * isGameOver so that the next start press opens the exit dialog instead. cancelTimers stops
 * whichever timer was created.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.blankj.utilcode.util.SnackbarUtils
import com.google.gson.Gson
import com.torrerix.component.data.WinScoreKeepingViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingViewBinding
import com.torrerix.component.dialog.WinScoreKeepingExistDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier

class WinScoreKeepingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {


    /**
     * Stays null until setDataJson runs; if it is still null when initView runs, theming and the
     * keepingType layout are skipped and the start button runs startCountDownTimer.
     */
    private var viewData: WinScoreKeepingViewData? = null
    /**
     * Inflated without a parent; it is attached to this view only in initView, so nothing is shown
     * before that call.
     */
    private val binding =
        ComponentWinScoreKeepingViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Team scores are kept within 0..99 by the plus and minus handlers, because each score is
     * displayed as a ones digit and a tens digit.
     */
    private var scoreA = 0
    private var scoreB = 0
    /**
     * tallyThree counts team 1 mistakes, tallyOne team 2 mistakes, tallyFour team 1 football
     * points and tallyTwo team 2 football points.
     */
    private var tallyOne = 0
    private var tallyTwo = 0
    private var tallyThree = 0
    private var tallyFour = 0
    /**
     * Shared by both timers; only one of them is started per game, because the start branch runs
     * once while isStarted is false.
     */
    private var elapsedSeconds = 0
    /**
     * isStarted goes true on a valid start press and back to false in the timed game's onFinish,
     * which also sets isGameOver; no code shown clears isGameOver.
     */
    private var isStarted = false
    private var isGameOver = false

    /**
     * Assigned by startCountUpTimer, while countUpTimer is assigned by startCountDownTimer;
     * cancelTimers cancels both, and either may still be null.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countUpTimer: CountDownTimer? = null

    /**
     * Loads the timer and score images, then tints the team fields, the plus, minus and start
     * buttons, and the versus text with the configured colour.
     */
    private fun applyThemeAndImages() {
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.winScoreKeepingTimer)
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.winScoreKeepingScore)


        viewData?.let { ThemeApplier.setClickableShape(it, binding.root) }
        viewData?.let {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
            // themeColor must be a form like #RRGGBB.
            val color = Color.parseColor(it.themeColor)
            ThemeApplier.setClickableShape(it, binding.root)
            binding.winScoreKeepingGroup1.setBackgroundColor(color)
            binding.winScoreKeepingGroup2.setBackgroundColor(color)
            binding.winScoreKeepingGroup1Minus.setBackgroundColor(color)
            binding.winScoreKeepingGroup2Minus.setBackgroundColor(color)
            binding.winScoreKeepingGroup1Plus.setBackgroundColor(color)
            binding.winScoreKeepingGroup2Plus.setBackgroundColor(color)
            binding.winScoreKeepingStart.setBackgroundColor(color)
            binding.winScoreKeepingVs.setTextColor(color)
        }
    }

    /**
     * Runs a 1440-second countdown and shows the remaining minutes and seconds; for example, with
     * elapsedSeconds at 90 there are 1350 seconds left, shown as 22 and 30.
     */
    private fun startCountUpTimer() {
        countDownTimer = object : CountDownTimer(1440000, 1000) { // 24分钟倒计时
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                binding.winScoreKeepingTimerText.text = String.format(
                    CipherUtil2.decrypt(
                        ""
                    ),
                    (1440 - elapsedSeconds) / 60,
                    (1440 - elapsedSeconds) % 60
                )
            }

            // Ends the game: after this, every score and mistake button ignores presses, and the
            // start button opens the exit dialog. Only scoreA, scoreB, tallyThree and tallyOne are
            // zeroed here.
            override fun onFinish() {
                Toast.makeText(
                    context,
                    CipherUtil2.decrypt(""),
                    Toast.LENGTH_LONG
                ).show()
                isStarted = false
                isGameOver = true
                binding.winScoreKeepingTimerText.text =
                    CipherUtil2.decrypt("")
                elapsedSeconds = 0
                scoreA = 0
                scoreB = 0
                tallyThree = 0
                tallyOne = 0
            }
        }.start()
    }

    /**
     * Counts up with no practical end, since the duration is Long.MAX_VALUE milliseconds. Each
     * tick shows hours, minutes and seconds; for example, 3725 elapsed seconds shows 1, 2 and 5.
     */
    private fun startCountDownTimer() {
        countUpTimer = object :
            CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                binding.winScoreKeepingTimerText.text = String.format(
                    CipherUtil2.decrypt(
                        ""
                    ),
                    elapsedSeconds / 3600, elapsedSeconds / 60 % 60, elapsedSeconds % 60
                )
            }

            override fun onFinish() {
            }
        }.start()
    }

    private fun initSetOnClick() {
        binding.winScoreKeepingStart.setOnClickListener {
            // Checked first, so once a timed game has finished, pressing start only offers the
            // exit dialog, whose callback dismisses any snackbar and finishes the host activity.
            if (isGameOver) {
                WinScoreKeepingExistDialog(context) {
                    SnackbarUtils.dismiss()
                    getActivity().finish()
                }.show()
            } else {
                val group1Text = binding.winScoreKeepingGroup1.text
                val group2Text = binding.winScoreKeepingGroup2.text
                // A blank team 1 name gets its own toast. If team 2 is blank or either name is
                // longer than 5 characters, the other toast is shown.
                if (group1Text.isNotBlank()) {
                    if (group2Text.isNotBlank() && group1Text.length <= 5 && group2Text.length <= 5) {
                        if (!isStarted) {
                            isStarted = true
                            binding.winScoreKeepingStart.text =
                                CipherUtil2.decrypt("")
                            // Both name fields are locked for the rest of the game, because no
                            // code shown re-enables them.
                            binding.winScoreKeepingGroup1.isEnabled = false
                            binding.winScoreKeepingGroup1.isFocusable = false
                            binding.winScoreKeepingGroup1.isClickable = false
                            binding.winScoreKeepingGroup2.isEnabled = false
                            binding.winScoreKeepingGroup2.isFocusable = false
                            binding.winScoreKeepingGroup2.isClickable = false
                            // keepingType 2 gets the 24-minute countdown; every other value,
                            // including a missing viewData, gets the open-ended elapsed clock.
                            if (viewData?.keepingType == 2) {
                                startCountUpTimer()
                            } else {
                                startCountDownTimer()
                            }
                        } else {
                            // A second press while a game is running opens the same exit dialog
                            // instead of restarting a timer.
                            WinScoreKeepingExistDialog(context) {
                                SnackbarUtils.dismiss()
                                getActivity().finish()
                            }.show()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            CipherUtil2.decrypt(""),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        CipherUtil2.decrypt(""),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        binding.winScoreKeepingGroup1Plus.setOnClickListener {
            if (isStarted && !isGameOver) {
                // Example: at 37 the next press gives 38, shown as ones digit 8 and tens digit 3;
                // at 99 further presses are ignored.
                if (scoreA < 99) {
                    scoreA++
                    binding.winScoreKeepingGroup1OneScoreText.text = "${scoreA % 10}"
                    binding.winScoreKeepingGroup1TenScoreText.text = "${scoreA / 10}"
                }
            }
        }

        binding.winScoreKeepingGroup2Plus.setOnClickListener {
            if (isStarted && !isGameOver) {
                if (scoreB < 99) {
                    scoreB++
                    binding.winScoreKeepingGroup2OneScoreText.text = "${scoreB % 10}"
                    binding.winScoreKeepingGroup2TenScoreText.text = "${scoreB / 10}"
                }
            }
        }

        binding.winScoreKeepingGroup1Minus.setOnClickListener {
            if (isStarted && !isGameOver) {
                // Stops at zero, so a score never goes negative.
                if (scoreA > 0) {
                    scoreA--
                    binding.winScoreKeepingGroup1OneScoreText.text = "${scoreA % 10}"
                    binding.winScoreKeepingGroup1TenScoreText.text = "${scoreA / 10}"
                }
            }
        }

        binding.winScoreKeepingGroup2Minus.setOnClickListener {
            if (isStarted && !isGameOver) {
                if (scoreB > 0) {
                    scoreB--
                    binding.winScoreKeepingGroup2OneScoreText.text = "${scoreB % 10}"
                    binding.winScoreKeepingGroup2TenScoreText.text = "${scoreB / 10}"
                }
            }
        }

        // Mistake tallies have no upper limit. The label is a decrypted prefix followed by the
        // count.
        binding.winScoreKeepingGroup1Mistakes.setOnClickListener {
            if (isStarted && !isGameOver) {
                tallyThree++
                binding.winScoreKeepingGroup1MistakesText.text = "${CipherUtil2.decrypt("")}$tallyThree"
            }
        }

        binding.winScoreKeepingGroup2Mistakes.setOnClickListener {
            if (isStarted && !isGameOver) {
                tallyOne++
                binding.winScoreKeepingGroup2MistakesText.text = "${CipherUtil2.decrypt("")}$tallyOne"
            }
        }

        // Unlike the mistake buttons, this checks only isStarted. After onFinish isStarted is
        // false, so these presses are ignored too.
        binding.winScoreKeepingGroup1FootballPoint.setOnClickListener {
            if (isStarted) {
                tallyFour++
                binding.winScoreKeepingGroup1FootballPointText.text = "${CipherUtil2.decrypt("")}$tallyFour"
            }
        }

        binding.winScoreKeepingGroup2FootballPoint.setOnClickListener {
            if (isStarted) {
                tallyTwo++
                binding.winScoreKeepingGroup2FootballPointText.text = "${CipherUtil2.decrypt("")}$tallyTwo"
            }
        }
    }

    /**
     * Type 1 hides all mistake and football-point controls, type 2 shows only the mistake controls
     * with their images, and type 3 shows both sets. A missing or other type leaves the layout as
     * inflated.
     */
    private fun updateViewsByKeepingType() {
        viewData?.keepingType?.let { type ->
            when (type) {
                1 -> {
                    binding.winScoreKeepingTitle.text =
                        CipherUtil2.decrypt("")
                    binding.winScoreKeepingTimerText.text =
                        CipherUtil2.decrypt("")
                    binding.winScoreKeepingGroup1FootballPoint.visibility = GONE
                    binding.winScoreKeepingGroup2FootballPoint.visibility = GONE
                    binding.winScoreKeepingGroup1Mistakes.visibility = GONE
                    binding.winScoreKeepingGroup2Mistakes.visibility = GONE
                    binding.winScoreKeepingGroup1FootballPointText.visibility = GONE
                    binding.winScoreKeepingGroup2FootballPointText.visibility = GONE
                    binding.winScoreKeepingGroup1MistakesText.visibility = GONE
                    binding.winScoreKeepingGroup2MistakesText.visibility = GONE
                }

                2 -> {
                    binding.winScoreKeepingTitle.text =
                        CipherUtil2.decrypt("")
                    binding.winScoreKeepingTimerText.text =
                        CipherUtil2.decrypt("")
                    binding.winScoreKeepingGroup1Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.winScoreKeepingGroup2Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.winScoreKeepingGroup1FootballPoint.visibility = GONE
                    binding.winScoreKeepingGroup2FootballPoint.visibility = GONE
                    binding.winScoreKeepingGroup1FootballPointText.visibility = GONE
                    binding.winScoreKeepingGroup2FootballPointText.visibility = GONE
                    binding.winScoreKeepingGroup1Mistakes.visibility = VISIBLE
                    binding.winScoreKeepingGroup2Mistakes.visibility = VISIBLE
                    binding.winScoreKeepingGroup1MistakesText.visibility = VISIBLE
                    binding.winScoreKeepingGroup2MistakesText.visibility = VISIBLE
                }

                3 -> {
                    binding.winScoreKeepingTitle.text =
                        CipherUtil2.decrypt("")
                    binding.winScoreKeepingTimerText.text =
                        CipherUtil2.decrypt("")
                    binding.winScoreKeepingGroup1Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.winScoreKeepingGroup2Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.winScoreKeepingGroup1FootballPoint.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.winScoreKeepingGroup2FootballPoint.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.winScoreKeepingGroup1FootballPoint.visibility = VISIBLE
                    binding.winScoreKeepingGroup2FootballPoint.visibility = VISIBLE
                    binding.winScoreKeepingGroup1Mistakes.visibility = VISIBLE
                    binding.winScoreKeepingGroup2Mistakes.visibility = VISIBLE
                    binding.winScoreKeepingGroup1MistakesText.visibility = VISIBLE
                    binding.winScoreKeepingGroup2MistakesText.visibility = VISIBLE
                    binding.winScoreKeepingGroup1FootballPointText.visibility = VISIBLE
                    binding.winScoreKeepingGroup2FootballPointText.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Order matters here: the layout is added first, and both styling steps read viewData, so
     * setDataJson has to be called before this for them to take effect.
     */
    override fun initView() {
        addView(binding.root)
        applyThemeAndImages()
        updateViewsByKeepingType()
        initSetOnClick()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Replaces viewData fully on each call. The parsed values are only read by initView and by
        // later start presses.
        viewData = Gson().fromJson(dataJson, WinScoreKeepingViewData::class.java)
    }
    /**
     * Safe-call on each timer because a timer exists only after its start path has run.
     */
    override fun cancelTimers() {
        countUpTimer?.cancel()
        countDownTimer?.cancel()
    }

    override fun resetState() {

    }

    override fun releaseResources() {

    }

}
