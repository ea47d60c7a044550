/*
 * Handles a click by starting step counting through the fragment's initStepCount. On Android 10
 * (API 29) and later, it first asks PermissionHelper2 for a permission that is not yet granted.
 * Otherwise it shows a short toast and starts counting at once.
 */
package com.torrerix.page_step.fragment

import android.os.Build
import android.view.View
import android.widget.Toast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.PermissionHelper2

internal class InitViewClickListener(private val fragment: StepFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionHelper2.hasPermission(fragment.requireContext(), CipherUtil2.decode(""))) {
                // When the permission is requested, initStepCount is passed as the callback
                // instead of being called here.
                PermissionHelper2.requestPermission(
                    fragment.requireActivity(),
                    CipherUtil2.decode(""),
                    CipherUtil2.decode(""),
                ) { fragment.initStepCount() }
            } else {
                Toast.makeText(fragment.context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                fragment.initStepCount()
            }
        } else {
            Toast.makeText(fragment.context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            fragment.initStepCount()
        }
        // The analytics click is recorded after whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
