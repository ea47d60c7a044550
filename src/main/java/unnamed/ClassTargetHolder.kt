/*
 * Holds an enabled flag that starts false and a class that starts as
 * LingDongSdk.getDefaultClass(), read once per holder; both are plain get/set pairs, and the class
 * may be set to null.
 */
package unnamed

import com.valmefen.dong.LingDongSdk

internal class ClassTargetHolder {
    private var isEnabled = false

    private var targetClass: Class<*>? = LingDongSdk.getDefaultClass()

    fun getIsEnabled(): Boolean {
        return isEnabled
    }

    fun setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    fun getTargetClass(): Class<*>? {
        return targetClass
    }

    fun setTargetClass(targetClass: Class<*>?) {
        this.targetClass = targetClass
    }
}
