/*
 * Shows a vertical list of hot friend-circle items above four tappable text entries, and each tap
 * launches another activity. A JSON payload given to setDataJson is kept in data. Gson turns it
 * back into JSON for every Intent, so each target screen gets the same configuration. The binding
 * is attached in init, but the list, its adapter and the click handlers are only set up when
 * initView runs. The extras read data at tap time, so a later setDataJson still reaches the next
 * launch.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.FriendCircleActivity
import com.torrerix.tool.activity.FriendCircleCopyActivity
import com.torrerix.tool.adapter.FriendCircleAdapter
import com.torrerix.tool.data.FriendCircleDataProvider
import com.torrerix.tool.databinding.ToolViewFriendCircleBinding
import unnamed.CipherUtil2

class FriendCircleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent, so it only appears once init adds its root to this view.
     */
    val binding = ToolViewFriendCircleBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts as a default instance, so the click handlers can still serialise it if setDataJson is
     * never called or only gets blank JSON.
     */
    var data = BaseJsonViewData()

    val adapter = FriendCircleAdapter()

    init {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // Blank input keeps the previous value; a non-blank string replaces data entirely.
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onViewReset() {
    }

    override fun onDataCleared() {
    }

    override fun onDataReady() {
    }



    /**
     * The recycler, adapter and listeners are set up here rather than in init, so none of them
     * exist until initView has run.
     */
    override fun initView() {
        setupListeners()
    }

    private fun setupListeners() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Tapping a hot item opens the copy screen with the selected item
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, FriendCircleCopyActivity::class.java)
            // The whole data object is sent as JSON, followed by a fixed string extra and the item
            // the adapter holds at the tapped position.
            intent.putExtra(
                CipherUtil2.decrypt(""),
                Gson().toJson(data)
            )
            intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            intent.putExtra(CipherUtil2.decrypt(""), adapter.getItem(position))
            context.startActivity(intent)
        }

        // Filled once from FriendCircleDataProvider.hotList, at the time initView runs.
        adapter.setList(FriendCircleDataProvider.hotList)

        // tv1 to tv4 build the same kind of Intent for FriendCircleActivity: the serialised data
        // plus a second string extra, with no item attached.
        binding.tv1.setOnClickListener {
            val intent = Intent(context, FriendCircleActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""), Gson()
                    .toJson(data)
            )
            intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            context.startActivity(intent)
        }

        binding.tv2.setOnClickListener {
            val intent = Intent(context, FriendCircleActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""), Gson()
                    .toJson(data)
            )
            intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            context.startActivity(intent)
        }

        binding.tv3.setOnClickListener {
            val intent = Intent(context, FriendCircleActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""), Gson()
                    .toJson(data)
            )
            intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            context.startActivity(intent)
        }

        binding.tv4.setOnClickListener {
            val intent = Intent(context, FriendCircleActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""), Gson()
                    .toJson(data)
            )
            intent.putExtra(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            context.startActivity(intent)
        }
    }
}
