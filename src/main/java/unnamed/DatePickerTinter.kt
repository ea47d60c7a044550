/*
 * Paints the background of two system-defined child views inside a DatePicker with one color given
 * as a string. Each view is found through an identifier that is looked up in the system resources
 * at runtime. Both steps share one try, so the first failure is printed and the remaining work is
 * skipped.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.DatePicker

object DatePickerTinter {

    fun tintViews(datePicker: DatePicker, color: String) {
        try {
            // Colorer la première vue système trouvée dans le DatePicker
            var viewId: Int = Resources.getSystem().getIdentifier(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
            // The null check skips tinting when the looked-up identifier matches no view inside
            // this picker.
            var view = datePicker.findViewById<View>(viewId)
            if (view != null) {
                // Color.parseColor throws IllegalArgumentException on an unrecognised color
                // string; the catch absorbs it, and the second view is then never tinted.
                view.setBackgroundColor(Color.parseColor(color))
            }

            // Colorer la seconde vue système
            viewId = Resources.getSystem().getIdentifier(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
            view = datePicker.findViewById(viewId)
            if (view != null) {
                view.setBackgroundColor(Color.parseColor(color))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
