/*
 * Adds a photo sticker once an image path is picked. The picker fragment is removed, and a
 * StickerView is built from the path plus the view's sticker title, path and format. It gets a
 * StickerActionListener, is pushed to history as PHOTOS_ADD, tracked in photoStickers and attached
 * to the layout.
 */
package com.torrerix.tool.view

import androidx.fragment.app.FragmentActivity
import com.torrerix.tool.data.CustomGreetingType
import com.torrerix.tool.fragment.ImageSelectTemplateFragment
import unnamed.CipherUtil2

class PhotoStickerAddCallback(
    private val customGreetingView: CustomGreetingView,
    private val fragment: ImageSelectTemplateFragment
) : (String) -> Unit {

    override fun invoke(path: String) {
        removeFragmentIfNeeded()
        val photoSticker = StickerView(customGreetingView.context)
        photoSticker
            .setStickerUrl(path)
            .withTitle(customGreetingView.stickerTitle)
            .withPath(customGreetingView.stickerPath)
            .withFormat(customGreetingView.stickerFormat)
            .withName(CipherUtil2.decode(""))
        // The listener lets a deleted sticker remove itself from the layout and from photoStickers
        // later.
        photoSticker.setOnStickerActionListener(StickerActionListener(customGreetingView))
        customGreetingView.pushHistory(CustomGreetingType.PHOTOS_ADD, photoSticker)
        customGreetingView.photoStickers.add(photoSticker)
        customGreetingView.binding.layout.addView(photoSticker)
    }

    private fun removeFragmentIfNeeded() {
        if (customGreetingView.context is FragmentActivity) {
            (customGreetingView.context as FragmentActivity?)!!
                .supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }
}
