package com.torrerix.page_step.utils

import androidx.appcompat.app.AppCompatActivity
import com.talratra.guang.base.beans.ali.AliLoginResult
import com.talratra.guang.base.beans.ali.IAliCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MainSdk

/** Binding Alipay hands the sign-in's answer on to the payouts page. */
@RunWith(RobolectricTestRunner::class)
class AliPayUtilsTest {
    @Test
    fun aSuccessfulAlipaySignInReportsTheBindingAsDone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        AliPayUtils.bindAliPay(activity, activity) { results.add(it) }
        // no Alipay here: answer as its SDK does, through the callback the sign-in left with MainSdk
        val callback = MainSdk::class.java.getDeclaredField("aliCallback").run { isAccessible = true; get(null) as IAliCallback }
        callback.onLoginSuccessful(AliLoginResult().apply { aliUserId = "2088" })
        assertEquals(listOf(true), results)
    }
}
