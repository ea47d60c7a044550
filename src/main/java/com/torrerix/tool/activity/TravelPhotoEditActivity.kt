/*
 * Shows one travel photo album entry in one of three modes chosen by an intent extra: adding a new
 * entry, viewing its details and photos, or editing its name, address and theme. Entries live in
 * TravelPhotoViewmodel.photoList and are addressed by an integer position extra. Each change calls
 * loadPhotoList, changes the list, then writes it back with savePhotoList. The detail screen opens
 * this same activity in edit mode through editLauncher, and closes itself when that child returns
 * RESULT_OK. Optional theme JSON in the intent recolors the buttons and the theme picker.
 */
package com.torrerix.tool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.adapter.TravelPhotoTypeAdapter
import com.torrerix.tool.data.ActivityType
import com.torrerix.tool.data.TravelPhotoData
import com.torrerix.tool.data.TravelPhotoItemData
import com.torrerix.tool.databinding.ToolActivityAddPhotoBinding
import com.torrerix.tool.viewmodel.TravelPhotoViewmodel
import unnamed.CipherUtil
import unnamed.ColorUtils
import unnamed.ThemeApplier
import unnamed.ToastHelper2

class TravelPhotoEditActivity : BaseActivity<ToolActivityAddPhotoBinding>() {
    /**
     * Theme choices shown by the picker. An entry stores the chosen string, not an index, so a
     * saved theme maps back to a picker position by its place in this list, and a string not in
     * the list gives indexOf -1.
     */
    private val themes = listOf(
        CipherUtil.decrypt(
            ""
        ),
        CipherUtil.decrypt(
            ""
        ),
        CipherUtil.decrypt(""), CipherUtil.decrypt(
            ""
        ), CipherUtil.decrypt("")
    )
    val typeAdapter = TravelPhotoTypeAdapter()
    val viewModel = TravelPhotoViewmodel()
    /**
     * Starts as a default instance and is replaced only when the intent carries non-blank
     * view-data JSON; it is passed on unchanged when the edit screen is launched.
     */
    var viewData = BaseJsonViewData()


