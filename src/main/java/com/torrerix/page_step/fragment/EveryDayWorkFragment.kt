/*
 * Shows three reward task rows (video, day3, day7) whose meaning depends on viewData.type: type 0
 * pairs a five-video task with sign-in streak rewards at 3 and 7 days, and type 1 pairs the video
 * task and a wheel dialog with two idiom-game tasks. onInit registers the reward observers, then
 * initView binds default items and click listeners, then initData parses the JSON argument and
 * applies images, colours and per-type state; onResume repeats that per-type refresh. Progress
 * counts and claimed flags live in the view models, read through a Context, and each handler reads
 * them before enabling, disabling or relabelling a row's reward button. Reward requests go out
 * through rewardHelper.fetchDoubledReward and come back on firstRewardLiveData, which forwards
 * them to RewardStore for type 0 or opens the cash dialog for type 1.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.R
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.EveryWorkData
import com.torrerix.page_step.data.EveryWorkViewData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentEverydayWokBinding
import com.torrerix.page_step.databinding.CommonSdkFunItemEverydayWorkBinding
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ColorUtils2
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RewardStore
import unnamed.RewardViewModel
import unnamed.TimeUtils2
import unnamed.ToastHelper2
import unnamed.UrlRouter

/**
 * 每日任务Fragment
 */
class EveryDayWorkFragment : BaseFragment<CommonSdkFunFragmentEverydayWokBinding>() {
    /**
     * Uses requireContext, so this only works once the fragment is attached; the binding is
     * inflated without a parent view.
     */
    override fun createBinding(): CommonSdkFunFragmentEverydayWokBinding = CommonSdkFunFragmentEverydayWokBinding.inflate(LayoutInflater.from(requireContext()))
    /** 视图数据对象，包含所有配置信息 */
    private var viewData = EveryWorkViewData()
    /** 每日工作视图模型，处理业务逻辑 */
    private val everyDayViewModel = EveryDayWorkViewModel()
    /** 签到视图模型，处理签到相关逻辑 */
    private val signInViewModel = SignInViewmodel()
    /** 奖励视图模型，处理奖励相关逻辑 */
    private val rewardHelper = RewardViewModel()
    /** 成语猜词视图模型，处理成语任务相关逻辑 */
    private val idiomGuessViewModel = IdiomGuessViewmodel()

    /**
     * 绑定数据到视图
     * @param data 每日任务数据对象，包含标题、内容、图标和颜色
     * @param view 视图绑定对象，用于显示任务内容
     */
    private fun bindItem(data: EveryWorkData, view: CommonSdkFunItemEverydayWorkBinding) {
        // Fills one row from an item. Title and content text are overwritten here, so callers that
        // show progress must refresh those texts after binding.
        ImageLoader2.with(requireContext().applicationContext).load(data.iv).into(view.iv)
        view.title.text = data.title
        view.content.text = data.content
        // Items built in buildItemData use the theme colour at half alpha here.
        view.content.setTextColor(data.contentColor)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // themeColor must be a valid colour string.
        view.reward.setBackgroundColor(Color.parseColor(data.themeColor))
        // Only type 1 replaces the button label; other types keep the layout's own text.
        when(viewData.type){
            1 -> view.reward.text = CipherUtil2.decode("")
        }

    }

    /** 默认标题图片链接 */
    private val bannerUrl = CipherUtil2.decode("")

    /** 默认视频图标链接，当viewData中没有提供时使用 */
    private val defaultVideoUrl = CipherUtil2.decode("")

    /** 默认签到图标链接，当viewData中没有提供时使用 */
    private val defaultSignInUrl = CipherUtil2.decode("")

    /** 第一个任务数据项（视频任务） */
    private var videoItemData: EveryWorkData = EveryWorkData(
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        this.defaultVideoUrl
    )

    /** 第二个任务数据项（签到任务） */
    private var signInItemData: EveryWorkData = EveryWorkData(
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        this.defaultSignInUrl
    )

    /** 第三个任务数据项（第七天签到任务） */
    private var secondSignInItemData: EveryWorkData = EveryWorkData(
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        this.defaultSignInUrl
    )

