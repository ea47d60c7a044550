/*
 * Wraps the ad loaders around one activity and container that must be bound first. loadAd passes
 * the stored ecpm to BusinessHighAdLoader and records a close or failure in flags. showAd first
 * asks AdPositionManager2 for an ecpm and only then shows into both containers. Results reach the
 * caller as integer codes.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessHighAdLoader

class AdContainerController {
    /**
     * Both lateinit fields are read by loadAd, showAd and refreshAd, so calling any of them before
     * bindContainer throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var adContainer: ViewGroup

    /**
     * Passed unchanged to BusinessHighAdLoader.loadAd, and may be null after setEcpm(null); showAd
     * never reads it.
     */
    private var ecpm: Double? = 0.0

    /**
     * Only loadAd sets these flags and nothing here resets them, so once true they stay true for
     * this instance.
     */
    private var adClosed: Boolean = false
    private var adFailed: Boolean = false

    fun getAdClosed(): Boolean = adClosed
    fun getAdFailed(): Boolean = adFailed

    fun setEcpm(ecpm: Double?) {
        this.ecpm = ecpm
    }

    /**
     * 绑定广告容器
     */
    fun bindContainer(activity: Activity, viewGroup: ViewGroup) {
        this.activity = activity
        this.adContainer = viewGroup
    }

    /**
     * 加载广告 需要传广告位, 返回广告是否加载成功回调
     * @param callbackId 回调id
     * 0, 广告关闭
     * 2, 广告加载失败
     */
    fun loadAd(position: String, callbackId: (Int) -> Unit) {
        BusinessHighAdLoader.loadAd(
            activity,
            position,
            adContainer,
            ecpm,
            object : BusinessAdLoader.LoadCallback {
                override fun onFinished() {
                    super.onFinished()
                    // The flag is set before the callback runs, so a caller checking getAdClosed
                    // inside the callback already sees true.
                    adClosed = true
                    callbackId.invoke(0)
                }

                override fun onFailed() {
                    super.onFailed()
                    adFailed = true
                    callbackId.invoke(2)
                }
            }
        )
    }

    /**
     * 展示广告, 需要传父布局容器, 广告位, 展示结果回调【需要 提前绑定 去广告父容器 和 activity】
     * @param showResultCallback 回调id
     * 0, 广告关闭
     * 1, 广告展示
     * 2, 广告加载失败
     * bindContainer 之后 再调用 绑定后才有效
     */
    fun showAd(
        adContainerAgain: ViewGroup,
        position: String,
        showResultCallback: (Int) -> Unit
    ) {

        AdPositionManager2.loadAd(position, activity, adContainer, object : EcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                // 获取到 ecpm 之后 展示广告
                if (ecpm != null) {
                    AdPositionManager2.showWithHighPriceContainer(
                        activity,
                        adContainerAgain,
                        adContainer,
                        position,
                        object : BusinessAdLoader.LoadCallback {
                            override fun onFinished() {
                                super.onFinished()
                                showResultCallback.invoke(0)
                            }

                            override fun onFailed() {
                                super.onFailed()
                                showResultCallback.invoke(2)
                            }

                            override fun onEcpm(ecpm: Int?) {
                                super.onEcpm(ecpm)
                                // Code 1 is tied to the ecpm event, not to finishing, so one show
                                // can report 1 and then 0 if both callbacks fire.
                                showResultCallback.invoke(1)
                            }
                        }
                    )
                } else {
                    // A null ecpm yields 0, the same code as a closed ad, and showAd never touches
                    // adClosed or adFailed.
                    showResultCallback.invoke(0)
                }
            }
        })
    }

    /**
     * 刷新广告容器
     */
    fun refreshAd(adContainerAgain: ViewGroup, position: String) {
        // Refreshes into the container passed here rather than the bound one, but still needs
        // activity from bindContainer.
        AdPositionManager2.refreshAd(position, activity, adContainerAgain)
    }
}
