package com.torrerix.education

import android.content.Intent
import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.education.activity.IdiomLearnDetailActivity
import com.torrerix.education.activity.IdiomStudyLastActivity
import com.torrerix.education.data.IdiomStudy
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.data.IdiomLearnViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CipherUtil2
import unnamed.IdiomStudyStore
import unnamed.MmkvManager
import unnamed.StringDecoder

/** Idiom learning: the detail screen shows the stored idiom character by character with its pinyin and meaning. */
@RunWith(RobolectricTestRunner::class)
class IdiomLearnTest {
    @Test
    fun showsStoredIdiom() {
        val context = RuntimeEnvironment.getApplication()
        val idiom = IdiomStoreData("画龙点睛", "the finishing touch", "example", "a painter's tale", "hua long dian jing")
        MmkvManager.getInstance(context).putString(StringDecoder.decrypt(""), Gson().toJson(listOf(idiom)))
        val viewData = IdiomLearnViewData().apply { themeColor = "#3366FF"; bgColorStart = "#FFFFFF"; bgColorEnd = "#EEEEEE" }
        val page = Robolectric.buildActivity(IdiomLearnDetailActivity::class.java,
            Intent(context, IdiomLearnDetailActivity::class.java).putExtra(StringDecoder.decrypt(""), viewData)).setup().get()
        with(page.binding) {
            assertEquals("画龙点睛", listOf(idiom1Binding, idiom2Binding, idiom3Binding, idiom4Binding).joinToString("") { it.idiomText.text })
            assertEquals("hua long dian jing", listOf(pinyin1, pinyin2, pinyin3, pinyin4).joinToString(" ") { it.text })
            assertEquals("the finishing touch", idiomExplain.text.toString())
        }
    }

    @Test
    fun studyLastScreenShowsTheNextIdiom() {
        val context = RuntimeEnvironment.getApplication()
        IdiomStudyStore.studyListLiveData.value = mutableListOf(IdiomStudy(1, "画龙点睛", "hua,long,dian,jing", "the finishing touch", "", "", ""))
        val theme = IdiomStudyData(textString = "Review", bgColorStart = "#FFFFFF", bgColorEnd = "#EEEEEE")
        val page = Robolectric.buildActivity(IdiomStudyLastActivity::class.java,
            Intent(context, IdiomStudyLastActivity::class.java).putExtra(CipherUtil2.decrypt(""), theme)).setup().get()
        with(page.binding) {
            assertEquals("Review", this.theme.text.toString())
            assertEquals("画龙点睛hua long dian jing", "${text1.text}${text2.text}${text3.text}${text4.text}${text11.text} ${text22.text} ${text33.text} ${text44.text}")
        }
    }

    @Test
    fun studyLastScreenClosesWithoutAStudyList() {
        val context = RuntimeEnvironment.getApplication()
        IdiomStudyStore.studyListLiveData.value = null
        val page = Robolectric.buildActivity(IdiomStudyLastActivity::class.java,
            Intent(context, IdiomStudyLastActivity::class.java)).setup().get()
        assertTrue(page.isFinishing)
    }
}
