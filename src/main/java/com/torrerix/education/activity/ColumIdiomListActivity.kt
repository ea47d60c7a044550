/*
 * Lists the idioms of one study column and opens the detail screen for the tapped idiom.
 * onViewInflate reads the column data, a list type and a JSON list from the intent. initView then
 * styles the screen, sets the title and wires the adapter and its click listener before handing
 * the list to the adapter. Each tap sends the idiom and the column's background image to
 * ColumIdiomDetailActivity and raises a tap counter stored in MMKV.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ColumIdiomsAdapter
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationActivityColumIdiomListBinding
import unnamed.CipherUtil2
import unnamed.MmkvManager

class ColumIdiomListActivity : BaseActivity<EducationActivityColumIdiomListBinding>() {
    private var columnData: StudyColumnViewData? = null

    private var listType: String = ""

    /**
     * This stays empty when no JSON string arrives, so the adapter then shows no rows.
     */
    private var idiomList: List<ColumnIdiomItem> = ArrayList()
    private val idiomAdapter by lazy { ColumIdiomsAdapter() }

    override fun inflateBinding(): EducationActivityColumIdiomListBinding {
        return EducationActivityColumIdiomListBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        columnData = intent.getSerializableExtra(CipherUtil2.decode("")) as StudyColumnViewData
        listType = intent.getStringExtra(CipherUtil2.decode("")) ?: "";
        val listString = intent.getStringExtra(CipherUtil2.decode("")) ?: ""
        if (listString.isNotEmpty()) {
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // ColumnIdiomItem objects rather than untyped maps.
            idiomList = Gson().fromJson(listString, object : TypeToken<List<ColumnIdiomItem>>() {}.type)
        }
        initView()
    }

    private fun initView() {
        val binding = getBinding()
        columnData?.run {
            // A non-blank image address is used first. Otherwise the theme color is used, and
            // Color.parseColor must accept it (for example "#RRGGBB") or it throws.
            if (this.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(
                    this.bgImgUrl,
                    getBinding().root
                )
            } else {
                binding.root.setBackgroundColor(Color.parseColor(this.themeColor))
            }
            // Only the three matching list types set a title; any other value leaves the title the
            // layout defines.
            when (listType) {
                CipherUtil2.decode("") -> {
                    binding.title.text = CipherUtil2.decode("")
                }

                CipherUtil2.decode("") -> {
                    binding.title.text = CipherUtil2.decode("")
                }

                CipherUtil2.decode("") -> {
                    binding.title.text = CipherUtil2.decode("")
                }
            }
            binding.backImage.setOnClickListener {
                finish()
            }
            binding.idiomList.layoutManager = LinearLayoutManager(this@ColumIdiomListActivity, LinearLayoutManager.VERTICAL, false)
            binding.idiomList.adapter = this@ColumIdiomListActivity.idiomAdapter
            idiomAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ColumnIdiomItem
                val intent = Intent(this@ColumIdiomListActivity, ColumIdiomDetailActivity::class.java)
                // The tapped item goes along with the column's background image, so the detail
                // screen shows the same background as this list.
                intent.putExtra(CipherUtil2.decode(""), item)
                intent.putExtra(CipherUtil2.decode(""), this.bgImgUrl)
                intent.putExtra(CipherUtil2.decode(""), CipherUtil2.decode(""))
                this@ColumIdiomListActivity.startActivity(intent)

                // 记录一下
                val num = MmkvManager.get(this@ColumIdiomListActivity).getLong(CipherUtil2.decode(""), 0L)
                MmkvManager.get(this@ColumIdiomListActivity).putLong(CipherUtil2.decode(""), num + 1L)
            }
            idiomAdapter.setList(idiomList)
        }
    }
}
