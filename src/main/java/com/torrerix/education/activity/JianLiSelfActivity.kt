/*
 * Lets the user edit one text field of the stored person record, chosen by an intent extra: the
 * comment field in mode 0 or the self field in mode 1. initViews reads the view data, loads the
 * person record, wires the buttons and fills the editor from the record, then labels the screen
 * for the mode. Save stores trimmed, non-blank text into the chosen field and persists the record.
 * Delete, through the dialog's callback, clears that field, refreshes the editor and persists. A
 * text watcher keeps the counter at the trimmed length.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiSelfBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class JianLiSelfActivity : BaseActivity<EducationActivityJianLiSelfBinding>() {

    private var mode = 0 //0 留言 1 自评
    private lateinit var person: PersonData
    private lateinit var viewData: JianLiViewData

    override fun initViews() {

        // A missing extra throws NullPointerException here, and an extra of another type fails the
        // cast, so the screen cannot start without this data.
        viewData = (intent.getSerializableExtra(CipherUtil2.decode(""))
                ?: throw NullPointerException(CipherUtil2.decode(""))) as JianLiViewData
        person = JianLiViewModel().loadPersonData(this)

        // Color.parseColor throws IllegalArgumentException if the theme colour string cannot be
        // parsed.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Must be read before bindContent on the next lines, which picks the field from mode right
        // away; a mode other than 0 or 1 matches no branch anywhere in this class.
        mode = intent.getIntExtra(CipherUtil2.decode(""), 0)
        initClicks()
        bindContent()

        when (mode) {
            0 -> {
                binding.apply {
                    title.text = CipherUtil2.decode("")
                    text.text = CipherUtil2.decode("")
                    edit.hint = CipherUtil2.decode("")
                }
            }
            1 -> {
                binding.apply {
                    title.text = CipherUtil2.decode("")
                    text.text = CipherUtil2.decode("")
                    edit.hint = CipherUtil2.decode("")
                }
            }
        }

        binding.edit.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Counts the trimmed text, so "  ab " shows 2.
                    val i = p0.toString().trim().length
                    binding.size.text = "$i" + CipherUtil2.decode("")
                }

            })
        }


    }

    override fun inflateBinding(): EducationActivityJianLiSelfBinding {
        return EducationActivityJianLiSelfBinding.inflate(layoutInflater)
    }

    private fun initClicks() {
        binding.apply {

            back.setOnClickListener {
                finish()
            }
            save.setOnClickListener {
                val content = edit.text.toString().trim()

                // The text is already trimmed, so whitespace-only input shows the toast for 600 ms
                // and saves nothing.
                if (content.isBlank()) {
                    ToastHelper2.showToast(this@JianLiSelfActivity, CipherUtil2.decode(""), 600L)
                } else {
                    when (mode) {
                        0 -> {
                            person.comment = content
                            // A fresh view model is made per call; the activity's own person
                            // object is what carries the other field's value into each save.
                            JianLiViewModel().savePersonData(this@JianLiSelfActivity, person)
                            finish()
                        }

                        1 -> {
                            person.self = content
                            JianLiViewModel().savePersonData(this@JianLiSelfActivity, person)
                            finish()
                        }
                    }
                }


            }
            del.setOnClickListener {
                // The lambda runs as the dialog's callback. It clears the field first, then
                // refreshes the editor, then persists the emptied record.
                NormalDeleteDialog(this@JianLiSelfActivity, viewData) {
                    when (mode) {

                        0 -> {
                            person.comment = ""
                        }

                        1 -> {
                            person.self = ""
                        }
                    }
                    bindContent()
                    JianLiViewModel().savePersonData(this@JianLiSelfActivity, person)
                }.show()
            }
        }
    }

    private fun bindContent() {
        when (mode) {

            0 -> {
                binding.edit.setText(person.comment)
                // During initViews this runs before the watcher is attached, so the first count is
                // the untrimmed stored length. After a delete, setText fires the watcher, which
                // then shows the trimmed count.
                binding.size.text = "${person.comment.length}" + CipherUtil2.decode("")
            }

            1 -> {
                binding.edit.setText(person.self)
                binding.size.text = "${person.self.length}" + CipherUtil2.decode("")
            }
        }
    }

}
