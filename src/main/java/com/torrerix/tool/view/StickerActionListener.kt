/*
 * Keeps the greeting view in step with sticker gestures. Releasing a touch clears locked. Deleting
 * a sticker removes it from the layout and photoStickers, records PHOTOS_REMOVE in history and
 * clears locked.
 */
package com.torrerix.tool.view

import com.torrerix.tool.data.CustomGreetingType

class StickerActionListener(private val customGreetingView: CustomGreetingView) :
    StickerView.OnStickerActionListener {

    override fun onStickerTouchUp(stickerView: StickerView) {
        customGreetingView.locked = false
    }

    override fun onStickerDeleted(stickerView: StickerView) {
        customGreetingView.binding.layout.removeView(stickerView)
        customGreetingView.photoStickers.remove(stickerView)
        customGreetingView.pushHistory(CustomGreetingType.PHOTOS_REMOVE, stickerView)
        customGreetingView.locked = false
    }
}
