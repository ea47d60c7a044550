/*
 * Runs the wedding card editor screen. It reads a view data object and an optional template item
 * from the launching Intent, styles the page and the editor view from the view data, then asks the
 * view model to load the item and re-renders each time the item LiveData emits. Edits from the
 * editor view and from the info dialog both go back through viewModel.saveTemplate. The star
 * button toggles the favourite state and reloads the item. Picked images reach
 * viewModel.importPhoto through a result launcher, and the download buttons save a bitmap of the
 * editor view once the permission request succeeds.
 */
package com.torrerix.tool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.data.WeddingCardTemplate
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolActivityWeddingCardEditBinding
import com.torrerix.tool.dialog.WeddingCardInfoEditorDialog
import com.torrerix.tool.viewmodel.WeddingCardTemplateEditViewModel
import com.torrerix.tool.viewmodel.WeddingCardTemplateEditViewModelFactory
import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.PermissionHelper2
import unnamed.ScreenshotSaver

class WeddingCardEditActivity : BaseActivity<ToolActivityWeddingCardEditBinding>(), View.OnClickListener {

    /**
     * Evaluated once on first access. A missing extra, or one of another type, yields null, and
     * initView then skips all page and editor styling.
     */
    private val viewDataLazy by lazy {
        intent.getSerializableExtra(CipherUtil2.decrypt(""))
        as? WeddingCardViewData
    }

    private val viewData: WeddingCardViewData? get() = viewDataLazy

    private val viewModel: WeddingCardTemplateEditViewModel by viewModels {
        WeddingCardTemplateEditViewModelFactory(this)
    }

    /**
     * Created as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Registering inside onClick would throw.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleImageResult(this, result)
    }

    private val gson = Gson()

    override fun inflateBinding(): ToolActivityWeddingCardEditBinding {
        return ToolActivityWeddingCardEditBinding.inflate(layoutInflater)
    }

    /**
     * initView runs before loadTemplate, so the editor view already has its view data and update
     * callback when the first template is rendered.
     */
    override fun onCreateContent() {
        initView()
        initData()
        loadTemplate()
    }

    private fun initData() {

    }

    private fun loadTemplate() {
        val item = intent.getSerializableExtra(CipherUtil2.decrypt(""))
        as? WeddingCardTemplateItem
        // With no item, the fallback id 0 is passed unchanged to loadItem.
        val itemId = item?.id ?: 0L
        viewModel.loadItem(itemId)
        // The observer is tied to this activity's lifecycle. It fires again after every reload,
        // including the reload that follows a star toggle.
        viewModel.item.observe(this) { item ->
            bindTemplateItem(this, item)
        }
    }

    private fun initView() {
        viewData?.let { viewData ->
            //初始化页面背景
            val themeColor = Color.parseColor(viewData.themeColor)
            // A non-blank background image URL takes priority. Otherwise the page gets a vertical
            // gradient from bgColorStart at the top to bgColorEnd at the bottom.
            if (viewData.bgImgUrl.isNotBlank()) {
                GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
            } else {
                val startColor = Color.parseColor(viewData.bgColorStart)
                val endColor = Color.parseColor(viewData.bgColorEnd)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        startColor, endColor
                    )
                )
                binding.root.background = gradientDrawable
            }
            binding.edit.setBackgroundColor(themeColor)
            binding.title.setTextColor(Color.parseColor(viewData.textColor))

