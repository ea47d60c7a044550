/*
 * Shows a study-plan screen themed by an IdiomStudyData extra (icon, accent colour, title text,
 * and a background image or vertical gradient). Two buttons act as a toggle that posts 0 or 1 into
 * the shared IdiomStudyStore. The screen also shows progress and a daily target with a projected
 * end date. Tapping the target opens a numeric dialog, and an accepted value becomes the new daily
 * amount and drives the end date. All shared state lives in the IdiomStudyStore singleton.
 */
package com.torrerix.education.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.annotation.RequiresApi

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomStudySecondBinding

import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.IdiomStudyStore

class IdiomStudyActivity : BaseActivity<EducationIdiomStudySecondBinding>() {
    /**
     * This is the same object as IdiomStudyStore, so reads through either name see the same state.
     */
    val viewModel: IdiomStudyStore = IdiomStudyStore

    override fun inflateBinding(): EducationIdiomStudySecondBinding {
        return EducationIdiomStudySecondBinding.inflate(LayoutInflater.from(this))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewInflate() {
        // Theming runs only when the extra exists and is an IdiomStudyData; otherwise the views
        // keep their layout defaults.
        intent.getSerializableExtra(CipherUtil2.decrypt(""))?.takeIf { it is IdiomStudyData }?.let {
            val data = it as IdiomStudyData
            data.imageIcon?.let {
                ImageLoader2.with(this).load(it)
                    .into(binding.sideImage)
            }
            // One colour string is applied to three views; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            val finalColor =
                data.textColor ?: CipherUtil2.decrypt("")
            binding.studyButton.setBackgroundColor(Color.parseColor(finalColor))
            binding.targetText.setTextColor(Color.parseColor(finalColor))
            binding.changeButton.setTextColor(Color.parseColor(finalColor))
            val finalTextStr = data.textString ?: CipherUtil2.decrypt("")
            binding.themeText.text = "${finalTextStr}"

            // A non-blank bgImgUrl becomes the background image; a null or blank one falls through
            // to a gradient from bgColorStart at the top to bgColorEnd at the bottom.
            data.bgImgUrl?.takeIf { it.isNotBlank() }?.let {
                GlideUtils.loadBackground(data.bgImgUrl!!, binding.root)
            } ?: run {
                val color1 = Color.parseColor(data.bgColorStart ?: CipherUtil2.decrypt(""))
                val color2 = Color.parseColor(data.bgColorEnd ?: CipherUtil2.decrypt(""))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(color1, color2) // 垂直渐变
                )
                binding.root.background = gradientDrawable
            }
        }
        // Each of the two buttons posts its own index, highlights itself and resets the other to
        // white, so only one looks selected.
        binding.randomButton.setOnClickListener {
            viewModel.indexLiveData.postValue(0)
            it.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.hintButton.setBackgroundColor(Color.WHITE)
        }

        binding.hintButton.setOnClickListener {
            viewModel.indexLiveData.postValue(1)
            it.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.randomButton.setBackgroundColor(Color.WHITE)
        }

        // The simulated click selects index 1 and sets its highlight as the starting state.
        binding.hintButton.performClick()
        binding.changeButton.visibility = View.GONE

        // The label shows how many are done out of selectedIndex: with selectedIndex 100 and 70
        // items left it reads "30/100". The !! throws if studyListLiveData has no value yet.
        binding.sizeText.text =
            "${IdiomStudyStore.selectedIndex - IdiomStudyStore.studyListLiveData.value!!.size}/${IdiomStudyStore.selectedIndex}"
        binding.progressBar.progress = viewModel.progressLiveData.value ?: 0

        // A currentIndex of 0 is shown as 1 per day, which also keeps the division below off zero;
        // 100 items at 7 per day gives 14 days, since integer division truncates.
        var i = if (viewModel.currentIndex == 0) 1 else viewModel.currentIndex
        binding.targetText.text ="${viewModel.scoreLiveData.value}"
        binding.everydayText.text = CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("")
        binding.endTimeText.text =
            CipherUtil2.decrypt("") + DateUtils2.instance.formatDateAfterDays(IdiomStudyStore.selectedIndex / i)

        // The accepted dialog value updates currentIndex and scoreLiveData and recomputes the end
        // date the same way as above.
        binding.targetText.setOnClickListener {
            showInputDialog(this) { input ->
                viewModel.currentIndex = input
                binding.everydayText.text = CipherUtil2.decrypt("") + input + CipherUtil2.decrypt("")
                val i = IdiomStudyStore.selectedIndex / input
                binding.endTimeText.text =
                    CipherUtil2.decrypt("") + DateUtils2.instance.formatDateAfterDays(i)
                binding.targetText.text ="$input"
                viewModel.scoreLiveData.value = input
                viewModel.scoreLiveData.postValue(input)
            }
        }

        // Both the study button and the back button simply leave the screen.
        binding.studyButton.setOnClickListener {
            onBackPressed()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Calls onInputReceived only with an integer from 1 to selectedIndex.
     */
    fun showInputDialog(context: Context, onInputReceived: (Int) -> Unit) {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Number input with at most three digits caps entries at 999 and allows no minus sign.
            filters = arrayOf(InputFilter.LengthFilter(3))
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle(CipherUtil2.decrypt(""))
            .setMessage(CipherUtil2.decrypt(""))
            .setView(input)
            .setPositiveButton(CipherUtil2.decrypt(""), null) // 点击事件单独绑定
            .setNegativeButton(CipherUtil2.decrypt("")) { dialog, _ ->
                dialog.cancel()
            }
            .create()

        // getButton returns the button only once the dialog is shown, so the real listener is
        // bound here.
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                val inputText = input.text.toString()
                // Blank input shows an error and keeps the dialog open.
                if (inputText.trim().isEmpty()) {
                    input.error = CipherUtil2.decrypt("")
                    return@setOnClickListener
                }
                val inputInt = inputText.trim().toIntOrNull()

                // With selectedIndex 50, the value 60 is rejected and 50 is accepted as a one-day
                // plan; rejecting 0 keeps the division in the callback off zero.
                if (inputInt == null || inputInt <= 0 || inputInt > viewModel.selectedIndex) {
                    input.error = CipherUtil2.decrypt("")
                } else {
                    onInputReceived(inputInt)
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }
}
