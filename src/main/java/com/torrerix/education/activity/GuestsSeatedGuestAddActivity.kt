/*
 * Lets the user add a person to one event's people list, or edit an existing entry, then passes
 * the whole event list to viewModel.saveEvents. initContent loads the events, reads the edit type
 * and event index (plus a person index in edit mode) from the intent, prefills the form when
 * editing, and only then binds the listeners. On done, submit reads and trims the fields,
 * validates them in a fixed order, builds a People object, replaces or appends it, saves and
 * closes. The gender field is shared state, set by the edit prefill and by the radio group
 * listener.
 */
package com.torrerix.education.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioButton
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Event
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationActivityGuestsSeatedAddGuestsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil2

/**
 * 添加或编辑 People
 */
class GuestsSeatedGuestAddActivity : BaseActivity<EducationActivityGuestsSeatedAddGuestsBinding>() {

    private val viewModel = GuestsSeatedViewModel()
    private lateinit var events: List<Event>
    /**
     * A value of 1 means edit; any other value, including the default -1, means add.
     */
    private var editType = -1
    private var eventIndex = 0
    private var peopleIndex = 0
    /**
     * Holds the text of the checked radio button; empty means no choice, which validateInput
     * rejects.
     */
    private var gender: String = ""

    private lateinit var viewData: BaseJsonViewData

    private fun bindListeners() {
        getBinding().back.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        getBinding().radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                // checkedId is -1 when the group is cleared, and gender then keeps its previous
                // value.
                gender = findViewById<RadioButton>(checkedId).text.toString()
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        getBinding().done.setOnClickListener {
            submit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Any value that matches neither branch, including null, clears the group.
     */
    private fun setGenderChecked(genderV: String?) {
        when (genderV) {
            CipherUtil2.decrypt("") -> {
                getBinding().male.isChecked = true
            }
            CipherUtil2.decrypt("") -> {
                getBinding().female.isChecked = true
            }
            else -> {
                getBinding().radioGroup.clearCheck()
            }
        }
    }

    private fun submit() {
        val name = getBinding().name.text.toString().trim()
        val relation = getBinding().relation.text.toString().trim()
        val phone = getBinding().phNumber.text.toString().trim()
        val number = getBinding().number.text.toString().trim()
        val extra = getBinding().extra.text.toString().trim()

        // validateInput shows its own toast on failure, so submit just returns and the activity
        // stays open.
        if (!validateInput(name, phone, gender, number)) {
            return
        }
        // validateInput has already parsed this value and required it to be at least 1.
        val numberInt = number.toInt()

        // 创建 People
        val newPeople = People(
            name = name,
            gender = gender,
            relation = relation,
            phNumber = phone,
            number = numberInt,
            extra = extra
        )

        // 保存到事件
        if (editType == 1) {
            // Edit mode overwrites the entry at peopleIndex, so it keeps its place in the list.
            events[eventIndex].peopleList[peopleIndex] = newPeople
        } else {
            // Add mode appends, so the new person goes to the end of the list.
            events[eventIndex].peopleList.add(newPeople)
        }
        viewModel.saveEvents(this, events)

        Toast.makeText(this, CipherUtil2.decrypt(if (editType == 1) "" else "") , Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Checks stop at the first failure, so only one toast is shown; for example, an empty name and
     * an empty phone give only the name message. Gender is checked after both number checks.
     */
    private fun validateInput(name: String, phone: String, gender: String, number: String): Boolean {
        when {
            name.isEmpty() -> {
                Toast.makeText(this, CipherUtil2.decrypt("") , Toast.LENGTH_SHORT).show()
                return false
            }
            phone.isEmpty() -> {
                Toast.makeText(this, CipherUtil2.decrypt("") , Toast.LENGTH_SHORT).show()
                return false
            }
            number.isEmpty() -> {
                Toast.makeText(this, CipherUtil2.decrypt("") , Toast.LENGTH_SHORT).show()
                return false
            }
            number.toInt() < 1 -> {
                Toast.makeText(this, CipherUtil2.decrypt("") , Toast.LENGTH_SHORT).show()
                return false
            }
            gender.isEmpty() -> {
                Toast.makeText(this, CipherUtil2.decrypt("") , Toast.LENGTH_SHORT).show()
                return false
            }
            // Uses the raw field length rather than the trimmed extra, so surrounding spaces count
            // toward the limit of 200.
            getBinding().extra.length() > 200 -> {
                Toast.makeText(this, CipherUtil2.decrypt("") , Toast.LENGTH_SHORT).show()
                return false
            }
            else -> return true
        }
    }

    override fun inflateBinding(): EducationActivityGuestsSeatedAddGuestsBinding =
        EducationActivityGuestsSeatedAddGuestsBinding.inflate(layoutInflater)

    override fun initContent() {
        // 加载事件列表
        events = viewModel.loadEvents(this)

        // Starting without this extra throws, so the background and view data are always present
        // after this line.
        viewData = intent.getSerializableExtra(
            CipherUtil2.decrypt("") ) as BaseJsonViewData? ?: throw NullPointerException(CipherUtil2.decrypt(""))

        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)

        // 获取 Intent 参数
        editType = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        // Defaults to 0, and the edit prefill and submit index events with it directly.
        eventIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

        // 监听 extra 字数
        getBinding().extra.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The watcher is registered before the edit prefill, so the counter also reflects text
            // set by setText.
            override fun afterTextChanged(s: Editable?) {
                val size = getBinding().extra.length()
                getBinding().extraSize.text = "${size}" + CipherUtil2.decrypt("")
            }
        })

        // 编辑模式回填数据
        if (editType == 1) {
            peopleIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
            val people = events[eventIndex].peopleList[peopleIndex]
            getBinding().name.setText(people.name)
            getBinding().relation.setText(people.relation)
            getBinding().phNumber.setText(people.phNumber)
            getBinding().number.setText(people.number.toString())
            getBinding().extra.setText(people.extra)
            // gender is set directly here because the radio listener is not yet bound when
            // setGenderChecked runs.
            gender = people.gender ?: ""
            setGenderChecked(people.gender)
        }

        // Listeners are bound last, so the prefill above does not fire the radio tracking.
        bindListeners()
    }
}
