/*
 * Runs one native call for the app's own package as a start-up interceptor step, skipping it only
 * when the device brand matches a decoded name and the device runs Android 14 or newer.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.dalvaza.start.chain.YuGuStartInterceptorChain
import com.dalvaza.start.interceptor.impl.YuGuStartBaseInterceptor
import com.dalvaza.start.navite.YuGuStartJni

class BrandVersionInterceptor : YuGuStartBaseInterceptor() {
    /**
     * The chain argument is never used here, so this step does not forward to it.
     */
    override fun intercept(chain: YuGuStartInterceptorChain, context: Context) {
        if (needsWorkaround()) {
            YuGuStartJni.mtf(context, context.packageName)
        }
    }

    // True unless the device is of the target brand and runs Android 14 or newer.
    private fun needsWorkaround(): Boolean {
        val targetBrand = StringDecoder.decrypt("")
        return !Build.BRAND.equals(targetBrand, ignoreCase = true) ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }
}
