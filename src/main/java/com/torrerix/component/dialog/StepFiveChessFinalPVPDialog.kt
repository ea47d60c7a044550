/*
 * Shows a match result dialog that sets a winner message from the player number and appends the
 * caller's timer text. Both the exist view and the again button close the dialog first and then
 * run their own callback. This lets the caller either leave or start another round.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.component.databinding.DialogStepFiveChessFinalBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader

class StepFiveChessFinalPVPDialog(
    context: Context,
    val player: Int,
    val timer: String,
    val exi: () -> Unit,
    val again: () -> Unit
) :
    BaseDialog<DialogStepFiveChessFinalBinding>(context) {

    override fun inflateBinding(): DialogStepFiveChessFinalBinding {
        return DialogStepFiveChessFinalBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        // The exist view gets its image through ImageLoader and also acts as the exit control set
        // up below.
        ImageLoader.with(context).load(CipherUtil2.decrypt("")).into(binding.exist)

        // Players 1 and 2 each have their own winner text; any other value, such as 0, falls
        // through to the else branch.
        when (player) {
            1 -> {
                binding.winner.text = CipherUtil2.decrypt("")
            }

            2 -> {
                binding.winner.text = CipherUtil2.decrypt("")
            }

            else -> {
                binding.winner.text = CipherUtil2.decrypt("")
            }
        }
        binding.let {
            // The timer string is appended unchanged after a decrypted label prefix.
            it.time.text = CipherUtil2.decrypt("") + timer
            // Unlike the other dialogs, these handlers dismiss before invoking the callback.
            it.exist.setOnClickListener {
                dismiss()
                exi()
            }
            it.again.setOnClickListener {
                dismiss()
                again()
            }
        }
    }
}
