/*
 * Drives three UI helpers through Robolectric. The first is PermissionTipManager, whose tip page
 * starts only after a 500 ms delay that cancelTip can stop. The second is RegisterDialog, whose
 * register button hands the raw field texts and the privacy choice to its listener. The third is
 * the keypad set up on a RecyclerView, whose item taps are replayed through the adapter's click
 * listener. The tests move time forward only by idling the main looper, so delays are checked with
 * idleFor.
 */
package unnamed

import android.app.Dialog
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talratra.guang.antiaddictionsdk.R
import com.talratra.guang.pack.activity.PermissionTipActivity
import com.talratra.guang.pack.view.PrivacyCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUiDialogsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPermissionTipOpensItsPageAfterHalfASecondUnlessCancelled() {
        // Initialising MainSdk comes before the tip manager is used, as in the other tests.
        MainSdk.init(app, false, false)
        val tips = PermissionTipManager()
        tips.showTip("Storage is needed to save pictures")
        // At 400 ms nothing has started; the next 100 ms, 500 ms in total, reach the delay and
        // start the tip page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PermissionTipActivity::class.java.name, started.component?.className)
        // The tip text is read as the value of the intent's first extra, without relying on the
        // extra's key name.
        assertEquals("Storage is needed to save pictures", started.extras?.let { e -> e.keySet().map { e.get(it) }.first() })

        tips.showTip("Location")
        // Cancelling before the delay ends means nothing starts, even after a full second.
        tips.cancelTip()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theRegisterDialogHandsItsFieldsAndThePrivacyChoiceToItsListener() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val entered = mutableListOf<Any>()
        val dialog = RegisterDialog.newInstance(object : RegisterDialog.RegisterListener {
            override fun onCancel() { entered.add("cancel") }
            override fun onDialogCancel() {}
            override fun onLoginCancelled() {}
            override fun onRegister(
                callback: LoaderCallback, realName: String, id: String, account: String,
                password: String, confirmPassword: String, privacySelected: Boolean
            ) {
                entered.addAll(listOf(realName, id, account, password, confirmPassword, privacySelected))
            }
        })
        dialog.show()
        val shown: Dialog = ShadowDialog.getLatestDialog()
        shown.findViewById<EditText>(R.id.edt_real_name).setText("Li Lei")
        shown.findViewById<EditText>(R.id.edt_account).setText("13800000000")
        shown.findViewById<EditText>(R.id.edt_password).setText("pw1")
        shown.findViewById<EditText>(R.id.edt_password_confirm).setText("pw2")
        shown.findViewById<PrivacyCheckBox>(R.id.checkbox).isChecked = true
        shown.findViewById<android.view.View>(R.id.btn_register).performClick()
        // The ID field is never filled, so it arrives as an empty string, and the two different
        // passwords are passed on unchanged.
        assertEquals(listOf("Li Lei", "", "13800000000", "pw1", "pw2", true), entered)

        // The close icon calls onCancel and dismisses the dialog.
        shown.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertEquals("cancel", entered.last())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theKeypadKeepsTwoDecimalsAndItsDeleteKeyTakesTheLastCharacter() {
        val keypad = RecyclerView(app)
        val amounts = mutableListOf<String>()
        keypad.setupKeypad { amounts.add(it) }
        val adapter = keypad.adapter as BaseQuickAdapter<*, *>
        // Finds the key's position in getKeys() and fires the adapter's item click as a real tap
        // would.
        val press = { key: String -> adapter.getOnItemClickListener()!!.onItemClick(adapter, keypad, getKeys().indexOf(key)) }
        listOf("1", ".", "2", "5", "9", "删除").forEach(press)
        // Trace: after 1.25 the "9" is refused and 1.25 is reported again; the delete key then
        // drops the last character, giving 1.2.
        assertEquals(listOf("1", "1.", "1.2", "1.25", "1.25", "1.2"), amounts)
    }
}
