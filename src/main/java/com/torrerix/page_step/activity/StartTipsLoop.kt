/*
 * Blinks a tip by switching view and itemIv between two image pairs, with three back-and-forth
 * switches per round and an 800 ms pause after each round, until tipsPlaying turns false or the
 * scope is cancelled.
 */
package com.torrerix.page_step.activity

import android.widget.ImageView
import android.widget.TextView
import com.torrerix.component.util.GlideUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun AudioActivity.startTipsLoop(scope: CoroutineScope, view: ImageView, itemIv: TextView){
    while (tipsPlaying && scope.isActive) {
        for (i in 0 until 3) {
            // If the tips stop mid-round, each remaining iteration restores the first pair and
            // skips ahead, so the loop ends showing that pair.
            if(!tipsPlaying || !scope.isActive) {
                with(GlideUtils) {
                    flyAnchorView.setLoad(view)
                    tileUrl2.setLoad(itemIv)
                }
                continue
            }
            // Only the view updates run on the main thread; the delays stay in the caller's
            // context.
            withContext(Dispatchers.Main) {
                with(GlideUtils) {
                    flyAnchorView.setLoad(view)
                    tileUrl2.setLoad(itemIv)
                }
            }
            delay(100) // 每次切换延迟100毫秒
            if(!tipsPlaying || !scope.isActive) {
                with(GlideUtils) {
                    flyAnchorView.setLoad(view)
                    tileUrl2.setLoad(itemIv)
                }
                continue
            }
            withContext(Dispatchers.Main) {
                with(GlideUtils) {
                    tileBgUrl.setLoad(view)
                    tileLabel.setLoad(itemIv)
                }
            }
            delay(100) // 每次切换延迟100毫秒
        }
        // The pause is skipped once the tips stop. Otherwise a full round takes 3 × (100 + 100) =
        // 600 ms of switching plus 800 ms, 1400 ms in all.
        if (tipsPlaying) {
            delay(800) // 每轮循环完成后延迟800毫秒
        }
    }

}
