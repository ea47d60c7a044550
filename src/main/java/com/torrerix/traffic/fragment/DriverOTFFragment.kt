/*
 * Shows two tappable images chosen by pageType and turns each tap into the launch of a practice or
 * broadcast activity, with the shared viewData passed as an extra. For the two practice pages, a
 * tap first reads a saved string from MmkvManager. An empty value starts practice at position -1.
 * Otherwise DriverPracticeContinueDialog lets the user resume from a stored int, or reset the
 * stored entries and start over. The four practice launchers differ only in two boolean extras,
 * which mirror the isRandom and isOne arguments they give the dialog. None of the launchers can be
 * reached until initViews has attached the click listeners.
 */
package com.torrerix.traffic.fragment

import android.content.Intent
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.activity.DriverTypePracticeActivity
import com.torrerix.traffic.activity.DriverVoiceBroadcastActivity
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficFragmentDriverOtfBinding
import com.torrerix.traffic.dialog.DriverPracticeContinueDialog
import unnamed.CipherUtil2
import unnamed.MmkvManager

/**
 * viewData goes unchanged into every Intent and every dialog, while pageType is read only once, in
 * initViews, to pick which images and listeners are set.
 */
class DriverOTFFragment(
    private val viewData: DriverTypeExamViewData,
    private val pageType: Int  // 1 -> 科目一  2 -> 灯光/语音模拟  3 -> 科目四
) : BaseFragment<TrafficFragmentDriverOtfBinding>() {
    override fun inflateBinding(): TrafficFragmentDriverOtfBinding {
        return TrafficFragmentDriverOtfBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        with(binding) {
            // The when has no else branch, so a pageType other than 1, 2 or 3 leaves both images
            // with no picture and no click listener.
            when (pageType) {
                // Page 1 uses the launchers that pass true as the last Intent extra; iv1 passes
                // false for the random flag and iv2 passes true.
                1 -> {
                    GlideUtils.loadImg(viewData.newOrderOneImg, iv1)
                    GlideUtils.loadImg(viewData.newRandomOneImg, iv2)

                    iv1.setOnClickListener {
                        startPracticeOne()
                    }

                    iv2.setOnClickListener {
                        startRandomPracticeOne()
                    }
                }
                // Both images on page 2 open DriverVoiceBroadcastActivity, and only the boolean
                // extra differs between them.
                2 -> {
                    GlideUtils.loadImg(viewData.lightBroadCastImg, iv1)
                    GlideUtils.loadImg(viewData.voiceSimulateImg, iv2)

                    iv1.setOnClickListener {
                        openLightBroadcast()
                    }

                    iv2.setOnClickListener {
                        openVoiceSimulate()
                    }

                }
                // Page 3 has the same layout as page 1, but its launchers pass false as the last
                // Intent extra.
                3 -> {
                    GlideUtils.loadImg(viewData.newOrderFourImg, iv1)
                    GlideUtils.loadImg(viewData.newRandomFourImg, iv2)

                    iv1.setOnClickListener {
                        startPracticeFour()
                    }

                    iv2.setOnClickListener {
                        startRandomPracticeFour()
                    }
                }
            }
        }
    }

    /**
     * Carries viewData and false, while openVoiceSimulate builds the same Intent with true, so
     * that flag is the only thing that tells the two taps apart in the started activity.
     */
    private fun openLightBroadcast() {
        Intent(requireContext(), DriverVoiceBroadcastActivity::class.java).apply {
            putExtra(CipherUtil2.decrypt(""), viewData)
            putExtra(CipherUtil2.decrypt(""), false)
        }.run {
            requireContext().startActivity(this)
        }
    }

    private fun openVoiceSimulate() {
        Intent(requireContext(), DriverVoiceBroadcastActivity::class.java).apply {
            putExtra(CipherUtil2.decrypt(""), viewData)
            putExtra(CipherUtil2.decrypt(""), true)
        }.run {
            requireContext().startActivity(this)
        }
    }

    /**
     * The read uses an empty default, so a missing entry and a stored empty string both count as
     * having no progress, and either one skips the dialog.
     */
    private fun startPracticeFour() {
        val lastId = MmkvManager.getInstance4(requireContext()).getString(
            CipherUtil2.decrypt(""),
            ""
        )

        if (lastId == "") { // 没有进度记录时直接开始练习
            // A fresh start passes viewData, false for the random flag, -1 as the start position
            // and false for the last flag. onCancel below sends the same four values, so a reset
            // opens the activity exactly as a first run does.
            Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), false)
                putExtra(CipherUtil2.decrypt(""), -1)
                putExtra(CipherUtil2.decrypt(""), false)
            }.run { requireContext().startActivity(this) }
        } else {
            // When a saved string exists, the user chooses in the dialog. Its isRandom = false and
            // isOne = false match the second and fourth extras of every Intent built in this
            // branch.
            DriverPracticeContinueDialog(
                requireContext(),
                isRandom = false,
                isOne = false,
                viewData = viewData,
                callback = object : BaseDialog.OnDialogListener(){
                    // Writes 0 to one int entry, an empty string to one string entry and fixed
                    // values to two more. All of these writes finish before startActivity, so the
                    // store already holds the reset state when practice opens.
                    override fun onCancel() {
                        MmkvManager.getInstance4(requireContext())
                            .putInt(CipherUtil2.decrypt(""), 0)
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), "")
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), false)
                            putExtra(CipherUtil2.decrypt(""), -1)
                            putExtra(CipherUtil2.decrypt(""), false)
                        }.run { requireContext().startActivity(this) }
                    }

                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the user presses a dialog button.
                    override fun onConfirm() {
                        // The stored int is read with -1 as the default, so a missing entry
                        // resumes at the same -1 a fresh start sends. For example, a stored 12 is
                        // forwarded as start position 12.
                        val lastProgress = MmkvManager.getInstance4(requireContext())
                            .getInt(CipherUtil2.decrypt(""), -1)
                        Intent(context, DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), false)
                            putExtra(CipherUtil2.decrypt(""), lastProgress)
                            putExtra(CipherUtil2.decrypt(""), false)
                        }.run { requireContext().startActivity(this) }
                    }

                }
            ).show()
        }
    }

    /**
     * Follows the same flow as startPracticeFour, but every Intent here and the dialog pass true
     * for the random flag.
     */
    private fun startRandomPracticeFour() {
        val lastId = MmkvManager.getInstance4(requireContext()).getString(
            CipherUtil2.decrypt(""),
            ""
        )

        // As in the other launchers, only a non-empty saved string leads to the dialog.
        if (lastId == "") { // 没有进度记录时直接开始练习
            Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), true)
                putExtra(CipherUtil2.decrypt(""), -1)
                putExtra(CipherUtil2.decrypt(""), false)
            }.run { requireContext().startActivity(this) }
        } else {
            DriverPracticeContinueDialog(
                requireContext(),
                isRandom = true,
                isOne = false,
                viewData = viewData,
                callback = object : BaseDialog.OnDialogListener(){
                    // Applies the same four resets as the ordered version, then starts afresh at
                    // -1 with the random flag true.
                    override fun onCancel() {
                        MmkvManager.getInstance4(requireContext())
                            .putInt(CipherUtil2.decrypt(""), 0)
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), "")
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), true)
                            putExtra(CipherUtil2.decrypt(""), -1)
                            putExtra(CipherUtil2.decrypt(""), false)
                        }.run { requireContext().startActivity(this) }
                    }

                    // Resumes at the stored int, or -1 if none is stored, keeping the random flag
                    // true and the last flag false.
                    override fun onConfirm() {
                        val lastProgress = MmkvManager.getInstance4(requireContext())
                            .getInt(CipherUtil2.decrypt(""), -1)
                        Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), true)
                            putExtra(CipherUtil2.decrypt(""), lastProgress)
                            putExtra(CipherUtil2.decrypt(""), false)
                        }.run { requireContext().startActivity(this) }
                    }

                }
            ).show()
        }
    }

    /**
     * Follows the same flow with the random flag false and the last flag true, matching isRandom =
     * false and isOne = true in its dialog.
     */
    private fun startPracticeOne() {
        val lastId = MmkvManager.getInstance4(requireContext()).getString(
            CipherUtil2.decrypt(""),
            ""
        )

        if (lastId == "") { // 没有进度记录时直接开始练习
            Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), false)
                putExtra(CipherUtil2.decrypt(""), -1)
                putExtra(CipherUtil2.decrypt(""), true)
            }.run { requireContext().startActivity(this) }
        } else {
            DriverPracticeContinueDialog(
                requireContext(),
                isRandom = false,
                isOne = true,
                viewData = viewData,
                callback = object : BaseDialog.OnDialogListener(){
                    // Resets the stored entries in the same order as the other launchers before
                    // starting at -1.
                    override fun onCancel() {
                        MmkvManager.getInstance4(requireContext())
                            .putInt(CipherUtil2.decrypt(""), 0)
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), "")
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), false)
                            putExtra(CipherUtil2.decrypt(""), -1)
                            putExtra(CipherUtil2.decrypt(""), true)
                        }.run { requireContext().startActivity(this) }
                    }

                    // Forwards the stored position, or -1 when it is absent, with the last flag
                    // true.
                    override fun onConfirm() {
                        val lastProgress = MmkvManager.getInstance4(requireContext())
                            .getInt(CipherUtil2.decrypt(""), -1)
                        Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), false)
                            putExtra(CipherUtil2.decrypt(""), lastProgress)
                            putExtra(CipherUtil2.decrypt(""), true)
                        }.run { requireContext().startActivity(this) }
                    }

                }
            ).show()
        }
    }

    /**
     * Both boolean extras are true here, matching isRandom = true and isOne = true in its dialog.
     */
    private fun startRandomPracticeOne() {
        val lastId = MmkvManager.getInstance4(requireContext()).getString(
            CipherUtil2.decrypt(""),
            ""
        )

        if (lastId == "") { // 没有进度记录时直接开始练习
            Intent(context, DriverTypePracticeActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                putExtra(CipherUtil2.decrypt(""), true)
                putExtra(CipherUtil2.decrypt(""), -1)
                putExtra(CipherUtil2.decrypt(""), true)
            }.run { requireContext().startActivity(this) }
        } else {
            DriverPracticeContinueDialog(
                requireContext(),
                isRandom = true,
                isOne = true,
                viewData = viewData,
                callback = object : BaseDialog.OnDialogListener(){
                    // Performs the same reset writes, then opens a fresh start at -1 with both
                    // flags true.
                    override fun onCancel() {
                        MmkvManager.getInstance4(requireContext())
                            .putInt(CipherUtil2.decrypt(""), 0)
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), "")
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        MmkvManager.getInstance4(requireContext())
                            .putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), true)
                            putExtra(CipherUtil2.decrypt(""), -1)
                            putExtra(CipherUtil2.decrypt(""), true)
                        }.run { requireContext().startActivity(this) }
                    }

                    // Resumes at the stored int, defaulting to -1, with both flags true, so the
                    // dialog's two choices differ only in the start position and in whether the
                    // resets run.
                    override fun onConfirm() {
                        val lastProgress = MmkvManager.getInstance4(requireContext())
                            .getInt(CipherUtil2.decrypt(""), -1)
                        Intent(requireContext(), DriverTypePracticeActivity::class.java).apply {
                            putExtra(CipherUtil2.decrypt(""), viewData)
                            putExtra(CipherUtil2.decrypt(""), true)
                            putExtra(CipherUtil2.decrypt(""), lastProgress)
                            putExtra(CipherUtil2.decrypt(""), true)
                        }.run { requireContext().startActivity(this) }
                    }

                }
            ).show()
        }
    }
}
