package com.torrerix.education.view

import android.graphics.Color
import android.view.View
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import com.torrerix.education.view.ExtraTodoView.Companion.startAddActivity
import unnamed.CipherUtil2

// Binds one todo entry to its item view; tapping opens it for editing, the remove view deletes it.
fun ExtraTodoItemBinder(owner: ExtraTodoView) : Function4<BindingAdapter<ExtraTodoEntity, EducationItemExtraTodoBinding>, EducationItemExtraTodoBinding, ExtraTodoEntity, Int, Unit> {

    // The adapter and position arguments are ignored, so a row depends only on its entry and the
    // owner.
    return { _, binding, item, _ ->

        binding.container.setBackgroundColor(
            Color.parseColor(
                (owner.viewDataOf()
                    ?: throw UninitializedPropertyAccessException(
                        CipherUtil2.decrypt("")
                    ))
                    .surfaceColor
            )
        )
        binding.titleText.setTextColor(
            Color.parseColor(
                (owner.viewDataOf()
                    ?: throw UninitializedPropertyAccessException(
                        CipherUtil2.decrypt("")
                    ))
                    .themeColor
            )
        )
        binding.dateText.text = owner.rangeTextOf(
            startMillis = item.startMillis,
            endMillis = item.endMillis
        )
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        // A blank or whitespace-only description uses GONE, so the empty text takes no layout
        // space.
        binding.descriptionText.visibility = if (item.description.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The place is shown after a decrypted prefix.
        binding.placeText.text =
            "${CipherUtil2.decrypt("")}${item.place}"
        binding.root.setOnClickListener {
            val context = binding.root.context
            // The view data is read again when the click happens, so the current value is used. It
            // throws if the view data has become null.
            val data = owner.viewDataOf() ?: throw UninitializedPropertyAccessException(
                CipherUtil2.decrypt("")
            )
            // The entry's start time is passed as the day to open.
            context.startAddActivity(
                viewData = data,
                actionMode = 1,
                todayMillis = item.startMillis,
                extraTodoEntity = item
            )
        }
        binding.remove.setOnClickListener {
            owner.viewModelOf().removeTodo(item)
        }

    }

}
