/*
 * Runs a card-by-card review of idioms held in the shared IdiomStudyStore. Each card shows one
 * four-part phrase with its pinyin, and the learner can reveal the details or mark the phrase.
 * initContent applies an optional theme from the intent, leaves when the store's list is null or
 * empty, then wires the buttons through initView and shows the entry at index. The yes and no
 * handlers change studyList in place, set it back into the store and adjust its state, count and
 * progress values. saveProgress writes those values and the JSON form of the list to the default
 * MMKV instance, and it runs on back and on most paths that finish.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomStudy
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomLastActivityBinding
import com.tencent.mmkv.MMKV

import unnamed.CipherUtil2
import unnamed.IdiomStudyStore

class IdiomStudyLastActivity : BaseActivity<EducationIdiomLastActivityBinding>() {
    /**
     * Position in studyList of the phrase on screen. yes removes the entry there, so the next
     * entry slides into the same index, while no on an already flagged entry moves index forward.
     */
    var index: Int = 0
    val viewModel = IdiomStudyStore
    /**
     * Read once when the activity is built. The handlers call removeAt on this list and then put
     * the same reference back into studyListLiveData.
     */
    val studyList = viewModel.studyListLiveData.value
    /**
     * Drives the two-step no button. From STATUS_READY a press shows the details and decrements
     * status to STATUS_INITIAL, and the next press flags or advances and resets it. A yes press
     * also resets it to STATUS_READY.
     */
    var status = STATUS_READY

    companion object {
        const val STATUS_READY = 1
        const val STATUS_INITIAL = 0
    }

    override fun createBinding(): EducationIdiomLastActivityBinding {
        return EducationIdiomLastActivityBinding.inflate(LayoutInflater.from(this))
    }

    // Persists the store's counters and the remaining study list to MMKV
    fun saveProgress() {
        // Each value falls back to 0 while its LiveData is still empty, so no encode receives
        // null.
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode(
            CipherUtil2.decrypt(""),
            viewModel.progressLiveData.value ?: 0
        )
        mmkv.encode(
            CipherUtil2.decrypt(""),
            viewModel.scoreLiveData.value ?: 0
        )
        mmkv.encode(
            CipherUtil2.decrypt(""),
            viewModel.stateLiveData.value ?: 0
        )
        mmkv.encode(
            CipherUtil2.decrypt(""),
            viewModel.countLiveData.value ?: 0
        )
        mmkv.encode(
            CipherUtil2.decrypt(""),
            viewModel.indexLiveData.value ?: 0
        )

        // An empty or null list is stored as an empty set. Converting to a Set drops entries whose
        // JSON strings are equal.
        val retypedList = viewModel.studyListLiveData.value?.map { it.toJson() } ?: emptyList()
        mmkv.encode(CipherUtil2.decrypt(""), retypedList.toSet())
        Log.d(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") + retypedList
        )
    }

    /**
     * Saving comes before super, so the write happens while the store still holds the current
     * values.
     */
    override fun onBackPressed() {
        saveProgress()
        super.onBackPressed()
    }

    override fun initContent() {
        // The theme is optional. If the extra is absent or not an IdiomStudyData, the safe cast
        // yields null and the layout keeps its default background and theme text.
        val themeDataString = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? IdiomStudyData
        themeDataString?.let {
            // An image URL wins. Only a null or blank URL leads to a top-to-bottom gradient, and
            // each colour string has its own fallback. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadBackground(
                    it.bgImgUrl!!,
                    getViewBinding().root
                )
            } else {
                val colorStart =
                    Color.parseColor(it.bgColorStart ?: CipherUtil2.decrypt(""))
                val colorEnd = Color.parseColor(
                    it.bgColorEnd
                        ?: CipherUtil2.decrypt("")
                )
                val drawableBg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colorStart, colorEnd)
                )
                getViewBinding().root.background = drawableBg
            }
            getViewBinding().theme.text = it.textString ?: CipherUtil2.decrypt("")
        }
        // Leaving here, before initView, means the handlers that use studyList!! are only
        // installed when the list has at least one entry.
        if(studyList.isNullOrEmpty()){
            ToastUtils.showShort(CipherUtil2.decrypt(""))
            finish()
            return
        }
        initView()
        // index starts at 0, so with a non-empty list this shows the first entry.
        if(index< studyList!!.size){
            showPhrase(viewModel.studyListLiveData.value!![index])
        }
    }

    fun initView() {
        val binding = getViewBinding()

        // yes removes the current entry. It takes one of three paths: a flagged (gonggu) entry
        // that is last, a flagged entry with more after it, or an unflagged entry.
        binding.yes.setOnClickListener {
            status = STATUS_READY
            if (index > studyList!!.size) {
                saveProgress()
                binding.no.visibility = View.GONE
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                    .show()
                finish()
                return@setOnClickListener
            }

            if (studyList.isNullOrEmpty()) {
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                finish()
                return@setOnClickListener
            } else if (studyList[index].gonggu) {
                // For a flagged last entry, state drops by one but is clamped at 0 (0 becomes -1,
                // then is reset to 0). The entry is removed and progress is recomputed, but no
                // next phrase is shown.
                if (index + 1 >= studyList.size) {
                    // setValue applies at once, so the clamp on the next line reads the
                    // decremented value. postValue is applied later on the main thread.
                    viewModel.stateLiveData.setValue(viewModel.stateLiveData.value!! - 1)
                    if (viewModel.stateLiveData.value!! < 0) {
                        viewModel.stateLiveData.value = 0
                    }
                    viewModel.stateLiveData.postValue(viewModel.stateLiveData.value)
                    studyList.removeAt(index)
                    viewModel.studyListLiveData.setValue(studyList)
                    viewModel.studyListLiveData.postValue(studyList)

                    // This assigns 1 only when count has no value, which keeps the count!! read
                    // further down non-null.
                    viewModel.countLiveData.setValue(viewModel.countLiveData.value ?: 1)
                    viewModel.countLiveData.postValue(viewModel.countLiveData.value ?: 1)

                    viewModel.studyListLiveData.postValue(studyList)
                    saveProgress()

                    // Progress is the share of selectedIndex no longer in the list, as a whole
                    // percent cut off by toInt. For example, selectedIndex 20 with 15 entries left
                    // gives (20 - 15) * 100 / 20 = 25.
                    val progress =
                        (viewModel.selectedIndex - studyList.size).toFloat() * 100f / viewModel.selectedIndex
                    val note = progress.toInt()
                    viewModel.countLiveData.postValue(viewModel.countLiveData.value!! + 1)
                    viewModel.progressLiveData.setValue(note)
                    return@setOnClickListener
                }
                // For a flagged entry with more after it, removeAt shifts the following entry into
                // index, and that entry is shown next.
                viewModel.stateLiveData.setValue(viewModel.stateLiveData.value!! - 1)
                if (viewModel.stateLiveData.value!! < 0) {
                    viewModel.stateLiveData.value = 0
                }
                viewModel.stateLiveData.postValue(viewModel.stateLiveData.value)
                studyList.removeAt(index)
                showPhrase(studyList[index])
                viewModel.studyListLiveData.setValue(studyList)
                viewModel.studyListLiveData.postValue(studyList)

                viewModel.countLiveData.setValue(viewModel.countLiveData.value ?: 1)
                viewModel.countLiveData.postValue(viewModel.countLiveData.value ?: 1)

                viewModel.studyListLiveData.postValue(studyList)
                saveProgress()

                val progress =
                    (viewModel.selectedIndex - studyList.size).toFloat() * 100f / viewModel.selectedIndex
                val note = progress.toInt()
                viewModel.countLiveData.postValue(viewModel.countLiveData.value!! + 1)
                viewModel.progressLiveData.setValue(note)
            } else {

                // For an unflagged entry with a next one, the entry is removed and the next is
                // shown. For an unflagged last entry, there is a toast, index goes back to 0, the
                // list is saved and finish is called. finish() only schedules closing, so the
                // removeAt after it and the shared block below still run during this press.
                if (index < studyList.size) {
                    if (index + 1 < studyList.size) {
                        studyList.removeAt(index)
                        showPhrase(studyList[index])
                        viewModel.studyListLiveData.setValue(studyList)
                        viewModel.studyListLiveData.postValue(studyList)
                        Log.d(
                            CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("") + "$index,$studyList"
                        )
                    } else {
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                            .show()
                        index = 0
                        viewModel.countLiveData.postValue(viewModel.countLiveData.value ?: 1)
                        viewModel.studyListLiveData.postValue(studyList)
                        viewModel.studyListLiveData.setValue(studyList)
                        saveProgress()

                        val progress =
                            (viewModel.selectedIndex - studyList.size).toFloat() * 100f / viewModel.selectedIndex
                        val note = progress.toInt()
                        viewModel.countLiveData.postValue(viewModel.countLiveData.value!! + 1)
                        viewModel.progressLiveData.setValue(note)
                        finish()
                        studyList.removeAt(index)

                        Log.d(
                            CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("") + "$index,$studyList"
                        )
                    }
                    // This runs after either inner branch, so each unflagged press with index in
                    // range saves and recomputes progress here.
                    viewModel.countLiveData.postValue(viewModel.countLiveData.value ?: 1)

                    viewModel.studyListLiveData.postValue(studyList)
                    saveProgress()

                    val progress =
                        (viewModel.selectedIndex - studyList.size).toFloat() * 100f / viewModel.selectedIndex
                    val note = progress.toInt()
                    viewModel.countLiveData.postValue(viewModel.countLiveData.value!! + 1)
                    viewModel.progressLiveData.setValue(note)
                } else {
                    saveProgress()
                    binding.no.visibility = View.GONE
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }

            }
        }

        // The first press, from STATUS_READY, reveals the details of the current entry. The second
        // press flags or advances.
        binding.no.setOnClickListener {
            if (status != STATUS_INITIAL) {
                if (index < studyList!!.size) {
                    showDetail(studyList[index])
                }
                status--
            } else {
                status = STATUS_READY
                // An unflagged entry gets flagged, state rises by one, and the next phrase is
                // shown if there is one.
                if (!studyList!![index].gonggu) {
                    studyList[index].gonggu = true
                    index++
                    if (index < studyList.size) {
                        showPhrase(studyList[index])
                        viewModel.stateLiveData.postValue(viewModel.stateLiveData.value!! + 1)
                    } else {
                        // At the end of the list state goes up by one in total: with state 2,
                        // postValue queues 3, setValue reads 2 and sets 3, and the queued 3 then
                        // arrives.
                        viewModel.stateLiveData.postValue(viewModel.stateLiveData.value!! + 1)
                        viewModel.stateLiveData.setValue(viewModel.stateLiveData.value!! + 1)
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        saveProgress()
                        finish()
                    }
                } else {
                    // An entry that is already flagged only moves index forward. At the end of the
                    // list the handler saves and finishes instead.
                    if (index + 1 < studyList.size) {
                        index++
                    } else {
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        saveProgress()
                        finish()
                    }
                }
            }
        }
        // Routing through onBackPressed makes the back button save before closing.
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Splits comma-separated pinyin into syllables. split always returns at least one element, so
     * a string without commas gives a list of one.
     */
    fun splitPinyin(pinyin: String): List<String> {
        return ArrayList<String>().apply { addAll(pinyin.split(',')) }
    }

    /**
     * Shows the answer side: the four characters, their pinyin and the four detail fields. It
     * needs phrase to have at least four elements and pinyin at least four comma-separated parts,
     * or indexing throws.
     */
    fun showDetail(phrase: IdiomStudy) {
        val binding = getViewBinding()
        val pinyinList = splitPinyin(phrase.pinyin)
        val first = phrase.phrase[0]
        val second = phrase.phrase[1]
        val third = phrase.phrase[2]
        val fourth = phrase.phrase[3]
        val firstPinyin = pinyinList[0]
        val secondPinyin = pinyinList[1]
        val thirdPinyin = pinyinList[2]
        val fourthPinyin = pinyinList[3]
        val definition = phrase.definition
        val example = phrase.example
        val origin = phrase.origin
        val syntax = phrase.syntax
        getViewBinding().apply {
            text1.setText("$first")
            text2.setText("$second")
            text3.setText("$third")
            text4.setText("$fourth")
            text11.setText(firstPinyin)
            text22.setText(secondPinyin)
            text33.setText(thirdPinyin)
            text44.setText(fourthPinyin)
            shiyi.setText(definition)// 含义
            shili.setText(origin)// 典故
            liju.setText(example)// 例句
            yufa.setText(syntax)// 用法
        }
    }

    /**
     * Shows the question side, with the same characters and pinyin as showDetail but with the
     * detail fields left empty. It has the same four-element precondition.
     */
    fun showPhrase(phrase: IdiomStudy) {
        val binding = getViewBinding()
        val pinyinList = splitPinyin(phrase.pinyin)
        val first = phrase.phrase[0]
        val second = phrase.phrase[1]
        val third = phrase.phrase[2]
        val fourth = phrase.phrase[3]
        Log.d(CipherUtil2.decrypt(""), phrase.phrase.toString())
        Log.d(CipherUtil2.decrypt(""), pinyinList.size.toString())
        val firstPinyin = pinyinList[0]
        val secondPinyin = pinyinList[1]
        val thirdPinyin = pinyinList[2]
        val fourthPinyin = pinyinList[3]

        getViewBinding().apply {
            text1.setText("$first")
            text2.setText("$second")
            text3.setText("$third")
            text4.setText("$fourth")
            text11.setText(firstPinyin)
            text22.setText(secondPinyin)
            text33.setText(thirdPinyin)
            text44.setText(fourthPinyin)
            // Clearing these keeps the previous card's details, set by showDetail, from showing
            // beside a new phrase.
            shiyi.setText("")// 含义
            shili.setText("")// 典故
            liju.setText("")// 例句
            yufa.setText("")// 用法
        }
    }
}
