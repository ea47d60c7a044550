package com.torrerix.education

import android.content.Intent
import com.google.gson.Gson
import com.torrerix.education.activity.HappyPlay2Activity
import com.torrerix.education.activity.HappyPlayEditActivity
import com.torrerix.education.view.HappyPlayScoreView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecoder

/** Happy play, two teams: a tap on a team adds a point, up to 99; "edit" opens the team editor with the teams. */
@RunWith(RobolectricTestRunner::class)
class HappyPlayTest {
    @Test
    fun tapsScoreUpTo99AndEditOpensEditor() {
        val context = RuntimeEnvironment.getApplication()
        val teams = listOf(HappyPlayScoreView.teamData("Red", 0, 0, "#FF0000"), HappyPlayScoreView.teamData("Blue", 99, 1, "#0000FF"))
        val page = Robolectric.buildActivity(HappyPlay2Activity::class.java,
            Intent(context, HappyPlay2Activity::class.java).putExtra(StringDecoder.decode(""), Gson().toJson(teams))).setup().get()
        with(page.binding) {
            assertEquals("Red", name1.text.toString())
            team1.performClick(); team1.performClick(); team2.performClick()
            assertEquals("2", score1.text.toString())
            assertEquals("99", score2.text.toString())
            edit.performClick()
        }
        val next = shadowOf(page).nextStartedActivity
        assertEquals(HappyPlayEditActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(2, 99), Gson().fromJson(next.getStringExtra(StringDecoder.decode("")), Array<HappyPlayScoreView.teamData>::class.java).map { it.score })
    }
}
