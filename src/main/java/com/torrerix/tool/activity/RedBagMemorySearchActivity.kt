/*
 * Lists saved red bags that match up to three optional criteria taken from the intent, and opens a
 * share screen for a chosen one. initView does the matching once, over the list from
 * viewModel.loadRedBags. For every match it also records the bag's position in the full list. The
 * share screen therefore receives the original index rather than the row position.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.RedBagMemorySearchAdapter
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolActivityRedBagMemorySearchBinding
import com.torrerix.tool.viewmodel.RedBagMemoryViewModel

import unnamed.CipherUtil2
import unnamed.ImageLoader

class RedBagMemorySearchActivity : BaseActivity<ToolActivityRedBagMemorySearchBinding>() {
    private val viewModel = RedBagMemoryViewModel()
    private lateinit var viewData: RedBagMemoryViewData
    private lateinit var adapter: RedBagMemorySearchAdapter

    // Positions of the matched red bags in the full list
    private var matchedIndexes: MutableList<Int> = mutableListOf()

    override fun createBinding(): ToolActivityRedBagMemorySearchBinding {
        return ToolActivityRedBagMemorySearchBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as RedBagMemoryViewData
        adapter = RedBagMemorySearchAdapter(viewData)
        initView()
        setListeners()
        initData()
    }

    private fun setListeners() {
        binding.back.setOnClickListener { finish() }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn) {
                val intent = Intent(this@RedBagMemorySearchActivity, RedBagMemoryShareActivity::class.java)
                // The row position is translated through matchedIndexes, which is filled in step
                // with the adapter's list. For example, if row 0 shows the bag at full-list index
                // 3, the value 3 is sent.
                intent.putExtra(CipherUtil2.decrypt(""), matchedIndexes[position])
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                startActivity(intent)
            }
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader.with(this)
            .load(viewData.empImgUrl)
            .into(binding.emp)
    }

    private fun initView() {
        // Each criterion is trimmed, and a missing extra counts as no criterion.
        val keyword = intent.getStringExtra(CipherUtil2.decrypt(""))?.trim() ?: ""
        val amount = intent.getStringExtra(CipherUtil2.decrypt(""))?.trim() ?: ""
        val sender = intent.getStringExtra(CipherUtil2.decrypt(""))?.trim() ?: ""

        val matchedRedBags = mutableListOf<MemoryRedBagData>()
        viewModel.loadRedBags(this).forEachIndexed { index, redBag ->
            var isMatched = true
            // Criteria combine with AND, and each is an exact equality check. The keyword is
            // compared against date, amount against type, and sender against sender. Blank
            // criteria are skipped, so with all three blank every red bag matches.
            if (keyword.isNotBlank() && redBag.date != keyword) {
                isMatched = false
            }
            if (amount.isNotBlank() && redBag.type != amount) {
                isMatched = false
            }
            if (sender.isNotBlank() && redBag.sender != sender) {
                isMatched = false
            }
            if (isMatched) {
                matchedRedBags.add(redBag)
                matchedIndexes.add(index)
            }
        }
        val hasMatches = matchedRedBags.isNotEmpty()
        // The empty view shows only when nothing matched; INVISIBLE keeps its space when it is
        // hidden.
        binding.emp.visibility = if (hasMatches) View.INVISIBLE else View.VISIBLE
        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter = RedBagMemorySearchAdapter(viewData)
        binding.recycler.adapter = adapter
        adapter.setNewData(matchedRedBags)
    }
}
