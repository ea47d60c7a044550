/*
 * Turns ad state events into dismissing the loading dialog and calling two optional listeners,
 * adCallback and onCustomCallback. It reads the ad through the shared ref that
 * VideoUtils.playVideo fills before loading or showing starts. If ref is empty, price and flags
 * stay null and a close counts as loaded. Load success and load failure both remove the current id
 * from VideoUtils.pendingVideoIds so a new play can start. Values captured at AD_SHOWED are
 * reported again at AD_CLOSED.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import android.util.Log
import com.ju.lang.ad.constants.TorreRixAdState
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.relax.game.business.ad.BusinessAdLoader
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.AdCallback
import unnamed.AdInfo2
import unnamed.AdManager
import unnamed.CipherUtil2

class PlayVideoAdListener(
    private val dialog: ProgressBarDialog,
    private val activity: Activity,
    private val adCallback: BusinessAdLoader.AdListener?,
    private val ref: Ref.ObjectRef<AdManager?>,
    private val onCustomCallback: VideoUtils.PlayCallback?
) : AdCallback {
    /**
     * Null until AD_SHOWED finds a price on the ad info, then that price passed through toInt.
     */
    var ecpm: Int? = null
    var rewarded: Boolean? = null
    override fun onStateChange(info: AdInfo2) {
        when (info.state) {
            TorreRixAdState.AD_SHOWED -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                dialog.dismiss()
                VideoUtils.lastShowTime = System.currentTimeMillis()
                // If the ad info or its price or clicked flag is missing, the field keeps its
                // value and onShown may receive null.
                ref.element?.getAdInfo()?.price?.let { ecpm = it.toInt() }
                ref.element?.getAdInfo()?.clicked?.let { rewarded = it }
                adCallback?.onShown(ecpm)
            }

            TorreRixAdState.AD_SHOW_FAIL,
            TorreRixAdState.STIMULATE_FAIL -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                dialog.dismiss()
                adCallback?.onAdClosed()
            }

            // Only onCustomCallback hears about a skip, and the dialog is left as is.
            TorreRixAdState.SKIPPED_VIDEO -> {
                onCustomCallback?.onFailed()
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }

            TorreRixAdState.VIDEO_FINISH -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }

            TorreRixAdState.STIMULATE_SUCCESS -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }

            TorreRixAdState.REWARD_FINISH -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }

            TorreRixAdState.AD_CLOSED -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                dialog.dismiss()
                val type = ref.element?.getAdInfo()?.type?.type
                // A missing loaded flag counts as true, so a close without ad info takes the
                // completion path.
                val status = ref.element?.getAdInfo()?.loaded ?: true
                // Type and status are read before destroy releases the ad they come from.
                ref.element?.destroy()
                if (status) {
                    onCustomCallback?.onClosed(true)
                    adCallback?.let { callback ->
                        callback.onAdComplete(
                            ecpm,
                            rewarded,
                            type,
                            null
                        )
                    }
                } else {
                    // On the main dispatcher these calls are queued and run after this handler
                    // returns.
                    VideoUtils.scope.launch {
                        adCallback?.onAdClosed()
                        onCustomCallback?.onClosed(false)
                    }
                }
            }

            TorreRixAdState.AD_LOADED -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                dialog.dismiss()
                // Clearing the id lets playVideo accept the next request for it.
                VideoUtils.pendingVideoIds.remove(VideoUtils.currentVideoId)
                // A dead activity gets no ad; only adCallback is told, and onCustomCallback hears
                // nothing.
                if (activity.isDestroyed || activity.isFinishing) {
                    adCallback?.onAdClosed()
                }else{
                    ref.element?.show(activity)
                }
            }

            TorreRixAdState.AD_LOAD_FAIL -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                dialog.dismiss()
                // Unlike a show failure, a load failure also calls onLoadFailed on the custom
                // callback.
                VideoUtils.pendingVideoIds.remove(VideoUtils.currentVideoId)
                adCallback?.onAdClosed()
                onCustomCallback?.onLoadFailed()
            }

            TorreRixAdState.AD_EXTRA_REWARD -> {
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }
            else -> {}
        }
    }
}
