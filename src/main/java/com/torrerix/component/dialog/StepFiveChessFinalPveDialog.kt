/*
 * Builds the dialog shown when a game ends, with an elapsed-time line, a title picked by the
 * player value, and exit and replay buttons. inflateBinding creates the view binding from the
 * dialog's context, and initViews then fills the views from that binding and wires the two
 * buttons. Each button dismisses the dialog and then runs the matching callback passed in by the
 * caller.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.databinding.DialogStepFiveChessFinalPveBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * player selects the title layout, timerText is appended after a decoded prefix in the time view,
 * and onExit and onAgain are run only from the button listeners.
 */
class StepFiveChessFinalPveDialog(context: Context, val player: Int, val timerText: String,
                                 val onExit: () -> Unit,
                                 val onAgain: () -> Unit)
    : BaseDialog<DialogStepFiveChessFinalPveBinding>(context) {
    override fun inflateBinding(): DialogStepFiveChessFinalPveBinding {
        return DialogStepFiveChessFinalPveBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        // 设置退出按钮图片
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.exist)
        
        // 设置用时文字
        binding.time.text = StringDecoder.decode("") + timerText
        
        // 根据玩家设置不同的标题和图片
        when (player) {
            // Players 1 and 2 take identical steps: title is shown, title1 is hidden, and the
            // image goes into title. Only the decoded strings passed in can differ.
            1 -> {
                binding.title.visibility = View.VISIBLE
                binding.title1.visibility = View.GONE
                binding.content.text = StringDecoder.decode("")
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(binding.title)
                binding.titleText.text = StringDecoder.decode("")
            }
            2 -> {
                binding.title.visibility = View.VISIBLE
                binding.title1.visibility = View.GONE
                binding.content.text = StringDecoder.decode("")
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(binding.title)
                binding.titleText.text = StringDecoder.decode("")
            }
            else -> {
                // Any other player value, such as 0 or 3, swaps the views so that title1 is shown
                // and gets the image. Exactly one of the two title views is visible in every
                // branch.
                binding.title.visibility = View.GONE
                binding.title1.visibility = View.VISIBLE
                binding.content.text = StringDecoder.decode("")
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(binding.title1)
                binding.titleText.text = StringDecoder.decode("")
            }
        }
        
        // 设置按钮点击事件
        binding.exist.setOnClickListener {
            // The dialog is dismissed before onExit runs, so the callback starts only after the
            // dialog has been closed.
            dismiss()
            onExit()
        }
        
        // The replay button uses the same order: dismiss first, then onAgain.
        binding.again.setOnClickListener {
            dismiss()
            onAgain()
        }
    }

}// 继承自BaseDialog<DialogStepFiveChessFinalPveBinding>