    /**
     * 刷新任务进度显示
     * 更新视频任务的完成进度和奖励按钮状态
     */
    private fun refreshTaskProgress() {
        // Writes the stored daily video count into the video row title, between a decoded prefix
        // and suffix.
        val count = everyDayViewModel.getDailyCount(requireContext())
        getBinding().videoLayout.title.text =
            CipherUtil2.decode("") + "$count" + CipherUtil2.decode("")
        when(viewData.type){
            1 -> {
                getBinding().videoLayout.content.text = CipherUtil2.decode("") + "$count" + CipherUtil2.decode("")
                // In type 1, reaching 5 views before today is marked done switches the label to
                // the text the click listener at the video button compares against. For example,
                // count 5 and not done gives the new label, so the next click opens the wheel
                // instead of the video prompt.
                if(count >= 5 && !everyDayViewModel.isTodayDone(requireContext())) {
                    getBinding().videoLayout.reward.text = CipherUtil2.decode("")
                }
            }
        }

    }

    /**
     * 处理视频任务点击事件
     * 播放视频广告并更新任务进度
     */
    private fun handleVideoItemClick() {
        // Type 0 handler; once today is marked done every later click does nothing.
        if (everyDayViewModel.isTodayDone(requireContext())) return
        val count = everyDayViewModel.getDailyCount(requireContext())
        // Below 5 views another video plays; the count only advances from the player callbacks
        // below.
        if (count < 5) {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdClosed() {}
                override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    everyDayViewModel.incrementDailyCount(requireContext())
                    refreshTaskProgress()
                }
                override fun onShown(ecpm: Int?) {}
            },object : VideoUtils.PlayCallback {
                override fun onFailed() {

                }

                override fun onClosed(success: Boolean) {
                    if(success){
                        everyDayViewModel.incrementDailyCount(requireContext())
                        refreshTaskProgress()
                    }
                }

                // A load failure advances the count too, so progress still moves when no ad can be
                // loaded.
                override fun onLoadFailed() {
                    everyDayViewModel.incrementDailyCount(requireContext())
                    refreshTaskProgress()
                }

            })
        } else {
            // At 5 or more the click claims instead: the button is greyed and disabled, a reward
            // is requested, and today is marked done so the early return above blocks repeats.
            // Example: count 4 plays a video, completion makes it 5, the next click claims.
            getBinding().videoLayout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().videoLayout.reward.isEnabled = false
            rewardHelper.fetchDoubledReward(false)
            everyDayViewModel.markTodayDone(requireContext())
        }
    }

    /**
     * 构建任务数据对象
     * 根据viewData中的配置信息创建各个任务项的数据
     */
    private fun buildItemData() {
        // Used only by type 1. Rebuilds all three items from viewData; a null URL falls back to
        // the default, while a blank one is passed through as is.
        videoItemData = EveryWorkData(
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            viewData.videoUrl ?: defaultVideoUrl,
            viewData.themeColor,
            ColorUtils2.applyAlpha(viewData.themeColor, 0.5f)
        )

        signInItemData = EveryWorkData(
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            viewData.signInUrl ?: defaultSignInUrl,
            viewData.themeColor,
            ColorUtils2.applyAlpha(viewData.themeColor, 0.5f)
        )

        secondSignInItemData = EveryWorkData(
            CipherUtil2.decode(""),
            CipherUtil2.decode(""),
            viewData.signInUrl ?: defaultSignInUrl,
            viewData.themeColor,
            ColorUtils2.applyAlpha(viewData.themeColor, 0.5f)
        )

        // Rebinding resets row texts, which is why the type 1 paths call refreshTaskProgress and
        // refreshIdiomGuessState after this.
        bindItem(videoItemData, getBinding().videoLayout)
        bindItem(signInItemData, getBinding().day3Layout)
        bindItem(secondSignInItemData, getBinding().day7Layout)
    }

    /**
     * 初始化数据
     * 从Bundle中解析JSON数据，配置视图样式和状态
     */
    private fun initData() {
        // A missing or blank argument returns before any type branch runs, leaving viewData at its
        // default and the rows as initView bound them.
        val jsonString = arguments?.getString(CipherUtil2.decode("")) ?: ""
        if (jsonString.isBlank()) return

        val gson = Gson()
        // Gson throws JsonSyntaxException on malformed JSON, which is not caught here.
        viewData = gson.fromJson(jsonString, EveryWorkViewData::class.java)
        // Each image is replaced only for a non-blank URL, otherwise the default from initView
        // stays.
        viewData.videoUrl?.takeIf { it.isNotBlank() }?.let {
            ImageLoader2.with(requireContext().applicationContext).load(viewData.videoUrl).into(getBinding().videoLayout.iv)
        }
        viewData.signInUrl?.takeIf { it.isNotBlank() }?.let {
            ImageLoader2.with(requireContext().applicationContext).load(viewData.signInUrl).into(getBinding().day3Layout.iv)
            ImageLoader2.with(requireContext().applicationContext).load(viewData.signInUrl).into(getBinding().day7Layout.iv)
        }
        viewData.titleUrl?.takeIf { it.isNotBlank() }?.let {
            ImageLoader2.with(requireContext().applicationContext).load(viewData.titleUrl).into(getBinding().title)
        }
        // All three buttons take the theme colour before the per-type step, which may then grey
        // some of them out.
        getBinding().videoLayout.reward.setBackgroundColor(Color.parseColor(viewData.themeColor))
        getBinding().day3Layout.reward.setBackgroundColor(Color.parseColor(viewData.themeColor))
        getBinding().day7Layout.reward.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Same branches as onResume, so the first display and a resume produce the same state.
        when(viewData.type){
            0 -> {
                refreshTaskProgress()
                refreshSignInState()
            }
            1 -> {
                updateFirstItemState()
                // bindItem inside buildItemData resets the video label for type 1;
                // refreshIdiomGuessState runs last and reapplies the done state to that button.
                buildItemData()
                refreshTaskProgress()
                refreshIdiomGuessState()
            }
        }


    }

    /**
     * 初始化视图
     * 绑定数据到所有视图项并设置点击事件监听器
     */
    private fun initView() {
        // Binds the built-in default items first, so rows have content even when initData returns
        // early.
        bindItem(videoItemData, getBinding().videoLayout)
        bindItem(signInItemData, getBinding().day3Layout)
        bindItem(secondSignInItemData, getBinding().day7Layout)

        // initData runs after this and replaces the banner only when titleUrl is non-blank.
        ImageLoader2.with(requireContext().applicationContext).load(bannerUrl).into(getBinding().title)

        getBinding().videoLayout.reward.setOnClickListener {
            when(viewData.type){
                0 -> handleVideoItemClick()
                1 -> {
                    // The label set when the count reaches 5 routes the click to the wheel; any
                    // other label asks whether to watch a video.
                    if(getBinding().videoLayout.reward.text == CipherUtil2.decode("")){
                        showWheelTurnDialog()
                    }else{
                        showIsSeeVideoDialog()
                    }
                }
            }
        }

        // Type 0 claims the 3-day streak reward; type 1 opens the first idiom task.
        getBinding().day3Layout.reward.setOnClickListener {
            when(viewData.type){
                0 -> trySignIn3()
                1 -> tryIdiomGuess()
            }
        }

        // Type 0 claims the 7-day streak reward; type 1 opens the second idiom task.
        getBinding().day7Layout.reward.setOnClickListener {
            when(viewData.type){
                0 -> trySignIn7()
                1 -> tryIdiomDifferent()
            }
        }
    }

    /**
     * 显示现金奖励对话框
     * @param money 奖励金额
     * @param actionTypeData 动作类型数据
     */
    private fun showCashRewardDialog(money: Float, actionTypeData: ActionTypeData = ActionTypeData.NULL) {
        // Both the reward and the dismiss callbacks run the same branch, so confirming or closing
        // the dialog applies the result either way. Idiom types grey out, disable and relabel
        // their row and persist today's flag; any other type counts a video for the first row.
        val dialog = BaseScrollTurnDialog(
            requireContext(),
            money,
            R.layout.common_sdk_base_dialog_scroll_turn,
            rewardCallback = {
                showFlyView()
                if(actionTypeData == ActionTypeData.IDIOM_GUESS){
                    getBinding().day3Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
                    getBinding().day3Layout.reward.isEnabled = false
                    getBinding().day3Layout.reward.text = CipherUtil2.decode("")
                    idiomGuessViewModel.setTodayGuessed(requireContext(), true)
                }else if(actionTypeData == ActionTypeData.IDIOM_DIFFERENT){
                    getBinding().day7Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
                    getBinding().day7Layout.reward.isEnabled = false
                    getBinding().day7Layout.reward.text = CipherUtil2.decode("")
                    idiomGuessViewModel.setTodayDifferent(requireContext(), true)
                }
                else{
                    // Leaves only the callback lambda. A reward that arrives after the wheel has
                    // marked today done stops here and adds no count.
                    if (everyDayViewModel.isTodayDone(requireContext())) return@BaseScrollTurnDialog
                    everyDayViewModel.incrementDailyCount(requireContext())
                    refreshTaskProgress()
                    // Example: count 4 becomes 5 after this reward, so the wheel opens right away.
                    val count = everyDayViewModel.getDailyCount(requireContext())
                    if(count >= 5){
                        showWheelTurnDialog()
                    }
                }

            },
            dismissCallback = {
                showFlyView()
                if(actionTypeData == ActionTypeData.IDIOM_GUESS){
                    getBinding().day3Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
                    getBinding().day3Layout.reward.isEnabled = false
                    getBinding().day3Layout.reward.text = CipherUtil2.decode("")
                    idiomGuessViewModel.setTodayGuessed(requireContext(), true)
                }else if(actionTypeData == ActionTypeData.IDIOM_DIFFERENT){
                    getBinding().day7Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
                    getBinding().day7Layout.reward.isEnabled = false
                    getBinding().day7Layout.reward.text = CipherUtil2.decode("")
                    idiomGuessViewModel.setTodayDifferent(requireContext(), true)
                }
                else{
                    if (everyDayViewModel.isTodayDone(requireContext())) return@BaseScrollTurnDialog
                    everyDayViewModel.incrementDailyCount(requireContext())
                    refreshTaskProgress()
                    val count = everyDayViewModel.getDailyCount(requireContext())
                    if(count >= 5){
                        showWheelTurnDialog()
                    }
                }
            }
        )
        // The images are set after show is called, through chained setters.
        dialog.show()
        dialog.setRedPackUrl(CipherUtil2.decode(""))
            .setCloseImageUrl(CipherUtil2.decode(""))
            .setFingerUrl(CipherUtil2.decode(""))
    }

    /**
     * 尝试领取第三天签到奖励
     * 检查是否满足领取条件并设置按钮状态
     */
    private fun trySignIn3() {
        // The saved flag blocks a second claim; a streak of 3 or more claims once, otherwise a
        // toast shows for 1000 ms.
        if (everyDayViewModel.isWorkSaved(requireContext())) return
        if (signInViewModel.getSignStreak(requireContext()) >= 3) {
            getBinding().day3Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().day3Layout.reward.isEnabled = false
            rewardHelper.fetchDoubledReward(false)
            everyDayViewModel.setWorkSaved(requireContext(), true)
        }else{
            ToastHelper2.showToast(requireContext(),CipherUtil2.decode(""),1000L)
        }
    }

    /**
     * 尝试领取第七天签到奖励
     * 检查是否满足领取条件并设置按钮状态
     */
    private fun trySignIn7() {
        // Same rule as the 3-day claim, with its own saved flag and a threshold of 7.
        if (everyDayViewModel.isEveryDayWorkSaved(requireContext())) return
        if (signInViewModel.getSignStreak(requireContext()) >= 7) {
            getBinding().day7Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().day7Layout.reward.isEnabled = false
            rewardHelper.fetchDoubledReward(false)
            everyDayViewModel.setEveryDayWorkSaved(requireContext(), true)
        }else{
            ToastHelper2.showToast(requireContext(),CipherUtil2.decode(""),1000L)
        }
    }

    /**
     * 尝试跳转成语猜词界面
     */
    private fun tryIdiomGuess(){
        // Under 5 plays today the game page opens through tabUrl, or an empty URL if it is null.
        // At 5 or more the video prompt carries IDIOM_GUESS, so the later cash dialog disables
        // this row.
        if(idiomGuessViewModel.isTodayGuessed(requireContext())) return
        val today = idiomGuessViewModel.getTodayCount(requireContext())
        if(today < 5) {
            UrlRouter.openUrl(requireContext(), viewData.tabUrl ?: "")
        }else{
            showIsSeeVideoDialog(ActionTypeData.IDIOM_GUESS)
        }
    }

    /**
     * 尝试跳转成语猜词-找不同界面
     */
    private fun tryIdiomDifferent(){
        // Same flow for the second game, using getTodayCountValue, tab2Url and IDIOM_DIFFERENT.
        if(idiomGuessViewModel.isTodayDifferent(requireContext())) return
        val today = idiomGuessViewModel.getTodayCountValue(requireContext())
        if(today < 5) {
            UrlRouter.openUrl(requireContext(), viewData.tab2Url ?: "")
        }else{
            showIsSeeVideoDialog(ActionTypeData.IDIOM_DIFFERENT)
        }
    }

    /**
     * 刷新签到状态显示
     * 检查签到连续天数并重置状态，更新相关视图
     */
    private fun refreshSignInState() {
        // The streak resets only when it has reached 7 and the last sign-in is at least one day
        // old. Both claim flags are then cleared so the 3- and 7-day rewards can be claimed again.
        // Example: streak 7 with the last sign two days ago becomes 0; a streak of 5 is left
        // unchanged.
        var streak = signInViewModel.getSignStreak(requireContext())
        val lastTime = signInViewModel.getLastSignTime(requireContext())
        val isMissed = TimeUtils2.daysBetweenTimestamps(lastTime,System.currentTimeMillis()) >= 1
        if (streak >= 7 && isMissed) {
            signInViewModel.saveDailyStreak(requireContext(), 0)
            everyDayViewModel.setWorkSaved(requireContext(), false)
            everyDayViewModel.setEveryDayWorkSaved(requireContext(), false)
            streak = 0
        }
        // Both streak rows show the same streak value.
        getBinding().day7Layout.title.text = CipherUtil2.decode("") + "$streak" + CipherUtil2.decode("")
        getBinding().day3Layout.title.text = CipherUtil2.decode("") + "$streak" + CipherUtil2.decode("")

        // This method only disables buttons from the stored flags and never enables one again.
        if (everyDayViewModel.isTodayDone(requireContext())) {
            getBinding().videoLayout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().videoLayout.reward.isEnabled = false
        }
        if (everyDayViewModel.isWorkSaved(requireContext())) {
            getBinding().day3Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().day3Layout.reward.isEnabled = false
        }
        if (everyDayViewModel.isEveryDayWorkSaved(requireContext())) {
            getBinding().day7Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().day7Layout.reward.isEnabled = false
        }
    }

    /**
     * 显示转盘对话框
     * 完成每日任务后显示幸运转盘
     */
    private fun showWheelTurnDialog(){
        // Wheel configuration with isMan set to 4, passed to WheelTurnDialog.
        val luckTime = StepViewData().apply {
            this.isMan = 4
        }
        // After a spin today is marked done, the first row is updated and a reward is requested.
        // Its result comes back through firstRewardLiveData; for type 1 that opens the cash
        // dialog, whose non-idiom branch then returns early because today is done.
        WheelTurnDialog(requireContext(),luckTime){
            everyDayViewModel.markTodayDone(requireContext())
            updateFirstItemState()
            rewardHelper.fetchDoubledReward(false, false)
        }.show()
    }

    /**
     * 显示飞行视图动画
     */
    private fun showFlyView(){
        // View.post queues the animation task on the UI thread to run after the work already
        // waiting there.
        getBinding().flyView.post(ShowFlyViewTask(this))
    }

    /**
     * 显示是否观看视频的对话框
     * 询问是否观看视频广告以领取奖励
     */
    private fun showIsSeeVideoDialog(actionTypeData: ActionTypeData = ActionTypeData.NULL){
        // Confirming plays a video and requests a reward tagged with actionTypeData. That tag
        // comes back on the LiveData item and decides which row the cash dialog disables.
        val isSeeVideoDialog = BaseYesNoDialog(requireContext(),R.layout.common_sdk_base_dialog_is_show_video,{
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdClosed() {
                    rewardHelper.fetchDoubledReward(false, false, actionTypeData)
                }

                override fun onAdComplete(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                    rewardHelper.fetchDoubledReward(false, false, actionTypeData)
                }

                override fun onShown(ecpm: Int?) {}
            })
        },IsSeeVideoCancelCallback)
        isSeeVideoDialog.show()
        isSeeVideoDialog.loadLayoutBackground(CipherUtil2.decode(""))
            .loadCloseIcon(CipherUtil2.decode(""))
    }

    /**
     * 更新第一个项目的状态
     * 检查每日任务是否已完成，并相应地更新UI状态
     */
    private fun updateFirstItemState() {
        // Acts only when today is done: the button is disabled, relabelled and greyed out. Nothing
        // here enables it again.
        if (everyDayViewModel.isTodayDone(requireContext())) {
            getBinding().videoLayout.reward.isEnabled = false
            getBinding().videoLayout.reward.text = CipherUtil2.decode("")
            getBinding().videoLayout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
        }
    }

    /**
     * 刷新成语猜词 找不同状态
     */
    private fun refreshIdiomGuessState(){
        // Reads both idiom counts for today; the first belongs to the day3 row and the second to
        // the day7 row.
        val today = idiomGuessViewModel.getTodayCount(requireContext())
        val today2 = idiomGuessViewModel.getTodayCountValue(requireContext())
        getBinding().day7Layout.content.text = CipherUtil2.decode("")+"$today2"+CipherUtil2.decode("")
        getBinding().day3Layout.content.text = CipherUtil2.decode("")+"$today"+CipherUtil2.decode("")
        getBinding().day3Layout.title.text = CipherUtil2.decode("")+"$today"+CipherUtil2.decode("")
        getBinding().day7Layout.title.text = CipherUtil2.decode("")+"$today2"+CipherUtil2.decode("")
        // At 5 plays a row's label changes, matching the switch in the idiom click handlers to the
        // video prompt.
        if(today >=5 ) getBinding().day3Layout.reward.text = CipherUtil2.decode("")
        if(today2 >=5 ) getBinding().day7Layout.reward.text = CipherUtil2.decode("")
        // Stored done flags are applied last, so they take priority over the labels set above.
        if (everyDayViewModel.isTodayDone(requireContext())) {
            getBinding().videoLayout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().videoLayout.reward.isEnabled = false
            getBinding().videoLayout.reward.text = CipherUtil2.decode("")
        }
        if (idiomGuessViewModel.isTodayGuessed(requireContext())) {
            getBinding().day3Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().day3Layout.reward.isEnabled = false
            getBinding().day3Layout.reward.text = CipherUtil2.decode("")
        }
        if (idiomGuessViewModel.isTodayDifferent(requireContext())) {
            getBinding().day7Layout.reward.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            getBinding().day7Layout.reward.isEnabled = false
            getBinding().day7Layout.reward.text = CipherUtil2.decode("")
        }
    }

    /**
     * Repeats the per-type refresh so counts that changed while the fragment was paused, such as
     * idiom plays, are shown.
     */
    override fun onResume() {
        super.onResume()
        when(viewData.type){
            0 -> {
                refreshTaskProgress()
                refreshSignInState()
            }
            1 -> {
                updateFirstItemState()
                buildItemData()
                refreshTaskProgress()
                refreshIdiomGuessState()
            }
        }

    }
    /**
     * Observers are registered with the fragment as lifecycle owner before initView and initData
     * run.
     */
    override fun onInit() {
        rewardHelper.firstRewardLiveData.observe(this){
            when(viewData.type){
                // Type 0 forwards the reward unchanged to RewardStore.
                0 -> RewardStore.rewardData.postValue(it)
                1 -> {
                    // Type 1 converts the reward into a cash amount and points, stores the points
                    // and shows the cash dialog with the returned action type, or NULL if it is
                    // missing.
                    val pay = rewardHelper.convertOptionPoint(it)
                    val point = rewardHelper.convertPoint(it)
                    rewardHelper.setTotalPoint(point,requireContext())
                    rewardHelper.addPointsToTotal(it, requireContext())
                    showCashRewardDialog(pay,it?.actionTypeData ?: ActionTypeData.NULL)
                }
            }
        }
        // Any change to the flag refreshes the sign-in state, whatever the current type.
        RewardStore.flagData.observe(this){
            refreshSignInState()
        }
        initView()
        initData()
    }
}
