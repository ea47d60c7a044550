/*
 * Keeps a user-chosen list of at most nine labels in a three-column grid, with a count for each
 * label of how many learning report rows carry it. refreshData loads the saved labels through
 * StepGreatViewModel, reads every report row, turns the rows into per-label counts, and passes the
 * counts and labels to the adapter. The add and delete buttons open LeaningBottleAddOrDelDialog,
 * whose callback edits selectedLabels and redraws the grid, and saveData writes the list back
 * through the view model. setDataJson must run before initView, because the adapter and the theme
 * read viewData, and initView must run before refreshData, which uses the adapter.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.LeaningBottleAdapter
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.databinding.EducationViewLeaningBottleBinding
import com.torrerix.education.dialog.LeaningBottleAddOrDelDialog
import com.torrerix.education.viewmodel.StepGreatViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class LeaningBottleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private lateinit var viewData: LeaningBottleViewData
    private val binding = EducationViewLeaningBottleBinding.inflate(LayoutInflater.from(context))
    private val viewModel = StepGreatViewModel()
    private lateinit var adapter: LeaningBottleAdapter

    /**
     * The working label list: refreshData replaces it, the dialog callbacks change it in place,
     * and saveData persists it.
     */
    private var selectedLabels: MutableList<String> = ArrayList()

    // ---------- 初始化 ----------
    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, LeaningBottleViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun initView() {
        addView(binding.root)

        // The adapter is built with viewData, so viewData has to be parsed before this line.
        adapter = LeaningBottleAdapter(viewData)
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = adapter

        applyTheme()
        bindClickListeners()
    }

    override fun onRecycle() {}

    override fun saveData() {
        viewModel.saveWords(context, selectedLabels)
    }

    override fun refreshData() {
        // Assigns a new list object, so dialogs opened after this line get the reloaded list.
        selectedLabels = viewModel.loadWords(context)

        val db = LearningReportDataBase(context).writableDatabase
        val list = LearningReportDao.getReportData(db)

        // Rows with a null label are dropped before grouping, which is what keeps the non-null
        // assertion from throwing. For example, labels "a", "a", null and "b" give the counts
        // {a=2, b=1}.
        val grouped = list.filter { it.label != null }
            .groupBy { it.label!! }

        val counts = grouped.mapValues { it.value.size }.toMutableMap()

        adapter.setCounts(counts)
        adapter.setList(selectedLabels)

        // INVISIBLE hides the empty-state image but still reserves its space in the layout.
        binding.emp.visibility = if (selectedLabels.isEmpty()) VISIBLE else INVISIBLE
    }

    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.add.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.emp)
    }

    private fun bindClickListeners() {
        binding.add.setOnClickListener {
            // Adding is refused once the list holds exactly nine labels.
            if (selectedLabels.size == 9) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Type 1 is used for adding. The dialog gets the live selectedLabels list, and its
            // callback appends the chosen label and hides the empty-state image.
            LeaningBottleAddOrDelDialog(
                dialogContext = context,
                type = 1,
                dataList = selectedLabels,
                viewData = viewData,
                click = { label ->
                    selectedLabels.add(label)
                    adapter.setList(selectedLabels)
                    binding.emp.visibility = INVISIBLE
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
            ).show()
        }

        binding.delete.setOnClickListener {
            if (selectedLabels.isEmpty()) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Type 2 is used for deleting. The callback removes the first matching label and shows
            // the empty-state image again if the list becomes empty.
            LeaningBottleAddOrDelDialog(
                dialogContext = context,
                type = 2,
                dataList = selectedLabels,
                viewData = viewData,
                click = { label ->
                    selectedLabels.remove(label)
                    adapter.setList(selectedLabels)
                    binding.emp.visibility = if (selectedLabels.isEmpty()) VISIBLE else INVISIBLE
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
            ).show()
        }
    }
}
