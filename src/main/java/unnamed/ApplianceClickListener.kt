/*
 * Click listener that forwards each click on a usage view to AppliancesAddActivity.onUsageClick.
 * It passes the activity, three usage values fixed when the listener is built, three seek bar
 * holders and the clicked view.
 */
package unnamed

import android.view.View
import com.torrerix.component.activity.AppliancesAddActivity
import kotlin.jvm.internal.Ref

class ApplianceClickListener(
    private val activity: AppliancesAddActivity,
    private val yearUsage:Int,
    private val nightUsage:Int,
    private val standbyUsage:Int,
    private val yearUsageSeekBarValue: Ref.IntRef,
    private val nightUsageSeekBarValue: Ref.IntRef,
    private val standbyUsageSeekBarValue: Ref.IntRef
    ): View.OnClickListener{
        override fun onClick(view: View){
            // The Ref.IntRef holders are passed as the same objects the caller gave, so
            // onUsageClick sees the caller's boxes and not copies of their values.
            AppliancesAddActivity.onUsageClick(
                activity,
                yearUsage,
                nightUsage,
                standbyUsage,
                yearUsageSeekBarValue,
                nightUsageSeekBarValue,
                standbyUsageSeekBarValue,
                view
            )
        }


}
