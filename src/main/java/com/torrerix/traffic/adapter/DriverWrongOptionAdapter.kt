/*
 * Shows the options of one answered question and marks each with an icon: the correct option gets
 * the true icon, the option the user picked gets the false icon, and the rest get the unselected
 * icon. The row count is the option list size, and each bind reads question directly, so the
 * adapter keeps no state of its own.
 */
package com.torrerix.traffic.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficFragmentDriverExercisePageOptionBinding
import unnamed.CipherUtil2

@SuppressLint("NotifyDataSetChanged")
class DriverWrongOptionAdapter(private val question: DriverOrderQuestion) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * JvmField exposes this to Java callers as a static field; it is decrypted once, when the
         * companion is first loaded.
         */
        @JvmField
        val emptyText = CipherUtil2.decrypt("")

        val selectedTrueIcon = R.mipmap.traffic_ic_driver_class_exam_selected_true
        val selectedFalseIcon = R.mipmap.traffic_ic_driver_class_exam_selected_false
        val unselectedIcon = R.mipmap.traffic_ic_driver_class_exam_unselected
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = TrafficFragmentDriverExercisePageOptionBinding.bind(view)
        val optionText = binding.optionText
        val optionIcon = binding.optionImage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.traffic_fragment_driver_exercise_page_option,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return question.optionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        with(question) {
            holder.optionText.text = optionList[position]

            // answer and myAnswer are 1-based while position is 0-based, and branches are checked
            // in order, so when myAnswer equals answer the true icon wins. For answer 2 and
            // myAnswer 3, row 1 gets the true icon, row 2 the false icon and every other row the
            // unselected icon.
            when (position) {
                answer - 1 -> {
                    holder.optionIcon.setImageResource(selectedTrueIcon)
                }

                myAnswer - 1 -> {
                    holder.optionIcon.setImageResource(selectedFalseIcon)
                }

                else -> {
                    holder.optionIcon.setImageResource(unselectedIcon)
                }
            }
        }
    }
}
