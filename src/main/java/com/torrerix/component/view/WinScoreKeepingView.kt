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


    private var viewData: WinScoreKeepingViewData? = null
    private val binding =
        ComponentWinScoreKeepingViewBinding.inflate(LayoutInflater.from(context))
    private var scoreA = 0
    private var scoreB = 0
    private var tallyOne = 0
    private var tallyTwo = 0
    private var tallyThree = 0
    private var tallyFour = 0
    private var elapsedSeconds = 0
    private var isStarted = false
    private var isGameOver = false

    private var countDownTimer: CountDownTimer? = null
    private var countUpTimer: CountDownTimer? = null

    private fun applyThemeAndImages() {
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.timer)
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.score)


        viewData?.let { ThemeApplier.setClickableShape(it, binding.root) }
        viewData?.let {
            val color = Color.parseColor(it.themeColor)
            ThemeApplier.setClickableShape(it, binding.root)
            binding.group1.setBackgroundColor(color)
            binding.group2.setBackgroundColor(color)
            binding.group1Minus.setBackgroundColor(color)
            binding.group2Minus.setBackgroundColor(color)
            binding.group1Plus.setBackgroundColor(color)
            binding.group2Plus.setBackgroundColor(color)
            binding.start.setBackgroundColor(color)
            binding.vs.setTextColor(color)
        }
    }

    private fun startCountUpTimer() {
        countDownTimer = object : CountDownTimer(1440000, 1000) { // 24分钟倒计时
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                binding.timerText.text = String.format(
                    CipherUtil2.decrypt(
                        ""
                    ),
                    (1440 - elapsedSeconds) / 60,
                    (1440 - elapsedSeconds) % 60
                )
            }

            override fun onFinish() {
                Toast.makeText(
                    context,
                    CipherUtil2.decrypt(""),
                    Toast.LENGTH_LONG
                ).show()
                isStarted = false
                isGameOver = true
                binding.timerText.text =
                    CipherUtil2.decrypt("")
                elapsedSeconds = 0
                scoreA = 0
                scoreB = 0
                tallyThree = 0
                tallyOne = 0
            }
        }.start()
    }

    private fun startCountDownTimer() {
        countUpTimer = object :
            CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                binding.timerText.text = String.format(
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
        binding.start.setOnClickListener {
            if (isGameOver) {
                WinScoreKeepingExistDialog(context) {
                    SnackbarUtils.dismiss()
                    getActivity().finish()
                }.show()
            } else {
                val group1Text = binding.group1.text
                val group2Text = binding.group2.text
                if (group1Text.isNotBlank()) {
                    if (group2Text.isNotBlank() && group1Text.length <= 5 && group2Text.length <= 5) {
                        if (!isStarted) {
                            isStarted = true
                            binding.start.text =
                                CipherUtil2.decrypt("")
                            binding.group1.isEnabled = false
                            binding.group1.isFocusable = false
                            binding.group1.isClickable = false
                            binding.group2.isEnabled = false
                            binding.group2.isFocusable = false
                            binding.group2.isClickable = false
                            if (viewData?.keepingType == 2) {
                                startCountUpTimer()
                            } else {
                                startCountDownTimer()
                            }
                        } else {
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

        binding.group1Plus.setOnClickListener {
            if (isStarted && !isGameOver) {
                if (scoreA < 99) {
                    scoreA++
                    binding.group1OneScoreText.text = "${scoreA % 10}"
                    binding.group1TenScoreText.text = "${scoreA / 10}"
                }
            }
        }

        binding.group2Plus.setOnClickListener {
            if (isStarted && !isGameOver) {
                if (scoreB < 99) {
                    scoreB++
                    binding.group2OneScoreText.text = "${scoreB % 10}"
                    binding.group2TenScoreText.text = "${scoreB / 10}"
                }
            }
        }

        binding.group1Minus.setOnClickListener {
            if (isStarted && !isGameOver) {
                if (scoreA > 0) {
                    scoreA--
                    binding.group1OneScoreText.text = "${scoreA % 10}"
                    binding.group1TenScoreText.text = "${scoreA / 10}"
                }
            }
        }

        binding.group2Minus.setOnClickListener {
            if (isStarted && !isGameOver) {
                if (scoreB > 0) {
                    scoreB--
                    binding.group2OneScoreText.text = "${scoreB % 10}"
                    binding.group2TenScoreText.text = "${scoreB / 10}"
                }
            }
        }

        binding.group1Mistakes.setOnClickListener {
            if (isStarted && !isGameOver) {
                tallyThree++
                binding.group1MistakesText.text = "${CipherUtil2.decrypt("")}$tallyThree"
            }
        }

        binding.group2Mistakes.setOnClickListener {
            if (isStarted && !isGameOver) {
                tallyOne++
                binding.group2MistakesText.text = "${CipherUtil2.decrypt("")}$tallyOne"
            }
        }

        binding.group1FootballPoint.setOnClickListener {
            if (isStarted) {
                tallyFour++
                binding.group1FootballPointText.text = "${CipherUtil2.decrypt("")}$tallyFour"
            }
        }

        binding.group2FootballPoint.setOnClickListener {
            if (isStarted) {
                tallyTwo++
                binding.group2FootballPointText.text = "${CipherUtil2.decrypt("")}$tallyTwo"
            }
        }
    }

    private fun updateViewsByKeepingType() {
        viewData?.keepingType?.let { type ->
            when (type) {
                1 -> {
                    binding.title.text =
                        CipherUtil2.decrypt("")
                    binding.timerText.text =
                        CipherUtil2.decrypt("")
                    binding.group1FootballPoint.visibility = GONE
                    binding.group2FootballPoint.visibility = GONE
                    binding.group1Mistakes.visibility = GONE
                    binding.group2Mistakes.visibility = GONE
                    binding.group1FootballPointText.visibility = GONE
                    binding.group2FootballPointText.visibility = GONE
                    binding.group1MistakesText.visibility = GONE
                    binding.group2MistakesText.visibility = GONE
                }

                2 -> {
                    binding.title.text =
                        CipherUtil2.decrypt("")
                    binding.timerText.text =
                        CipherUtil2.decrypt("")
                    binding.group1Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.group2Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.group1FootballPoint.visibility = GONE
                    binding.group2FootballPoint.visibility = GONE
                    binding.group1FootballPointText.visibility = GONE
                    binding.group2FootballPointText.visibility = GONE
                    binding.group1Mistakes.visibility = VISIBLE
                    binding.group2Mistakes.visibility = VISIBLE
                    binding.group1MistakesText.visibility = VISIBLE
                    binding.group2MistakesText.visibility = VISIBLE
                }

                3 -> {
                    binding.title.text =
                        CipherUtil2.decrypt("")
                    binding.timerText.text =
                        CipherUtil2.decrypt("")
                    binding.group1Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.group2Mistakes.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.group1FootballPoint.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.group2FootballPoint.let {
                        ImageLoader2.with(context)
                            .load(CipherUtil2.decrypt(""))
                            .into(it)
                    }
                    binding.group1FootballPoint.visibility = VISIBLE
                    binding.group2FootballPoint.visibility = VISIBLE
                    binding.group1Mistakes.visibility = VISIBLE
                    binding.group2Mistakes.visibility = VISIBLE
                    binding.group1MistakesText.visibility = VISIBLE
                    binding.group2MistakesText.visibility = VISIBLE
                    binding.group1FootballPointText.visibility = VISIBLE
                    binding.group2FootballPointText.visibility = VISIBLE
                }
            }
        }
    }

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
        viewData = Gson().fromJson(dataJson, WinScoreKeepingViewData::class.java)
    }
    override fun cancelTimers() {
        countUpTimer?.cancel()
        countDownTimer?.cancel()
    }

    override fun resetState() {

    }

    override fun releaseResources() {

    }

}
