/*
 * A greeting-card editor that layers photo, text and picture stickers over a background in
 * binding.layout, keeps an undo/redo list of sticker additions and removals, and saves the
 * finished card. The host calls initView, which assigns an id, wires every click handler and then
 * fills the tabs and theme color; jsonData must already hold a parseable themeColor at that point.
 * A shared locked flag lets only one sticker be edited at a time. history plus the historyIndex
 * cursor back the step buttons. Saving renders binding.container to the gallery, then
 * handleImageUri renders binding.layout again and appends a CustomGreeting record through
 * viewModel.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.CustomGreetingDataProvider
import com.torrerix.tool.data.CustomGreetingHistoryData
import com.torrerix.tool.data.CustomGreetingType
import com.torrerix.tool.data.GreetingCardType
import com.torrerix.tool.databinding.ToolIncludeCustomGreetingBinding
import com.torrerix.tool.databinding.ToolViewCustomGreetingBinding
import com.torrerix.tool.dialog.CustomGreetingDialog
import com.torrerix.tool.fragment.ImageSelectTemplateFragment
import com.torrerix.tool.utils.ImageUtils
import com.torrerix.tool.viewmodel.CustomGreetingViewModel

import unnamed.ClickThrottle2
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

/**
 * Driven by its host through initView, the JSON setters and the setM* and setCustomData calls.
 */
