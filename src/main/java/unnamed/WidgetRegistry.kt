/*
 * Maps widget names to view class names, so views can be looked up by name. When the object is
 * first accessed, the init block lets each ModuleType initializer add its own entries, then
 * registers five built-in views. Because the built-ins are written last, they replace any module
 * entry that uses the same key. Lookups are plain map reads and return null for unknown names.
 */
package unnamed

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.jsonview.consts.ModuleType
import com.torrerix.component.jsonview.consts.WidgetType
import com.torrerix.component.view.ChestCrashView
import com.torrerix.component.view.CustomerServiceView
import com.torrerix.component.view.FloatingRedPacketView
import com.torrerix.component.view.TopPayoutsView
import com.torrerix.component.view.WxAnimatorView

object WidgetRegistry {

    private val widgetClasses: MutableMap<String, String> = mutableMapOf()

    init {
        loadModules()
        widgetClasses[WidgetType.CHEST_CRASH_VIEW.value] = ChestCrashView::class.java.canonicalName
        widgetClasses[WidgetType.FLOATING_RED_PACKET_VIEW.value] =
            FloatingRedPacketView::class.java.canonicalName
        widgetClasses[WidgetType.TOP_PAYOUTS_VIEW.value] = TopPayoutsView::class.java.canonicalName
        widgetClasses[WidgetType.CUSTOMER_SERVICE_VIEW.value] =
            CustomerServiceView::class.java.canonicalName
        widgetClasses[WidgetType.WX_ANIMATOR_VIEW.value] = WxAnimatorView::class.java.canonicalName
    }

    private fun loadModules() {
        for (type in ModuleType.values()) {
            // Each module value is used as a class name, instantiated by reflection and cast to
            // StackWidgetInitializer. If the class is missing or has the wrong type, an exception
            // is thrown, printed and skipped, so the remaining modules still register.
            try {
                ( ReflectUtils.reflect(type.value).newInstance().get() as StackWidgetInitializer).init(widgetClasses)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getWidgetClassName(widgetName: String): String? {
        return widgetClasses[widgetName]
    }

}
