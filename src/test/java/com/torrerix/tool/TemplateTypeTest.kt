/*
 * Builds a TemplateTypeView in a bare AppCompat activity with three templates of two types and
 * checks that the card keeps only the first template of each type. It then taps a type and builds
 * ShowRedBagTypeActivity from the very Intent the card recorded. The type screen must show the
 * tapped type's name and every template of that type, in input order.
 */
package com.torrerix.tool

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.tool.activity.ShowRedBagTypeActivity
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.view.TemplateTypeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Template types: the card shows one template per type; tapping a type opens the type screen, which lists
 *  that type's templates under its name. */
@RunWith(RobolectricTestRunner::class)
class TemplateTypeTest {
    @Test
    fun typeCardOpensTheTemplatesOfTheTappedType() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val card = TemplateTypeView(activity).apply {
            setDataJson("""{"themeColor":"#E53935"}""")
            // Worked example: a1 and a2 are Spring and b1 is Wedding, so the card holds a1 then b1
            // (first of each type, in first-seen order) and the Spring page holds a1 then a2.
            setDataListJson("""[{"url":"a1","type":"Spring"},{"url":"b1","type":"Wedding"},{"url":"a2","type":"Spring"}]""")
        }
        activity.setContentView(card)
        // Idling the paused main looper runs whatever the view posted while attaching, before its
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val types = card.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf(TitleImgUrl("a1", "Spring"), TitleImgUrl("b1", "Wedding")), (types.adapter as BaseQuickAdapter<*, *>).data)

        // Laying out the list binds its rows, so position 0 has a view holder to click.
        types.measure(0, 0); types.layout(0, 0, 1000, 2000)
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ShowRedBagTypeActivity::class.java.name, opened.component!!.className)

        // The page receives only the extras the card put into the recorded Intent, so the title
        // and list checks also check what the card passed on.
        val page = Robolectric.buildActivity(ShowRedBagTypeActivity::class.java, opened).setup().get()
        assertEquals("Spring", page.findViewById<TextView>(R.id.title).text.toString())
        val listed = page.findViewById<RecyclerView>(R.id.recycler).adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf(TitleImgUrl("a1", "Spring"), TitleImgUrl("a2", "Spring")), listed.data)
    }
}
