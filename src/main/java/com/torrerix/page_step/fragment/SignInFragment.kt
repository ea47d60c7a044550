/*
 * Shows a seven-day sign-in strip and allows one sign-in per calendar day. onViewInflate wires the
 * reward observer, collects the day views, styles them from an optional JSON argument, then marks
 * the days covered by the stored streak. A tap on signIn compares the last sign time with the
 * start of today, updates the streak and time through SignInViewmodel, repaints the days and posts
 * to RewardStore.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.SignInViewData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentSignInBinding
import com.torrerix.page_step.databinding.CommonSdkFunIncludeSignInBinding
import com.torrerix.page_step.viewmodel.SignInViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RewardStore
import unnamed.RewardViewModel
import unnamed.ThemeApplier
import unnamed.ToastHelper2

class SignInFragment: BaseFragment<CommonSdkFunFragmentSignInBinding>(){
    private val viewmodel: SignInViewmodel = SignInViewmodel()

    /**
     * Filled by initView; mutableSetOf keeps insertion order, so elementAt(n) is day n+1.
     */
    private var bindings: Set<CommonSdkFunIncludeSignInBinding> = mutableSetOf()

    private var data: SignInViewData = SignInViewData()

    private val rewardDialogManager = RewardViewModel()

    private fun loadDayImages() {
        // Resets every day to its unsigned look and numbers them from 1, so day7 shows "7".
        for ((index, binding) in bindings.withIndex()) {
            ImageLoader2.with(requireContext().applicationContext)
                .load(data.redPackUrl)
                .into(binding.redPackIv)
            ImageLoader2.with(requireContext().applicationContext).load(data.unSignRedPackUrl).into(binding.signBg)
            binding.day.text = (index + 1).toString()
        }
    }

    private fun updateDayViews() {
        val streak = viewmodel.getSignStreak(requireContext())
        // Repaints the first streak days in order; a streak of 3 changes day1 to day3 and leaves
        // the rest as loadDayImages set them.
        repeat(streak) { it: Int ->
            bindings.elementAt(it).day.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            bindings.elementAt(it).signBg.visibility = View.VISIBLE
            bindings.elementAt(it).redPackIv.visibility = View.INVISIBLE
            bindings.elementAt(it).day.text = CipherUtil2.decrypt("")
        }
    }

    private fun initData() {
        data.redPackUrl = CipherUtil2.decrypt("")
        data.unSignRedPackUrl = CipherUtil2.decrypt("")
        // A blank or missing argument keeps the default data and styling.
        val json = arguments?.getString(CipherUtil2.decrypt("")) ?: ""
        if (!json.isBlank()) {
            // Replaces data with a new object, so the two URLs assigned above are lost and only
            // the JSON's values remain.
            data = Gson().fromJson(json, SignInViewData::class.java)
            ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decrypt("")).into(binding.titleIv)
            binding.signIn.setBackgroundColor(Color.parseColor(data.themeColor))
            for (day in bindings) {
                day.day.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
            ThemeApplier.applyColors(
                data,
                binding.root
            )
        }
        loadDayImages()
    }

    private fun initView() {
        val binding = binding
        bindings = mutableSetOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7,
        )
        binding.signIn.setOnClickListener{
            val currentDate = CalendarUtil.startOfDay(System.currentTimeMillis())
            val lastSignTime = viewmodel.getLastSignTime(requireContext())
            // Already signed in today
            if(lastSignTime == currentDate){
                ToastHelper2.showToast(requireContext(), CipherUtil2.decrypt(""), 1000)
                return@setOnClickListener
            }

            // The streak is updated before updateDayViews so the newly signed day is drawn.
            viewmodel.updateStreak(requireContext())
            viewmodel.saveLastSignTime(requireContext())
            updateDayViews()
            RewardStore.flagData.postValue(true)

            rewardDialogManager.fetchDoubledReward(doubling = false)
        }
    }

    override fun createBinding(): CommonSdkFunFragmentSignInBinding {
        return CommonSdkFunFragmentSignInBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewInflate() {
        // Forwards each first-reward value to RewardStore for as long as this fragment's lifecycle
        // allows.
        rewardDialogManager.firstRewardLiveData.observe(this){
            RewardStore.rewardData.postValue(it)
        }
        // initView must run first, because initData and updateDayViews read bindings, which stays
        // empty until initView fills it.
        initView()
        initData()
        updateDayViews()
    }
}
