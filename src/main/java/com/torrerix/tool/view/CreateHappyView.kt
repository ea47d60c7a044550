/*
 * Shows three tappable images whose URLs come from a JSON payload, and opens a DIY screen or a
 * history screen when one is tapped. The base view supplies JSON through setDataJson and
 * setDataListJson: the first is parsed into CreateHappyViewData, and the second is kept as a raw
 * string. initView then attaches the inflated layout, wires the clicks and loads the images, so
 * data must already be set by then. Each click passes the parsed data to the target activity, and
 * the DIY and unfinished entries also pass the raw list JSON.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.CreateHappyDIYActivity
import com.torrerix.tool.activity.CreateHappyHistoryActivity
import com.torrerix.tool.data.CreateHappyViewData
import com.torrerix.tool.databinding.ToolViewCreateHappyBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CreateHappyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    private val binding: ToolViewCreateHappyBinding =
        ToolViewCreateHappyBinding.inflate(LayoutInflater.from(context))

    /**
     * Set only by setDataJson. Reading it in loadUrl or in a click handler before then throws,
     * because it is lateinit.
     */
    private lateinit var data: CreateHappyViewData
    /**
     * Stays empty until setDataListJson runs, and is forwarded without being parsed.
     */
    private var dataListJson: String = ""

    override fun initView() {
        addView(binding.root)
        initClick()
        loadUrl()
    }

    private fun initClick() {
        binding.diy.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    CreateHappyDIYActivity::class.java
                ).apply {
                    putExtra(CipherUtil2.decrypt(""), data)
                    putExtra(CipherUtil2.decrypt(""), dataListJson)
                }
            )
        }
        binding.history.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    CreateHappyHistoryActivity::class.java
                ).apply {
                    // Both history entries open the same activity. This one sends the integer 0
                    // and the unfinished entry sends 1, and only the unfinished entry also carries
                    // the list JSON.
                    putExtra(CipherUtil2.decrypt(""), 0)
                    putExtra(CipherUtil2.decrypt(""), data)
                }
            )
        }
        binding.unFinish.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    CreateHappyHistoryActivity::class.java
                ).apply {
                    putExtra(CipherUtil2.decrypt(""), data)
                    putExtra(CipherUtil2.decrypt(""), 1)
                    putExtra(CipherUtil2.decrypt(""), dataListJson)
                }
            )
        }
    }

    private fun loadUrl() {
        ImageLoader2.with(context)
            .load(data.diyImgUrl)
            .into(binding.diy)
        ImageLoader2.with(context)
            .load(data.historyImgUrl)
            .into(binding.history)
        ImageLoader2.with(context)
            .load(data.unFinishImgUrl)
            .into(binding.unFinish)
    }

    override fun onViewAttached() {

    }

    override fun onViewReady() {

    }

    override fun setDataJson(dataJson: String) {
        // A new Gson parses each call, and a later call replaces data. Click handlers read the
        // current value at tap time, but images loaded by an earlier initView are not reloaded.
        data = Gson().fromJson(dataJson, CreateHappyViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        this.dataListJson = dataListJson
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onViewDestroy() {

    }
}
