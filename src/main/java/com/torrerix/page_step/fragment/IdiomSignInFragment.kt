/*
 * Runs a seven-day sign-in page: initPage registers a reward observer, builds the day cells,
 * applies an optional theme from the arguments and paints the current streak. A tap is refused
 * when the stored last date equals today's start. Otherwise a yes/no dialog offers a video, and
 * closing or finishing it asks cashRewardViewmodel for a reward. Each firstRewardLiveData value
 * opens a scroll-turn dialog and updates point totals, and either of that dialog's callbacks
 * advances the streak, records the date, repaints the days and plays the fly animation.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.R
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.SignInViewData
import com.torrerix.page_step.databinding.CommonSdkFunIncludeSignInBinding
import com.torrerix.page_step.databinding.CommonSdkIdiomFragmentSignInBinding
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.CipherUtil2
import unnamed.ColorUtils2
import unnamed.DensityHelper
import unnamed.ImageLoader2
import unnamed.RewardViewModel
import unnamed.ThemeApplier
import unnamed.ToastHelper2

class IdiomSignInFragment : BaseFragment<CommonSdkIdiomFragmentSignInBinding>(){

    private val guessViewmodel:IdiomGuessViewmodel = IdiomGuessViewmodel()
    /**
     * Starts empty and is replaced in initView; mutableSetOf keeps insertion order, so
     * elementAt(0) is day1 and elementAt(6) is day7.
     */
    private var dayBindings: Set<CommonSdkFunIncludeSignInBinding> = mutableSetOf()
    private var signInData:SignInViewData = SignInViewData()
    private val cashRewardViewmodel: RewardViewModel= RewardViewModel()

    override fun initPage() {
        // The fragment is the lifecycle owner, so the observer only receives values while the
        // fragment is active; the nullable RewardData goes unchanged to each converter.
        cashRewardViewmodel.firstRewardLiveData.observe(this,object : Observer<RewardData> {
            override fun onChanged(t: RewardData?) {
                showCashRewardDialog(cashRewardViewmodel.convertOptionPoint(t))
                cashRewardViewmodel.setTotalPoint(cashRewardViewmodel.convertPoint(t),requireContext())
                cashRewardViewmodel.addPointsToTotal(t, requireContext())
            }
        })
        // initView must run first: initData and updateSignInViews iterate dayBindings, which is
        // still the empty set until initView fills it, so reversing the order would leave every
        // day cell unthemed and unmarked.
        initView()
        initData()
        updateSignInViews()
    }

    override fun inflateBinding(): CommonSdkIdiomFragmentSignInBinding {
        return CommonSdkIdiomFragmentSignInBinding.inflate(LayoutInflater.from(context))
    }
    /** 更新签到按钮与连签显示 */
    private fun updateSignInViews() {
        val streakDays = guessViewmodel.getStreakDays(requireContext())
        // Marks the first streakDays cells in order; for example, a streak of 3 marks day1, day2
        // and day3 and leaves day4 to day7 as loaded.
        for (i in 0 until streakDays) {
            dayBindings.elementAt(i).day.setTextColor(ColorUtils2.colorWithAlpha(signInData.themeColor,0.5f))
            dayBindings.elementAt(i).signBg.visibility = View.VISIBLE
            dayBindings.elementAt(i).redPackIv.visibility = View.INVISIBLE
            dayBindings.elementAt(i).day.text = CipherUtil2.decrypt("")
        }

        val lastDate = guessViewmodel.getLastDate(requireContext())
        // Equality with today's start-of-day value means sign-in already happened today, and
        // signIn uses the same test to refuse a second attempt.
        if (lastDate == CalendarUtil.getStartOfDay(System.currentTimeMillis())) {
            getBinding().signIn.text = CipherUtil2.decrypt("")
        }

        getBinding().signInDay.text = CipherUtil2.decrypt("") + streakDays + CipherUtil2.decrypt("")
    }

    private fun loadRedPackImages() {
        dayBindings.forEachIndexed { index, itemBinding ->
            ImageLoader2.with(requireContext().applicationContext).load(
                signInData.redPackUrl
            ).into(itemBinding.redPackIv)
            ImageLoader2.with(requireContext().applicationContext).load(
                signInData.unSignRedPackUrl
            ).into(itemBinding.signBg)
            itemBinding.day.text = (index + 1).toString()
        }
    }

    private fun initData() {

        signInData.redPackUrl = CipherUtil2.decrypt("")
        signInData.unSignRedPackUrl = CipherUtil2.decrypt("")
        // A missing argument yields an empty string, which skips the whole theme block and keeps
        // the defaults from SignInViewData().
        val json = arguments?.getString(CipherUtil2.decrypt(""))?:""
        if (json.isNotBlank()) {
            val signInData1: SignInViewData =
                Gson().fromJson(json, SignInViewData::class.java)
            // The parsed object replaces the one filled just above, so from here on every read of
            // signInData, including loadRedPackImages, sees the parsed fields.
            signInData = signInData1
            ImageLoader2.with(requireContext().applicationContext)
                .load(CipherUtil2.decrypt("")).into(getBinding().titleIv)
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so
            // themeColor in the JSON must be a valid color string.
            getBinding().signIn.setBackgroundColor(Color.parseColor(signInData.themeColor))
            for (itemBinding in dayBindings) {
                itemBinding.day.setTextColor(Color.parseColor(signInData.themeColor))
                itemBinding.root.setBackgroundColor(ColorUtils2.colorWithAlpha(signInData.themeColor,0.5f))
            }
            ThemeApplier.applyTheme(signInData, getBinding().root)
        }
        // Runs whether or not JSON was supplied, and also numbers each cell 1 to 7 by its
        // position.
        loadRedPackImages()
    }

    private fun initView() {
        dayBindings = mutableSetOf(
            getBinding().day1,
            getBinding().day2,
            getBinding().day3,
            getBinding().day4,
            getBinding().day5,
            getBinding().day6,
            getBinding().day7
        )
        getBinding().signIn.setOnClickListener {
            signIn()
        }
    }

    private fun signIn() {
        val today = CalendarUtil.getStartOfDay(System.currentTimeMillis())
        val last = guessViewmodel.getLastDate(requireContext())

        // Both values come from getStartOfDay-style midnight values, so any time earlier today
        // counts as already signed in.
        if (last == today) {
            ToastHelper2.showToast(requireContext(), CipherUtil2.decrypt(""), 1000L)
            return
        }

        showIsSeeVideoDialog()

    }

    private fun showCashRewardDialog(endMoney: Float) {
        // Both callbacks run the same steps: advance the streak, save today as the last date,
        // repaint the cells, animate, then relabel the button.
        val dialog = BaseScrollTurnDialog(requireContext(), endMoney, R.layout.common_sdk_base_dialog_scroll_turn, {
            guessViewmodel.advanceDay(requireContext())
            guessViewmodel.recordLastDate(requireContext())
            updateSignInViews()
            showFlyView()
            getBinding().signIn.text = CipherUtil2.decrypt("")
        },{
            guessViewmodel.advanceDay(requireContext())
            guessViewmodel.recordLastDate(requireContext())
            updateSignInViews()
            showFlyView()
            getBinding().signIn.text = CipherUtil2.decrypt("")
        })
        dialog.show()
        dialog.setRedPackUrl(CipherUtil2.decrypt("")).setCloseImageUrl(CipherUtil2.decrypt("")).setFingerUrl(CipherUtil2.decrypt(""))
    }

    private fun showFlyView(){
        // Posting waits until the view is laid out, so root width and height are real sizes; a
        // root 1080 px wide gives targetX 540.
        getBinding().flyView.post {
            val targetX = getBinding().root.width / 2f
            val targetY = DensityHelper.dp2px(requireContext(),50).toFloat()
            getBinding().flyView.setTarget(targetX, targetY)
            getBinding().flyView.visibility = View.VISIBLE
            // 开始飞行动画
            getBinding().flyView.startFly(
                getBinding().root.width / 2f,
                getBinding().root.height / 2f,
                100f
            ) {
                getBinding().flyView.setTarget(targetX, targetY)
                getBinding().flyView.flyToTarget { }
            }
        }
    }

    private fun showIsSeeVideoDialog(){
        // Only the yes callback plays a video; the no callback is empty, so declining runs nothing
        // here.
        val dialog = BaseYesNoDialog(requireContext(),R.layout.common_sdk_base_dialog_is_show_video,{
            VideoUtils.playVideo(requireActivity(),object :
                BusinessAdLoader.AdListener {
                // Closing the ad and completing it each issue the same fetchDoubledReward(false,
                // false) request.
                override fun onAdClosed() {
                    cashRewardViewmodel.fetchDoubledReward(false, false)
                }

                override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlatform: String?) {
                    cashRewardViewmodel.fetchDoubledReward(false, false)
                }

                override fun onAdClick(ecpm: Int?) {
                    super.onAdClick(ecpm)
                }

                override fun onShown(ecpm: Int?) {}
            })
        },{

        })
        dialog.show()
        dialog.loadLayoutBackground(CipherUtil2.decrypt("")).loadCloseIcon(CipherUtil2.decrypt(""))
    }
}
