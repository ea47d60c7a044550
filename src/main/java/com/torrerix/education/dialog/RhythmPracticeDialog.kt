/*
 * Lets the user pick one of three practice speeds in a dialog and report the choice back. The
 * speed passed to the constructor decides which button starts highlighted. Each speed button
 * resets all three buttons to their unselected colours, highlights itself with the theme colour
 * and overwrites the mutable speed field. Nothing is reported until the confirm button passes the
 * latest speed to click and then dismisses. The close button dismisses without calling click.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogPhythmPracticeBinding
import unnamed.CipherUtil2

/**
 * 节奏练习弹窗
 * 显示练习速度选择（快速/正常/缓慢）
 * 支持动态变色
 *
 */

class RhythmPracticeDialog(
    val dialogContext: Context,
    var speed: Long,//当前速度
    val viewData: BaseJsonViewData,
    val click: (Long) -> Unit //点击事件
) : BaseDialog<EducationDialogPhythmPracticeBinding>(dialogContext) {

    override fun createBinding() = EducationDialogPhythmPracticeBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        // Highlights the button that matches the starting speed before any tap; the click handlers
        // below change the highlight afterwards.
        applyThemeColor() // 动态应用主题色
        binding.dismiss.setOnClickListener { onCloseClick() }
        binding.yes.setOnClickListener { onConfirmClick() } // 确认选择速度
        // Parsed once here and captured by the three speed listeners; Color.parseColor throws
        // IllegalArgumentException if themeColor is not a valid colour string.
        val themeColor = Color.parseColor(viewData.themeColor)
        // 快速按钮（800）
        binding.fast.setOnClickListener { onSpeed800Click(themeColor) }
        // 正常按钮（1000）
        binding.normal.setOnClickListener { onSpeed1000Click(themeColor) }
        // 缓慢按钮（1200）
        binding.slow.setOnClickListener { onSpeed1200Click(themeColor) }
    }

    /**
     * 动态应用主题色到练习速度相关元素
     */
    private fun applyThemeColor() {
        val themeColor = Color.parseColor(viewData.themeColor)
        // Only the exact values 800, 1000 and 1200 match; any other starting speed, such as 900,
        // leaves all three buttons in their layout colours, while the theme colour below is still
        // applied.
        when (speed) {
            800L -> {
                binding.fast.setBackgroundColor(themeColor)
                binding.fast.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
            1000L -> {
                binding.normal.setBackgroundColor(themeColor)
                binding.normal.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }

            1200L -> {
                binding.slow.setBackgroundColor(themeColor)
                binding.slow.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
        binding.asd.setTextColor(themeColor) // ASD文字
        binding.dismiss.setStrokeColor(themeColor) // 关闭按钮
        binding.yes.setBackgroundColor(themeColor) // 确认按钮
    }

    /**
     * 重置所有速度选择按钮
     */
    private fun resetSpeedButtons() {
        // Returns all three speed buttons to the unselected look, so only one button stays
        // highlighted after each tap.
        binding.fast.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt(""))) // 快速按钮
        binding.fast.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.normal.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt(""))) // 正常按钮
        binding.normal.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.slow.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt(""))) // 缓慢按钮
        binding.slow.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
    }

    /**
     * 设置快速练习（800）
     */
    private fun onSpeed800Click(themeColor: Int) {
        resetSpeedButtons()
        binding.fast.setBackgroundColor(themeColor)
        binding.fast.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        // Only updates the field; the value leaves the dialog through onConfirmClick alone.
        speed = 800
    }

    /**
     * 设置正常练习（1000）
     */
    private fun onSpeed1000Click(themeColor: Int) {
        resetSpeedButtons()
        binding.normal.setBackgroundColor(themeColor)
        binding.normal.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        speed = 1000
    }

    /**
     * 设置缓慢练习（1200）
     */
    private fun onSpeed1200Click(themeColor: Int) {

        resetSpeedButtons()
        binding.slow.setBackgroundColor(themeColor)
        binding.slow.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))

        speed = 1200
    }

    /**
     * 处理关闭按钮点击
     */
    private fun onCloseClick() {
        // Closing discards any tapped speed because click is never invoked on this path.
        dismiss()
    }

    /**
     * 处理确认按钮点击，回调当前选择的练习速度
     */
    private fun onConfirmClick() {
        // The callback runs before dismiss with the last tapped value, for example 1200 after
        // tapping slow and then confirming.
        click.invoke(speed)
        dismiss()
    }
}
