/*
 * Keeps a short list of pictures for a note, where a null entry is the tile for adding a picture.
 * With the default starting list [null], addPicture inserts before that trailing null until there
 * are three entries and then overwrites the third slot. removePicture either turns the third slot
 * back into the add tile or removes the entry and appends a new add tile, so the list stays at
 * three entries or fewer. In Preview mode the add tile is hidden and clicks are ignored, in Edit
 * mode removals are also reported to the view model, and the callback fires when the add tile is
 * tapped.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.databinding.EducationItemWrongNotesSelectPicBinding
import com.torrerix.education.viewmodel.WrongNotesViewModel
import unnamed.ImageLoader2

class WrongNotesSelectPicturesAdapter(
    private val pictures: MutableList<WrongNotesPictureEntity?> = mutableListOf(null),
    private val viewModel: WrongNotesViewModel,
    private var actionMode: WrongNotesViewModel.ActionMode
) : BaseViewBindingRecycleViewAdapter<EducationItemWrongNotesSelectPicBinding>(
    EducationItemWrongNotesSelectPicBinding::inflate
) {

    /**
     * Only controls the remove button of filled slots and is set apart from actionMode.
     */
    private var editable = true
    private var callback: (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        editable = editMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pictures.size

    override fun bindItem(binding: EducationItemWrongNotesSelectPicBinding, position: Int) {
        super.bindItem(binding, position)
        val entity = pictures[position]
        if (entity == null) {
            // 等于null代表是添加图片
            ImageLoader2.with(binding.picture).clear(binding.picture)
            binding.remove.isInvisible = true
            binding.root.setOnClickListener {
                onAddClick(it)
            }

            // isInvisible keeps the tile's space in the layout instead of collapsing it.
            if (actionMode == WrongNotesViewModel.ActionMode.Preview) {
                binding.root.isInvisible = true
            } else {
                binding.root.isVisible = true
            }

        } else {
            ImageLoader2.with(binding.picture).load(entity.uri).into(binding.picture)
            binding.remove.isInvisible = editable.not()
            // Clears the add-tile listener a recycled view may still hold, so tapping a filled
            // slot does nothing.
            binding.root.setOnClickListener(null)
            if (actionMode !== WrongNotesViewModel.ActionMode.Preview) {
                binding.root.isVisible = true
            }
        }

        // Also set for the add tile, whose remove button is invisible there.
        binding.remove.setOnClickListener {
            onPictureClick(it, entity, position)
        }
    }

    private fun onAddClick(view: View) {
        if (actionMode == WrongNotesViewModel.ActionMode.Preview) {
            return
        }
        callback?.invoke()
    }

    private fun onPictureClick(view: View, entity: WrongNotesPictureEntity?, position: Int) {
        if (actionMode == WrongNotesViewModel.ActionMode.Preview) {
            return
        }
        // In any other non-Preview mode only the local list changes and the view model is not
        // told.
        if (actionMode == WrongNotesViewModel.ActionMode.Edit) {
            // 编辑模式下需要通知ViewModel删除的图片
            if (entity != null) {
                viewModel.removePicture(entity)
            }
        }
        removePicture(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removePicture(position: Int) {
        // Slot 2 is the last of three, so nulling it keeps the size at 3, e.g. [a,b,c] becomes
        // [a,b,null]. Removing slot 0 of [a,b,c] gives [b,c] and then [b,c,null], while removing
        // slot 0 of [a,null] leaves [null] with no second add tile.
        if (position >= 2) {
            this.pictures[position] = null
        } else {
            this.pictures.removeAt(position)
            if (this.pictures.last() != null) this.pictures.add(null)
        }
        notifyDataSetChanged()
    }


    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPicture(item: WrongNotesPictureEntity) {
        // E.g. [a,null] becomes [a,b,null] and then [a,b,c], and adding d after that gives
        // [a,b,d].
        if (pictures.size < 3) {
            pictures.add(pictures.size - 1, item)
        } else {
            pictures[2] = item
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setActionMode(actionMode: WrongNotesViewModel.ActionMode) {
        this.actionMode = actionMode
        notifyDataSetChanged()
    }


    /**
     * Drops the add-tile placeholder, leaving only real pictures in list order.
     */
    fun getSelectedPictures(): List<WrongNotesPictureEntity> {
        return pictures.filterNotNull()
    }

    /**
     * Replaces the contents in place, so the caller must include a trailing null if an add tile
     * should appear.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPictures(newPictures: List<WrongNotesPictureEntity?>) {
        pictures.clear()
        pictures.addAll(newPictures)
        notifyDataSetChanged()
    }

}
