/*
 * Shows the answering screen. It reads exam display data and a question type from the launching
 * intent, then paints the root background from that data. It asks the view model to load questions
 * for that type and pages them through a ViewPager adapter that shares the same view model. A flow
 * from the view model advances the pager whenever it emits true.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.adapter.DriverTestAdapter1
import com.torrerix.traffic.data.DriverExamViewData
import com.torrerix.traffic.databinding.TrafficActivityDriverTestBinding
import com.torrerix.traffic.viewmodel.DriverTestExamViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import unnamed.CipherUtil2

/**
 * 答题页面
 */
class DriverTestActivity1 : BaseActivity<TrafficActivityDriverTestBinding>() {

    /**
     * Scoped to this activity, so the adapter built below and the flow collector work on one
     * shared instance.
     */
    private val viewModel: DriverTestExamViewModel by lazy {
        ViewModelProvider(this).get<DriverTestExamViewModel>(DriverTestExamViewModel::class.java)
    }

    override fun createBinding(): TrafficActivityDriverTestBinding {
        return TrafficActivityDriverTestBinding.inflate(LayoutInflater.from(this))
    }

    override fun initContent() {
        // A missing or differently typed extra yields null, which skips the background styling but
        // is still stored on the view model.
        val bean =
            intent.getSerializableExtra(CipherUtil2.decrypt("")) as? DriverExamViewData
        if (bean != null) {
            // A non-blank image URL takes priority, and the colors are parsed only otherwise;
            // Color.parseColor throws on a malformed color string.
            if (bean.bgImgUrl.isNotBlank()) {
                GlideUtils.loadImage(bean.bgImgUrl, binding.root)
            } else {
                // 使用渐变色
                val colorStart = Color.parseColor(bean.bgColorStart)
                val colorEnd = Color.parseColor(bean.bgColorEnd)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colorStart, colorEnd)
                )
                binding.root.background = gradientDrawable
            }
        }

        viewModel.examData = bean

        // 获取类型，默认为 1
        val type = intent.getIntExtra(CipherUtil2.decrypt(""), 1)
        viewModel.loadQuestionsByType(type)
        val adapter = DriverTestAdapter1(this, viewModel)
        binding.viewPager.adapter = adapter
        // Collection is suspended while the lifecycle is below CREATED and cancelled on destroy.
        // Each true emission waits 200 ms and then moves one page on, for example from item 4 to
        // item 5, while false emissions are ignored.
        lifecycleScope.launchWhenCreated {
            viewModel.answerFlash.collect { timeLeft ->
                if (timeLeft) {
                    delay(200)
                    val nextIndex = binding.viewPager.currentItem + 1
                    binding.viewPager.setCurrentItem(nextIndex)
                }
            }
        }
    }
}
