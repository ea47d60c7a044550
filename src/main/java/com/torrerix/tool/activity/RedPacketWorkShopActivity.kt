/*
 * Runs a red packet image editor screen on which the user picks a base image, then layers
 * stickers, text stickers, a hand drawing and an effect over it, and can preview the result or
 * save the container view to the gallery. Int extras read by initFromIntent choose between a
 * read-only view with a download button, a history view, and an edit mode that can be pre-filled
 * from a stored history entry. Each confirmed edit is appended to operationHistory through
 * recordOperation, and historyIndex marks the last applied record, so undo and redo step that
 * index back and forth and replay the record's view, effect or draw data. updateButtons must run
 * after every change to operationHistory or historyIndex, since the undo and redo buttons and the
 * canUndo and canRedo flags are derived only there. initBindings fixes the start-up order: the
 * action bindings set, then listeners, then theme data, then the launch mode.
 */
package com.torrerix.tool.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children

import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.data.OperationRecord
import com.torrerix.tool.data.OperationType
import com.torrerix.tool.data.RedPacketWorkShopDataProvider
import com.torrerix.tool.data.WorkShopActionData
import com.torrerix.tool.databinding.ToolActivityRedPacketWorkshopBinding
import com.torrerix.tool.databinding.ToolIncludeRedpacketWorkshopBinding
import com.torrerix.tool.dialog.RedPacketCertainDialog
import com.torrerix.tool.utils.ImageUtils
import com.torrerix.tool.view.MovableTextStickerView
import com.torrerix.tool.view.StickerView
import com.torrerix.tool.viewmodel.RedPacketWorkShopViewmodel

import unnamed.PermissionHelper2
import unnamed.ToastHelper2
import unnamed.MmkvManager
import unnamed.ThemeApplier
import unnamed.ImageLoader
import unnamed.ClickThrottle
import unnamed.CipherUtil

/**
 * The screen is launched again with itself as target from onSaveClick, and resultLauncher
 * refreshes this instance when that child returns RESULT_OK.
 */
class RedPacketWorkShopActivity : BaseActivity<ToolActivityRedPacketWorkshopBinding>() {
    /**
     * These three colors are decrypted once when the activity is constructed and applied to every
     * StickerView created in onStickerClick.
     */
    private val fontColor = CipherUtil.decrypt("")
    private val shadowColor = CipherUtil.decrypt("")
    private val strokeColor = CipherUtil.decrypt("")
    /**
     * Starts from default values and is replaced in initData when the intent carries a JSON
     * string; its themeColor feeds Color.parseColor several times, which throws on a string it
     * cannot parse.
     */
    private var viewData: BaseJsonViewData = BaseJsonViewData()

    /**
     * Wires every click handler and seeds the history buttons; it runs before initData and
     * initFromIntent, so visibility set by the launch mode later overrides anything set here.
     */
    private fun initView() {
        // Cancel shows a confirm dialog whose first callback reloads the screen from the intent,
        // and whose second callback does nothing.
        binding.cancel.setOnClickListener {
            RedPacketCertainDialog(this,CipherUtil.decrypt(""),CipherUtil.decrypt(""),CipherUtil.decrypt(""),{
                initFromIntent()
            },{}).show()
        }
        // The back and next action tiles act as undo and redo.
        binding.back.root.setOnClickListener { onUndoClick() }
        binding.next.root.setOnClickListener { onRedoClick()  }

        initSelectView()
        // Only when this extra equals 99 is a string stored in MmkvManager loaded as the base
        // image; a blank or missing value leaves hasImage false.
        val id = intent.getIntExtra(CipherUtil.decrypt(""), 0)
        if (id==99) {
            val string =
                MmkvManager.getInstance(this).getString(CipherUtil.decrypt(""), "") ?: ""
            if (string.isNotBlank()) {
                ImageLoader.getActivityInstance(this).load(string).into(binding.customIv)
                hasImage = true
            }
        }
        // Preview toggles between the editing layout and the preview layout, and backPreview
        // reverses it or closes the screen.
        binding.preview.setOnClickListener { onPreviewClick() }
        binding.backPreview.setOnClickListener { onBackClick() }
        // A long press on the image picker opens a dialog whose first callback only sets hasImage,
        // which unlocks saving without loading a new image.
        binding.selectIv.setOnLongClickListener {
            RedPacketCertainDialog(this,CipherUtil.decrypt(""),CipherUtil.decrypt(""),CipherUtil.decrypt(""),{
                hasImage=true
            },{}).show()
            true }
        binding.save.setOnClickListener { onSaveClick() }
        initDrawLayout()
        initStickerView()
        initEffectView()
        initTextView()
        updateButtons()
    }

