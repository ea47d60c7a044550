package com.torrerix.page_step

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import com.torrerix.page_step.view.WechatMoneyView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.CipherUtil2

/** The money notice's app-info broadcast carries the app's icon as a picture, an adaptive launcher icon too. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WechatMoneyViewTest {
    @Test
    fun appInfoBroadcastCarriesAnAdaptiveLauncherIcon() {
        val app = RuntimeEnvironment.getApplication()
        val foreground = ShapeDrawable().apply { intrinsicWidth = 108; intrinsicHeight = 108 }
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, AdaptiveIconDrawable(ColorDrawable(Color.WHITE), foreground))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WechatMoneyView(activity).sendAppInfoBroadcast()
        assertTrue(shadowOf(app).broadcastIntents.last().getByteArrayExtra(CipherUtil2.decrypt(""))!!.isNotEmpty())
    }
}
