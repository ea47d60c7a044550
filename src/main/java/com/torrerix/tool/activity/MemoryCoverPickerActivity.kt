/*
 * Lets the user pick one of thirty fixed, decrypted cover strings from a two-column grid and
 * returns the chosen string to the caller as an activity result. The background image URL comes
 * from a RedBagMemoryViewData read from the launching intent. Tapping an item sets RESULT_OK with
 * that string under a decrypted key and finishes. The back button finishes without setting a
 * result.
 */
package com.torrerix.tool.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.MemoryCoverPickerAdapter
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolActivityMemoryCoverPickerBinding
import unnamed.CipherUtil2

class MemoryCoverPickerActivity: BaseActivity<ToolActivityMemoryCoverPickerBinding>() {
    /**
     * Built once when the activity is constructed, with each entry decoded through
     * CipherUtil2.decrypt. The order of entries fixes each cover's grid position.
     */
    private val covers = mutableListOf<String>().apply {
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
        add(CipherUtil2.decrypt(""))
    }
    /**
     * Assigned in initViews. The click listener that reads it is attached only after this
     * assignment.
     */
    private lateinit var coverAdapter: MemoryCoverPickerAdapter
    private lateinit var memoryData: RedBagMemoryViewData


    override fun createBinding() = ToolActivityMemoryCoverPickerBinding.inflate(layoutInflater)

    override fun initViews() {
        // The cast throws if the extra is missing or is not a RedBagMemoryViewData.
        memoryData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as RedBagMemoryViewData
        GlideUtils.loadBackground(memoryData.bgImgUrl, binding.root)
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        coverAdapter = MemoryCoverPickerAdapter()
        binding.recycler.adapter = coverAdapter
        coverAdapter.setList(covers)
        // position indexes the adapter's list, which is covers; for example, tapping the third
        // cell returns covers[2].
        coverAdapter.setOnItemClickListener { _, _, position ->
            returnSelectedCover(position)
        }
        binding.back.setOnClickListener {
            close()
        }
    }

    private fun returnSelectedCover(position: Int) {
        // The adapter was filled from covers, so each item is one of those strings.
        val url = coverAdapter.getItem(position) as String
        val intent = Intent()
        // The caller must read the result under this same decrypted key to get the URL.
        intent.putExtra(CipherUtil2.decrypt(""), url)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * No setResult call is made here, so the caller receives Activity.RESULT_CANCELED with no
     * data.
     */
    private fun close() {
        finish()
    }
}
