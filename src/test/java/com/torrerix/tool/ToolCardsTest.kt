package com.torrerix.tool

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.adapter.TipDialog
import com.torrerix.tool.data.DailyDrinkWaterViewData
import com.torrerix.tool.data.RedPckRecordData
import com.torrerix.tool.dialog.DailyDrinkWaterEditGoalDialog
import com.torrerix.tool.dialog.RedPckRecordDialog
import com.torrerix.tool.view.ExchangeRateView
import com.torrerix.tool.view.RedPckRecordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvManager
import unnamed.TipData

/** Tool cards: the red-packet record card lists stored records and their total, delete answers, its add dialog hands a record back; the tip dialog shows its tip and answers its button; the exchange-rate card converts an amount past the integer range; the drink-water goal dialog takes numbers past the integer range and closes on a blank goal. */
@RunWith(RobolectricTestRunner::class)
class ToolCardsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        MmkvManager.getMmkv(activity).clear()
    }

    @Test
    fun cardListsStoredRecordsWithTheirTotalAndDeleteTakesOneOut() {
        val stored = listOf(RedPckRecordData("12.5", "d1", "w"), RedPckRecordData("7.5", "d2", "w"))
        MmkvManager.getMmkv(activity).putString("r1", Gson().toJson(stored))
        val view = RedPckRecordView(activity).apply { setDataJson("""{"id":"r1","themeColor":"#FF3300"}""") }
        activity.setContentView(view)
        assertEquals(stored, view.adapter.data)
        assertEquals("20.0", view.binding.totalMoney.text.toString())

        view.binding.recycler.measure(0, 0)
        view.binding.recycler.layout(0, 0, 1000, 2000)
        view.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_delete).performClick()
        assertEquals(listOf(stored[1]), view.adapter.data)
        assertEquals("7.5", view.binding.totalMoney.text.toString())
        assertEquals(Gson().toJson(listOf(stored[1])), MmkvManager.getMmkv(activity).getString("r1", null))
    }

    /** Opens the add dialog and fills it: [way] 0..2 (-1 none), the amount, and a date from the picker when [pickDate]. */
    private fun fill(way: Int, money: String, pickDate: Boolean): Pair<RedPckRecordDialog, RedPckRecordData?> {
        var handed: RedPckRecordData? = null
        val dialog = RedPckRecordDialog(activity, "") { handed = it }.apply { show() }
        with(dialog.binding) {
            listOf(weixinPay, aliPay, otherPay).getOrNull(way)?.performClick()
            dialogMoney.setText(money)
            if (pickDate) {
                dialogDate.performClick()
                (ShadowDialog.getLatestDialog() as DatePickerDialog).binding.confirmButton.performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            dialogCertain.performClick()
        }
        return dialog to handed
    }

    @Test
    fun dialogHandsTheFilledRecordBack() {
        val (dialog, record) = fill(0, "12.5", true)
        assertEquals("12.5", record!!.money)
        assertEquals(dialog.binding.dialogDate.text.toString(), record.date)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun recordWithoutWayAmountOrDateIsRefused() {
        for ((way, money, date) in listOf(Triple(-1, "5", true), Triple(1, "", true), Triple(1, "5", false))) {
            ShadowToast.reset()
            val (dialog, record) = fill(way, money, date)
            assertNotNull(ShadowToast.getLatestToast())
            assertNull(record)
            dialog.dismiss()
        }
    }

    @Test
    fun tipDialogShowsItsTipAndHandsTheButtonBack() {
        var pressed = false
        val tip = TipDialog(activity, TipData(themeColor = "#123456", title = "T", content = "C", btntext = "OK")) { pressed = true }
        tip.show()
        assertEquals(listOf("T", "C", "OK"), with(tip.binding) { listOf(title.text, content.text, button.text).map { it.toString() } })
        tip.binding.button.performClick()
        assertTrue(pressed)
        assertFalse(tip.isShowing)
    }

    @Test
    fun exchangeRateConvertsAnAmountPastTheIntegerRange() {
        val view = ExchangeRateView(activity).apply { setDataJson("{}") }
        activity.setContentView(view)
        view.findViewById<EditText>(R.id.input).setText("99999999999")
        assertEquals(2.1347e12f, view.findViewById<TextView>(R.id.output).text.toString().toFloat(), 1e9f)
    }

    @Test
    fun drinkWaterGoalDialogRefusesNumbersPastTheLimitAndClosesWithNoGoal() {
        var goal: Int? = null
        val dialog = DailyDrinkWaterEditGoalDialog(activity, DailyDrinkWaterViewData()) { goal = it }.apply { show() }
        with(dialog.binding) {
            gender.setText("\u7537")
            weight.setText("99999999999")
            jisuan.performClick()
            assertEquals("", ml.text.toString())
            editGoal.setText("99999999999")
            yes.performClick()
            assertTrue(dialog.isShowing)
            editGoal.setText("")
            yes.performClick()
        }
        assertFalse(dialog.isShowing)
        assertNull(goal)
    }
}
