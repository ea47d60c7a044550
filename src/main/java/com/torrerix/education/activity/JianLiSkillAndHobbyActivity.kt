/*
 * Edits one list of text entries in a stored PersonData: the skills list when type is 1, or the
 * hobbies list when type is 2. initContent reads the view data and type from the intent, loads
 * PersonData, styles the screen and attaches the adapter, then bindList fills the adapter with the
 * chosen list. Delete replaces that list with blank entries, saves and redisplays it. Save copies
 * the adapter's rows back into PersonData, saves and closes.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.JianLiSkillAndHobbyAdapter
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiSkillAndHobbyBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.CipherUtil2

class JianLiSkillAndHobbyActivity : BaseActivity<EducationActivityJianLiSkillAndHobbyBinding>() {

    private lateinit var viewData: JianLiViewData
    private lateinit var adapter: JianLiSkillAndHobbyAdapter
    /**
     * Picks which PersonData list the screen works on; it falls back to 1, the skills list, when
     * the intent carries no value.
     */
    private var type = 1
    private lateinit var personData: PersonData

    override fun inflateBinding(): EducationActivityJianLiSkillAndHobbyBinding =
        EducationActivityJianLiSkillAndHobbyBinding.inflate(layoutInflater)

    private fun bindList() {
        // Any type other than 1 or 2 keeps this empty list, so the adapter shows no rows.
        var list: MutableList<String> = ArrayList()
        when (type) {
            1 -> {
                list = personData.skills
            }
            2 -> {
                list = personData.hobbies
            }
        }
        adapter.setList(list)
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.del.setOnClickListener {
            NormalDeleteDialog(this, viewData) {
                // Reset the entries to ten blank items
                val list = mutableListOf("", "", "", "", "", "", "", "", "", "")
                when (type) {
                    1 -> {
                        personData.skills = list
                    }
                    2 -> {
                        personData.hobbies = list
                    }
                }
                // Saving before bindList keeps the stored record and the displayed rows in step.
                JianLiViewModel().savePersonData(this@JianLiSkillAndHobbyActivity, personData)
                bindList()
            }.show()
        }
        binding.save.setOnClickListener {
            // toMutableList builds a new list, so later adapter edits do not change the PersonData
            // that was saved.
            val list = adapter.data.toMutableList()
            when (type) {
                1 -> {
                    personData.skills = list
                }
                2 -> {
                    personData.hobbies = list
                }
            }
            JianLiViewModel().savePersonData(this@JianLiSkillAndHobbyActivity, personData)
            finish()
        }
    }

    override fun initContent() {
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as JianLiViewData
        type = intent.getIntExtra(CipherUtil2.decode(""), 1)
        personData = JianLiViewModel().loadPersonData(this@JianLiSkillAndHobbyActivity)
        when (type) {
            1 -> {
                binding.title.text = CipherUtil2.decode("")
            }
            2 -> {
                binding.title.text = CipherUtil2.decode("")
            }
        }
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // The adapter must exist before initClick and bindList run, because both use this lateinit
        // field.
        adapter = JianLiSkillAndHobbyAdapter(type)
        binding.recycler.adapter = adapter
        initClick()
        bindList()
    }
}
