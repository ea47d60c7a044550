/*
 * Lists play records in a RecyclerView. onCreate attaches the layout, creates the adapter and
 * layout manager, and sets up renaming. initData then reloads the records, fills the adapter and
 * adds an item click that opens HappyPlayRecordsActivity. onCreate must run before initData,
 * because initData uses the adapter. setDataJson must run before any item click, because the click
 * passes the parsed data.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.HappyPlayRecordsActivity
import com.torrerix.education.adapter.HappyPlayRecordsAdapter
import com.torrerix.education.databinding.EducationViewHappyPlayRecordsBinding
import com.torrerix.education.dialog.HappyStringDialog
import com.torrerix.education.viewmodel.HappyPlayViewModel
import unnamed.CipherUtil2

class HappyPlayRecordsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val binding: EducationViewHappyPlayRecordsBinding = EducationViewHappyPlayRecordsBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only in setDataJson; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var data: BaseJsonViewData
    /**
     * Created in onCreate, so any use from initData before onCreate throws.
     */
    private lateinit var adapter: HappyPlayRecordsAdapter

    override fun initData() {


        val viewModel = HappyPlayViewModel()


        val list = viewModel.getCountDataList(context)


        adapter.setList(list)

        // The tip is only hidden here; with an empty list it keeps the visibility the layout gives
        // it.
        if (list.isNotEmpty()) {
            binding.tip.visibility = View.GONE
        }


        // position indexes the list loaded in this initData call, which is the list shown after
        // setList.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, HappyPlayRecordsActivity::class.java)
            intent.putExtra(unnamed.CipherUtil2.decrypt("6M7KB13XZSS5QSC"), data)
            intent.putExtra(unnamed.CipherUtil2.decrypt("J7CZLQHBMUFXR7GML825HPZ"), list[position])
            intent.putExtra(unnamed.CipherUtil2.decrypt("S0J1NRSDW5LR54K"), position)
            context.startActivity(intent)
        }

        binding.recycler.adapter = adapter
    }

    override fun onCreate() {
        addView(binding.root)
        val viewModel = HappyPlayViewModel()
        // The rename callback captures this list, which is loaded separately from the one initData
        // loads. Edits go into it, and the adapter is reset to it.
        val list = viewModel.getCountDataList(context)
        adapter = HappyPlayRecordsAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.happy_play_img3 -> {
                    // Rename the record, save it and refresh the list
                    HappyStringDialog(context, list[position].name) {
                        list[position].name = it
                        // Passes the position so the view model can replace the saved entry at
                        // that index.
                        HappyPlayViewModel().updateCountData(context, list[position], position)
                        adapter.setList(list)
                    }.show()
                }
                else -> {
                }
            }
        }
    }

    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        // Gson throws on malformed JSON, which would leave data unset.
        data = gson.fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun release() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }
}
