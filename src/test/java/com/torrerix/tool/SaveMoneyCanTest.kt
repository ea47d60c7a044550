package com.torrerix.tool

import androidx.appcompat.app.AppCompatActivity
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.dialog.AdultAddLevelDialog
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Save-money can (adult): the wish level dialog refuses an amount past its limit, also one past the integer range. */
@RunWith(RobolectricTestRunner::class)
class SaveMoneyCanTest {
    @Test
    fun levelDialogRefusesAnAmountPastTheIntegerRange() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val data = SaveMoneyCanViewData().apply { docColor = "#EEEEEE" }
        var level: String? = null
        val dialog = AdultAddLevelDialog(controller.setup().get(), data, "wish") { level = it }.apply { show() }
        dialog.binding.amount.setText("99999999999")
        dialog.binding.add.performClick()
        assertTrue(dialog.isShowing)
        assertNull(level)
    }
}
