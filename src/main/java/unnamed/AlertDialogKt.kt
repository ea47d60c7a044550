/*
 * Extension that recolors an AlertDialog's positive and negative button text using colors from the
 * color picker library's resources.
 */
package unnamed

import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.github.dhaval2404.colorpicker.R

fun AlertDialog.setButtonTextColors() {
    // Couleur pour le bouton positif
    val positiveColor = ContextCompat.getColor(context, R.color.positiveButtonTextColor)
    // getButton returns null until the dialog has been shown, so the safe calls skip tinting when
    // this runs before show().
    this.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(positiveColor)

    // Couleur pour le bouton négatif
    val negativeColor = ContextCompat.getColor(context, R.color.negativeButtonTextColor)
    this.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(negativeColor)
}
