/*
 * Lets the user write a remark, attach images picked through the system document picker, and save
 * them as one error-notebook entry through ErrorNoteBooksViewModel. initData reads the
 * KnowledgeParkourViewData extra before initView runs, because initView styles the screen from it.
 * All listeners and the grid are set up only when that data is present. The list named items backs
 * the three-column grid and is handed to the adapter again after each pick. On save, the image
 * tiles are turned into the entry's URL list.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ErrorNoteBooksAddAdapter
import com.torrerix.education.data.ErrorNoteBooksAddContent
import com.torrerix.education.data.ErrorNoteBooksAddTitle
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityErrorNotebooksAddBinding
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.page.travel.activity.BaseActivity
import unnamed.CipherUtil2
import unnamed.PermissionHelper2

class ErrorNoteBooksAddActivity : BaseActivity<EducationActivityErrorNotebooksAddBinding>() {
    private var viewData: KnowledgeParkourViewData? = null

    private val noteBooksAdapter: ErrorNoteBooksAddAdapter by lazy { ErrorNoteBooksAddAdapter() }
    private val viewModel: ErrorNoteBooksViewModel by lazy { ErrorNoteBooksViewModel() }

    /**
     * Starts with the title tile, whose itemType is 0. The picker callback appends one content
     * tile per chosen document, and duplicates are not filtered, so picking the same file twice
     * adds two tiles.
     */
    private val items = mutableListOf<BaseMultiItemData>(
        ErrorNoteBooksAddTitle(
            itemType = 0,
            layoutResId = R.layout.education_item_notebooks_add
        )
    )

    /**
     * The launcher is registered as a property initializer so that registration happens before the
     * activity starts, as the Activity Result API requires. When the user cancels, the callback
     * receives a null uri and nothing changes.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            // 获取持久权限
            applicationContext?.contentResolver?.takePersistableUriPermission(
                it, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            items.add(
                ErrorNoteBooksAddContent(
                    imgUri = ErrorNoteBooksData.NotesUrls(it.toString()),
                    layoutResId = R.layout.education_item_notebooks_iv_small
                )
            )
            noteBooksAdapter.setList(items)
        }
    }

    override fun inflateBinding(): EducationActivityErrorNotebooksAddBinding =
        EducationActivityErrorNotebooksAddBinding.inflate(layoutInflater)

    override fun initData() {
        viewData =
            intent.getSerializableExtra(CipherUtil2.decrypt("")) as KnowledgeParkourViewData
        initView()
    }


    @SuppressLint("")
    private fun initView() {
        viewData?.also { data ->
            if (data.bgImgUrl.isNotBlank()) {
                GlideUtils.loadImage(data.bgImgUrl, binding.root)
            } else {
                binding.root.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(data.bgColorStart),
                        Color.parseColor(data.bgColorEnd),
                    )
                )
            }
            binding.tvSave.setTextColor(Color.parseColor(data.themeColor))

            binding.back.setOnClickListener {
                finish()
            }
            binding.toolbarTitle.setOnClickListener {
                finish()
            }

            binding.tvSave.setOnClickListener {
                // Only a zero-length remark is rejected, so a remark of spaces alone is accepted
                // and saved.
                if(binding.edRemark.text.toString().isEmpty()){
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                }else{
                    // Tiles with itemType 1 are cast to ErrorNoteBooksAddContent, and their URIs
                    // are collected in the order they were picked. The title tile is skipped.
                    val imgUris = mutableListOf<ErrorNoteBooksData.NotesUrls>()
                    items.forEach {
                        if (it.itemType==1){
                            imgUris.add((it as ErrorNoteBooksAddContent).imgUri)
                        }
                    }
                    // The entry is stamped with the current time in milliseconds and marked
                    // NATIVE_LOAD. It is stored under the key from viewModel.threeKey().
                    viewModel.saveErrorNote(this,viewModel.threeKey(),
                        ErrorNoteBooksData(System.currentTimeMillis(),
                            ErrorNoteBooksEnum.NATIVE_LOAD,
                            binding.edRemark.text.toString(),
                             imgUrls = imgUris)
                    )
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                    finish()
                }

            }

            binding.edRemark.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Shows the current character count, for example 12 after typing 12
                    // characters, and 0 when the text is null.
                    binding.tvInputNumber.text = (s?.length ?: 0).toString()
                }

            })

            setupRecyclerView()

        }
    }


    private fun setupRecyclerView() {
        binding.addRv.layoutManager = GridLayoutManager(this, 3)
        binding.addRv.adapter = noteBooksAdapter
        noteBooksAdapter.addChildClickViewIds(R.id.addRoot)
        // The listener does not check the position, so tapping any tile opens the picker. It opens
        // at once when the permission is already held; otherwise it opens from PermissionHelper2's
        // onGranted callback.
        noteBooksAdapter.setOnItemClickListener { adapter, view, position ->
            // 检查权限
            if (PermissionUtils.isGranted(CipherUtil2.decrypt(""))) {
                // 直接启动图片选择器
                imagePickerLauncher.launch(arrayOf(CipherUtil2.decrypt("")))
            } else {
                // 请求权限
                PermissionHelper2.requestPermission(
                    this@ErrorNoteBooksAddActivity,
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""),
                    onGranted = {
                        // 权限获取成功后启动图片选择器
                        imagePickerLauncher.launch(arrayOf(CipherUtil2.decrypt("")))
                    }
                )
            }
        }
        // The first call shows only the title tile. Later calls come from the picker callback.
        noteBooksAdapter.setList(items)
    }

}
