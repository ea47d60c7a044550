package com.torrerix.education

import android.content.Intent
import android.view.View
import com.torrerix.education.activity.GeometricToolkitActivity
import com.torrerix.education.data.GeometricToolkitViewData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil2

/** Geometric toolkit: the picked shape asks for its lengths and the compute button shows its area; a missing length gives none. */
@RunWith(RobolectricTestRunner::class)
class GeometricToolkitTest {
    @Test
    fun computesAreaOfPickedShape() {
        val context = RuntimeEnvironment.getApplication()
        val viewData = GeometricToolkitViewData().apply { themeColor = "#3366FF" }
        val toolkit = Robolectric.buildActivity(GeometricToolkitActivity::class.java,
            Intent(context, GeometricToolkitActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup().get()
        val b = toolkit.binding
        b.inputA.setText("2")
        b.computeButton.performClick()
        assertEquals("12.57", b.output.text.toString())

        b.startNav.measure(0, 0); b.startNav.layout(0, 0, 400, 2000)
        b.startNav.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(View.VISIBLE, b.inputBoxC.visibility)
        b.inputA.setText("3"); b.inputB.setText("5")
        b.computeButton.performClick()
        assertEquals("", b.output.text.toString())
        b.inputC.setText("2")
        b.computeButton.performClick()
        assertEquals("8.00", b.output.text.toString())
    }
}
