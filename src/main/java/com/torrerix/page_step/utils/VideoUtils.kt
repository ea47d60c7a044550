/*
 * Starts a video ad for currentVideoId and bumps a stored play count. It shows a progress dialog
 * that PlayVideoAdListener later dismisses. A ready ad from AdManager2 is shown directly;
 * otherwise a new interstitial is created and loaded, and the listener shows it on AD_LOADED.
 * pendingVideoIds, lastShowTime and scope are shared with that listener.
 */
package com.torrerix.page_step.utils

import android.app.Activity
import com.ju.lang.ad.TorreRixAdSdk
import com.torrerix.page_step.dialog.ProgressBarDialog
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.relax.game.business.ad.BusinessAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import unnamed.AdManager
import unnamed.AdManager2
import unnamed.CipherUtil2
import unnamed.RewardViewModel

object VideoUtils {
    /**
     * Holds ids with a request in flight; playVideo adds the id, and the listener removes it when
     * loading succeeds or fails.
     */
    internal val pendingVideoIds = mutableListOf<String>()
    internal val scope = CoroutineScope(Dispatchers.Main)
    internal var currentVideoId = CipherUtil2.decrypt("")
    internal var lastShowTime: Long = 0L
    private val everyDayWorkViewModel =
        EveryDayWorkViewModel()
    private val playLimiter: RewardViewModel = RewardViewModel()

    interface PlayCallback {
        fun onFailed()
        fun onLoadFailed()
        fun onClosed(isReward: Boolean)
    }

    fun playVideo(
        activity: Activity,
        adCallback: BusinessAdLoader.AdListener?,
        onCustomCallback: PlayCallback? = null,
    ) {
        // A second call for the same id is dropped until the first load resolves.
        if (pendingVideoIds.contains(currentVideoId)) {
            return
        }
        var index =
            playLimiter.getSavedCount(activity)
        val payDia =
            playLimiter.isPayoutsDialogShown(activity)
        // The stored play count is capped at 10 once the payouts dialog was shown, else at 5
        val limit = if (payDia) {
            10
        } else {
            5
        }
        // With limit 5, a saved 4 becomes 5, while a saved 5 stays 5; playback goes on either way.
        if(index+1<=limit)
            playLimiter.saveCount(
            ++index,
            activity
        )
        val dialog = ProgressBarDialog(activity)
        dialog.show()
        pendingVideoIds.add(currentVideoId)

        // The ref lets the listener reach the ad object, which is stored only after the listener
        // is built.
        val ref = Ref.ObjectRef<AdManager?>()
        ref.element = null

        val listener = PlayVideoAdListener(dialog, activity, adCallback, ref, onCustomCallback)

        val isReady = AdManager2.isReady(currentVideoId)

        if (isReady) {
            ref.element = AdManager2.getAd(currentVideoId)
            AdManager2.setAdListener(currentVideoId, listener)
            AdManager2.showAd(currentVideoId, activity)
        } else {
            ref.element = TorreRixAdSdk.instance.getConfig().createInterstitialAd(activity)
            ref.element?.loadAd(currentVideoId, listener)
        }
    }
}
