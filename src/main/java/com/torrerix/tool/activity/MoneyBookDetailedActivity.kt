/*
 * Shows one money-book entry passed in through the intent and lets the user delete it. readExtras
 * reads the view data, the entry and a source string, fills the header views, then runs initData
 * for the background and button color and initClick for the buttons. The source string is shown as
 * the date and is also the key that finds the entry's day in storage when deleting.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.MoneyBookItemData
import com.torrerix.tool.data.MoneyBookViewData
import com.torrerix.tool.databinding.ToolActivityMoneyDetailedBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.MoneyBookViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class MoneyBookDetailedActivity : BaseActivity<ToolActivityMoneyDetailedBinding>() {

    private lateinit var viewData: MoneyBookViewData
    private lateinit var item: MoneyBookItemData
    /**
     * Empty until readExtras runs; must equal the date of the stored day that holds item for the
     * delete to find it.
     */
    private var source: String = ""

    override fun inflateBinding(): ToolActivityMoneyDetailedBinding =
        ToolActivityMoneyDetailedBinding.inflate(layoutInflater)

    override fun readExtras() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as MoneyBookViewData
        item = intent.getSerializableExtra(CipherUtil2.decrypt("")) as MoneyBookItemData
        source = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        ImageLoader2.with(this).load(item.icon.little).into(binding.icon)
        binding.title.text = item.icon.type
        binding.flag.text = item.flag
        binding.money.text = String.format(CipherUtil2.decrypt(""), item.money)
        binding.date.text = source
        binding.extra.text = item.extras
        initData()
        initClick()
    }

    private fun initData() {
        val bgImgUrl = viewData.bgImgUrl
        GlideUtils.loadImage(bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // it can parse.
        binding.del.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.del.setOnClickListener {
            val themeColor = viewData.themeColor
            DeleteDialog(this, themeColor, CipherUtil2.decrypt("")) {
                // Remove the item from its day; drop the day when nothing is left in it
                val pools = MoneyBookViewModel().loadMoneyBooks(this)
                // The day is matched by comparing its date with source, the same string shown in
                // binding.date.
                val bookData = pools.find { it.date == source }!!
                bookData.taskList.remove(item)
                if (bookData.taskList.isEmpty()) {
                    pools.remove(bookData)
                }
                // The whole list, including any removed day, is written back before the toast and
                // finish.
                MoneyBookViewModel().saveMoneyBooks(this, pools)
                ToastHelper2.showToast ( this,CipherUtil2.decrypt(""), 600L)
                finish()
            }.show()
        }
    }
}
