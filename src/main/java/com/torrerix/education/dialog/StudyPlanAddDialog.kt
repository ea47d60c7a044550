/*
 * Shows a form for adding a study plan or editing a saved one, styled with the theme colour from
 * StudyPlanViewData. initView loads the saved plan list from MMKV as JSON, fills the form in edit
 * mode, and wires up the buttons. The date and state fields open StudyPlanDateDialog and
 * StudyPlanStateDialog, whose callbacks write back into those fields. Submitting hands the field
 * text and the loaded list to StudyPlanViewModel, then shows a toast, posts an EventBus event and
 * closes.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationDialogStudyPlanAddBinding
import com.torrerix.education.viewmodel.StudyPlanViewModel
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import unnamed.EventBus
import unnamed.MmkvManager

/**
 * isEdit picks between the add and update paths at submit time; position is a var because initView
 * may rewrite it.
 */
class StudyPlanAddDialog(
    private val context: Context,
    private val isEdit: Boolean,
    private var position: Int = -1,
    private val viewData: StudyPlanViewData
) : BaseDialog<EducationDialogStudyPlanAddBinding>(context) {

    private val viewModel by lazy {
        StudyPlanViewModel()
    }

    /**
     * Holds the plans read from MMKV in initView, stays empty when nothing is stored, and is
     * handed to the view model on submit.
     */
    private var plans: MutableList<StudyPlanData> = mutableListOf()

    /**
     * Assigned at the start of initView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mmkv: MMKV

    override fun createBinding(): EducationDialogStudyPlanAddBinding {
        return EducationDialogStudyPlanAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        mmkv = MmkvManager.getInstance(context)

        // Reads the stored JSON under a key produced by CipherUtil2.decrypt, falling back to an
        // empty string when the key is absent.
        val planString = mmkv.getString(CipherUtil2.decrypt(""),"")
        // The anonymous TypeToken keeps the generic list type, so Gson builds StudyPlanData
        // elements rather than maps.
        if(planString != null && planString.isNotEmpty()) plans = Gson().fromJson(planString, object : TypeToken<MutableList<StudyPlanData>>(){}.type)
        // themeColor must be a string Color.parseColor accepts, such as a #RRGGBB value, or this
        // throws IllegalArgumentException.
        binding.tvAddNow.setBackgroundColor(Color.parseColor(viewData.themeColor))

        if(isEdit) {
            // -1 means the last saved plan is edited
            if(position == -1) position = plans.size -1
            binding.tvAddTitle.text = CipherUtil2.decrypt("")
            // Prefills the form from the chosen plan. With three saved plans and -1 passed in,
            // position becomes 2 and plans[2] is shown.
            binding.edTitle.setText(plans[position].planTitle)
            binding.edDate.setText(plans[position].planDate)
            binding.edComplete.setText(plans[position].planState)
            binding.tvAddNow.text = CipherUtil2.decrypt("")
        }

        binding.tvAddNow.setOnClickListener {
            if (!isEdit) {
                // All three fields must be non-empty. Otherwise only the else-branch toast runs
                // and the dialog stays open.
                if (binding.edTitle.text.toString().isNotEmpty() &&
                    binding.edDate.text.toString().isNotEmpty() &&
                    binding.edComplete.text.toString().isNotEmpty()
                ) {

                    // Passes the raw field text and the list loaded in initView to addPlan.
                    viewModel.addPlan(
                        context,
                        binding.edTitle.text.toString(),
                        binding.edDate.text.toString(),
                        binding.edComplete.text.toString(),
                        plans
                    )
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                    // Once the call returns, posts a BaseEventData over EventBus so subscribers
                    // can react, and then closes the dialog.
                    EventBus.get().post(BaseEventData(CipherUtil2.decrypt("")))
                    dismiss()
                } else {
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                }
            } else {
                if (binding.edTitle.text.toString().isNotEmpty() &&
                    binding.edDate.text.toString().isNotEmpty() &&
                    binding.edComplete.text.toString().isNotEmpty()
                ) {
                    // Uses the same checks as the add path. updatePlan also receives position,
                    // which has already been resolved from -1 to the last index.
                    viewModel.updatePlan(
                        context,
                        binding.edTitle.text.toString(),
                        binding.edDate.text.toString(),
                        binding.edComplete.text.toString(),
                        position,
                        plans
                    )
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                    EventBus.get().post(BaseEventData(CipherUtil2.decrypt("")))
                    dismiss()
                } else {
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                }
            }
        }

        binding.edDate.setOnClickListener {
            StudyPlanDateDialog(
                context
            ) {
                // DatePicker months are zero-based, so one is added. Picking March gives month 2,
                // which is written as 3.
                val date = "${it.year}" + "" + "${it.monthOfYear + 1}" + "" +"${it.dayOfMonth}" + ""
                binding.edDate.setText(date)
            }.show()
        }

        binding.edComplete.setOnClickListener {
            StudyPlanStateDialog(
                context
            ) {
                // The chosen state text replaces whatever the field held.
                binding.edComplete.setText(it)
            }.show()
        }

        binding.ivClose.setOnClickListener{
            dismiss()
        }
    }
}
