/*
 * Shows one of three lists on a themed screen, picked by an integer from the launching Intent: a
 * three-column grid of red-packet images, a list of sayings with a copy button, or saved records.
 * The Intent also brings a serializable theme and a JSON list of typed image entries, which the
 * first two layouts filter by type. The records layout loads from the view model, lets the user
 * delete entries through a confirmation dialog, and saves them back when the screen pauses.
 */
package com.torrerix.tool.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.CVGoodSayingAdapter
import com.torrerix.tool.adapter.HorizontalRedPacketAdapterSmall
import com.torrerix.tool.data.FuYueRecordData
import com.torrerix.tool.data.GoodSayingData
import com.torrerix.tool.data.RedPacketListData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityFuYueWorkShopBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.FuYueWorkShopViewModel

import unnamed.StringDecoder

class FuYueWorkShopRedBagActivity :
    BaseActivity<ToolActivityFuYueWorkShopBinding>() {


    private lateinit var viewData: BaseJsonViewData //每个模版对应的背景
    /**
     * Selects the layout: 0 is the red-packet grid, 1 the sayings list and 2 the records list; it
     * is 0 when the extra is missing.
     */
    private var layoutType: Int = 0
    private lateinit var goodSayingAdapter: CVGoodSayingAdapter
    private var titleImgUrls: List<TitleImgUrl> =
        ArrayList() //每个模版对应的 样式类型 + 图片


    override fun inflateBinding(): ToolActivityFuYueWorkShopBinding =
        ToolActivityFuYueWorkShopBinding.inflate(layoutInflater)

    /**
     * Order matters: the theme is read before initView builds the sayings adapter from it, and
     * initView runs before initClick because it assigns the lateinit goodSayingAdapter that
     * initClick uses.
     */
    override fun onViewInflate() {
        // The cast is non-nullable, so starting this screen without this extra throws.
        viewData =
            intent.getSerializableExtra(StringDecoder.decrypt("")) as BaseJsonViewData
        val beanString = intent.getStringExtra(StringDecoder.decrypt("")) ?: ""
        // A missing or blank JSON string leaves titleImgUrls empty, so layouts 0 and 1 show no
        // items.
        if (beanString.isNotBlank()) {
            titleImgUrls =
                Gson().fromJson(
                    beanString,
                    object : TypeToken<List<TitleImgUrl>>() {}.type
                )
        }
        layoutType = intent.getIntExtra(StringDecoder.decrypt(""), 0)
        initView()
        initData()
        initClick()
    }

    private fun initData() {
        GlideUtils.load(viewData.bgImgUrl, viewBinding.root)
    }

    private fun initView() {
        goodSayingAdapter = CVGoodSayingAdapter(viewData)

        // Any other layoutType leaves the title, layout manager and adapter unset.
        if (layoutType == 0) {
            viewBinding.title.text = StringDecoder.decrypt("")
            viewBinding.recycler.layoutManager = GridLayoutManager(this, 3)
            viewBinding.recycler.adapter = redPacketAdapter
            // Keeps only entries of one type and turns each into a cell holding its image URL.
            redPacketAdapter.setList(titleImgUrls.filter {
                it.type == StringDecoder.decrypt("")
            }.map {
                RedPacketListData(it.url)
            })
        } else if (layoutType == 1) {
            viewBinding.title.text = StringDecoder.decrypt("")
            viewBinding.recycler.layoutManager = LinearLayoutManager(this)
            viewBinding.recycler.adapter = goodSayingAdapter
            goodSayingAdapter.setList(titleImgUrls.filter {
                it.type == StringDecoder.decrypt("")
            }.map {
                GoodSayingData(it.type, it.url)
            })
        } else if (layoutType == 2) {
            viewBinding.title.text = StringDecoder.decrypt("")
            viewBinding.recycler.layoutManager = LinearLayoutManager(this)
            viewBinding.recycler.adapter = recordAdapter
            // Replaces recordList with the loaded records; onPause later saves this same list
            // back.
            recordList = viewModel.loadRecords(this)
            viewBinding.emp.visibility = if (recordList.isEmpty()) View.VISIBLE else View.INVISIBLE
            recordAdapter.setList(recordList)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the records layout saves, which stores any deletions made while the screen was
        // open.
        if (layoutType == 2)
            viewModel.saveRecords(this, recordList)
    }

    private fun initClick() {
        viewBinding.back.setOnClickListener { finish() }
        // Listeners go on all three adapters whatever the layout; only the adapter attached to the
        // recycler gets clicks.
        redPacketAdapter.setOnItemClickListener { _, _, position ->
            val item = redPacketAdapter.data[position] as RedPacketListData
            // The detail screen gets the same theme plus the tapped image URL.
            startActivity(Intent(this, FuYueWorkShopRedBagDetailedActivity::class.java).apply {
                putExtra(StringDecoder.decrypt(""), viewData)
                putExtra(StringDecoder.decrypt(""), item.redPacketUrl)
            })
        }
        goodSayingAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as GoodSayingData
            when (view.id) {
                R.id.copy -> {
                    val clipboardManager = getSystemService(
                        StringDecoder.decrypt("")
                    ) as ClipboardManager
                    val clipData = ClipData.newPlainText(StringDecoder.decrypt(""), entity.saying)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(
                        this@FuYueWorkShopRedBagActivity, StringDecoder.decrypt(""), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        recordAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.icon3 -> {
                    // Opens a new instance of this screen in layout 0 and turns titleImgUrls back
                    // into JSON, so the grid filters the same entries; the tapped position is not
                    // used.
                    startActivity(
                        Intent(this@FuYueWorkShopRedBagActivity, FuYueWorkShopRedBagActivity::class.java).apply {
                            putExtra(StringDecoder.decrypt(""), viewData)
                            putExtra(StringDecoder.decrypt(""), 0)
                            putExtra(StringDecoder.decrypt(""), Gson().toJson(titleImgUrls))
                        }
                    )
                }

                R.id.del -> {
                    DeleteDialog(this, viewData.themeColor, StringDecoder.decrypt("")) {
                        // The position is captured when the delete button is tapped, but the list
                        // changes only after the dialog confirms, and storage is updated on the
                        // next onPause.
                        recordList.removeAt(position)
                        recordAdapter.setList(recordList)
                        viewBinding.emp.visibility =
                            if (recordList.isEmpty()) View.VISIBLE else View.INVISIBLE
                    }.show()
                }
            }
        }
    }

    /**
     * Kotlin runs these property initializers during construction, before onViewInflate, so they
     * already exist when initView and initClick use them.
     */
    private val redPacketAdapter = HorizontalRedPacketAdapterSmall()
    private val recordAdapter = FuYueRecordAdapter()
    private var recordList = mutableListOf<FuYueRecordData>()
    private val viewModel = FuYueWorkShopViewModel()

}
