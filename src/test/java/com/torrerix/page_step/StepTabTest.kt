/*
 * Robolectric tests cover the step tab. StepViewFragment must colour its count and unit from a
 * JSON argument, and RewardViewModel fetches a reward from a JDK HttpServer on a loopback port.
 * The server answers every path with whatever body holds at that moment, so the second fetch gets
 * a different answer without a restart. await polls firstRewardLiveData while idling the main
 * looper, because the answer arrives on another thread. RequestNetData.baseUrl is global, so the
 * finally block stops the server and resets it to null even when an assertion fails.
 */
package com.torrerix.page_step

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.relax.game.data.net.RequestNetData
import com.sun.net.httpserver.HttpServer
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.fragment.StepViewFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RewardViewModel
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class StepTabTest {

    @Test
    fun stepViewShowsItsCountInTheThemeColourOfItsArgument() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StepViewFragment().apply {
            // The theme colour arrives as a JSON string inside the fragment's arguments.
            arguments = Bundle().apply { putString("", """{"themeColor":"#123456"}""") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Colours are compared as packed ints from Color.parseColor, so only the colour matters,
        // not how its string is written.
        assertEquals(Color.parseColor("#123456"), fragment.binding.stepCount.currentTextColor)
        assertEquals(Color.parseColor("#123456"), fragment.binding.unit.currentTextColor)
    }

    /** The reward request goes to a server on 127.0.0.1; its answer (or its empty answer) reaches the tab's live data. */
    @Test
    fun rewardAnswerReachesTheTabAndAnEmptyAnswerGivesNone() {
        // The reward JSON is wrapped as a string value inside an outer JSON object rather than
        // sent as the top-level body.
        var body = JSONObject().put("", """{"data":{"integral":{"point":25000,"optionPoint":5000}}}""").toString()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // body is read on every request, so reassigning it later changes the next answer.
        server.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            RequestNetData.baseUrl = "http://127.0.0.1:${server.address.port}/"
            val vm = RewardViewModel()
            // showPayoutsDialog is passed as true here and checked on the result; the second fetch
            // leaves it at its default.
            vm.fetchDoubledReward(showPayoutsDialog = true)
            val reward = await(vm) { it != null }!!
            // 25000 points give 2.5 and 5000 give 0.5, so both conversions come out as points
            // divided by 10000.
            assertEquals(2.5f, vm.convertPoint(reward), 0f)
            assertEquals(0.5f, vm.convertOptionPoint(reward), 0f)
            assertTrue(reward.isDoubling && reward.isShowPayoutsDialog)

            // An empty wrapped answer must turn the live data back to null.
            body = JSONObject().put("", "").toString()
            vm.fetchDoubledReward()
            // await returns once the value is null, or returns whatever the live data holds after
            // five seconds.
            assertNull(await(vm) { it == null })
        } finally {
            server.stop(0)
            RequestNetData.baseUrl = null
        }
    }

    /**
     * Idles the looper so posted updates land, then sleeps 20 ms between checks; after five
     * seconds it returns the current value and leaves the caller's assertion to fail.
     */
    private fun await(vm: RewardViewModel, done: (RewardData?) -> Boolean): RewardData? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(vm.firstRewardLiveData.value)) break
            Thread.sleep(20)
        }
        return vm.firstRewardLiveData.value
    }
}
