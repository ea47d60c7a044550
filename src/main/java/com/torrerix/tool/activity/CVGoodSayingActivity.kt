/*
 * Shows a list of sayings from one category and lets the user copy any saying to the clipboard.
 * readIntent takes a view config, a category number and a JSON array of sayings from the intent.
 * It then runs initView, initData and initListeners in that order. initView builds the adapter and
 * fills it with the sayings of the chosen category, initData loads the background image, and
 * initListeners handles taps.
 */
package com.torrerix.tool.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.CVGoodSayingAdapter
import com.torrerix.tool.data.CVGoodSayingViewData
import com.torrerix.tool.data.GoodSayingData
import com.torrerix.tool.databinding.ToolActivityCvGoodSayingActivityBinding
import unnamed.CipherUtil2

/**
 * 文案
 */
class CVGoodSayingActivity : BaseActivity<ToolActivityCvGoodSayingActivityBinding>() {

    private lateinit var viewData: CVGoodSayingViewData
    private lateinit var adapter : CVGoodSayingAdapter
    /**
     * 1 selects viewData.type1Name and 2 selects viewData.type2Name. Any other value leaves the
     * title unchanged and the list empty.
     */
    private var type : Int = 1
    private var sayingsJson : String = ""
    private var sayings : MutableList<GoodSayingData> = mutableListOf()


    override fun createBinding(): ToolActivityCvGoodSayingActivityBinding {
        return ToolActivityCvGoodSayingActivityBinding.inflate(layoutInflater)
    }

    override fun readIntent() {
        // This is a non-null cast, so a missing extra throws here before any view is set up.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as CVGoodSayingViewData
        type = intent.getIntExtra(CipherUtil2.decrypt(""), 1)
        sayingsJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""

        // initView must run before initListeners because it assigns the lateinit adapter that
        // initListeners uses.
        initView()
        initData()
        initListeners()
    }

    private fun initListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // Every child click lands here, but only taps on the copy view do anything.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) ?: throw NullPointerException()
            val data = item as GoodSayingData
            if (view.id == R.id.copy) {
                //获取到系统的剪贴板
                val systemService = getSystemService(CipherUtil2.decrypt(""))
                        ?: throw NullPointerException()
                val cm = systemService as ClipboardManager

                // The clip holds the saying of the tapped row.
                val mClipData = ClipData.newPlainText(CipherUtil2.decrypt(""), data.saying)
                cm.setPrimaryClip(mClipData)
                Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
    }

    private fun initView() {

        adapter = CVGoodSayingAdapter(viewData)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter


        // A blank JSON string leaves sayings as the empty list.
        if (sayingsJson.isNotBlank()) {
            sayings = Gson().fromJson(sayingsJson, object : TypeToken<MutableList<GoodSayingData>>() {}.type)
        }

        var list : MutableList<GoodSayingData> = mutableListOf()

        // For example, if type is 2, type2Name is B and the stored types are A, B and B, the
        // filter keeps the two B items.
        if (type == 1) {
            binding.titleText.text = viewData.type1Name
            list = sayings
                .filter{
                    it.type == viewData.type1Name
                }.toMutableList()
        }else if (type == 2) {
            binding.titleText.text = viewData.type2Name
            list = sayings
                .filter{
                    it.type == viewData.type2Name
                }.toMutableList()
        }

        adapter.setList(list)
    }
}
