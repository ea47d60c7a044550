/*
 * Robolectric tests of the Wi-Fi dialogs, shown over a plain Activity. The password dialog masks
 * input until the eye icon is tapped, then passes the typed text back and closes. Given empty
 * input, it does not call back and shows a toast. The connect-fail dialog reports the choice tied
 * to each button and closes on every click.
 */
package com.ju.lang

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.widget.AppCompatEditText
import com.ju.lang.web.page.wifi.dialog.TorreRixWiFiConnectFailDialog
import com.ju.lang.web.page.wifi.dialog.TorreRixWiFiPasswordInputDialog
import com.ju.lang.wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WifiDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun passwordDialogStartsMaskedShowsOnTheEyeAndHandsTheTypedPasswordBack() {
        var typed: String? = null
        val dialog = TorreRixWiFiPasswordInputDialog(activity, "home") { typed = it }
        dialog.show()
        // The dialog's views are looked up only after show, which builds its content.
        val field = dialog.findViewById<AppCompatEditText>(R.id.et_content)!!
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        dialog.findViewById<android.view.View>(R.id.iv_look)!!.performClick()
        // The eye click removes the transformation, so the password is shown as plain text.
        assertNull(field.transformationMethod)
        field.setText("s3cret")
        dialog.findViewById<android.view.View>(R.id.tv_ok)!!.performClick()
        // The ok button passes back the field's text exactly as typed.
        assertEquals("s3cret", typed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun passwordDialogKeepsAnEmptyEntryAndWarns() {
        var typed: String? = null
        val dialog = TorreRixWiFiPasswordInputDialog(activity, "home") { typed = it }
        dialog.show()
        dialog.findViewById<android.view.View>(R.id.tv_ok)!!.performClick()
        assertNull(typed)
        // The test checks only that some toast appeared, not what it says.
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun connectFailDialogReportsTheChoice() {
        val choices = mutableListOf<Int>()
        // Each button gets a new dialog, and each dialog must close on its click.
        for (id in listOf(R.id.tv_connect_other, R.id.tv_password_connect, R.id.iv_close)) {
            val dialog = TorreRixWiFiConnectFailDialog(activity) { choices += it }
            dialog.show()
            dialog.findViewById<android.view.View>(id)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        // Other network reports 1 and password connect reports 2; the close button dismisses the
        // dialog without reporting anything.
        assertEquals(listOf(1, 2), choices)
    }
}
