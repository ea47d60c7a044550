/*
 * Lets the user add a story to a group or edit an existing one, then persists every group.
 * initContent reads the background data, group index and mode from the launching intent, and loads
 * all groups through HappyStoryViewModel. It then fills the form in edit mode, loads the
 * background and wires the buttons. The save handler validates the input, changes storyGroups in
 * memory and finishes. The write happens in onPause, which passes the whole storyGroups list to
 * the view model, so that list is the state shared by loading, saving and pausing.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.data.StoryData
import com.torrerix.tool.databinding.ToolActivityHappyStoryEditBinding
import com.torrerix.tool.viewmodel.HappyStoryViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ToastHelper2

/**
 *@description: 快乐故事编辑页面
 */
class HappyStoryEditActivity : BaseActivity<ToolActivityHappyStoryEditBinding>() {

    /**
     * Set from the intent in initContent; only bgImgUrl is read here.
     */
    private lateinit var viewData: HappyStoryViewData
    /**
     * Index into storyGroups of the group being changed, passed as position to start.
     */
    private var groupIndex = 0
    /**
     * Read from the code extra; any other value leaves the form empty, and save then just
     * finishes.
     */
    private var editMode = 0 // 0: 添加故事 1: 编辑故事
    /**
     * Stays 0 in add mode, so new stories go to the front of the list; in edit mode it comes from
     * the index extra.
     */
    private var storyIndex = 0
    /**
     * Replaced by loadStories in initContent; onPause writes it back.
     */
    private var storyGroups: List<HappyStoryData> = arrayListOf()
    private val viewModel = HappyStoryViewModel()

    companion object {

        // Extras are read back by key, so the order they are written in does not matter.
        fun start(
            context: Context,
            viewData: HappyStoryViewData,
            position: Int,
            index: Int,
            code: Int
        ) {
            val intent =
                Intent(context, HappyStoryEditActivity::class.java).apply {
                    putExtra(CipherUtil2.decrypt(""), viewData)
                    putExtra(CipherUtil2.decrypt(""), position)
                    putExtra(CipherUtil2.decrypt(""), code)
                    putExtra(CipherUtil2.decrypt(""), index)
                }
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(): ToolActivityHappyStoryEditBinding {
        return ToolActivityHappyStoryEditBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()

        // Runs on every pause, even after back or finish without saving, writing whatever
        // storyGroups holds at that moment.
        viewModel.saveStories(this, storyGroups)
    }

    /**
     * 初始化内容
     */
    override fun initContent() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as HappyStoryViewData

        groupIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        editMode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

        // Must come before initView, which indexes storyGroups by groupIndex and storyIndex.
        storyGroups = viewModel.loadStories(this)

        initView()
        initData()
        setupClickListeners()
    }

    private fun initView() {
        when (editMode) {
            0 -> {
                storyIndex = 0
            }

            1 -> {
                storyIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
                // Edit mode expects both indexes to be in range; an out-of-range index throws
                // here.
                getBinding().titleEditText.setText(storyGroups[groupIndex].storyList[storyIndex].title)
                getBinding().dateButton.text = storyGroups[groupIndex].storyList[storyIndex].date
                getBinding().storyEdit.setText(storyGroups[groupIndex].storyList[storyIndex].story)
            }
        }
    }

    private fun initData() {
        /**
         * 加载背景图
         */
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
    }

    private fun setupClickListeners() {
        getBinding().backImage.setOnClickListener { finish() }
        getBinding().finishButton.setOnClickListener { finish() }
        getBinding().saveButton.setOnClickListener {
            // Despite its name, this holds the title text.
            val todayStr = getBinding().titleEditText.text.toString().trim()
            val selectDateStr = getBinding().dateButton.text.toString().trim()
            val story = getBinding().storyEdit.text.toString().trim()

            // Checks run in order: title, date, date range, story. The first failure shows a
            // message and leaves storyGroups unchanged.
            when{
                todayStr.isBlank() -> {
                    ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                }

                selectDateStr.isBlank() -> {
                    ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                }

                else -> {
                    // 比较时间
                    val dateFormat = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
                    try {
                        // Today's date and the button text are parsed with the same pattern so
                        // they can be compared; a null result or ParseException aborts the save.
                        val currentDate = dateFormat.parse(DateUtils2.getTodayDigits())

                        if (currentDate == null) {
                            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                        val selectDate = dateFormat.parse(selectDateStr)

                        if (selectDate == null) {
                            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                        // 是否选择了未来时间
                        if (selectDate.after(currentDate)) {
                            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                    } catch (e: ParseException) {
                        e.printStackTrace()
                        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    if (story.isBlank()) {
                        ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                    } else {
                        // StoryData takes title, story and date, in that order.
                        val storyData = StoryData(todayStr, story, selectDateStr)
                        when (editMode) {
                            0 -> {
                                // Inserts at storyIndex, which is 0 here, so a list [A, B] becomes
                                // [new, A, B].
                                storyGroups[groupIndex].storyList.add(storyIndex, storyData)
                            }

                            1 -> {
                                // Replaces the story in place, keeping its position in the group.
                                storyGroups[groupIndex].storyList[storyIndex] = storyData
                            }
                        }

                        // Finishing leads to onPause, which persists this change.
                        finish()
                    }
                }
            }
        }
        // The picker's month is zero-based, so monthOfYear 2 is shown as 3; year, month and day
        // are joined with no separator.
        getBinding().dateButton.setOnClickListener {
            // 打开日期选择器
            DatePickerDialog(this) { dateInfo ->
                getBinding().dateButton.text =
                    "${dateInfo.year}${dateInfo.monthOfYear + 1}${dateInfo.dayOfMonth}"
            }.show()
        }
    }
}
