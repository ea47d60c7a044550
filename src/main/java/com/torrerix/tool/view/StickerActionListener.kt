package com.torrerix.tool.view

import com.torrerix.tool.data.CustomGreetingType

class StickerActionListener(private val customGreetingView: CustomGreetingView) :
    StickerView.OnStickerActionListener {

    override fun onStickerTouchUp(stickerView: StickerView) {
        customGreetingView.lock = false
    }

    override fun onStickerDeleted(stickerView: StickerView) {
        customGreetingView.binding.stickerLayout.removeView(stickerView)
        customGreetingView.photoStickers.remove(stickerView)
        customGreetingView.addStickerHistory(CustomGreetingType.PHOTOS_REMOVE, stickerView)
        customGreetingView.lock = false
    }
}
