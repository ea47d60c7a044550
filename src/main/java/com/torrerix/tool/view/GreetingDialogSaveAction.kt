/*
 * Saves the card being edited. It hides the controls, renders the container and layout views to
 * bitmaps, writes each one to a file and builds a title. It then writes the greeting into the list
 * from loadGreetings and saves it through persistGreetings. A greeting whose from is 0 is replaced
 * with an updated copy; in every other case a new CustomGreeting with from 0 is appended. Either
 * path ends by finishing the host Activity.
 */
package com.torrerix.tool.view

import android.app.Activity
import com.torrerix.tool.data.GreetingCardType
import com.torrerix.tool.utils.ImageUtils
import unnamed.CipherUtil2

class GreetingDialogSaveAction(private val customGreetingView: CustomGreetingView) : () -> Unit {

    override fun invoke() {
        executeSaveTask()
    }

    private fun executeSaveTask() {
        // Controls are hidden first so that they are left out of both captured bitmaps.
        customGreetingView.hideControls()
        val holeUrl = ImageUtils.saveBitmapToFile(
            customGreetingView.context,
            ImageUtils.createViewBitmap(customGreetingView.context, customGreetingView.binding.container)
        )
        val stickerUrl = ImageUtils.saveBitmapToFile(
            customGreetingView.context,
            ImageUtils.createViewBitmap(customGreetingView.context, customGreetingView.binding.layout)
        )
        // The count is fetched on every save, even when a typed title makes it unused.
        val count = customGreetingView.viewModel.incrementCount(CipherUtil2.decode(""), customGreetingView.context)
        val inputTitle = customGreetingView.binding.title.text.toString().trim()
        // Falls back to a numbered default title when the input is empty
        val title = if (inputTitle == CipherUtil2.decode("") || inputTitle.isBlank()) CipherUtil2.decode("") + count else inputTitle
        val modelList = customGreetingView.viewModel.loadGreetings(customGreetingView.context)

        // An existing greeting is updated in place instead of being added again
        if (customGreetingView.customGreeting != null && customGreetingView.customGreeting?.from == 0) {
            // A null file path becomes an empty string, and bgUrl is taken from the view, where
            // the background picker stores it.
            customGreetingView.customGreeting = customGreetingView.customGreeting?.copy(
                holeUrl = holeUrl ?: "", stickerUrl = stickerUrl ?: "", title = title, bgUrl = customGreetingView.bgUrl
            )
            // With stickerIndex at -1 no list slot is known, so the list is written back unchanged
            // and the updated copy stays only on the view.
            if (customGreetingView.stickerIndex != -1) {
                modelList[customGreetingView.stickerIndex] = customGreetingView.customGreeting!!
            }
            customGreetingView.viewModel.persistGreetings(customGreetingView.context, modelList)

            if (customGreetingView.context is Activity) {
                (customGreetingView.context as Activity?)!!.finish()
            }
            return
        }

        val customGreeting = GreetingCardType.CustomGreeting(
            title,
            customGreetingView.bgUrl,
            stickerUrl ?: "",
            holeUrl ?: "",
            System.currentTimeMillis(),
            0
        )
        modelList.add(customGreeting)
        customGreetingView.viewModel.persistGreetings(customGreetingView.context, modelList)

        if (customGreetingView.context is Activity) {
            (customGreetingView.context as Activity?)!!.finish()
        }
    }
}