    /**
     * Undo is ignored while canUndo is false, that is, while historyIndex is below zero.
     */
    private fun onUndoClick() {
        if (canUndo) undo()
    }

    /**
     * Unlike tryRedo, a redo from the button also sets hasImage, so a redone edit is enough to
     * allow saving.
     */
    private fun onRedoClick() {
        if (canRedo) {
            redo()
            hasImage = true
        }
    }

    /**
     * Each tap on the text tile adds a new MovableTextStickerView to the container and records it
     * as ADD_TEXT, so undo removes that view again.
     */
    private fun initTextView() {
        binding.text.root.setOnClickListener {
            // Taps are dropped unless ClickThrottle, given a 2000 ms window and this view id,
            // allows them.
            if (!ClickThrottle.shouldTrigger(2000L,binding.text.root.id)){
                return@setOnClickListener
            }
            val sticker = MovableTextStickerView(this).setFontColor(CipherUtil.decrypt("")).setStrokeColor(CipherUtil.decrypt(""))
            binding.container.addView(sticker)
            recordOperation(OperationType.ADD_TEXT, sticker)
        }
    }

    /**
     * Cached by updateButtons from historyIndex and operationHistory; nothing else writes these
     * two flags.
     */
    private var canUndo = false
    private var canRedo = false

    val viewModel = RedPacketWorkShopViewmodel()
    /**
     * Both stay -1 until initFromIntent reads them; -1 for selectedIndex means no stored item to
     * show.
     */
    var launchType=-1
    var selectedIndex=-1
    /**
     * Becomes true when an effect is confirmed or redone, or is loaded from history, and false
     * when undone; the effect dialog's close handler reads it to decide whether to hide the effect
     * layer.
     */
    var hasEffect=false
    /**
     * Applies the launch mode: 0 shows a stored shop item read-only with only download and back, 1
     * shows a stored history entry with the edit panel hidden and relabelled buttons, and any
     * other value keeps the editor open, pre-filled from history when selectedIndex is set.
     */
    private fun initFromIntent() {
        launchType=intent.getIntExtra(CipherUtil.decrypt(""),-1)
        selectedIndex=intent.getIntExtra(CipherUtil.decrypt(""),-1)
        if (launchType==0){
            binding.backPreview.visibility=View.VISIBLE
            binding.downLoad.visibility=View.VISIBLE
            binding.layout.visibility=View.INVISIBLE
            binding.preview.visibility=View.INVISIBLE
            binding.save.visibility=View.INVISIBLE
            binding.cancel.visibility=View.INVISIBLE
            binding.selectIv.visibility=View.INVISIBLE
            // The shop items are loaded before they are indexed, and selectedIndex is used
            // directly as the list position.
            if (selectedIndex!=-1){
                viewModel.loadShopItems(this)
                ImageLoader.getInstance(applicationContext).load(viewModel.shopItems[selectedIndex].imgUrl).into(binding.customIv)
                binding.effectsView.setImage(viewModel.shopItems[selectedIndex].effectUrl)
                binding.editTitle.visibility=View.INVISIBLE
                binding.title.visibility=View.VISIBLE
                binding.title.text=viewModel.shopItems[selectedIndex].title.toString()
            }
            binding.downLoad.setOnClickListener { onImageClick() }
        }
        else if (launchType==1){ binding.backPreview.visibility=View.VISIBLE
            binding.layout.visibility=View.INVISIBLE
            binding.cancel.visibility=View.INVISIBLE
            binding.selectIv.visibility=View.INVISIBLE
            if (selectedIndex!=-1){
                viewModel.loadShopHistory(this)
                ImageLoader.getInstance(applicationContext).load(viewModel.shopHistory[selectedIndex].imgUrl).into(binding.customIv)
                if (viewModel.shopHistory[selectedIndex].effectUrl.isNotBlank()){
                    effectUrl=viewModel.shopHistory[selectedIndex].effectUrl
                    binding.effectsView.setImage(effectUrl)
                    hasEffect=true
                }

                binding.editTitle.visibility=View.INVISIBLE
                binding.title.visibility=View.VISIBLE
                binding.title.text=viewModel.shopHistory[selectedIndex].title.toString()
            }
            // Relabelling these buttons matters later, because onSaveClick picks its branch by
            // comparing the save button's text with a decrypted label.
            binding.preview.text=CipherUtil.decrypt("")
            binding.save.text=CipherUtil.decrypt("")
        }
        else{
            // Edit mode pre-filled from history also sets hasImage, so the stored image can be
            // saved again without picking a new one.
            if (selectedIndex!=-1){
                viewModel.loadShopHistory(this)
                ImageLoader.getInstance(applicationContext).load(viewModel.shopHistory[selectedIndex].imgUrl).into(binding.customIv)
                if (viewModel.shopHistory[selectedIndex].effectUrl.isNotBlank()){
                    effectUrl=viewModel.shopHistory[selectedIndex].effectUrl
                    binding.effectsView.setImage(effectUrl)
                    hasEffect=true
                }
                binding.editTitle.setText(viewModel.shopHistory[selectedIndex].title.toString())
                hasImage=true
            }
        }
    }

