package com.torrerix.tool

import android.content.Intent
import androidx.core.view.isVisible
import com.torrerix.tool.activity.RedPacketRemainActivity
import com.torrerix.tool.data.RedPackActivityType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** Red packet covers: the download view opens without a cover list while no covers have been saved yet. */
@RunWith(RobolectricTestRunner::class)
class RedPacketRemainTest {
    @Test
    fun downloadViewOpensWithNoSavedCovers() {
        val ctx = RuntimeEnvironment.getApplication()
        MmkvManager.getInstance(ctx).clear()
        val intent = Intent(ctx, RedPacketRemainActivity::class.java)
            .putExtra(CipherUtil2.decrypt(""), RedPackActivityType.DOWNLOAD)
        val screen = Robolectric.buildActivity(RedPacketRemainActivity::class.java, intent).setup().get()
        assertTrue(screen.binding.changeGroup.isVisible)
    }
}
