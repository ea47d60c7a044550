/*
 * Shows two category buttons labelled from parsed JSON; tapping either opens CVGoodSayingActivity.
 * The activity receives the parsed data object, the type number 1 or 2, and the raw data-list
 * JSON. setDataJson must run before initView, because initView reads the lateinit data.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.CVGoodSayingActivity
import com.torrerix.tool.data.CVGoodSayingViewData
import com.torrerix.tool.databinding.ToolViewCvGoodSayingViewBinding
import unnamed.CipherUtil2.decrypt

class CVGoodSayingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Unset until setDataJson runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: CVGoodSayingViewData
    private val binding = ToolViewCvGoodSayingViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Raw JSON, forwarded unparsed; stays empty unless non-blank list JSON arrives.
     */
    private var dataList: String = ""

    override fun initView() {
        addView(binding.root)
        setTypeNames()
        bindListeners()
    }

    private fun setTypeNames() {
        binding.type1.text = data.type1Name
        binding.type2.text = data.type2Name
    }

    private fun bindListeners() {
        binding.type1.setOnClickListener {
            val intent = Intent(context, CVGoodSayingActivity::class.java)
            intent.putExtra(decrypt(""), data)
            // The number tells the activity which button was tapped; the second listener sends 2.
            intent.putExtra(decrypt(""), 1)
            intent.putExtra(decrypt(""), dataList)
            context.startActivity(intent)
        }
        binding.type2.setOnClickListener {
            val intent = Intent(context, CVGoodSayingActivity::class.java)
            intent.putExtra(decrypt(""), data)
            intent.putExtra(decrypt(""), 2)
            intent.putExtra(decrypt(""), dataList)
            context.startActivity(intent)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input keeps whatever list was stored before.
        if (dataListJson.isNotBlank()) {
            dataList = dataListJson
        }
    }

    override fun setDataJson(dataJson: String) {
        // Parsed without a blank check, unlike the list setter.
        data = Gson().fromJson(dataJson, CVGoodSayingViewData::class.java)
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }
}