class CustomGreetingView : JsonBaseView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        // Inflated without a parent and then added as the only child, so the binding root sits
        // inside this view.
        binding = ToolViewCustomGreetingBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    /**
     * Assigned only in the two-argument constructor, which the one-argument constructor delegates
     * to, so it is set in every instance.
     */
    val binding: ToolViewCustomGreetingBinding
    /**
     * Empty until initListeners fills it with the six tab bindings. mutableSetOf keeps insertion
     * order, so loadViewSets can pair each tab with CustomGreetingDataProvider.viewSetList by
     * position.
     */
    private var tabBindings: Set<ToolIncludeCustomGreetingBinding> = mutableSetOf()

    /**
     * Set by setCustomData and used there to find stickerIndex.
     */
    var customGreeting: GreetingCardType.CustomGreeting? = null

    // 是否锁定控件防止用户产生误操作
    var locked = false

    // 贴纸集合
    private var stickers = mutableListOf<StickerView>()


    /**
     * These three values are passed to every StickerView that applyItemList creates.
     */
    val stickerTitle = CipherUtil2.decrypt("")

    val stickerPath = CipherUtil2.decrypt("")

    val stickerFormat = CipherUtil2.decrypt("")

    // 图片贴纸集合
    val photoStickers = mutableListOf<StickerView>()

    // 文字贴纸集合
    private val textStickers = mutableListOf<MovableTextStickerView>()

    // 存放历史操作数据的集合
    private val history = mutableListOf<CustomGreetingHistoryData>()

    // 上一步，下一步的下标
    private var historyIndex = 0


    // 设置数据
    private var jsonData: BaseJsonViewData = BaseJsonViewData()

    val viewModel = CustomGreetingViewModel()

    // 当前图片地址
    var bgUrl = ""

    // 当前卡片在作品列表中的下标
    var stickerIndex = -1

    // 来源，默认 -1
    var workType = -1

    /**
     * Reverts the entry at the cursor and moves back one. Add entries are only hidden, not
     * detached, so undo can show them again. Remove entries are put back in the layout and in
     * their list. Example: with [TEXT_ADD a, TEXT_ADD b] at index 1, it hides b and goes to 0,
     * then hides a and goes to -1. A further call returns at the range check.
     */
    private fun redo() {
        if (historyIndex < 0 || historyIndex > history.size - 1) return
        val data = history[historyIndex]
        Log.d(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") + historyIndex + CipherUtil2.decrypt("") + data.type
        )
        when (data.type) {

            CustomGreetingType.PHOTOS_ADD -> {
                data.view.visibility = View.GONE

            }

            CustomGreetingType.PHOTOS_REMOVE -> {
                // -1 means the view is not attached, so it is put back. If it is already attached,
                // the early return leaves the cursor where it is.
                if (binding.layout.indexOfChild(data.view) == -1) {
                    photoStickers.add(data.view as StickerView)
                    binding.layout.addView(data.view)
                } else {
                    return
                }
            }

            CustomGreetingType.STICKER -> {
                data.view.visibility = View.GONE
            }

            CustomGreetingType.TEXT_ADD -> {
                data.view.visibility = View.GONE
            }

            CustomGreetingType.TEXT_REMOVE -> {
                if (binding.layout.indexOfChild(data.view) == -1) {
                    textStickers.add(data.view as MovableTextStickerView)
                    binding.layout.addView(data.view)
                } else {
                    return
                }
            }

            else -> {}
        }
        // Reached only after the entry was reverted, so the cursor lands on the previous entry.
        historyIndex--
    }

    /**
     * Moves forward and re-applies the entry there: add entries become visible and remove entries
     * are detached again. Example: at index -1 with two entries, it moves to 0 and shows the first
     * view. If the cursor is already on the last entry, the increment is clamped back and nothing
     * changes.
     */
    private fun undo() {
        if (++historyIndex > history.size - 1) {
            historyIndex = history.size - 1
            return
        }
        val data = history[historyIndex]
        Log.d(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") + historyIndex + CipherUtil2.decrypt("") + data.type
        )
        when (data.type) {

            CustomGreetingType.PHOTOS_ADD -> {
                data.view.visibility = View.VISIBLE

            }

            CustomGreetingType.PHOTOS_REMOVE -> {
                binding.layout.removeView(data.view)
                textStickers.remove(data.view)
            }

            CustomGreetingType.STICKER -> {
                data.view.visibility = View.VISIBLE
            }

            CustomGreetingType.TEXT_ADD -> {
                data.view.visibility = View.VISIBLE
            }

            CustomGreetingType.TEXT_REMOVE -> {
                binding.layout.removeView(data.view)
                textStickers.remove(data.view)
            }

            else -> {}
        }
    }

    /**
     * Runs before rendering so the sticker handles do not appear in the saved image. Photo
     * stickers are confirmed and text stickers are hidden; showControls reverses this.
     */
    fun hideControls() {
        for (sticker in photoStickers) {
            sticker.confirm()
        }

        for (sticker in textStickers) {
            sticker.setIsHidden(true)
        }
    }

    fun showControls() {
        for (sticker in photoStickers) {
            sticker.setControlsVisible(true)
        }
        for (sticker in textStickers) {
            sticker.setIsHidden(false)
        }
    }

    /**
     * Hides the handles and then renders binding.container to the gallery, either at once if the
     * permission is held or inside the request's callback. Both paths hand the resulting uri to
     * handleImageUri, then restore the handles and show a toast.
     */
    private fun saveWork() {
        hideControls()
        if (PermissionHelper2.getBuiltInPermission(context, CipherUtil2.decrypt(""))) {
            val layout = binding.container

            ImageUtils.saveViewToGallery(context, layout) { uri ->
                handleImageUri(uri)
                showControls()
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
            }
        } else {
            PermissionHelper2.requestBuiltInPermission(
                context as FragmentActivity,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ) {
                val layout = binding.container

                ImageUtils.saveViewToGallery(context, layout) { uri ->
                    handleImageUri(uri)
                    showControls()
                    ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
                }
            }
        }
    }


    // 保存历史
    fun pushHistory(type: CustomGreetingType, view: View) {
        // Inserts after the cursor, or at 0 when history is empty or the cursor is -1. Later
        // entries are kept and shifted right. Example: with 3 entries and the cursor at 0, the new
        // entry goes to index 1, the cursor becomes 1, and the old entries 1 and 2 move to 2 and
        // 3.
        val index = if (history.isNotEmpty() && historyIndex >= 0) {
            historyIndex = historyIndex + 1
            historyIndex
        } else {
            0
        }
        historyIndex = index
        history.add(index, CustomGreetingHistoryData(view, type))

        Log.d(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") + historyIndex + CipherUtil2.decrypt("") + type
        )
    }

    /**
     * Throttled to one call per 500 ms, keyed on the layout id. It toggles the sticker dialog,
     * fills the dialog with the list, and adds a new StickerView showing list[0], so the list must
     * be non-empty. The dialog's listeners then act on this sticker through stickers.last().
     */
    private fun applyItemList(list: List<String>) {
        if (ClickThrottle2.isThrottled(500L, binding.layout.id)) return
        binding.stickerDialog.visibility = if (binding.stickerDialog.visibility == View.VISIBLE)
            View.GONE else View.VISIBLE
        binding.stickerDialog.setStickerList(list)

        val stickerView = StickerView(context)
            .withTitle(stickerTitle)
            .withPath(stickerPath)
            .withFormat(stickerFormat)
            .setStickerUrl(list[0])
        stickers.add(stickerView)
        binding.layout.addView(stickerView)
    }


    /**
     * Copies the saved image to a file and gets a count from viewModel. When the title is blank or
     * equals a fixed string, the title becomes a fixed prefix plus that count, for example the
     * prefix followed by 3. It then renders binding.layout separately, and in that callback
     * appends a CustomGreeting to the default list and stores the whole list. The record holds the
     * title, bgUrl, the layout file, the full image file, the current time and 1.
     */
    fun handleImageUri(imageUri: Uri) {
        val path = with(ImageSelectUtil) { imageUri.copyUriToFile(context) }
        val count = viewModel.incrementCount(CipherUtil2.decrypt(""), context)
        var titleText = binding.title.text.toString().trim()
        if (titleText == CipherUtil2.decrypt("") || titleText.isBlank()) {
            titleText = CipherUtil2.decrypt("") + count
        }

        val layout = binding.layout

        ImageUtils.saveViewToGallery(context, layout) { uri ->
            val layoutPath = with(ImageSelectUtil) { uri.copyUriToFile(context) }
            val greetings = viewModel.loadDefaultGreetings(
                context
            )

            greetings.add(
                GreetingCardType.CustomGreeting(
                    titleText,
                    bgUrl,
                    layoutPath,
                    path,
                    System.currentTimeMillis(),
                    1
                )
            )
            viewModel.storeGreetings(context, greetings)
        }

    }

    /**
     * Each tab gets the image from the second item of its entry and the label from the first item.
     * viewSetList needs at least as many entries as there are tabs.
     */
    private fun loadViewSets() {
        val viewSets = CustomGreetingDataProvider.viewSetList
        tabBindings.forEachIndexed { index, it ->
            ImageLoader2.with(context.applicationContext).load(viewSets[index].second)
                .into(it.iv)
            it.tv.text = viewSets[index].first
        }
        applyThemeColor()
    }

    /**
     * tabBindings is filled here, so loadViewSets must run after this method, as it does in
     * initView.
     */
    private fun initListeners() {
        tabBindings = mutableSetOf(
            binding.photo,
            binding.text,
            binding.character,
            binding.flower,
            binding.happiness,
            binding.border,
        )


        // 对话框按钮点击回调
        val titleDialogYesCallback: () -> Unit = GreetingDialogSaveAction(this)
        val titleDialogNoCallback: () -> Unit = GreetingDialogCancelAction(this)
        // Opens the confirmation dialog with the save and cancel actions built above.
        binding.back.setOnClickListener {
            CustomGreetingDialog(
                context,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                jsonData,
                titleDialogYesCallback,
                titleDialogNoCallback
            ).show()
        }
        // 上一步回调
        binding.lastTv.setOnClickListener {
            redo()
        }

        // 下一步回调
        binding.nextTv.setOnClickListener {
            undo()
        }

        // 选择背景图回调
        binding.selectBg.setOnClickListener {
            if (locked) return@setOnClickListener
            // Uses the photo tab's id as its throttle key, sharing that key with the photo tab.
            if (ClickThrottle2.isThrottled(1000L, binding.photo.root.id)) return@setOnClickListener
            val fragment = ImageSelectTemplateFragment()
            // The fragment is added into this view's id, which initView generates, so initView
            // must run first. Nothing happens when the context is not a FragmentActivity.
            fragment.callback = BackgroundPickedCallback(this, fragment)
            val bundle = Bundle().apply {
                putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }
            fragment.setArguments(bundle)
            val activity = context
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.beginTransaction().add(
                    id, fragment
                ).commitAllowingStateLoss()
            }

        }

        binding.photo.root.setOnClickListener {
            // The locked flag makes every sticker tab refuse with a toast while another sticker is
            // still being edited.
            if (locked) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
                return@setOnClickListener
            }
            locked = true
            if (ClickThrottle2.isThrottled(1000L, binding.photo.root.id)) return@setOnClickListener

            val fragment = ImageSelectTemplateFragment()
            fragment.callback = PhotoStickerAddCallback(this, fragment)
            val bundle = Bundle().apply {
                putString(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
            }
            fragment.setArguments(bundle)
            val activity = context
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.beginTransaction().add(
                    id, fragment
                ).commitAllowingStateLoss()
            }
        }

        binding.text.root.setOnClickListener {
            if (locked) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
                return@setOnClickListener
            }
            if (ClickThrottle2.isThrottled(1000L, binding.text.root.id)) return@setOnClickListener
            locked = true
            // locked stays true until this sticker reports onDelete or onComplete.
            val sticker = MovableTextStickerView(context)
                .withText(CipherUtil2.decrypt(""))
                .withStyle(CipherUtil2.decrypt(""))
            sticker.setListener(object : MovableTextStickerView.OnStickerListener {
                override fun onDelete(sticker: MovableTextStickerView) {
                    super.onDelete(sticker)
                    textStickers.remove(sticker)
                    locked = false
                    // Recording the removal lets redo re-attach the deleted sticker.
                    pushHistory(CustomGreetingType.TEXT_REMOVE, sticker)
                }

                override fun onComplete(sticker: MovableTextStickerView) {
                    super.onComplete(sticker)
                    locked = false
                }
            })
            binding.layout.addView(sticker)
            textStickers.add(sticker)
            // Recording the addition lets redo hide this sticker.
            pushHistory(CustomGreetingType.TEXT_ADD, sticker)

        }

        binding.character.root.setOnClickListener {
            if (locked) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
                return@setOnClickListener
            }
            applyItemList(CustomGreetingDataProvider.characterList)
        }

        binding.flower.root.setOnClickListener {
            if (locked) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
                return@setOnClickListener
            }
            applyItemList(CustomGreetingDataProvider.stickerList)
        }

        binding.happiness.root.setOnClickListener {
            if (locked) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
                return@setOnClickListener
            }
            applyItemList(CustomGreetingDataProvider.happinessList)
        }

        binding.border.root.setOnClickListener {
            if (locked) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 1000L)
                return@setOnClickListener
            }
            applyItemList(CustomGreetingDataProvider.borderList)
        }

        // Discards the sticker that applyItemList just added. stickers must be non-empty here,
        // because last() and removeLast() throw on an empty list.
        binding.stickerDialog.setOnCloseListener {
            binding.stickerDialog.visibility = View.GONE
            binding.stickerDialog.resetSelection()
            binding.layout.removeView(stickers.last())
            stickers.removeLast()
        }

        // Keeps the pending sticker, confirms it and records it so the step buttons can hide or
        // show it.
        binding.stickerDialog.setOnClickListener {
            binding.stickerDialog.visibility = View.GONE
            stickers.last().confirm()
            pushHistory(CustomGreetingType.STICKER, stickers.last())

        }

        binding.stickerDialog.setOnItemClickListener {
            // Tapping an item swaps the image of the pending sticker.
            stickers.last().setStickerUrl(it)
        }

        // 点击删除回调
        binding.delete.setOnClickListener {
            if (ClickThrottle2.isThrottled(500L, binding.delete.id)) return@setOnClickListener

            val yesCallback: () -> Unit = {

            }
            val noCallback: () -> Unit = {

            }
            CustomGreetingDialog(
                context,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                jsonData,
                yesCallback,
                noCallback
            ).show()
        }

        // 保存贺卡回调
        binding.downLoad.setOnClickListener {
            // The 1 s throttle stops a double tap from starting two saves.
            if (ClickThrottle2.isThrottled(1000L, binding.downLoad.id)) return@setOnClickListener
            saveWork()
        }
    }

    /**
     * The order matters: the id must exist before the fragments use it, and the listeners fill
     * tabBindings before loadViewSets reads it.
     */
    override fun initView() {
        id = generateViewId()
        initListeners()
        loadViewSets()
    }

    override fun onDestroyView() {

    }

    override fun onPauseView() {

    }

    override fun onResumeView() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current jsonData. Otherwise the data is replaced as a whole, but
        // unlike setMData the theme color is not applied again here.
        if (dataJson.isBlank()) return
        jsonData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    private fun applyThemeColor() {
        // Color.parseColor throws on a string it cannot parse, so themeColor must be a valid color
        // string. The dialog receives the raw string.
        binding.delete.setTextColor(Color.parseColor(jsonData.themeColor))
        binding.bg.setStrokeColor(Color.parseColor(jsonData.themeColor))
        binding.downLoad.setBackgroundColor(Color.parseColor(jsonData.themeColor))
        binding.stickerDialog.setMThemeColor(jsonData.themeColor)
    }

    /**
     * 接收 JsonView 展示模板数据
     */
    fun setMData(data: BaseJsonViewData) {
        // Replaces the data and recolors at once, so it can be called after initView.
        jsonData = data
        applyThemeColor()
    }

    /**
     * 设置来源标识
     * @param workType: Int
     */
    fun setMWorkType(workType: Int) {
        this.workType = workType
    }

    /**
     * 设置自定义卡片数据
     * @param data: GreetingCardType.CustomGreeting
     */
    fun setCustomData(data: GreetingCardType.CustomGreeting?) {
        // workType is read below, so setMWorkType must be called first. A null argument clears
        // only customGreeting and leaves bgUrl, the title and the images as they are.
        customGreeting = data
        if (data != null) {
            bgUrl = data.bgUrl
            binding.title.setText(data.title)
            ImageLoader2.with(context.applicationContext).load(bgUrl)
                .into(binding.selectBg)
            ImageLoader2.with(context.applicationContext).load(data.stickerUrl)
                .into(binding.stickerBg)

            // stickerIndex is the card's position in the list chosen by workType: 0 uses the saved
            // greetings and 2 uses the defaults. indexOf returns -1 when no equal card is found.
            // Any other workType leaves stickerIndex unchanged.
            when (workType) {
                0 -> {
                    stickerIndex = viewModel.loadGreetings(context).indexOf(customGreeting)
                }

                2 -> {
                    stickerIndex = viewModel.loadDefaultGreetings(context).indexOf(customGreeting)
                }
            }
        }
    }


}
