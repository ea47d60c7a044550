package unnamed

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.talratra.guang.antiaddictionsdk.R
import com.talratra.guang.pack.view.PrivacyCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginAntiAddictionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MainSdk.init(app, false, false)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    }

    private fun freshToasts() = ToastHelper::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    @Test
    fun theLoginDialogAsksForThePrivacyConsentThenRefusesAnEmptyAccount() {
        assertFalse(AdLoginManager.instance.login { })
        val shown = ShadowDialog.getLatestDialog()
        shown.findViewById<EditText>(R.id.edt_password).setText("pw")

        freshToasts()
        shown.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(app.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error), ShadowToast.getTextOfLatestToast())

        freshToasts()
        shown.findViewById<PrivacyCheckBox>(R.id.checkbox).isChecked = true
        shown.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(app.getString(R.string.module_anti_addiction_dialog_login_password_error), ShadowToast.getTextOfLatestToast())
        assertTrue(shown.isShowing)
    }

    @Test
    fun aSignedInMinorWithNoPlayTimeLeftGetsTheExitDialogAndAnAdultDoesNot() {
        val exits = mutableListOf<String>()
        SdkManager.getInstance().setExitCallback { exits.add("exit") }
        val host = AntiAddictLoginManager()

        UsageTracker.getInstance().saveSession("13800000000", "token", "device", 0, false)
        AppStateController.getInstance().setCallback(host)
        shadowOf(Looper.getMainLooper()).idle()
        val exitDialog = ShadowDialog.getLatestDialog()
        assertTrue(exitDialog.isShowing)
        exitDialog.findViewById<View>(R.id.tv_btn).performClick()
        assertEquals(listOf("exit"), exits)

        UsageTracker.getInstance().saveSession("13800000000", "token", "device", 1, true)
        AppStateController.getInstance().setCallback(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(exitDialog, ShadowDialog.getLatestDialog())
        assertFalse(exitDialog.isShowing)
    }
}
