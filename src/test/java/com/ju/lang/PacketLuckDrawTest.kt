package com.ju.lang

import android.app.Activity
import android.os.Looper
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.viewmodel.TorreRixPacketLuckDrawViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PacketLuckDrawTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun drawAdBeforeTheHomeDataAnswersNoAd() {
        TorreRixPacketDataManager.getInstance().initData = null
        activity.finish() // so the loading dialog is not shown: its progress bar parses a hidden colour
        val answers = mutableListOf<Boolean>()
        TorreRixPacketLuckDrawViewModel().playLuckCompAd(activity) { _, requestOk -> answers += requestOk }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
    }
}
