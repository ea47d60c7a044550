/*
 * Resets each tile whose label matches the current audio's resName: its background gets the
 * flyAnchorView image and its label gets tileUrl2.
 */
package com.torrerix.page_step.activity

import com.torrerix.component.util.GlideUtils

suspend fun AudioActivity.stopTipsBody(){
    for (pair in tilePairs) {
        // currentIndex must be a valid index into audioList, or this lookup throws.
        if(pair.first.text == audioList[currentIndex].resName){
            // item1 to item3 map to their own backgrounds, and any other label falls back to
            // itemBg4.
            val view = when (pair.first) {
                binding.item1 -> {
                    binding.itemBg1
                }
                binding.item2 -> {
                    binding.itemBg2
                }
                binding.item3 -> {
                    binding.itemBg3
                }
                else -> { binding.itemBg4 }
            }
            with(GlideUtils) {
                flyAnchorView.setLoad(view)
                tileUrl2.setLoad(pair.second)
            }
        }
    }
}
