/*
 * Shows a list of stories that the user can select, delete, open or add to, and persists the list
 * between visits. initArguments reads the passed view data before it sets up the list, images and
 * click handlers, because all of those use it. onResume reloads the stories through the view
 * model, sorts them newest first and hands them to the adapter. Click handlers change dataList in
 * place, and onPause saves it back through the view model.
 */
package com.torrerix.tool.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyStoryAdapter
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.databinding.ToolActivityHappyStoryBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.HappyStoryDialog
import com.torrerix.tool.viewmodel.HappyStoryViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyStoryActivity : BaseActivity<ToolActivityHappyStoryBinding>() {

    companion object {

        /**
         * An extension on Context, so any context can launch the screen; the view data travels as
         * a Serializable extra under the key that initArguments reads.
         */
        fun Context.start(viewData: HappyStoryViewData) {
            val intent = Intent(this, HappyStoryActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            startActivity(intent)
        }
    }

    private lateinit var viewData: HappyStoryViewData

    private val viewModel = HappyStoryViewModel()

    /**
     * Replaced on every onResume; the adapter shows this list after each setList call.
     */
    private var dataList: MutableList<HappyStoryData> = mutableListOf()

    private val adapter = HappyStoryAdapter()

    override fun initArguments() {
        // The cast throws if the extra is missing or has another type.
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as HappyStoryViewData
        initView()
        initData()
        setListeners()
    }

    private fun initView() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(viewData.empImgUrl).into(binding.emptyImage)
        ImageLoader2.with(this).load(viewData.addImgUrl).into(binding.addImage)
    }

    private fun setListeners() {
        binding.backImage.setOnClickListener {
            this@HappyStoryActivity.finish()
        }
        adapter.setOnItemChildClickListener { adapter, view, i ->
            val data = adapter.getItem(i) as HappyStoryData
            when (view.id) {
                R.id.container -> {
                    // Mark the tapped story as the selected one
                    dataList.forEach {
                        it.state = 0
                    }
                    // Exactly one story has state 1 after this; finishing triggers onPause, which
                    // saves the new selection.
                    dataList[i].state = 1
                    finish()
                }
                R.id.cancel -> {
                    DeleteDialog(this@HappyStoryActivity, viewData.themeColor, CipherUtil2.decode(""), {
                        dataList.remove(data)
                        this@HappyStoryActivity.adapter.setList(dataList)
                        // If the deleted story was the selected one, selection passes to the new
                        // first item; for example, deleting selected A from [A, B] leaves B
                        // selected.
                        if (data.state == 1 && dataList.isNotEmpty()) {
                            dataList.first().state = 1
                        }
                        binding.emptyImage.visibility = if (dataList.isEmpty()) View.VISIBLE else View.INVISIBLE
                    }).show()
                }
                R.id.check -> {
                    HappyStoryActivity2.start(this@HappyStoryActivity, viewData, i)
                }
            }
        }
        binding.addImage.setOnClickListener {
            HappyStoryDialog(this@HappyStoryActivity, viewData) {
                // Only a story added to an empty list starts selected; each one is inserted at
                // index 0, which is the index then passed on.
                it.state = if (dataList.isEmpty()) 1 else 0
                dataList.add(0, it)
                HappyStoryActivity2.start(this@HappyStoryActivity, viewData, 0)
            }.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, both when finishing and when another screen opens, so edits are
        // stored before onResume reloads.
        viewModel.saveStories(this, dataList)
    }

    override fun onResume() {
        super.onResume()
        dataList = viewModel.loadStories(this)
        // Newest stories first; unparsable dates compare as equal
        dataList.sortWith { a, b ->
            val format = SimpleDateFormat(CipherUtil2.decode(""), Locale.CHINA)
            try {
                // Comparing b to a instead of a to b reverses the order, so later dates sort
                // first.
                format.parse(b.date).compareTo(format.parse(a.date))
            } catch (e: ParseException) {
                0
            }
        }
        binding.emptyImage.visibility = if (dataList.isEmpty()) View.VISIBLE else View.INVISIBLE
        adapter.setList(dataList)
    }

    override fun createBinding(): ToolActivityHappyStoryBinding {
        return ToolActivityHappyStoryBinding.inflate(layoutInflater)
    }

}