            // 初始化 editorView 的样式和 view data
            binding.editorView.apply {
                // Each dp size is converted through AppInitializer.dpToPx and then widened to
                // Float for the editor view's properties.
                dashWidth = AppInitializer.dpToPx(4.0f).toFloat()
                borderWidth = AppInitializer.dpToPx(2.0f).toFloat()
                cornerRadius = AppInitializer.dpToPx(10.0f).toFloat()
                dashGap = AppInitializer.dpToPx(4.0f).toFloat()
                setBackgroundColor(Color.parseColor(viewData.containerColor))
                borderColor = themeColor
                // 设置模板更新回调
                onUpdateTemplate = { template ->
                    this@WeddingCardEditActivity.viewModel.saveTemplate(
                        template
                    )
                }
                this@WeddingCardEditActivity.viewData?.let {
                    // 设置视图数据
                    setViewData(it)
                }
            }
        }

        binding.back.setOnClickListener { onCloseClick(this, it) }
        binding.importImg.setOnClickListener(this)
        binding.star.setOnClickListener(this)
        binding.download.setOnClickListener(this)
        binding.addText.setOnClickListener(this)
        binding.download1.setOnClickListener(this)
        // The title is the item's type. If there is no item or the type is blank, it falls back to
        // a fixed decrypted string.
        binding.title.text = (intent.getSerializableExtra(CipherUtil2.decrypt(""))
        as? WeddingCardTemplateItem)?.type?.takeIf { it.isNotBlank() } ?: CipherUtil2.decrypt("")
    }

    companion object {

        private fun onCloseClick(activity: WeddingCardEditActivity, v: View) {
            activity.finish()
        }

        /**
         * Only a RESULT_OK result that carries a non-null Uri is forwarded. A cancelled pick is
         * ignored with no message.
         */
        private fun handleImageResult(activity: WeddingCardEditActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { activity.viewModel.importPhoto(it) }
            }
        }

        /**
         * 绑定模板项
         */
        private fun bindTemplateItem(activity: WeddingCardEditActivity, item: WeddingCardTemplateItem?) {
            item?.let {
                // templateJson is parsed again on every emission. The edit button's listener
                // captures that parsed template, so the info dialog always edits the template most
                // recently rendered.
                val template = activity.gson.fromJson(it.templateJson, WeddingCardTemplate::class.java)
                activity.binding.editorView.apply {
                    renderTemplate(template)
                }
                // 更新收藏状态
                activity.binding.star.text =
                    if (it.star) CipherUtil2.decrypt("") else CipherUtil2.decrypt("")
                // A blank type marks a custom card: it shows the custom buttons and makes the
                // editor editable. A typed template shows the edit buttons and sets editable to
                // false.
                if (it.type.isBlank()) {
                    activity.binding.editButtons.visibility = View.GONE
                    activity.binding.customButtons.visibility = View.VISIBLE
                } else {
                    activity.binding.editButtons.visibility = View.VISIBLE
                    activity.binding.customButtons.visibility = View.GONE
                }
                activity.binding.editorView.editable = it.type.isBlank()
                // The listener is replaced on each emission rather than added, so there is only
                // ever one.
                activity.binding.edit.setOnClickListener { button ->
                    showInfoEditor(activity, template, button)
                }
            }
        }

        /**
         * 显示信息编辑对话框
         */
        private fun showInfoEditor(activity: WeddingCardEditActivity, template: WeddingCardTemplate?, view: View) {
            // Without view data the dialog is never shown, even when a template exists.
            val data = activity.viewData ?: return

            template?.let {
                // The dialog's callback saves through the same view model method that the editor
                // view's onUpdateTemplate uses.
                WeddingCardInfoEditorDialog(activity, data, it) { updatedTemplate ->
                    activity.viewModel.saveTemplate(updatedTemplate)
                }.show()
            }
        }

        /**
         * 启动编辑界面
         * @param context 上下文
         * @param data 婚庆卡片数据
         * @param item 模板项（可选）
         */
        fun start(context: Context, data: WeddingCardViewData?, item: WeddingCardTemplateItem?) {
            // Both extras are written even when null. The activity then reads null for them and
            // falls back as described above.
            val intent = Intent(context, WeddingCardEditActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), data)
            intent.putExtra(CipherUtil2.decrypt(""), item)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // v is compared by equality against each bound view. download and download1 share one
        // branch.
        when (v) {
            binding.importImg -> ImageSelectUtil.getStorageImage(this, CipherUtil2.decrypt(""), imagePickerLauncher)
            binding.star -> {
                // 获取当前模板数据
                val currentItem = viewModel.item.value
                // Starring needs a loaded item. Before the first emission, or when loading
                // produced no item, only a toast appears.
                if (currentItem == null) {
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // 检查模板是否有data
                val template = gson.fromJson(
                    currentItem.templateJson,
                    WeddingCardTemplate::class.java
                )
                // For example, a blank backgroundImageUrl and an empty textElements list give
                // hasData false, so a toast is shown and toggleStar is not called. Otherwise the
                // toggle callback reloads by the returned id, and the observer updates the star
                // label.
                val hasData = template.backgroundImageUrl.isNotBlank() ||
                        template.textElements.isNotEmpty()

                if (!hasData) {
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return
                }

                // 切换收藏状态
                viewModel.toggleStar(currentItem) { itemId ->
                    viewModel.loadItem(itemId, true)
                }


            }

            binding.download, binding.download1 -> {
                // The bitmap is rendered and saved only inside the lambda passed to
                // requestPermission, not when the button is tapped.
                PermissionHelper2.requestPermission(
                    this,
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                ) {
                    // Any exception from toBitmap or saveBitmap is caught and shown as a toast,
                    // with the exception message appended.
                    try {
                        val bitmap = binding.editorView.toBitmap()
                        val result = ScreenshotSaver.saveBitmap(this, bitmap)
                        Toast.makeText(
                            this,
                            if (result) CipherUtil2.decrypt("") else CipherUtil2.decrypt(""),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            CipherUtil2.decrypt("") + e.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // Each tap adds one new label element with the same fixed decrypted text.
            binding.addText -> binding.editorView.addLabelElement(CipherUtil2.decrypt(""))
        }
    }
}
