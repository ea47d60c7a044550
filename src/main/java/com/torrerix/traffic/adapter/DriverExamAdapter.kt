/*
 * Binds one DriverExam record to each row of a grade list, with view binding created once per
 * holder. Each bind sets a pass badge whose color and text depend on the score, then copies the
 * wrong count, date, score and unanswered count into text views.
 */
package com.torrerix.traffic.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.DriverExam
import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficItemExamGradeBinding

class DriverExamAdapter : BaseQuickAdapter<DriverExam, DriverExamAdapter.ExamViewHolder>(R.layout.traffic_item_exam_grade) {


    override fun convert(holder: ExamViewHolder, item: DriverExam) {
        holder.binding.apply {

            // The score is parsed as an integer, so 90 gives the first badge and 89 the second; a
            // non-numeric score makes toInt throw NumberFormatException.
            if (item.score.toInt() >= 90) {
                gradePass.setBackgroundColor(Color.parseColor(unnamed.CipherUtil2.decrypt("")))
                gradePass.text = unnamed.CipherUtil2.decrypt("")
            } else {
                gradePass.setBackgroundColor(Color.parseColor(unnamed.CipherUtil2.decrypt("")))
                gradePass.text = unnamed.CipherUtil2.decrypt("")
            }

            gradeFail.text = item.wrong
            gradeDate.text = item.date
            gradeScore.text = item.score
            gradeCount.text = item.noneDo

        }
    }


    class ExamViewHolder(view: View): BaseViewHolder(view){
        /**
         * Bound once when the holder is created, so convert reuses these views on every rebind.
         */
        val binding: TrafficItemExamGradeBinding = TrafficItemExamGradeBinding.bind(view)
    }
}
