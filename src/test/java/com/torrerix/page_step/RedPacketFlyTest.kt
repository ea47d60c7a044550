package com.torrerix.page_step

import android.app.Activity
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Looper
import com.torrerix.page_step.view.RedPacketFlyView
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The packet fly: once scattered, each packet flies one arc from its scatter point to the target. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RedPacketFlyTest {
    @Test
    fun midFlightAPacketLiesOnTheArcFromItsScatterPointToTheTarget() {
        ShadowChoreographer.setPaused(true) // frames come as the clock moves, so the flight is seen mid-way
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RedPacketFlyView(activity).also { activity.setContentView(it) }
        view.setTarget(200f, 0f)
        view.startFly(200f, 600f, 100f) { view.flyToTarget {} }
        @Suppress("UNCHECKED_CAST")
        val packet = (RedPacketFlyView::class.java.getDeclaredField("packets").apply { isAccessible = true }
            .get(view) as List<RedPacketFlyView.Packet>)[0]
        repeat(200) { if (packet.flyProgress < 0.4f) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val start = packet.dispersePosition!!
        val arc = PathMeasure(Path().apply {
            moveTo(start.x, start.y); quadTo(start.x + (200f - start.x) * 0.3f, start.y - 300f, 200f, 0f)
        }, false)
        val expected = FloatArray(2).also { arc.getPosTan(arc.length * packet.flyProgress, it, null) }
        assertArrayEquals(expected, floatArrayOf(packet.position.x, packet.position.y), 1f)
    }
}
