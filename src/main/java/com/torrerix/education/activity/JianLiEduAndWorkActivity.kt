/*
 * Edits one section of the stored PersonData, either its education entry or its work entry, chosen
 * by an integer mode read from the launching intent. onViewInflate loads PersonData through
 * JianLiViewModel and reads JianLiViewData and the mode from the intent. It relabels the form for
 * mode 2, attaches the input filters, fills the fields and then wires the buttons. Save checks
 * every field and the date order before it writes a new EducationExp or WorkExp into personData,
 * persists it and closes the screen. Delete resets the section once the dialog calls back, then
 * refills the form without leaving. Every handler reads mode and personData, so onViewInflate must
 * run before any click.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.education.data.EducationExp
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.data.WorkExp
import com.torrerix.education.databinding.EducationActivityJianLiEduAndWorkBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.CipherUtil2

class JianLiEduAndWorkActivity : BaseActivity<EducationActivityJianLiEduAndWorkBinding>() {
    /**
     * Holds the whole record as loaded. Save and delete replace only the education or work part
     * and then persist the full object.
     */
    private lateinit var personData: PersonData


    /**
     * Stays 0 when the intent carries no mode extra. In that case no branch in onViewInflate,
     * fillViews, save or delete matches, and save persists personData unchanged and finishes.
     */
    private var mode = 0

    //模式 1-教育 2-从业

    private lateinit var viewData: JianLiViewData

    override fun onViewInflate() {

        // Each JianLiViewModel here is a fresh instance, so no state lives between the load and
        // the later saves except what personData itself carries.
        personData = JianLiViewModel().loadPersonData(this)

        // The cast throws if the extra is missing or holds another type, so the caller must always
        // supply a JianLiViewData.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as JianLiViewData
        mode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        when (mode) {
            //教育
            1 -> {
                // Mode 1 keeps the layout's own labels and hints apart from the title.
                binding.title.setText(CipherUtil2.decrypt(""))


            }
            //从业
            2 -> {
                binding.title.text = CipherUtil2.decrypt("")
                // Work mode has no field for professional, so these three views are hidden and
                // save never reads binding.subject in mode 2.
                binding.subject.visibility = View.GONE
                binding.subjectName.visibility = View.GONE
                binding.view4.visibility = View.GONE

                binding.nameText.text = CipherUtil2.decrypt("")
                binding.name.hint = CipherUtil2.decrypt("")

                binding.levelText.text = CipherUtil2.decrypt("")
                binding.level.hint = CipherUtil2.decrypt("")

                binding.timeText.text =
                    CipherUtil2.decrypt("")
                binding.classText.text =
                    CipherUtil2.decrypt("")
                binding.classEdit.hint = CipherUtil2.decrypt(
                    ""
                )
            }
        }



        // Android applies filters in array order. The regex filter drops characters first and
        // LengthFilter then caps the field at 10, so pasted text is cleaned before it is
        // truncated.
        binding.name.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                // 过滤掉不匹配正则的字符
                val allowedCharRegex = Regex(CipherUtil2.decrypt(""))

                // This follows the InputFilter contract: returning null keeps the inserted text as
                // typed, and returning a string replaces it. For example, if 3 characters are
                // pasted and one fails the regex, filteredText has length 2, which differs from 3,
                // so the 2 survivors are inserted instead.
                source?.let {
                    val filteredText = StringBuilder()
                    // Each character is tested on its own, so the regex only has to describe a
                    // single allowed character.
                    for (i in start until end) {
                        val char = source[i]
                        if (allowedCharRegex.matches(char.toString())) {
                            filteredText.append(char)
                        }
                    }

                    // 如果过滤后文本长度不等于原文本长度，返回过滤后的文本
                    return@InputFilter if (filteredText.length != end - start) filteredText.toString() else null
                }

                // 返回null表示不过滤
                null
            },
            InputFilter.LengthFilter(10) // 限制输入长度为 10
        )


        // Uses the same filtering rule as name, but the cap is 5 characters.
        binding.level.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                // 过滤掉不匹配正则的字符
                val allowedCharRegex = Regex(CipherUtil2.decrypt(""))

                source?.let {
                    val filteredText = StringBuilder()
                    for (i in start until end) {
                        val char = source[i]
                        if (allowedCharRegex.matches(char.toString())) {
                            filteredText.append(char)
                        }
                    }

                    // 如果过滤后文本长度不等于原文本长度，返回过滤后的文本
                    return@InputFilter if (filteredText.length != end - start) filteredText.toString() else null
                }

                // 返回null表示不过滤
                null
            },
            InputFilter.LengthFilter(5)
        )

        // Uses the same filtering rule as name, with a cap of 15 characters.
        binding.subject.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                // 过滤掉不匹配正则的字符
                val allowedCharRegex = Regex(CipherUtil2.decrypt(""))

                source?.let {
                    val filteredText = StringBuilder()
                    for (i in start until end) {
                        val char = source[i]
                        if (allowedCharRegex.matches(char.toString())) {
                            filteredText.append(char)
                        }
                    }

                    // 如果过滤后文本长度不等于原文本长度，返回过滤后的文本
                    return@InputFilter if (filteredText.length != end - start) filteredText.toString() else null
                }

                // 返回null表示不过滤
                null
            },
            InputFilter.LengthFilter(15)
        )




        // fillViews runs before the TextWatcher is attached, so its setText calls do not trigger
        // the watcher. That is why fillViews writes the size label itself.
        fillViews()
        initData()
        bindClickListeners()
        // Keeps the counter in step with typing once the watcher is attached. After a delete,
        // fillViews' setText on classEdit also passes through this watcher.
        binding.classEdit.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 此处不需要处理文本改变前的逻辑
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 文本改变后执行的逻辑
                val inputText = s.toString().trim()
                // Counts characters after trimming, so leading and trailing spaces do not raise
                // the count. fillViews counts the stored text untrimmed.
                val wordCount = inputText.length // 使用字符数

                // 更新 TextView 显示的字数
                binding.size.text = "$wordCount" + CipherUtil2.decrypt("")
            }
        })

    }

    override fun inflateBinding(): EducationActivityJianLiEduAndWorkBinding =
        EducationActivityJianLiEduAndWorkBinding.inflate(layoutInflater)


    private fun initData() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // themeColor must be a valid colour string.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    /**
     * Copies the active section into the form. It is called once at start-up and again after a
     * delete, when the section has just been reset.
     */
    private fun fillViews() {
        when (mode) {
            //教育
            1 -> {
                // In mode 1, name maps to schoolName, level to schoolLeve and classEdit to
                // subjects.
                binding.name.setText(personData.education.schoolName)
                binding.level.setText(personData.education.schoolLeve)
                binding.startTime.setText(personData.education.startTime)
                binding.endTime.setText(personData.education.endTime)
                binding.subject.setText(personData.education.professional)
                binding.classEdit.setText(personData.education.subjects)
                binding.size.text =
                    "${personData.education.subjects.length}" + CipherUtil2.decrypt("")
            }
            //从业
            2 -> {
                // In mode 2, name maps to officeName, level to locatio and classEdit to
                // workContent. subject stays hidden and is not filled.
                binding.name.setText(personData.work.officeName)
                binding.level.setText(personData.work.locatio)
                binding.startTime.setText(personData.work.startOnTime)
                binding.endTime.setText(personData.work.endOnTime)
                binding.classEdit.setText(personData.work.workContent)
                binding.size.text =
                    "${personData.work.workContent.length}" + CipherUtil2.decrypt("")
            }
        }
    }


    /**
     * The handlers are property lambdas created when the activity object is constructed, so they
     * already exist when this runs inside onViewInflate.
     */
    private fun bindClickListeners() {
        binding.let {
            it.back.setOnClickListener { view -> onCloseClick(view) }
            it.del.setOnClickListener { view -> onDeleteClick(view) }
            it.save.setOnClickListener { view-> onSaveClick(view) }
            it.startTime.setOnClickListener{ view-> onStartDateClick(view) }
            it.endTime.setOnClickListener { view->
                onEndDateClick(view)
            }

        }
    }




    /**
     * The labelled lambda lets each failed check stop the whole handler with return@onSave before
     * anything is saved.
     */
    private val onSaveClick: (View) -> Unit = onSave@{
        when (mode) {
            //教育
            1 -> {
                // Every value is trimmed, so a field holding only spaces counts as blank.
                val name = binding.name.text.toString().trim()
                val level = binding.level.text.toString().trim()
                val start = binding.startTime.text.toString().trim()
                val end = binding.endTime.text.toString().trim()
                val professional = binding.subject.text.toString().trim()
                val subjects = binding.classEdit.text.toString().trim()
                // The checks run in field order and the first failure shows its toast and stops,
                // so at most one message appears per tap.
                when {
                    (name.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (level.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (start.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (end.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (professional.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (subjects.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    //如果开始时间等于结束时间
                    (start == end) -> {
                        // Identical start and end strings are rejected before any parsing takes
                        // place.
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave

                    }

                    //如果结束的时间小于开始的时间

                    else -> {
                        // A new formatter is built on each save, using the CHINA locale.
                        val dateFormatter = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
                        //校验日期的有效性
                        try {
                            // SimpleDateFormat.parse(String) signals failure by throwing
                            // ParseException, which sends control to the catch below. The elvis
                            // branches cover a null result.
                            val startDate = dateFormatter.parse(start) ?: run {
                                Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                                return@onSave
                            }
                            val endDate = dateFormatter.parse(end) ?: run {
                                Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                                return@onSave
                            }
                            // after is strict, so an end date earlier than the start is rejected.
                            // The equal case was already caught by the string comparison.
                            if (startDate.after(endDate)){
                                Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                                return@onSave
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            // Unparseable dates show a toast and abort without changing
                            // personData.
                            Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@onSave
                        }
                        // This is reached only when every check above passes. It replaces the
                        // whole education entry with the trimmed form values.
                        personData.education = EducationExp(
                            name,level,start,end,professional,subjects
                        )
                    }
                }
            }
            //从业
            2 -> {
                val name = binding.name.text.toString().trim()
                val level = binding.level.text.toString().trim()
                val start = binding.startTime.text.toString().trim()
                val end = binding.endTime.text.toString().trim()
                val classes = binding.classEdit.text.toString().trim()
                // This follows the same validation order as mode 1, without the professional
                // check.
                when {
                    (name.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (level.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (start.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (end.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }

                    (classes.isBlank()) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave
                    }


                    //如果开始时间等于结束时间
                    (start == end) -> {
                        Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@onSave

                    }

                    //如果结束的时间小于开始的时间

                    else -> {
                        // This uses the same parsing and date-order rules as the education branch.
                        val dateFormatter = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
                        //校验日期的有效性
                        try {
                            val startDate = dateFormatter.parse(start) ?: run {
                                Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                                return@onSave
                            }
                            val endDate = dateFormatter.parse(end) ?: run {
                                Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                                return@onSave
                            }
                            if (startDate.after(endDate)){
                                Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                                return@onSave
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            Toast.makeText(this@JianLiEduAndWorkActivity, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@onSave
                        }
                        // Replaces the whole work entry. Education is left as loaded.
                        personData.work = WorkExp(
                            name,level,start,end,classes
                        )
                    }
                }
            }
        }
        // Reached after a valid branch, or with mode 0 and no change, and closes the screen only
        // after persisting.
        JianLiViewModel().savePersonData(this@JianLiEduAndWorkActivity, personData)
        finish()
    }

    /**
     * Nothing changes until NormalDeleteDialog invokes this callback.
     */
    private val onDeleteClick: (View) -> Unit = {
        NormalDeleteDialog(this@JianLiEduAndWorkActivity, viewData) {
            when (mode) {
                1 -> {
                    // A default-constructed EducationExp replaces the entry rather than clearing
                    // the fields one by one.
                    personData.education = EducationExp()
                }
                2 -> {
                    personData.work = WorkExp()
                }
            }
            // Persists immediately and then refills the form in place, so the screen stays open
            // and shows the emptied section.
            JianLiViewModel().savePersonData(this@JianLiEduAndWorkActivity, personData)
            fillViews()
        }.show()
    }

    /**
     * Only the displayed text changes. The date is parsed and checked later, when save runs.
     */
    private val onEndDateClick: (View) -> Unit = {
            DatePickerDialog(this@JianLiEduAndWorkActivity) {
                // monthOfYear is shifted up by one before display, so a value of 0 shows as 1. No
                // zero padding is added, so the month and day keep their natural width.
                binding.endTime.text = "${it.year}" + "" + "${it.monthOfYear + 1}" + "" + "${it.dayOfMonth}" + ""
            }.show()
    }

    /**
     * Closes the screen without saving. Edits not yet saved are dropped.
     */
    private val onCloseClick: (View) -> Unit = {
        finish()
    }

    private val onStartDateClick: (View) -> Unit = {
        DatePickerDialog(this@JianLiEduAndWorkActivity) {
            // Builds the text the same way as the end date, so save can parse both fields with one
            // pattern.
            binding.startTime.text = "${it.year}" + "" + "${it.monthOfYear + 1}" + "" + "${it.dayOfMonth}" + ""
        }.show()
    }
}