    /**
     * Saves the whole container, not only the base image, so stickers, text and drawing are part
     * of the saved picture; taps within the 2000 ms throttle window are dropped.
     */
    private fun onImageClick() {
        if (!ClickThrottle.shouldTrigger(2000L, binding.downLoad.id)) {
            return
        }
        ImageUtils.saveViewToGallery(this, binding.container) { }
    }

    /**
     * Must be registered while the activity is being constructed; a RESULT_OK from the relaunched
     * editor makes this screen re-apply its launch mode.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            initFromIntent()
        }
    }
    /**
     * Writes the draw view state and every history record's type and draw data size to the log,
     * without changing anything.
     */
    fun dumpOperations() {
        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + binding.drawView.hasDrawing())
        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + (binding.drawView.getDrawingData()?.size ?: 0))
        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + operationHistory.size)
        operationHistory.forEachIndexed { index, record ->
            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + index + CipherUtil.decrypt("") + record.type + CipherUtil.decrypt("") + (record.drawData?.size ?: 0))
        }
    }
    /**
     * The effects dialog previews effects as items are clicked, and only its confirm handler
     * commits one as an ADD_EFFECT record.
     */
    private fun initEffectView() {
        binding.effects.root.setOnClickListener {
            onEffectClick()
        }

        // Closing without confirming hides the effect layer only when no effect was confirmed
        // before, so an earlier effect stays visible.
        binding.effectsViewDialog.setOnCloseListener {
            binding.effectsViewDialog.visibility = View.GONE
            if (!hasEffect) {
                binding.effectsView.visibility = View.GONE
            }
        }

        // The effect record carries no view or data; undo and redo only toggle the effect layer's
        // visibility and hasEffect.
        binding.effectsViewDialog.setOnClickListener {
            binding.effectsViewDialog.visibility = View.GONE
            hasEffect = true
            recordOperation(OperationType.ADD_EFFECT)
        }

        // The chosen URL is kept in effectUrl, which onEffectClick shows the next time the dialog
        // opens.
        binding.effectsViewDialog.setOnItemClickListener {
            effectUrl = it
            binding.effectsView.setImage(it)
        }
    }

    /**
     * Drawing is only possible while the draw dialog is open, since the draw view is made
     * clickable there and made unclickable again on close or confirm.
     */
    private fun initDrawLayout() {
        binding.draw.root.setOnClickListener {
            onDrawClick()
        }

        // Closing the dialog without confirming hides it, restores save and preview, and discards
        // whatever is drawn.
        binding.drawViewDialog.setOnCloseListener {
            binding.drawViewDialog.visibility = View.GONE
            binding.drawView.setIsClickable(false)
            binding.drawBg.visibility= View.GONE
            binding.save.visibility=View.VISIBLE
            binding.preview.visibility=View.VISIBLE
            // clearDrawing runs after the controls are restored, so all drawing is discarded, not
            // only the strokes since the dialog opened.
            binding.drawView.clearDrawing()
        }

        // Confirm commits the drawing and records a DRAW operation holding a snapshot of the draw
        // data, which undo and redo later load back into the draw view.
        binding.drawViewDialog.setOnClickListener {
            binding.drawViewDialog.visibility = View.GONE
            binding.drawView.setIsClickable(false)
            binding.drawBg.visibility= View.GONE
            binding.save.visibility=View.VISIBLE
            binding.preview.visibility=View.VISIBLE
            // With nothing drawn no record is added, so confirming an empty canvas leaves the
            // history unchanged.
            if (binding.drawView.hasDrawing()) {
                binding.drawView.commitDrawing() // 提交当前绘制内容
                try {
                    val drawData = binding.drawView.getDrawingData()
                    if (drawData != null && drawData.isNotEmpty()) {
                        recordOperation(OperationType.DRAW, drawData = drawData)
                        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + drawData.size)
                    } else {
                        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
                    }
                } catch (e: Exception) {
                    // If reading the draw data throws, a DRAW record without data is still added;
                    // undoing it clears the draw view.
                    Log.e(CipherUtil.decrypt(""), CipherUtil.decrypt(""), e)
                    recordOperation(OperationType.DRAW)
                }
            } else {
                Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
            }
        }

        // Maps the slider progress to one size for both pen and eraser: 0 gives 4 dp, 25 gives (1
        // + 0.5) * 4 = 6 dp, 50 gives 8 dp and 100 gives 12 dp, with the fraction cut off by
        // toInt.
        binding.drawViewDialog.setProgressCallback {
            val t= ((1+(it/50F))*4).toInt()
            binding.drawView.setStrokeWidthDp(t)
            binding.drawView.setEraserSizeDp(t)

        }

        // The dialog's paint switch toggles the draw view between drawing and erasing.
        binding.drawViewDialog.setPaintChangeListener {
            binding.drawView.setEraserMode(it)

        }


        // Color.parseColor throws on a string it cannot parse, so the dialog must supply parseable
        // color strings.
        binding.drawViewDialog.setOnItemSelectListener {
            binding.drawView.setPaintColor(Color.parseColor(it))
        }

        // 设置绘图完成回调
        binding.drawView.setOnDrawingCompleteListener {
            // The completion callback is posted 100 ms later on the draw view, and
            // drawCompleteCallback then records the drawing as a DRAW operation.
            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
            binding.drawView.postDelayed({ drawCompleteCallback() }, 100)
        }
    }

    /**
     * Tapping the picker goes through ImageSelectUtil with the permission view; a picked path is
     * loaded as the base image and unlocks saving.
     */
    private fun initSelectView() {
        // 绑定图片选择功能
        ImageSelectUtil.bindSelectClick(
            this,
            this,
            binding.selectIv,
            CipherUtil.decrypt(""),
            binding.permission
        ) { path ->
            hasImage = true
            ImageLoader.getInstance(applicationContext).load(path).into(binding.customIv)
        }
    }

    /**
     * Holds at most 50 records in order; entries after historyIndex are redo candidates and are
     * dropped once a new operation is recorded.
     */
    private val operationHistory = mutableListOf<OperationRecord>()
    /**
     * Appends one record and moves historyIndex onto it; view is the affected view, data any extra
     * value such as the old parent, and drawData a draw snapshot.
     */
    private fun recordOperation(type: OperationType, view: View? = null, data: Any? = null, drawData: ByteArray? = null) {
        // Recording after an undo discards the redo tail: with 4 records and historyIndex 1,
        // records 2 and 3 are cleared before the append.
        if (historyIndex < operationHistory.size - 1) {
            operationHistory.subList(historyIndex + 1, operationHistory.size).clear()
        }

        // The record also stores the current time in milliseconds.
        val record = OperationRecord(type, view, data, System.currentTimeMillis(), drawData)
        operationHistory.add(record)
        historyIndex = operationHistory.size - 1

        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + type + CipherUtil.decrypt("") + (drawData?.size ?: 0))

        // Drops the oldest record once the list passes 50 and shifts historyIndex down with it:
        // after the 51st append the index moves from 50 to 49, still pointing at the new record.
        if (operationHistory.size > 50) {
            operationHistory.removeAt(0)
            historyIndex--
        }
        // Refreshes the undo and redo flags and buttons after every change.
        updateButtons()
    }
    /**
     * Index of the last applied record; -1 means nothing to undo.
     */
    private var historyIndex = -1

    /**
     * Both defaults take the first provider entry, so effectsList and stickerList must be
     * non-empty when the activity is constructed.
     */
    var effectUrl = RedPacketWorkShopDataProvider.effectsList[0]
    private var stickerUrl = RedPacketWorkShopDataProvider.stickerList[0]

    /**
     * A sticker is created as soon as the dialog opens, and the dialog's handlers then act on the
     * last entry of stickerViews as the pending sticker.
     */
    private fun initStickerView() {
        binding.sticker.root.setOnClickListener { onStickerClick() }


        // Cancelling removes the pending sticker; this relies on it being both the last child of
        // the container and the last entry of stickerViews, as onStickerClick adds it.
        binding.stickerViewDialog.setOnCloseListener {
            binding.container.removeViewAt(binding.container.childCount-1)
            stickerViews.removeLast()
            binding.stickerViewDialog.visibility=View.GONE
        }

        // Confirm keeps the pending sticker and records it as ADD_STICKER, so undo can remove that
        // exact view.
        binding.stickerViewDialog.setOnClickListener {
            binding.stickerViewDialog.visibility=View.GONE
            stickerViews.last().confirm()
            recordOperation(OperationType.ADD_STICKER, view = stickerViews.last())
        }

        // Picking an item shows the pending sticker again if it was hidden and switches its image;
        // stickerUrl carries the choice to the next new sticker.
        binding.stickerViewDialog.setOnItemClickListener {
            stickerViews.last().visibility=View.VISIBLE
            stickerUrl = it
            stickerViews.last().setStickerUrl(it)
        }
    }


    /**
     * Stickers currently in the container, in the order they were added; undo and redo keep this
     * list in step with the container.
     */
    private val stickerViews= mutableListOf<StickerView>()

    /**
     * Creates one pending sticker per opening of the dialog; a tap while the dialog is showing
     * does nothing, so at most one sticker is pending.
     */
    private fun onStickerClick() {
        if (binding.stickerViewDialog.visibility==View.VISIBLE){
            return
        }else{
            binding.stickerViewDialog.visibility=View.VISIBLE
            stickerViews.add(
                StickerView(this)
                    .setFontColor(fontColor)
                    .setShadowColor(shadowColor)
                    .setStrokeColor(strokeColor)
                    .setStickerUrl(stickerUrl).apply {
                        setOnStickerActionListener(object : StickerView.OnStickerActionListener {
                            override fun onStickerCopied(view: StickerView) {
                            }

                            // Flipping hides the last sticker in stickerViews, which while the
                            // dialog is open is the pending one.
                            override fun onStickerFlipped(view: StickerView) {
                                stickerViews.last().visibility=View.INVISIBLE
                            }
                        })
                    }
            )

            // The sticker is added above all existing children, which is what the cancel handler
            // depends on.
            binding.container.addView(stickerViews.last())
        }
    }

    /**
     * Toggles the draw dialog; opening it enables drawing and hides save and preview, closing it
     * keeps the current drawing and records nothing.
     */
    private fun onDrawClick() {
        if (binding.drawViewDialog.visibility==View.VISIBLE){
            binding.drawViewDialog.visibility=View.GONE
            binding.save.visibility=View.VISIBLE
            binding.preview.visibility=View.VISIBLE
            binding.drawView.setIsClickable(false)
            binding.drawBg.visibility=View.GONE
        }else{
            binding.drawViewDialog.visibility=View.VISIBLE
            binding.drawView.setIsClickable(true)
            binding.drawBg.visibility=View.GONE
            binding.save.visibility=View.INVISIBLE
            binding.preview.visibility=View.INVISIBLE
        }
    }

    /**
     * Opens the effects dialog and shows the effect layer with the current effectUrl; a tap while
     * it is open does nothing.
     */
    private fun onEffectClick() {
        if (binding.effectsViewDialog.visibility!=View.VISIBLE){
            binding.effectsViewDialog.visibility=View.VISIBLE
            binding.effectsView.visibility=View.VISIBLE
            binding.effectsView.setImage(effectUrl)
        }
    }

    /**
     * Labels the six action tiles from the provider's action list by position, so that list needs
     * at least six entries in the same order as actionBindings.
     */
    private fun initData() {
        actionBindings.forEachIndexed { index, actionBinding ->
            val actionList: List<WorkShopActionData> = RedPacketWorkShopDataProvider.actionList
            actionBinding.tv.text = actionList[index].title
            ImageLoader.getInstance(applicationContext).load(actionList[index].url).into(actionBinding.iv)
        }
        // A JSON string from the intent replaces the default view data before any theme color is
        // read.
        val jsonData = intent.getStringExtra(CipherUtil.decrypt("")) ?: ""
        if (jsonData.isNotBlank()) {
            viewData = Gson().fromJson(jsonData, BaseJsonViewData::class.java)
        }
        // The theme color is applied to the buttons and dialogs one by one, then ThemeApplier
        // applies the view data to the whole layout.
        binding.bt.setFgColor(Color.parseColor(viewData.themeColor))
        binding.preview.setTextColor(Color.parseColor(viewData.themeColor))
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.drawViewDialog.setMThemeColor(viewData.themeColor)
        binding.stickerViewDialog.setMThemeColor(viewData.themeColor)
        binding.downLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ThemeApplier.applyTheme(viewData, binding.root)
        ImageLoader.getInstance(applicationContext).load(CipherUtil.decrypt("")).into(binding.drawBg)
    }


    /**
     * Kept as an insertion-ordered set, since initData pairs each binding with the action list
     * entry at the same position.
     */
    private var actionBindings: MutableSet<ToolIncludeRedpacketWorkshopBinding> = LinkedHashSet()
    /**
     * The action bindings must be set before initData reads them, and initFromIntent runs last so
     * the launch mode's visibility wins over earlier setup.
     */
    override fun initBindings() {
        actionBindings = mutableSetOf(
            binding.back,
            binding.sticker,
            binding.effects,
            binding.draw,
            binding.text,
            binding.next
        )

        initView()
        initData()
        initFromIntent()
    }

    /**
     * Saving is refused with a toast until a base image is picked, loaded from history, or
     * unlocked through a long press or a redo.
     */
    private var hasImage = false

    /**
     * In launch modes 0 and 1 back closes the screen; in edit mode it leaves the preview and
     * restores the editing controls.
     */
    private fun onBackClick() {
        if (launchType==1||launchType==0){
            finish()
        }else{
            binding.layout.visibility=View.VISIBLE
            binding.preview.text=CipherUtil.decrypt("")
            binding.save.text=CipherUtil.decrypt("")
            binding.editTitle.visibility=View.VISIBLE
            binding.title.visibility=View.INVISIBLE
            binding.cancel.visibility=View.VISIBLE
            binding.selectIv.visibility=View.VISIBLE
            // Text stickers get their editing chrome back, undoing setIsHidden(true) from
            // onPreviewClick.
            for (child in binding.container.children){
                if (child is MovableTextStickerView){
                    child.setIsHidden(false)
                }
            }
            binding.backPreview.visibility=View.GONE
        }

    }

    /**
     * While the editing panel is visible this switches to preview; otherwise it only shows a
     * dialog whose two callbacks do nothing.
     */
    private fun onPreviewClick() {
        if (binding.layout.visibility==View.VISIBLE){
            binding.editTitle.visibility=View.INVISIBLE
            binding.layout.visibility=View.GONE
            binding.preview.text=CipherUtil.decrypt("")
            binding.save.text=CipherUtil.decrypt("")
            binding.title.visibility=View.VISIBLE
            binding.cancel.visibility=View.INVISIBLE
            binding.selectIv.visibility=View.INVISIBLE
            // Text stickers are told to hide, which onBackClick reverses.
            for (child in binding.container.children){
                if (child is MovableTextStickerView){
                    child.setIsHidden(true)
                }
            }
            binding.backPreview.visibility=View.VISIBLE

        }else{
            RedPacketCertainDialog(this,CipherUtil.decrypt(""),CipherUtil.decrypt(""),CipherUtil.decrypt(""),{},{}).show()
        }

    }

    /**
     * The save button's text decides the branch: one label relaunches this screen for editing, any
     * other label saves the picture.
     */
    private fun onSaveClick() {
        if (binding.save.text==CipherUtil.decrypt("")){

            // The relaunch carries the view data as JSON, a value of 3 and the current
            // selectedIndex, and its result comes back to resultLauncher.
            val intent = Intent(this@RedPacketWorkShopActivity, RedPacketWorkShopActivity::class.java)
            val jsonData = Gson().toJson(viewData)
            intent.putExtra(CipherUtil.decrypt(""),jsonData)
            intent.putExtra(CipherUtil.decrypt(""),3)
            intent.putExtra(CipherUtil.decrypt(""),selectedIndex)
            resultLauncher.launch(intent)
        }else{
            if (hasImage){
                // The effect layer is hidden before the container is captured, so the saved
                // picture has no effect layer in it.
                binding.effectsView.visibility=View.GONE
                saveImageToGallery(ImagePickedCallback(this))
            }else{
                ToastHelper2.showToast(
                    this,
                    CipherUtil.decrypt(""),
                    1000L
                )
            }


        }


    }

    /**
     * Captures the container into the gallery and passes the resulting Uri to callback; without
     * the permission it first asks PermissionHelper2 and saves in its granted callback.
     */
    private fun saveImageToGallery(callback: (Uri) -> Unit) {
        // The toast is shown right after the save call, not from the Uri callback.
        if (PermissionUtils.isGranted(CipherUtil.decrypt(""))) {
            ImageUtils.saveViewToGallery(this, binding.container) { uri -> callback(uri) }
            ToastHelper2.showToast(this, CipherUtil.decrypt(""), 1000L)
        } else {
            PermissionHelper2.requestPermission(this, CipherUtil.decrypt(""), CipherUtil.decrypt("")) {
                ImageUtils.saveViewToGallery(this, binding.container) { uri -> callback(uri) }
                ToastHelper2.showToast(this, CipherUtil.decrypt(""), 1000L)
            }
        }
    }


    /**
     * Inflates the layout binding that the base activity exposes as binding.
     */
    override fun inflateBinding(): ToolActivityRedPacketWorkshopBinding {
        return ToolActivityRedPacketWorkshopBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Stores the view's current parent as the record data; undo adds the view back to that parent,
     * so this must be called before the view is detached.
     */
    fun recordDeleteOperation(view: View) {
        recordOperation(OperationType.DELETE_VIEW, view, view.parent as? ViewGroup)
    }

    /**
     * Records a modification; undo and redo take no action for MODIFY_VIEW, so it only moves
     * historyIndex.
     */
    fun recordModifyOperation(view: View, originalData: Any? = null) {
        recordOperation(OperationType.MODIFY_VIEW, view, originalData)
    }

    /**
     * Like onUndoClick with log lines added; when canUndo is false nothing changes.
     */
    fun tryUndo() {
       Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
        if (canUndo) {
            undo()
           Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
        } else {
            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + canUndo)
        }
    }

    /**
     * Redoes when possible but, unlike onRedoClick, leaves hasImage alone.
     */
    fun tryRedo() {
        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
        if (canRedo) {
            redo()
            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
        } else {
            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + canRedo)
        }
    }




    /**
     * With 3 records and historyIndex 1, both undo and redo are enabled; with historyIndex -1 only
     * redo is, and a disabled button is drawn at half opacity.
     */
    private fun updateButtons() {
        canUndo = historyIndex >= 0
        canRedo = historyIndex < operationHistory.size - 1

        binding.back.root.isEnabled = canUndo
        binding.next.root.isEnabled = canRedo
        binding.back.root.alpha = if (canUndo) 1.0f else 0.5f
        binding.next.root.alpha = if (!canRedo) 0.5f else 1.0f
    }
    /**
     * Reverses the record at historyIndex, then steps the index back by one, so a second undo
     * reverses the record before it.
     */
    private fun undo() {
        val index = historyIndex
        if (index >= 0) {
            val record = operationHistory[index]
            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + record.type + CipherUtil.decrypt("") + (record.drawData?.size ?: 0))
            val view = record.view
            when (record.type) {
                OperationType.ADD_TEXT -> {
                    if (view != null && view.parent != null) {
                        binding.container.removeView(view)
                    }
                }
                OperationType.ADD_STICKER -> {
                    if (view != null && view.parent != null) {
                        binding.container.removeView(view)
                        // The view is removed from stickerViews as well, keeping the list in step
                        // with the container.
                        stickerViews.remove(view as? StickerView)
                    }
                }
                // Undoing an effect only hides the layer; effectUrl keeps the last chosen URL.
                OperationType.ADD_EFFECT -> {
                    binding.effectsView.visibility = View.GONE
                    hasEffect = false
                }
                // The draw view is set to the draw data stored in this record, or cleared when the
                // record has none or loading throws.
                OperationType.DRAW -> {
                    Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
                    val drawData = record.drawData
                    if (drawData != null) {
                        try {
                            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + drawData.size)
                            binding.drawView.loadDrawingData(drawData)
                            binding.drawView.invalidate()
                            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
                        } catch (e: Exception) {
                            Log.e(CipherUtil.decrypt(""), CipherUtil.decrypt(""), e)
                            binding.drawView.clearDrawing()
                            binding.drawView.invalidate()
                        }
                    } else {
                        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
                        binding.drawView.clearDrawing()
                        binding.drawView.invalidate()
                    }
                }
                // The view is put back into the parent stored as record data, which
                // recordDeleteOperation captured.
                OperationType.DELETE_VIEW -> {
                    if (view != null && record.data != null) {
                        (record.data as? ViewGroup)?.addView(view)
                    }
                }
                else -> {}
            }
            // The index moves back even for types with no handling here, such as MODIFY_VIEW.
            historyIndex--
            updateButtons()
        }
    }

    /**
     * Moves historyIndex forward first and then re-applies the record now at that index, so redo
     * after undo replays the same record the undo reversed.
     */
    private fun redo() {
        // At the newest record there is nothing to redo and this returns without changes.
        if (historyIndex < operationHistory.size - 1) {
            historyIndex++
            val record = operationHistory[historyIndex]
            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + record.type + CipherUtil.decrypt("") + (record.drawData?.size ?: 0))
            val view = record.view
            when (record.type) {
                OperationType.ADD_TEXT -> {
                    if (view != null) {
                        // The text view is added back at the top of the container.
                        binding.container.addView(view)
                    }
                }
                OperationType.ADD_STICKER -> {
                    if (view != null) {
                        binding.container.addView(view)
                        if (view is StickerView) {
                            stickerViews.add(view)
                        }
                    }
                }
                // Redoing an effect shows the layer again with whatever image it last held.
                OperationType.ADD_EFFECT -> {
                    binding.effectsView.visibility = View.VISIBLE
                    hasEffect = true
                }
                // The stored draw data is loaded into the draw view; a record without data leaves
                // the drawing as it is.
                OperationType.DRAW -> {
                    Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
                    val drawData = record.drawData
                    if (drawData != null) {
                        try {
                            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + drawData.size)
                            binding.drawView.loadDrawingData(drawData)
                            binding.drawView.invalidate()
                            Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
                        } catch (e: Exception) {
                            Log.e(CipherUtil.decrypt(""), CipherUtil.decrypt(""), e)
                            binding.drawView.clearDrawing()
                            binding.drawView.invalidate()
                        }
                    } else {
                        Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt(""))
                    }
                }
                // Redoing a delete detaches the view from its current parent again.
                OperationType.DELETE_VIEW -> {
                    if (view != null && view.parent != null) {
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
                }
                else -> {}
            }
            updateButtons()
        }
    }

    /**
     * Runs 100 ms after a stroke completes and records a DRAW operation holding the draw view's
     * current data; empty or missing data records nothing, and a thrown exception is only logged.
     */
    private fun drawCompleteCallback() {
        try {
            val drawData = binding.drawView.getDrawingData()
            if (drawData != null && drawData.isNotEmpty()) {
                recordOperation(OperationType.DRAW, drawData = drawData)
                Log.d(CipherUtil.decrypt(""), CipherUtil.decrypt("") + drawData.size)
            }
        } catch (e: Exception) {
            Log.e(CipherUtil.decrypt(""), CipherUtil.decrypt(""), e)
        }
    }

    /**
     * Drops every record and resets historyIndex, so both undo and redo are disabled.
     */
    fun clearHistory() {
        operationHistory.clear()
        historyIndex = -1
        updateButtons()
    }

    /**
     * Reports the record count and historyIndex + 1, the number of applied records: 5 records with
     * historyIndex 2 give 5 and 3.
     */
    fun getHistoryState(): String {
        return CipherUtil.decrypt("") + operationHistory.size + CipherUtil.decrypt("") + (historyIndex + 1)
    }


    /**
     * Only defers to the base class.
     */
    override fun onResume() {
        super.onResume()
    }
}
