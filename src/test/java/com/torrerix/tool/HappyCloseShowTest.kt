package com.torrerix.tool

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.activity.HappyCloseShowActivity
import com.torrerix.tool.data.TitleImgUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Red-packet cover show screen: the random page shows its group images when no other image is left to add. */
@RunWith(RobolectricTestRunner::class)
class HappyCloseShowTest {
    @Test
    fun randomPageWithNoOtherImagesShowsTheGroupImages() {
        val group = (1..4).map { TitleImgUrl("u$it", "t") }
        val intent = Intent(RuntimeEnvironment.getApplication(), HappyCloseShowActivity::class.java)
            .putExtra("GCU51woVNZT2kQutrL2DgA==", BaseJsonViewData())
            .putExtra("wFW5ESK5LKH2LsMhzEiayg==", 0)
            .putExtra("N/aYEqSM/LG5VzebkCTKwg==", Gson().toJson(group))
        val screen = Robolectric.buildActivity(HappyCloseShowActivity::class.java, intent).setup().get()
        assertEquals(group, (screen.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data)
    }
}
