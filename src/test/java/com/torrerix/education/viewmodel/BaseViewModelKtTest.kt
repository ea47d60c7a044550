package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** safeSetValue called on the main thread sets the value there and returns. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelKtTest {
    @Test
    fun safeSetValueOnTheMainThreadSetsTheValue() {
        val data = MutableLiveData<Int>()
        data.safeSetValue(1)
        assertEquals(1, data.value)
    }
}
