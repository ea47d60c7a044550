/*
 * Shows a column's poems in a two-column grid and tracks which ones the user has learned.
 * onViewInflate registers on the app event bus, reads the column data, a storage key and a JSON
 * list of poems from the intent, then builds the view. Tapping a poem's background image remembers
 * its position and opens PoemDetailActivity with that poem and the column's theme and background
 * values. When the matching event arrives, the remembered poem is marked learned, the grid is
 * refreshed and the whole list is saved to MMKV under a key built from storageKey.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.PoemsListAdapter
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationActivityPoemsListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEventBus
import unnamed.CipherUtil2
import unnamed.MmkvManager

/**
 * 《xx》合集
 */
class PoemsListActivity : BaseActivity<EducationActivityPoemsListBinding>() {

    /** 父页面传递的数据 */
    private var columnData : StudyColumnViewData? = null
    /** 数据 */
    private var poems: MutableList<PoemsDataItem> = mutableListOf()
    /** 适配器 */
    private lateinit var adapter: PoemsListAdapter
    /** 存储键 */
    private var storageKey: String = ""
    /** 当前选择的下标 */
    private var selectedIndex: Int = -1

    override fun inflateBinding(): EducationActivityPoemsListBinding {
        return EducationActivityPoemsListBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        AppEventBus.getDefault().register(this)
        // The non-null cast means this screen needs the column extra.
        columnData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as StudyColumnViewData
        storageKey = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // An absent or empty JSON extra leaves poems as the empty list, so the grid shows no
        // items.
        val dataJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        if (dataJson.isNotEmpty()) {
            // Gson fills poems from the JSON array; a three-item array, for example, gives three
            // grid cells.
            poems = Gson().fromJson(
                dataJson,
                object : TypeToken<List<PoemsDataItem>>() {}.type
            )
        }
        initView()
    }

    private fun initView() {
        binding.run {
            // All setup, including creating the adapter, happens only when column data was passed.
            columnData?.let { columnData ->
                if (columnData.bgImgUrl.isNotBlank()) {
                    // 背景图片
                    GlideUtils.loadBackground(columnData.bgImgUrl, root)
                } else {
                    // 设置主题色
                    root.setBackgroundColor(Color.parseColor(columnData.themeColor))
                }
                // 标题
                when (storageKey) {
                    // The title is chosen by matching storageKey against three fixed keys; a key
                    // matching none leaves the layout's own title text.
                    CipherUtil2.decrypt("") -> tvTitle.text = CipherUtil2.decrypt("")
                    CipherUtil2.decrypt("") -> tvTitle.text = CipherUtil2.decrypt("")
                    CipherUtil2.decrypt("") -> tvTitle.text = CipherUtil2.decrypt("")
                }

                backImage.setOnClickListener {
                    finish()
                }
                // The adapter receives the column's poem image, and only taps on the ivBg child
                // view open a poem.
                adapter = PoemsListAdapter(columnData.poemImg)
                poemList.layoutManager = GridLayoutManager(this@PoemsListActivity, 2)
                poemList.adapter = adapter
                adapter.addChildClickViewIds(R.id.ivBg)
                // The position is stored before the detail screen starts so that the later event
                // knows which poem to mark.
                adapter.setOnItemChildClickListener { quickAdapter, _, position ->
                    val data : PoemsDataItem = quickAdapter.getItem(position) as PoemsDataItem
                    selectedIndex = position
                    val intent = Intent(this@PoemsListActivity, PoemDetailActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), data)
                    intent.putExtra(CipherUtil2.decrypt(""), columnData.themeColor)
                    intent.putExtra(CipherUtil2.decrypt(""), columnData.bgImgUrl)
                    intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    intent.putExtra(CipherUtil2.decrypt(""), columnData.analysisBgImgUrl)
                    startActivity(intent)
                }
                // The poems are handed to the adapter after the click wiring is in place.
                adapter.setList(poems)
            }
        }
    }

    /**
     * Unregistering before super.onDestroy stops further events from reaching this screen once it
     * is destroyed.
     */
    override fun onDestroy() {
        AppEventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread because it updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEventData: BaseEventData?) {
        if (baseEventData?.event == CipherUtil2.decrypt("")) {
            // -1 means no poem has been opened yet, so an event arriving before any tap changes
            // nothing.
            if (selectedIndex != -1) {
                poems[selectedIndex].isLearn = true
                adapter.setList(poems)
                // The whole list, isLearn flags included, is saved as JSON under storageKey plus a
                // fixed suffix, so each storage key keeps its own progress.
                MmkvManager.getInstance(this).putString(
                    storageKey + CipherUtil2.decrypt(""), Gson().toJson(poems)
                )
            }
        }
    }
}
