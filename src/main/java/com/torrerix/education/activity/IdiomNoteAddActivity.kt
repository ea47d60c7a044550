/*
 * Lets the user add, edit or delete an idiom note kept as a list in MMKV. initContent opens the
 * store before initView, which reads the launch extras, loads the stored list, finds the entry
 * matching the passed idiom and styles the screen. The viewOnly flag picks the mode: when true,
 * only the add button shows; when false, the entry's fields are filled in and delete and save
 * show. Each button passes the current list to IdiomAccViewModel. Whichever result LiveData fires
 * goes to saveAndFinish, which writes it to the store, posts an event and closes the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationActivityIdiomNoteBinding
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import unnamed.AppEventBus
import unnamed.MmkvManager

class IdiomNoteAddActivity : BaseActivity<EducationActivityIdiomNoteBinding>() {
    private var noteData: IdiomNoteViewData? = null
    /**
     * True shows only the add button. False switches to editing the entry at selectedIndex.
     */
    private var viewOnly = false
    /**
     * Index into accList of the entry being edited or deleted. It stays 0 when no stored idiom
     * matches.
     */
    private var selectedIndex = 0
    private val viewModel by lazy {
        IdiomAccViewModel()
    }

    private var idiom = ""
    /**
     * Holds exactly one source string from the intent, or "" when that extra is absent. It is
     * passed unchanged to addIdiom and updateIdiom.
     */
    private var sourceList = mutableListOf<String>()
    private var accList = mutableListOf<IdiomAccData>()
    private lateinit var kvStore: MMKV

    override fun inflateBinding(): EducationActivityIdiomNoteBinding {
        return EducationActivityIdiomNoteBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        // The store must be opened before initView, which reads it at once; in the other order the
        // lateinit property would still be uninitialised.
        kvStore = MmkvManager.getMmkv(this)
        initView()
    }

    private fun initView() {
        noteData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as IdiomNoteViewData
        viewOnly = intent.getBooleanExtra(CipherUtil2.decrypt(""), false)
        idiom = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        sourceList.add(intent.getStringExtra(CipherUtil2.decrypt("")) ?: "")
        var mainStoreJson = kvStore.getString(CipherUtil2.decrypt(""), "")
        if (mainStoreJson is String && mainStoreJson.isNotEmpty()) {
            accList = Gson().fromJson(
                mainStoreJson,
                object : TypeToken<MutableList<IdiomAccData>>() {}.type
            )
        }

        // forEachIndexed keeps overwriting, so with duplicates the last match wins: for [A, B, A]
        // and idiom A, selectedIndex ends as 2.
        accList.forEachIndexed { index, idiomAccData ->
            if (idiomAccData.idiom == idiom) {
                selectedIndex = index
            }
        }

        binding.apply {
            noteData?.also { data ->

                if (data.bgImgUrl.isNotBlank()) {
                    GlideUtils.loadFitStartImage(data.bgImgUrl, root)
                } else {
                    root.setBackgroundColor(Color.parseColor(data.themeColor))
                }

                addSure.setBackgroundColor(Color.parseColor(data.themeColor))
                editSure.setBackgroundColor(Color.parseColor(data.themeColor))

                // Editing an existing entry: show delete/save and fill in its fields
                if (!viewOnly) {
                    tvDelete.visibility = View.VISIBLE
                    editSure.visibility = View.VISIBLE
                    addSure.visibility = View.INVISIBLE
                    // Relies on accList having an entry at selectedIndex; when nothing matched,
                    // this is the first stored item.
                    var selectedItem = accList[selectedIndex]
                    toolbarTitle.text = selectedItem.idiom
                    edTitle.setText(selectedItem.idiom)
                    edMean.setText(selectedItem.mean)
                    edRemark.setText(selectedItem.scene)
                } else {
                    tvDelete.visibility = View.INVISIBLE
                    editSure.visibility = View.INVISIBLE
                    addSure.visibility = View.VISIBLE
                }

                back.setOnClickListener {
                    finish()
                }

                addSure.setOnClickListener {
                    // && binds tighter than ||, so this reads as (all fields empty) or (title
                    // length not 4). Any title that is not four characters is rejected, such as ""
                    // or "abc", while a four-character title passes even with an empty meaning and
                    // remark.
                    if (edTitle.text.toString().isEmpty()
                        && edMean.text.toString().isEmpty()
                        && edRemark.text.toString().isEmpty()
                        || edTitle.text.toString().length != 4
                    ) {
                        ToastUtils.showShort(CipherUtil2.decrypt(""))
                        return@setOnClickListener
                    }

                    viewModel.addIdiom(
                        edTitle.text.toString(),
                        edMean.text.toString(),
                        edRemark.text.toString(),
                        " ",
                        sourceList,
                        accList
                    )
                }

                // Deletes by selectedIndex, not by the idiom text, so it removes whichever entry
                // that index points to.
                tvDelete.setOnClickListener {
                    viewModel.removeIdiom(
                        selectedIndex,
                        accList
                    )
                }

                editSure.setOnClickListener {
                    if (edTitle.text.toString().isEmpty()
                        && edMean.text.toString().isEmpty()
                        && edRemark.text.toString().isEmpty()
                        || edTitle.text.toString().length != 4
                    ) {
                        ToastUtils.showShort(CipherUtil2.decrypt(""))
                        return@setOnClickListener
                    }

                    viewModel.updateIdiom(
                        edTitle.text.toString(),
                        edMean.text.toString(),
                        edRemark.text.toString(),
                        "",
                        sourceList,
                        accList,
                        selectedIndex
                    )
                }
                // All three results are handled the same way, with a toast and then saveAndFinish;
                // the string is stored as given and not parsed here.
                viewModel.also { viewModel ->
                    viewModel.addResult.observe(this@IdiomNoteAddActivity) {
                        ToastUtils.showShort(CipherUtil2.decrypt(""))
                        saveAndFinish(it)
                    }
                    viewModel.updateResult.observe(this@IdiomNoteAddActivity) {
                        ToastUtils.showShort(CipherUtil2.decrypt(""))
                        saveAndFinish(it)
                    }
                    viewModel.removeResult.observe(this@IdiomNoteAddActivity) {
                        ToastUtils.showShort(CipherUtil2.decrypt(""))
                        saveAndFinish(it)
                    }
                }
            }
        }
    }

    /**
     * The string is written before the event is posted, so a handler that reads the store on that
     * event sees the new value; finish comes last.
     */
    private fun saveAndFinish(jsonString: String) {
        kvStore.putString(CipherUtil2.decrypt(""), jsonString)
        AppEventBus.getDefault().post(BaseEventData(CipherUtil2.decrypt("")))
        finish()
    }
}
