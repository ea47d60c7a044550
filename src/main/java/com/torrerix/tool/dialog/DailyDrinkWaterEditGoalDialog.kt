/*
 * Lets the user set a daily water goal in ml, either typed directly or worked out from gender and
 * weight. The calculate button writes a suggestion into binding.ml, and the confirm button prefers
 * the typed goal but falls back to the number parsed from that suggestion. Rejected input shows a
 * toast and keeps the dialog open; each accepted path passes the goal to callBack and dismisses.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.DailyDrinkWaterViewData
import com.torrerix.tool.databinding.ToolDialogDailyDrinkWaterEditGoalBinding
import unnamed.CipherUtil2
import unnamed.GenderCharFilter
import unnamed.ToastHelper2

class DailyDrinkWaterEditGoalDialog(
    dialogContext: Context,
    val viewData: DailyDrinkWaterViewData,
    val callBack:(ml: Int)->Unit): BaseDialog<ToolDialogDailyDrinkWaterEditGoalBinding>(dialogContext) {
    private val context: Context = dialogContext

    override fun createBinding(): ToolDialogDailyDrinkWaterEditGoalBinding {
        return ToolDialogDailyDrinkWaterEditGoalBinding.inflate(LayoutInflater.from(context))
    }

    val dialogContext: Context
    get() {
        return context
    }

    override fun onViewInflate() {
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Gender input is limited to one character that GenderCharFilter lets through.
        binding.gender.filters = arrayOf(GenderCharFilter(), InputFilter.LengthFilter(1))
        binding.editGoal.setText(CipherUtil2.decode(""))

        //事件监听
        binding.yes.setOnClickListener {
            val content = binding.editGoal.text.toString()
            if (content.isBlank()){
                // Takes the text before the first separator of the suggestion. If nothing was
                // calculated or it does not parse, callBack is skipped but the dialog still
                // closes.
                val ml = binding.ml.text.toString().split(CipherUtil2.decode(""))[0]
                ml.toIntOrNull()?.let { callBack(it) }
                dismiss()
            }else{
                // Non-numeric or overflowing text becomes Int.MAX_VALUE, so it fails the 9999
                // limit instead of throwing; for example 12000 is rejected and 2500 is passed on.
                val ml = content.toIntOrNull() ?: Int.MAX_VALUE
                if (ml > 9999){
                    ToastHelper2.instance
                        .showToast(dialogContext, CipherUtil2.decode(""), 600)
                    return@setOnClickListener
                }
                callBack(ml)
                dismiss()
            }
        }

        binding.jisuan.setOnClickListener {
            val gender = binding.gender.text.toString().trim()
            val weight = binding.weight.text.toString().trim()
            if(gender.isBlank()){
                ToastHelper2.instance
                    .showToast(dialogContext, CipherUtil2.decode(""), 600)
                return@setOnClickListener
            }

            if (weight.isBlank()){
                ToastHelper2.instance
                    .showToast(dialogContext, CipherUtil2.decode(""), 600)
                return@setOnClickListener
            }else{
                // The MAX_VALUE fallback short-circuits the ||, so weight.toInt() is only reached
                // for text that parsed. Values above 300 and zero are rejected.
                if ((weight.toIntOrNull() ?: Int.MAX_VALUE) > 300 || weight.toInt() == 0){
                    ToastHelper2.instance
                        .showToast(dialogContext, CipherUtil2.decode(""), 600)
                    return@setOnClickListener
                }else{
                    // One gender value uses 40 ml per unit of weight and any other uses 35, so a
                    // weight of 60 gives 2400 or 2100.
                    val result = if (gender == CipherUtil2.decode("")){
                        weight.toInt() * 40
                    }else{
                        weight.toInt() * 35
                    }
                    binding.ml.setText(result.toString() + CipherUtil2.decode(""))
                }
            }

        }
    }

}
