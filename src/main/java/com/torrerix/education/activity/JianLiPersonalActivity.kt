/*
 * An Android screen for editing one personal-profile record: name, gender, age, phone, email and
 * WeChat. onViewInflate takes a JianLiViewData from the launching intent, loads PersonData through
 * JianLiViewModel, attaches input filters, fills the fields, wires the clicks and applies the
 * theme colour. The field gender is shared by the radio-group listener, bindPersonData and the
 * save handler, with -1 meaning nothing chosen. Save checks the inputs in a fixed order, then
 * copies them into personData, persists it and closes. Delete blanks the same object, persists it
 * and rebinds the fields.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiPersonalBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.CipherUtil2

class JianLiPersonalActivity : BaseActivity<EducationActivityJianLiPersonalBinding>() {

    /**
     * Supplies the save button's theme colour and is handed to the delete dialog.
     */
    private lateinit var viewData: JianLiViewData
    /**
     * Save and delete both change this same instance before passing it to savePersonData.
     */
    private lateinit var personData: PersonData
    /**
     * Uses 1 for male, 2 for female and -1 for none; bindPersonData, the radio listener and save
     * all share this mapping.
     */
    private var gender = -1
    override fun onViewInflate() {
        viewData =
            (intent.getSerializableExtra(CipherUtil2.decrypt("")) as JianLiViewData?) ?: throw NullPointerException(CipherUtil2.decrypt(""))
        // Must be loaded before bindPersonData at the end of this method reads it.
        personData = JianLiViewModel().loadPersonData(this)
        // Filters run in array order, so matches of the pattern are removed first, then the result
        // is capped at 15 characters.
        binding.wechat.filters = arrayOf(
            object : InputFilter {
                private val regex = Regex(CipherUtil2.decrypt(""))

                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    if (source == null) return null
                    // Null accepts the typed text as is; otherwise the text with every match
                    // deleted is inserted instead.
                    return if (regex.containsMatchIn(source)) regex.replace(source, "") else null
                }
            }, InputFilter.LengthFilter(15))

        // Same removal-then-15-character cap as the WeChat field.
        binding.email.filters = arrayOf(
            object : InputFilter {
                private val regex = Regex(CipherUtil2.decrypt(""))

                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    if (source == null) return null
                    return if (regex.containsMatchIn(source)) regex.replace(source, "") else null
                }
            }, InputFilter.LengthFilter(15))
        // Unlike the two filters above, this one tests each character alone, and the length cap is
        // 5.
        binding.name.filters = arrayOf(
            object : InputFilter {
                private val regex = Regex(CipherUtil2.decrypt(""))

                // Keeps only the characters that match the pattern; null leaves the input unchanged
                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    if (source == null) {
                        return null
                    }
                    var i = start
                    val builder = StringBuilder()
                    while (i < end) {
                        val charAt = source[i]
                        if (regex.matches(charAt.toString())) {
                            builder.append(charAt)
                        }
                        i++
                    }
                    // Example: three characters typed, one fails the test; builder holds 2, not 3,
                    // so the two kept characters are returned. Equal lengths mean every character
                    // passed, and null keeps the source with any spans it carries.
                    if (builder.length == end - start) {
                        return null
                    }
                    return builder.toString()
                }
            }, InputFilter.LengthFilter(5))
        bindPersonData()
        initClick()
        initData()
    }

    override fun inflateBinding() = EducationActivityJianLiPersonalBinding.inflate(layoutInflater)

    private fun bindPersonData() {

        // EditText filters also apply to setText, so a stored name longer than 5 characters is
        // shown cut to 5.
        binding.name.setText(personData.name)
        // Codes other than 1 or 2 clear the group and leave gender as it already was.
        when (personData.gander) {
            1 -> {
                binding.male.isChecked = true
                gender = 1
            }
            2 -> {
                binding.female.isChecked = true
                gender = 2
            }
            else -> binding.genderGroup.clearCheck()
        }
        // An age of -1 marks "no age" and is shown as an empty field, matching the reset done by
        // delete.
        if (personData.age != -1) {
            binding.age.setText(personData.age.toString())
        } else {
            binding.age.setText("")
        }

        binding.phNumber.setText(personData.phNumber)

        binding.email.setText(personData.email)

        binding.wechat.setText(personData.weChat)
    }

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a format it
        // accepts.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        // Any other id, such as the -1 a cleared group reports, leaves gender unchanged.
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.male -> {
                    gender = 1
                }
                R.id.female -> {
                    gender = 2
                }
            }
        }

        binding.save.setOnClickListener {
            // Values are trimmed, so whitespace-only input counts as blank below.
            val name = binding.name.text.toString().trim()
            val ageStr = binding.age.text.toString().trim()
            val phone = binding.phNumber.text.toString().trim()
            val wechat = binding.wechat.text.toString().trim()
            val email = binding.email.text.toString().trim()
            // Checks run in order; the first failure shows a toast and returns before anything is
            // saved.
            if (name.isBlank()) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (gender == -1) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (ageStr.isBlank()) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // toInt throws NumberFormatException if the text is not a decimal integer within Int
            // range.
            val age = ageStr.toInt()
            if (ageStr.toInt() == -1) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // Only 18 to 65 inclusive passes; for example 17 is rejected and 65 is accepted.
            if (ageStr.toInt() > 65 || ageStr.toInt() < 18) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (phone.isBlank()) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (wechat.isBlank()) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            if (email.isBlank()) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }


            // Fields are copied only after every check has passed.
            personData.name = name
            personData.age = age
            personData.gander = gender
            personData.phNumber = phone
            personData.weChat = wechat
            personData.email = email

            JianLiViewModel().savePersonData(this, personData)
            finish()

        }

        binding.del.setOnClickListener {
            // The lambda passed to the dialog does the clearing, not the click itself.
            NormalDeleteDialog(this, viewData) {
                //清楚掉数据，重新读取
                personData.name = ""
                // These reset values are the "empty" markers bindPersonData understands: age -1
                // shows blank and gender -1 clears the radio group.
                personData.age = -1
                personData.gander = -1
                personData.phNumber = ""
                personData.weChat = ""
                personData.email = ""


                // Persist first, then rebind so the fields show the cleared record.
                JianLiViewModel().savePersonData(this, personData)
                bindPersonData()

            }.show()
        }
    }


}