    override fun inflateBinding(): ToolActivityAddPhotoBinding {
        return ToolActivityAddPhotoBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Mode setup runs first so the back button, picker clicks and theme colors apply to whichever
     * views that mode made visible.
     */
    override fun initContent() {
        // The type extra is required: without it the cast to the non-null ActivityType fails
        // before any view is set up.
        val type =
            intent.getSerializableExtra(CipherUtil.decrypt(""))  as ActivityType
        when (type) {
            ActivityType.ADD ->  {
                initAddView()
            }
            ActivityType.DETAIL ->  {
                initDetailView()
            }
            ActivityType.EDIT ->  {
                initEditView()
            }
            else -> {}
        }
        binding.back.setOnClickListener {
            finish()
        }
        // A tap only moves the picker's selection; the chosen theme is read later through
        // getSelectedPosition when the form is submitted.
        typeAdapter.setOnItemClickListener { adapter, _, position ->
            typeAdapter.setSelectedPositionAndRefresh(position)
        }
        val viewDataJson = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // recognizes, so a supplied viewData must carry a valid one.
        if (viewDataJson.isNotBlank()) {
            viewData = Gson()
                .fromJson(viewDataJson, BaseJsonViewData::class.java)
            ThemeApplier.applyTheme(viewData,binding.root)
            binding.finish.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.addButton.setBgColor(Color.parseColor(viewData.themeColor))
            // The edit and cancel buttons get a 10% alpha tint of the theme color as background
            // with full-strength text, while finish and add use the solid color.
            binding.edit.setBackgroundColor(ColorUtils
                .applyAlpha(viewData.themeColor,0.1f))
            binding.edit.setTextColor(Color.parseColor(viewData.themeColor))
            binding.cancel.setBackgroundColor(ColorUtils
                .applyAlpha(viewData.themeColor,0.1f))
            binding.cancel.setTextColor(Color.parseColor(viewData.themeColor))
            typeAdapter.selectedColor = viewData.themeColor
        }

    }

    /**
     * Detail mode shows the entry's header and photo strip, lets the user add photos, open the
     * edit screen, and pick photos for deletion. Every photo change is written back through
     * loadDetailData.
     */
    private fun initDetailView() {
        val json = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        // Stays null when no entry JSON is passed; the edit launch below then sends neither the
        // entry nor its position.
        var bean: TravelPhotoData? = null
        if (json.isNotBlank()) {
            bean = Gson()
                .fromJson(json, TravelPhotoData::class.java)

            binding.titleTv2.text = bean.theme
            binding.cityTv2.text = bean.address
            binding.title.text = bean.name
            binding.scrollView.setDataList(bean.itemList)
        }
        binding.detailGroup.visibility = View.VISIBLE
        binding.edit.visibility = View.VISIBLE
        binding.addButton.visibility = View.VISIBLE
        binding.edit.text =
            CipherUtil.decrypt("")
        binding.finish.text = CipherUtil.decrypt("")
        // The callback gets the selected value and wraps it in a new group stamped with the
        // current time, formatted by CalendarUtil.
        ImageSelectUtil.bindSelectClick(
            this,this,binding.addButton,
            CipherUtil.decrypt(""),
            binding.permission
        ) {
            val data = TravelPhotoItemData(
               CalendarUtil.format(System.currentTimeMillis()),
                mutableListOf(it)
            )
            binding.scrollView.addPhoto(data)
            // Persists right after the strip changes, so the stored itemList matches what is on
            // screen.
            loadDetailData()
            ToastHelper2.showToast(this,
                CipherUtil.decrypt(""),
                1000)

        }

        binding.edit.apply {
            this.setOnClickListener {
                val intent = Intent(this@TravelPhotoEditActivity,TravelPhotoEditActivity::class.java)
                intent.putExtra(CipherUtil.decrypt(""), ActivityType.EDIT )
                if (bean != null) {
                    intent.putExtra(CipherUtil.decrypt(""),
                        Gson().toJson(bean))
                    intent.putExtra(CipherUtil.decrypt(""), this@TravelPhotoEditActivity.intent.getIntExtra(
                        CipherUtil.decrypt(""),-1)
                    )
                }
                intent.putExtra(CipherUtil.decrypt(""), Gson().toJson(viewData))
                // Launched for a result so that deleting the entry in the child (which sets
                // RESULT_OK) also closes this now stale detail screen; a plain save does not set a
                // result, and onResume refreshes the header instead.
                editLauncher.launch(intent)

            }
        }
        // Enters selection mode: edit is hidden, back cannot be tapped, and add and finish stay
        // disabled until cancel or delete restores them.
        binding.finish.apply {
            this.setOnClickListener {
                binding.deleteGroup.visibility = View.VISIBLE
                binding.edit.visibility = View.GONE
                binding.back.visibility = View.INVISIBLE
                binding.scrollView.showEditView()
                binding.addButton.isEnabled = false
                binding.finish.isEnabled = false

            }
        }
        binding.cancel.apply {
            this.setOnClickListener {
                binding.deleteGroup.visibility = View.GONE
                binding.finish.visibility = View.VISIBLE
                binding.scrollView.clearSelection()
                binding.edit.visibility = View.VISIBLE
                binding.back.visibility = View.VISIBLE
                binding.addButton.isEnabled = true
                binding.finish.isEnabled = true
            }
        }
        // Removes the selected photos from the strip, clears the selection, restores the normal
        // buttons, then saves the remaining strip contents.
        binding.delete.apply {
            this.setOnClickListener {
                binding.deleteGroup.visibility = View.GONE
                binding.finish.visibility = View.VISIBLE
                binding.scrollView.removeSelectedViews()
                binding.scrollView.clearSelection()
                binding.edit.visibility = View.VISIBLE
                binding.back.visibility = View.VISIBLE
                binding.addButton.isEnabled = true
                binding.finish.isEnabled = true
                loadDetailData()
            }
        }
    }

    companion object {

        /**
         * Only RESULT_OK closes the calling activity; a cancel or back press leaves it open.
         */
        private fun onActivityResult(activity: TravelPhotoEditActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.finish()
            }
        }
        /**
         * The entry JSON and position are written only when travelPhotoData is given; otherwise
         * the reader's getIntExtra default of -1 applies, which makes saves and refreshes skip any
         * indexed entry.
         */
        fun start(
            context: Context,
            type: ActivityType,
            travelPhotoData: TravelPhotoData? = null,
            position: Int? = null,
            viewData: BaseJsonViewData
        ) {
            val intent = Intent(context, TravelPhotoEditActivity::class.java)
            intent.putExtra(CipherUtil.decrypt(""), type )

            if (travelPhotoData != null) {
                intent.putExtra(CipherUtil.decrypt(""), Gson().toJson(travelPhotoData))
                intent.putExtra(CipherUtil.decrypt(""), position)
            }
            intent.putExtra(CipherUtil.decrypt(""), Gson().toJson(viewData))
            context.startActivity(intent)
        }
    }

