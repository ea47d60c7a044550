/*
 * Shows a bottom-anchored, cancellable dialog that summarises a practice session: the right and
 * wrong counts, their total in the title, and a six-column grid holding every question. initView
 * fills everything once. Tapping a grid cell passes the chosen item, its index and the full list
 * to the optional listener, then closes the dialog.
 */
package com.torrerix.traffic.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.R
import com.torrerix.traffic.adapter.DriverPracticeGridAdapter
import com.torrerix.traffic.data.DriverOneAndFourData
import com.torrerix.traffic.databinding.TrafficDialogPracticeDetailBinding

import unnamed.CipherUtil2

class DriverPracticeDetailDialog(
    context: Context,
    private val practiceList: List<DriverOneAndFourData>,
    private val rightCount: String,
    private val errorCount: String,
    private val callback: OnPracticeItemClickListener?
) : BaseDialog<TrafficDialogPracticeDetailBinding>(context) {

    /**
     * Created on first use in fillData, which also gives it practiceList, so grid positions match
     * list indices.
     */
    private val gridAdapter by lazy { DriverPracticeGridAdapter() }

    override fun createBinding(): TrafficDialogPracticeDetailBinding {
        return TrafficDialogPracticeDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        fillData()
    }

    override fun getGravity(): Int =
        Gravity.BOTTOM

    @SuppressLint("")
    private fun fillData() {
        binding.apply {
            tvRight.text = rightCount
            tvError.text = errorCount
            // Both counts must be plain integer strings, or toInt throws. For example, "7" and "3"
            // give a title starting with 10.
            tvTitle.text = errorCount.toInt().plus(rightCount.toInt()).toString() + CipherUtil2.decrypt("") // 总题数 = 对题数 + 错题数
            // Six cells per row, so 14 questions lay out as rows of 6, 6 and 2.
            detailRv.layoutManager = GridLayoutManager(context, 6)
            detailRv.adapter = gridAdapter
            gridAdapter.addChildClickViewIds(R.id.gridRoot)
            // The dialog closes after a tap even when no listener was given.
            gridAdapter.setOnItemChildClickListener { _, _, i ->
                callback?.onItemSelected(practiceList[i], i, practiceList)
                dismiss()
            }
            gridAdapter.setList(practiceList)
        }
    }

    interface OnPracticeItemClickListener {
        fun onItemSelected(data: DriverOneAndFourData, pos: Int, practiceList: List<DriverOneAndFourData>)
    }
}
