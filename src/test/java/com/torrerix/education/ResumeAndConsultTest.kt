package com.torrerix.education

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.activity.ConsultContentActivity
import com.torrerix.education.activity.JianLiActivity
import com.torrerix.education.activity.JianLiEduAndWorkActivity
import com.torrerix.education.activity.JianLiGoalActivity
import com.torrerix.education.activity.JianLiSkillAndHobbyActivity
import com.torrerix.education.adapter.JianLiSkillAndHobbyAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.fragment.ConsultFragment
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.viewmodel.JianLiViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CipherUtil2
import unnamed.MmkvManager

/** Resume builder: the stored person shows on the resume page, which opens its editors and won't show an incomplete resume;
 *  the skill editor reads back every entry, also those scrolled out of sight; a new resume's skills and hobbies are kept apart.
 *  Consult: an article opened from its JSON shows, and the collect button adds it to and removes it from the stored list;
 *  a page of the consult pager keeps its articles when its screen is recreated. */
@RunWith(RobolectricTestRunner::class)
class ResumeAndConsultTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun clear() { MmkvManager.getInstance(context).clear() }

    @Test
    fun resumePageShowsStoredPersonAndChecksSections() {
        val model = JianLiViewModel()
        model.savePersonData(context, model.loadPersonData(context).apply { name = "Li Lei"; age = 28; phNumber = "13800000000" })
        val viewData = JianLiViewData().apply { themeColor = "#3366FF" }
        val page = Robolectric.buildActivity(JianLiActivity::class.java,
            Intent(context, JianLiActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup().get()
        assertEquals("Li Lei", page.binding.name.text.toString())
        assertTrue(page.binding.genderAge.text.endsWith("28"))
        assertEquals("13800000000", page.binding.phNumber.text.toString())

        page.binding.goal.performClick()
        assertEquals(JianLiGoalActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.binding.save.performClick()   // no photo yet: the resume is not shown
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun educationAndWorkEditorOpensAndItsBackClosesIt() {
        val viewData = JianLiViewData().apply { themeColor = "#3366FF" }
        val page = Robolectric.buildActivity(JianLiEduAndWorkActivity::class.java,
            Intent(context, JianLiEduAndWorkActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData)).setup().get()
        page.binding.back.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun skillEditorReadsEveryEntryAlsoOffScreen() {
        val model = JianLiViewModel()
        val skills = (1..10).map { "Skill $it" }.toMutableList()
        model.savePersonData(context, model.loadPersonData(context).apply { this.skills = skills })
        val page = Robolectric.buildActivity(JianLiSkillAndHobbyActivity::class.java, Intent(context, JianLiSkillAndHobbyActivity::class.java)
            .putExtra(CipherUtil2.decrypt(""), JianLiViewData().apply { themeColor = "#3366FF" })).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(skills, (page.binding.recycler.adapter as JianLiSkillAndHobbyAdapter).getAllTexts())
    }

    @Test
    fun newResumeKeepsSkillsApartFromHobbies() {
        val person = JianLiViewModel().loadPersonData(context)   // nothing stored: blank slots
        person.skills[0] = "Chess"   // as a skill row writes its slot
        assertEquals("", person.hobbies[0])
    }

    @Test
    fun consultArticleIsCollectedAndUncollected() {
        val article = ConsultData(title = "Exam rules", content = "Bring your ID.")
        val page = Robolectric.buildActivity(ConsultContentActivity::class.java,
            Intent(context, ConsultContentActivity::class.java).putExtra(CipherUtil2.decrypt(""), Gson().toJson(article))).setup().get()
        assertEquals("Exam rules", page.binding.title.text.toString())
        assertEquals("Bring your ID.", page.binding.content.text.toString())

        fun collected(): List<ConsultData> = Gson().fromJson(MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "[]"),
            object : TypeToken<List<ConsultData>>() {}.type)
        page.binding.collect.performClick()
        assertEquals(listOf(article), collected())
        page.binding.collect.performClick()
        assertTrue(collected().isEmpty())
    }

    @Test
    fun consultPageKeepsItsArticlesWhenItsScreenIsRecreated() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()   // as the pager adds its page "f0"
            .add(android.R.id.content, ConsultFragment(listOf(ConsultData(title = "Exam rules")), ConsultSearchViewData()), "f0").commitNow()
        screen.recreate()
        val page = screen.get().supportFragmentManager.findFragmentByTag("f0") as ConsultFragment
        assertEquals("Exam rules", page.adapter.data.single().title)
    }
}
