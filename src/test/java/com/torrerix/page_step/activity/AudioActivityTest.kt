package com.torrerix.page_step.activity

import android.os.Looper
import com.torrerix.page_step.data.AudioNetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ThrottleAnimator
import java.time.Duration

/** The audio quiz: each question plays its song; a tap on a wrong name goes on to the next question and plays it. */
@RunWith(RobolectricTestRunner::class)
class AudioActivityTest {
    @Before
    fun forgetEarlierTaps() {
        // the tap throttle keeps the last tap of an earlier test in this process; start with none
        ThrottleAnimator::class.java.getDeclaredField("lastPressMillis").apply { isAccessible = true }.setLong(null, 0L)
    }

    @Test
    fun aWrongAnswerGoesOnAndPlaysTheNextSong() {
        val activity = Robolectric.buildActivity(AudioActivity::class.java).setup().get()
        // the song list comes from a server whose URL is built from hidden strings: the test gives it
        activity.viewModel.audioList.value = (1..5).map { AudioNetData("Song $it", "file:///song$it.mp3") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.tilePairs.first { it.first.text != activity.audioList[0].resName }.first.performClick()
        assertEquals(1, activity.currentIndex)
        assertNotNull(AudioActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(activity))
    }

    @Test
    fun aTapOnAnOptionBeforeTheSongsLoadDoesNothing() {
        val activity = Robolectric.buildActivity(AudioActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.tilePairs.first().first.performClick()
        assertEquals(-1, activity.currentIndex)
    }
}
