package com.torrerix.component

import com.torrerix.component.viewmodel.BaseKVViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A saved list of objects loads back as those objects. */
@RunWith(RobolectricTestRunner::class)
class BaseKVViewModelTest {
    data class Cup(val volume: Int)

    @Test
    fun loadsTheSavedObjects() {
        val model = BaseKVViewModel("cups", RuntimeEnvironment.getApplication(), Cup::class.java)
        model.saveList(listOf(Cup(200)))
        assertEquals(200, model.loadList()[0].volume)
    }
}