    /**
     * Edit mode does nothing unless entry JSON is present; then it fills the form from it. In this
     * mode finish deletes the stored entry and edit saves the form.
     */
    private fun initEditView() {
        val json = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        if (json.isNotBlank()) {
            binding.addGroup.visibility = View.VISIBLE
            binding.edit.visibility = View.VISIBLE
            binding.detailGroup.visibility = View.GONE
            val bean = Gson()
                .fromJson(json, TravelPhotoData::class.java)

            // 初始化RecyclerView
            binding.recycler.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
            binding.recycler.adapter = typeAdapter

            // 设置主题数据
            typeAdapter.setList(themes)
            // 选中已保存的主题
            typeAdapter.setSelectedPositionAndRefresh(themes.indexOf(bean.theme))

            // 初始化名称和地址
            binding.nameEt.setText(bean.name)
            binding.addressEt.setText(bean.address)
            // 初始化主题选择
            val themeIndex = themes.indexOf(bean.theme)
            if (themeIndex != -1) {
                typeAdapter.setSelectedPositionAndRefresh(themeIndex)
            }
            viewModel.loadPhotoList(this)
            val position = intent.getIntExtra(
                CipherUtil.decrypt(""),
                -1
            )

            binding.finish.text = CipherUtil.decrypt(
                ""
            )
            // Deletes the entry at position, signals RESULT_OK so the detail screen that launched
            // this one also finishes, and closes. With position -1 the tap does nothing.
            binding.finish.setOnClickListener {
                if (position!=-1){
                    viewModel.loadPhotoList(this)
                    viewModel.photoList.removeAt(position)
                    viewModel.savePhotoList(this)
                    setResult(RESULT_OK)
                    finish()
                }
            }
            binding.edit.text = CipherUtil.decrypt(
                ""
            )
            // Checks theme, then name, then address, and stops at the first one missing with a
            // toast; for example a name of only spaces trims to blank and is rejected.
            binding.edit.setOnClickListener {
                val name = binding.nameEt.text.toString().trim()
                val address = binding.addressEt.text.toString().trim()
                if (typeAdapter.getSelectedPosition() == -1) {
                    ToastHelper2.showToast(this,
                        CipherUtil.decrypt(""),
                        1000
                    )
                    return@setOnClickListener
                }
                val theme = themes[typeAdapter.getSelectedPosition()]

                if (name.isBlank()) {
                    ToastHelper2.showToast(this,
                        CipherUtil.decrypt(""),
                        1000
                    )
                    return@setOnClickListener
                }

                if (address.isBlank()) {
                    ToastHelper2.showToast(this,
                        CipherUtil.decrypt(""),
                        1000
                    )
                    return@setOnClickListener
                }

                // Reloads before writing so the replacement uses the stored itemList at position,
                // keeping the photos while name, address and theme change.
                viewModel.loadPhotoList(this)
                if (position!=-1){

                    val travelPhotoData = TravelPhotoData(
                        name = name,
                        address = address,
                        theme = theme,
                        itemList = viewModel.photoList[position].itemList
                    )
                    viewModel.photoList[position] = travelPhotoData
                }

                // The list is saved and the screen closed even when position is -1 and no entry
                // was replaced.
                viewModel.savePhotoList(this)
                finish()

            }
        }
    }

    /**
     * Add mode shows the empty form and picker. Finish validates in the same order as edit and
     * then appends a new entry with an empty photo list.
     */
    private fun initAddView() {

        binding.detailGroup.visibility = View.GONE
        binding.addGroup.visibility = View.VISIBLE
        // 初始化RecyclerView
        binding.recycler.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                this,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recycler.adapter = typeAdapter

        // 设置主题数据
        typeAdapter.setList(themes)

        binding.finish.setOnClickListener {
            val name = binding.nameEt.text.toString().trim()
            val address = binding.addressEt.text.toString().trim()
            if (typeAdapter.getSelectedPosition() == -1) {
                ToastHelper2.showToast(
                    this,
                    CipherUtil.decrypt(
                        ""
                    ), 1000
                )
                return@setOnClickListener
            }
            val theme = themes[typeAdapter.getSelectedPosition()]

            if (name.isBlank()) {
                ToastHelper2.showToast(
                    this,
                    CipherUtil.decrypt(
                        ""
                    ), 1000
                )
                return@setOnClickListener
            }

            if (address.isBlank()) {
                ToastHelper2.showToast(
                    this,
                    CipherUtil.decrypt(
                        ""
                    ), 1000
                )
                return@setOnClickListener
            }
            val data = TravelPhotoData(
                name, address, theme, arrayListOf(
                ))
            // 保存数据
            viewModel.loadPhotoList(this)
            if (viewModel.photoList.isEmpty()) {
                viewModel.photoList.add(data)
            }
            viewModel.photoList.add(data)
            viewModel.savePhotoList(this)
            finish()
        }
    }

     /**
      * Reloads the list each time the screen returns to the foreground and, when a position is
      * known, refreshes the header from the stored entry, which picks up a name, address or theme
      * saved by the edit screen.
      */
     override fun onResume() {
         super.onResume()
         viewModel.loadPhotoList(this)
         val position = intent.getIntExtra(
             CipherUtil.decrypt(""), -1
         )
         if (position!=-1){
             val item = viewModel.photoList[position]
             binding.title.text = item.name
             binding.cityTv2.text = item.address
             binding.titleTv2.text = item.theme
         }
     }

    /**
     * Copies the photo strip's current list into the stored entry's itemList and saves. With no
     * position extra nothing is stored.
     */
    private fun loadDetailData() {
        viewModel.loadPhotoList(this)
        val position = intent.getIntExtra(
            CipherUtil.decrypt(""), -1
        )

        if (position!=-1){
            val item = viewModel.photoList[position]
            item.itemList = binding.scrollView.photoList
            Log.d(CipherUtil.decrypt(""), binding.scrollView.photoList.toString())
            viewModel.savePhotoList(this)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){result->
        onActivityResult(this@TravelPhotoEditActivity,result)
    }
}
