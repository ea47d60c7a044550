/*
 * Provides a canvas editor: the user picks a background image, then places stickers, text items
 * and a drawn signature as draggable overlays inside binding.container, and picks a border image
 * shown in binding.strokeIcon. Each placed element is recorded as an ElementConfig on
 * operationStack and tied to its overlay view through viewConfigMap. Undo and redo move configs
 * between operationStack and undoStack, removing views or rebuilding them from a config.
 * DragTouchListener moves overlays and rewrites their stack entries, while selectView and
 * clearSelection toggle a frame and a delete button. Saving renders the container to a JPEG and
 * stores both stacks, plus the background and border URLs, in the list kept by
 * CreateHappyViewModel.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.tool.R
import com.torrerix.tool.adapter.CreateHappyDIYAdapter
import com.torrerix.tool.adapter.TipDialog
import com.torrerix.tool.data.CreateHappyDIYData
import com.torrerix.tool.data.CreateHappyViewData
import com.torrerix.tool.data.ElementConfig
import com.torrerix.tool.data.MachineImgData
import com.torrerix.tool.databinding.ToolActivityCreateHappyDiyBinding
import com.torrerix.tool.view.MoneyRecordDateAdapter
import com.torrerix.tool.viewmodel.CreateHappyViewModel

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Stack

import kotlin.math.abs

import unnamed.CipherUtil2
import unnamed.BitmapBase64Codec
import unnamed.ImageOptions2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2
import unnamed.TipData

class CreateHappyDIYActivity : BaseActivity<ToolActivityCreateHappyDiyBinding>() {

    /**
     * Shows the subset of machineImgList chosen by the type list; clicks on its items add elements
     * only once a background exists.
     */
    private val diyAdapter = CreateHappyDIYAdapter()
    /**
     * Filled from a JSON extra in onViewInflate before initView filters it; stays empty when the
     * extra is blank, so every filtered list is then empty too.
     */
    private var machineImgList: List<MachineImgData> = ArrayList()
    /**
     * Path of the chosen background, either from the selection broadcast or restored in edit mode;
     * it is copied into the saved CreateHappyDIYData.
     */
    private var bgImgUrl = ""
    /**
     * Gate for editing: until it is true, element clicks in diyAdapter are ignored and save only
     * shows a toast.
     */
    private var isBackgroundSet = false
    /**
     * Ordered record of the elements on the canvas, border changes included, oldest first. It is a
     * var because edit mode replaces it with the stored stack, so later pushes mutate that loaded
     * object.
     */
    private var operationStack = Stack<ElementConfig>()
    /**
     * Holds configs popped by undo for redo. Every add path clears it, so redo only replays what
     * was undone since the last new element.
     */
    private var undoStack = Stack<ElementConfig>()
    /**
     * Signature panel; it is assigned at the end of initView, and the click handlers set up later
     * in initClick toggle it.
     */
    private lateinit var panelLayout: RoundConstraintLayout
    /**
     * Created in initView; initClick registers its item listener, so initView must run first or
     * the lateinit access throws.
     */
    private lateinit var moneyRecordAdapter: MoneyRecordDateAdapter
    /**
     * Stroke color of the frame that selectView draws around the selected overlay.
     */
    private val borderColor = Color.parseColor(CipherUtil2.decrypt(""))
    /**
     * Set to 2dp in onViewInflate; it is 0 until then.
     */
    private var borderWidth: Int = 0 // 边框厚度
    /**
     * Border image currently shown in strokeIcon; null means none, and save stores "" in that
     * case.
     */
    private var currentBorderUrl: String? = null
    /**
     * Maps each overlay FrameLayout to the config that describes it. Undo finds a view by
     * comparing configs with ==, and dragging replaces the value with an updated copy. Border
     * configs are never put here.
     */
    private val viewConfigMap = HashMap<View, ElementConfig>()
    /**
     * The selected overlay and its config; at most one overlay is selected, because selectView
     * clears the previous one first.
     */
    private var selectedView: Pair<View, ElementConfig>? = null
    /**
     * Shared with DragTouchListener: it is true while a drag is in progress, so the click
     * listeners can ignore the tap that ends a drag.
     */
    private var isDragging = false
    private var touchSlop = 0
    /**
     * Joins the previous and the new border URL in a border config's data, so undo and redo can
     * each read their side back.
     */
    private val dataSeparator = CipherUtil2.decrypt("")

    /**
     * Used only for loadDiyItems and saveDiyItems, both with this activity as context.
     */
    private val viewModel = CreateHappyViewModel()

    /**
     * Read from an intent extra in onViewInflate; it supplies the theme color for the tip dialog,
     * the screen background and the data for MoneyRecordDateAdapter.
     */
    private lateinit var viewData: CreateHappyViewData
    private val imageSelectAction = CipherUtil2.decrypt("")
    private val imagePathKey = CipherUtil2.decrypt("")

    // 广播接收器处理图片选择结果
    private val imageSelectReceiver = object : BroadcastReceiver() {
        // Ignores broadcasts with any other action and broadcasts whose path extra is missing.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == imageSelectAction) {
                val imagePath = intent.getStringExtra(imagePathKey)
                imagePath?.let { setBackgroundImage(it) }
            }
        }
    }

    /**
     * Records the path, loads it into imageBackground and hides the add button. Setting
     * isBackgroundSet here is what unlocks element adding and saving.
     */
    private fun setBackgroundImage(imagePath: String) {
        isBackgroundSet = true
        this.bgImgUrl = imagePath
        ImageLoader2.with(this).load(imagePath).into(binding.imageBackground)
        binding.addButton.visibility = View.INVISIBLE
    }

    /**
     * 0 creates a new entry and 1 edits the stored entry at editIndex. With any other value, save
     * writes the loaded list back unchanged.
     */
    private var editMode = 0
    private var editIndex = 0

    override fun inflateBinding(): ToolActivityCreateHappyDiyBinding {
        return ToolActivityCreateHappyDiyBinding.inflate(layoutInflater)
    }

    /**
     * Pairs with the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(imageSelectReceiver)
    }

    /**
     * Reads the extras first, because initView filters machineImgList and, in edit mode, depends
     * on editMode. initView must come before initClick, which uses panelLayout and
     * moneyRecordAdapter that initView assigns.
     */
    override fun onViewInflate() {

        borderWidth = dpToPx(2)
        // The cast throws if the extra is missing or holds another type.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as CreateHappyViewData
        editMode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        val machineImgDateListString: String =
            intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        // A blank or missing extra skips parsing and leaves the empty default list.
        if (machineImgDateListString.isNotBlank()) {
            machineImgList = Gson().fromJson(
                machineImgDateListString,
                object : TypeToken<List<MachineImgData>>() {}.type
            )
        }
        initView()
        initData()
        initClick()
    }

    @SuppressLint("WrongConstant")
    private fun initClick() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // Toggles the type list open or closed.
        binding.typeText.setOnClickListener {
            if (binding.reContainer.visibility != View.VISIBLE) {
                binding.reContainer.visibility = View.VISIBLE
            } else {
                binding.reContainer.visibility = View.INVISIBLE
            }
        }
        // Each of the four labels in moneyRecordAdapter configures the bottom area. Three of them
        // filter machineImgList by a type and show the recycler; the fourth hides the recycler and
        // shows the signature panel. In every case the label text is updated, the type list closes
        // and any selection is cleared.
        moneyRecordAdapter.setOnItemClickListener { adapter, _, position ->
            val type = adapter.getItem(position)!! as String
            when (type) {
                CipherUtil2.decrypt("") -> {
                    // Six columns per row; the same grid is used by the other grid branches and by
                    // the signature confirm and cancel handlers.
                    binding.recycler.layoutManager = GridLayoutManager(this, 6)
                    diyAdapter.setList(machineImgList.filter { it.type == CipherUtil2.decrypt("") })
                    binding.recycler.visibility = View.VISIBLE
                    panelLayout.visibility = View.GONE
                }

                CipherUtil2.decrypt("") -> {
                    binding.recycler.visibility = View.GONE
                    panelLayout.visibility = View.VISIBLE
                }

                CipherUtil2.decrypt("") -> {
                    binding.recycler.layoutManager = GridLayoutManager(this, 6)
                    diyAdapter.setList(machineImgList.filter { it.type == CipherUtil2.decrypt("") })
                    binding.recycler.visibility = View.VISIBLE
                    panelLayout.visibility = View.GONE
                }

                CipherUtil2.decrypt("") -> {
                    // This type is shown as a single-column list instead of the six-column grid.
                    binding.recycler.layoutManager =
                        LinearLayoutManager(this)
                    diyAdapter.setList(machineImgList.filter { it.type == CipherUtil2.decrypt("") })
                    binding.recycler.visibility = View.VISIBLE
                    panelLayout.visibility = View.GONE
                }

            }
            binding.typeText.text = type
            binding.reContainer.visibility = View.INVISIBLE
            clearSelection()
        }

        // Dispatches on item.type to the sticker, border or text add path; the text path uses
        // item.url as the text to show. Items of any other type, and any click before a background
        // is set, do nothing.
        diyAdapter.setOnItemClickListener { adapter, _, position ->
            if (isBackgroundSet) {
                val item = adapter.getItem(position) as MachineImgData
                when (item.type) {
                    CipherUtil2.decrypt("") -> addStickerToContainer(item)
                    CipherUtil2.decrypt("") -> addBorderElement(item.url)
                    CipherUtil2.decrypt("") -> addTextToContainer(item.url)
                }
            }
        }
        // After permission is granted this only starts ImageSelectProxyActivity and reads no
        // result from it. The background is set only when imageSelectReceiver gets its broadcast.
        binding.imageBackground.setOnClickListener {
            PermissionHelper2.requestPermission(
                this,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""), object : PermissionHelper2.Callback {
                    override fun onGranted() {
                        startActivity(Intent(this@CreateHappyDIYActivity, ImageSelectProxyActivity::class.java))
                    }

                    // Denial leaves the screen unchanged.
                    override fun onDenied() {
                    }

                    override fun onForeverDenied() {
                    }
                }
            )
        }

        // A null bitmap adds nothing, but the panel still closes and the recycler returns to the
        // grid list with its label.
        binding.confirmSignatureButton.setOnClickListener {
            // The bitmap is taken before clearSignature below, which wipes the drawing.
            val bitmap = binding.signatureView.getSignatureBitmap()
            bitmap?.let { addSignatureToContainer(it) }
            panelLayout.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            binding.signatureView.clearSignature()
            binding.typeText.text = CipherUtil2.decrypt("")
            diyAdapter.setList(machineImgList.filter { it.type == CipherUtil2.decrypt("") })
            binding.recycler.layoutManager = GridLayoutManager(this, 6)
        }

        // Discards the drawing and restores the same grid list as the confirm path, without adding
        // an element.
        binding.cancelSignatureButton.setOnClickListener {
            binding.signatureView.clearSignature()
            panelLayout.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
            binding.typeText.text = CipherUtil2.decrypt("")
            diyAdapter.setList(machineImgList.filter { it.type == CipherUtil2.decrypt("") })
            binding.recycler.layoutManager = GridLayoutManager(this, 6)
        }

        // Undo pops the newest config onto undoStack and removes its view if one is mapped. Border
        // configs have no view, so only the icon changes: data "A" + separator + "B" restores URL
        // A. When there was no earlier border, the first part is blank, so currentBorderUrl
        // becomes null and the icon is cleared.
        binding.lastButton.setOnClickListener {
            if (operationStack.isNotEmpty()) {
                val config = operationStack.pop()
                undoStack.push(config)
                // The search compares configs with ==, and the first matching entry wins.
                viewConfigMap.entries.find { it.value == config }?.key?.let { view ->
                    binding.container.removeView(view)
                    viewConfigMap.remove(view)
                    if (selectedView?.first == view) {
                        clearSelection()
                    }
                }

                if (config.type == CipherUtil2.decrypt("")) {
                    // 拆分原数据
                    val parts = config.data.split(dataSeparator)
                    // 更新 currentBorderUrl 为倒数第二条的 url
                    currentBorderUrl = parts.getOrNull(0)?.takeIf { it.isNotBlank() }


                    Log.d(
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + currentBorderUrl
                    )

                    // 显示对应的 URL
                    when {
                        currentBorderUrl.isNullOrBlank() -> { //加载空图，清除之前图片
                            binding.strokeIcon.setImageDrawable(null);
                        }
                        else -> {
                            ImageLoader2.with(this).load(currentBorderUrl).into(binding.strokeIcon)
                        }
                    }

                }

            }
        }

        // Redo pushes the config back onto operationStack itself, because the rebuild methods only
        // create the view and map it. For a border config the second part of the data, the URL
        // chosen at that step, is shown again.
        binding.nextButton.setOnClickListener {
            if (undoStack.isNotEmpty()) {
                val config = undoStack.pop()
                operationStack.push(config)
                when (config.type) {
                    CipherUtil2.decrypt("") -> rebuildTextView(config)
                    CipherUtil2.decrypt("") -> rebuildSignatureView(config)
                    CipherUtil2.decrypt("") -> rebuildStickerView(config)
                    CipherUtil2.decrypt("") -> {
                        // 拆分原数据
                        val parts = config.data.split(dataSeparator)
                        // If the data has no separator there is no index 1, so the URL becomes
                        // null and the icon is cleared.
                        currentBorderUrl = parts.getOrNull(1)?.takeIf { it.isNotBlank() }

                        Log.d(
                            CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("") + currentBorderUrl
                        )

                        // 显示对应的 URL
                        when {
                            currentBorderUrl.isNullOrBlank() -> { //加载空图，清除之前图片
                                binding.strokeIcon.setImageDrawable(null);
                            }
                            else -> {
                                ImageLoader2.with(this).load(currentBorderUrl)
                                    .into(binding.strokeIcon)
                            }
                        }


                    }
                }
            }
        }

        // A tap on the empty canvas deselects; the isDragging check skips taps that end a drag.
        binding.container.setOnClickListener {
            if (!isDragging) {
                clearSelection()
            }
        }

        // Without a background this only shows a toast. Otherwise it renders the container, writes
        // the JPEG, wraps both stacks with the URLs and the image path, and saves the updated
        // list. The dialog's callback then closes the screen.
        binding.saveButton.setOnClickListener {
            if (isBackgroundSet) {
                val tipDialogData =
                    TipData(0, viewData.themeColor, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                val bitmap = captureView(binding.container)
                // Returns "" when writing fails, and the entry is still saved with that empty
                // path.
                val imagePath = saveBitmapToFile(bitmap = bitmap)
                // The live stack objects are handed over as they are, so the saved entry holds the
                // current undo and redo state.
                val createHappyDIYData = CreateHappyDIYData(
                    operationStack,
                    undoStack,
                    bgImgUrl,
                    currentBorderUrl ?: "",
                    imagePath
                )
                // New entries go to index 0, so the list stays newest first; edit mode overwrites
                // the entry it was opened from.
                val diyEditDataList = viewModel.loadDiyItems(this).toMutableList()
                if (editMode == 0) {
                    diyEditDataList.add(0, createHappyDIYData)
                } else if (editMode == 1) {
                    diyEditDataList[editIndex] = createHappyDIYData
                }
                viewModel.saveDiyItems(this, diyEditDataList)
                TipDialog(this, tipDialogData) {
                    finish()
                }.show()
            } else {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600)
            }
        }
    }


    private fun initView() {
        // Registered before anything else, so a selection result can arrive at any point while the
        // screen lives; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(imageSelectReceiver, IntentFilter(imageSelectAction))
        touchSlop = ViewConfiguration.get(this).scaledTouchSlop
        // Edit mode restores the stored entry: it adopts both stacks, reloads the background and
        // border images, and rebuilds every overlay from operationStack. It also sets
        // isBackgroundSet, so elements can be added straight away.
        if (editMode == 0) {
            editIndex = 0
        } else if (editMode == 1) {
            editIndex = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
            isBackgroundSet = true
            val createHappyDiyDataList = viewModel.loadDiyItems(this)
            // Throws if editIndex is beyond the stored list.
            val createHappyDiyData = createHappyDiyDataList[editIndex]
            operationStack = createHappyDiyData.operationStack
            undoStack = createHappyDiyData.undoStack
            bgImgUrl = createHappyDiyData.bgImgUrl
            currentBorderUrl = createHappyDiyData.currentBorderUrl

            ImageLoader2.with(this).load(bgImgUrl).into(binding.imageBackground)
            binding.addButton.visibility = View.INVISIBLE
            binding.imageBackground.visibility = View.VISIBLE
            // A null border URL leaves the icon empty.
            currentBorderUrl?.let { url ->
                ImageLoader2.with(this).load(url).into(binding.strokeIcon)
            }
            // Border configs on the stack are skipped by rebuildAllViews; the border has already
            // been shown from currentBorderUrl just above.
            rebuildAllViews()
        }

        // The four labels set below are the ones the type listener in initClick compares against.
        moneyRecordAdapter = MoneyRecordDateAdapter(viewData)
        binding.typeRecycler.setLayoutManager(
            LinearLayoutManager(
                this
            )
        )
        binding.typeRecycler.setAdapter(moneyRecordAdapter)
        moneyRecordAdapter.setNewData(
            mutableListOf(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            )
        )
        // The screen opens on the six-column grid of one type, before any label is tapped.
        binding.recycler.layoutManager = GridLayoutManager(this, 6)
        binding.recycler.adapter = diyAdapter
        diyAdapter.setList(machineImgList.filter { it.type == CipherUtil2.decrypt("") })
        // 获取外层布局
        panelLayout = binding.signatureContainer

    }

    /**
     * Loads the screen background from viewData and the icons for the undo and redo buttons; no
     * editor state changes here.
     */
    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(CipherUtil2.decrypt(""))
            .into(binding.lastButton)
        ImageLoader2.with(this).load(CipherUtil2.decrypt(""))
            .into(binding.nextButton)
    }

    /**
     * Wraps an 80dp image in a draggable FrameLayout with a hidden delete button and places it
     * near the middle of the container. When the image loads, the view is resized to keep the
     * aspect ratio and centered again. The config is pushed at once, and redo history is dropped.
     */
    private fun addStickerToContainer(machineImgData: MachineImgData) {
        val frameLayout = FrameLayout(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = binding.container.id
                topToTop = binding.container.id
                // Offsetting by 40dp, half of the 80dp default box, puts the box in the middle of
                // the container.
                leftMargin = binding.container.width / 2 - dpToPx(40)
                topMargin = binding.container.height / 2 - dpToPx(40)
            }
            setPadding(dpToPx(2), dpToPx(2), dpToPx(22), dpToPx(22))
            // Unselected overlays have no frame; selectView sets one and clearSelection removes it
            // again.
            background=null
            // 设置拖拽和选中逻辑
            setOnTouchListener(DragTouchListener())
        }

        val imageView = ImageView(this).apply {
            val defaultSize = dpToPx(80) // 默认尺寸
            layoutParams = FrameLayout.LayoutParams(defaultSize, defaultSize).apply {
                gravity = Gravity.CENTER
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
            ImageLoader2.with(this@CreateHappyDIYActivity).load(machineImgData.url)
                .apply(ImageOptions2.defaultOptions())
                .listener(object : unnamed.RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        this@apply.setImageDrawable(resource)
                        val intrinsicWidth = resource.intrinsicWidth
                        val intrinsicHeight = resource.intrinsicHeight

                        // Example: a 400x200 drawable gives a ratio of 2. With an 80dp box of
                        // 240px, width is 240 and height is 240 / 2 = 120. A portrait 200x400
                        // gives a ratio of 0.5, so height is 240 and width is 120.
                        val aspectRatio = intrinsicWidth.toFloat() / intrinsicHeight
                        val newWidth: Int
                        val newHeight: Int

                        if (intrinsicWidth > intrinsicHeight) {
                            // 横向图片
                            newWidth = defaultSize
                            newHeight = (defaultSize / aspectRatio).toInt()
                        } else {
                            // 纵向或正方形图片
                            newHeight = defaultSize
                            newWidth = (defaultSize * aspectRatio).toInt()
                        }
                        // 更新 ImageView 的 LayoutParams
                        val layoutParams = this@apply.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = newWidth
                        layoutParams.height = newHeight
                        this@apply.layoutParams = layoutParams
                        // 更新 FrameLayout 的 LayoutParams
                        val frameLayoutParams = frameLayout.layoutParams as ConstraintLayout.LayoutParams
                        // Centers the resized image: with a container 1080 wide and a new width of
                        // 240, leftMargin = 540 - 120 = 420.
                        frameLayoutParams.leftMargin = binding.container.width / 2 - newWidth / 2
                        frameLayoutParams.topMargin = binding.container.height / 2 - newHeight / 2
                        frameLayout.layoutParams = frameLayoutParams
                        return false
                    }

                    // On failure the image keeps the 80dp square, and the margins set at creation
                    // stay.
                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 加载失败时，设置默认尺寸
                        val layoutParams = this@apply.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = defaultSize
                        layoutParams.height = defaultSize
                        this@apply.layoutParams = layoutParams
                        return false
                    }
                })
                .into(this)
        }

        // Deleting removes the view and its mapped config from operationStack; undoStack is left
        // as it is.
        val deleteButton = createDeleteButton(frameLayout.id) {
            binding.container.removeView(frameLayout)
            viewConfigMap[frameLayout]?.let {
                operationStack.remove(it)
                viewConfigMap.remove(frameLayout)
            }
            if (selectedView?.first == frameLayout) {
                clearSelection()
            }
        }

        // The image is added before the delete button, so the button is the last child;
        // clearSelection and DragTouchListener both find it at that position.
        frameLayout.addView(imageView)
        frameLayout.addView(deleteButton)
        binding.container.addView(frameLayout)

        // A fresh config from the current margins goes to selectView. It is only recorded if the
        // frame is not mapped yet; otherwise the map keeps its own entry.
        frameLayout.setOnClickListener {
            if (!isDragging) {
                val config = ElementConfig(
                    CipherUtil2.decrypt(""),
                    frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).leftMargin },
                    frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).topMargin },
                    machineImgData.url
                )
                selectView(frameLayout, deleteButton, config)
                if (!viewConfigMap.containsKey(frameLayout)) {
                    operationStack.push(config)
                    viewConfigMap[frameLayout] = config
                    undoStack.clear()
                }
            }
        }

        // 添加到配置映射
        if (!viewConfigMap.containsKey(frameLayout)) {
            // Records the element as soon as it is added, with the margins set at creation.
            val config = ElementConfig(
                CipherUtil2.decrypt(""),
                frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).leftMargin },
                frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).topMargin },
                machineImgData.url
            )
            operationStack.push(config)
            viewConfigMap[frameLayout] = config
            undoStack.clear()
        }
    }

    /**
     * Recreates a sticker from a stored config at its saved margins, inside a fixed 80dp square
     * without aspect resizing. It only maps the view; the callers redo and rebuildAllViews manage
     * operationStack.
     */
    private fun rebuildStickerView(config: ElementConfig) {
        val frameLayout = FrameLayout(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = binding.container.id
                topToTop = binding.container.id
                leftMargin = config.leftMargin
                topMargin = config.topMargin
            }
            background=null
            setPadding(dpToPx(2), dpToPx(2), dpToPx(22), dpToPx(22))
            setOnTouchListener(DragTouchListener())
        }

        val imageView = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(dpToPx(80), dpToPx(80)).apply {
                gravity = Gravity.CENTER
            }
            scaleType = ImageView.ScaleType.FIT_CENTER

            // 从配置中加载图片
            val imageUrl = config.data
            ImageLoader2.with(this@CreateHappyDIYActivity).load(imageUrl)
                .apply(ImageOptions2.defaultOptions())
                .listener(object : unnamed.RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 保持配置中记录的位置
                        val frameLayoutParams = frameLayout.layoutParams as ConstraintLayout.LayoutParams
                        // Margins are reapplied from the config once the image is ready, so
                        // loading never moves a restored sticker.
                        frameLayoutParams.leftMargin = config.leftMargin
                        frameLayoutParams.topMargin = config.topMargin
                        frameLayout.layoutParams = frameLayoutParams
                        return false
                    }

                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(this)
        }

        val deleteButton = createDeleteButton(frameLayout.id) {
            binding.container.removeView(frameLayout)
            // Removes this config object from the stack by equality; unlike the add paths, it does
            // not look up the map.
            operationStack.remove(config)
            viewConfigMap.remove(frameLayout)
            if (selectedView?.first == frameLayout) {
                clearSelection()
            }
        }

        frameLayout.addView(imageView)
        frameLayout.addView(deleteButton)
        binding.container.addView(frameLayout)

        frameLayout.setOnClickListener {
            if (!isDragging) {
                selectView(frameLayout, deleteButton, config)
            }
        }

        viewConfigMap[frameLayout] = config
    }


    /**
     * Centers the signature bitmap in the container using its pixel size: for a 1080x1500
     * container and a 600x300 bitmap, leftMargin = 240 and topMargin = 600. The bitmap is stored
     * as Base64, so rebuildSignatureView can restore it after a save.
     */
    private fun addSignatureToContainer(bitmap: Bitmap) {
        // 创建 FrameLayout 容器
        val frameLayout = FrameLayout(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = binding.container.id
                topToTop = binding.container.id
                leftMargin = (binding.container.width - bitmap.width) / 2
                topMargin = (binding.container.height - bitmap.height) / 2
            }
            background=null
            setPadding(dpToPx(2), dpToPx(2), dpToPx(22), dpToPx(22))
            setOnTouchListener(DragTouchListener())
        }

        // 创建 ImageView 显示签名图片
        val imageView = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(bitmap)
        }

        val deleteButton = createDeleteButton(frameLayout.id) {
            binding.container.removeView(frameLayout)
            viewConfigMap[frameLayout]?.let {
                operationStack.remove(it)
                viewConfigMap.remove(frameLayout)
            }
            if (selectedView?.first == frameLayout) {
                clearSelection()
            }
        }

        frameLayout.addView(imageView)
        frameLayout.addView(deleteButton)
        binding.container.addView(frameLayout)

        // Encoded once and shared by both config builds below.
        val base64 = BitmapBase64Codec.encodeBitmapToBase64(bitmap)

        frameLayout.setOnClickListener {
            if (!isDragging) {
                val config = ElementConfig(
                    CipherUtil2.decrypt(""),
                    frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).leftMargin },
                    frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).topMargin },
                    base64
                )
                selectView(frameLayout, deleteButton, config)
                if (!viewConfigMap.containsKey(frameLayout)) {
                    operationStack.push(config)
                    viewConfigMap[frameLayout] = config
                    undoStack.clear()
                }
            }
        }

        // 添加到配置映射
        if (!viewConfigMap.containsKey(frameLayout)) {
            val config = ElementConfig(
                CipherUtil2.decrypt(""),
                frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).leftMargin },
                frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).topMargin },
                base64
            )
            operationStack.push(config)
            viewConfigMap[frameLayout] = config
            undoStack.clear()
        }
    }

    /**
     * Adds a text overlay. Its initial margins offset the container center by 60dp and 20dp, and
     * the text itself is stored as the config data.
     */
    private fun addTextToContainer(text: String) {
        val frameLayout = FrameLayout(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = binding.container.id
                topToTop = binding.container.id
                leftMargin = binding.container.width / 2 - dpToPx(60)
                topMargin = binding.container.height / 2 - dpToPx(20)
            }
            background=null
            setPadding(dpToPx(2), dpToPx(2), dpToPx(22), dpToPx(22))
            setOnTouchListener(DragTouchListener())
        }

        val textView = TextView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                // The inner margins give the text room inside the frame, apart from the frame's
                // own padding.
                setMargins(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
            }
            this.text = text
            textSize = 16f
            setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }

        val deleteButton = createDeleteButton(frameLayout.id) {
            binding.container.removeView(frameLayout)
            viewConfigMap[frameLayout]?.let {
                operationStack.remove(it)
                viewConfigMap.remove(frameLayout)
            }
            if (selectedView?.first == frameLayout) {
                clearSelection()
            }
        }

        frameLayout.addView(textView)
        frameLayout.addView(deleteButton)
        binding.container.addView(frameLayout)

        frameLayout.setOnClickListener {
            if (!isDragging) {
                val config = ElementConfig(
                    CipherUtil2.decrypt(""),
                    frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).leftMargin },
                    frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).topMargin },
                    text
                )
                selectView(frameLayout, deleteButton, config)
                if (!viewConfigMap.containsKey(frameLayout)) {
                    operationStack.push(config)
                    viewConfigMap[frameLayout] = config
                    undoStack.clear()
                }
            }
        }

        // 添加到配置映射
        if (!viewConfigMap.containsKey(frameLayout)) {
            val config = ElementConfig(
                CipherUtil2.decrypt(""),
                frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).leftMargin },
                frameLayout.layoutParams.let { (it as ConstraintLayout.LayoutParams).topMargin },
                text
            )
            operationStack.push(config)
            viewConfigMap[frameLayout] = config
            undoStack.clear()
        }
    }

    /**
     * A border has no overlay view; only strokeIcon changes. The config stores previous +
     * separator + new, so with no earlier border the data starts with the separator. Its margins
     * are 0 because no position applies.
     */
    private fun addBorderElement(url: String) {
        val prev = currentBorderUrl
        val newData = (prev ?: "") + dataSeparator + url

        // 记录新的操作配置
        val config = ElementConfig(CipherUtil2.decrypt(""), 0, 0, newData)
        // Pushed onto operationStack but not into viewConfigMap, which is why undo finds no view
        // for it.
        operationStack.push(config)

        // 更新当前 URL
        currentBorderUrl = url

        Log.d(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") + prev + CipherUtil2.decrypt("") + url + CipherUtil2.decrypt("") + newData
        )
        ImageLoader2.with(this).load(url).into(binding.strokeIcon)

        // 清除 undo 栈
        undoStack.clear()
    }


    /**
     * Mirrors addTextToContainer but takes text and margins from the config and only maps the
     * view, leaving the stack to the caller.
     */
    private fun rebuildTextView(config: ElementConfig) {
        val frameLayout = FrameLayout(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = binding.container.id
                topToTop = binding.container.id
                leftMargin = config.leftMargin
                topMargin = config.topMargin
            }
            background=null
            setPadding(dpToPx(2), dpToPx(2), dpToPx(22), dpToPx(22))
            setOnTouchListener(DragTouchListener())
        }

        val textView = TextView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                setMargins(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
            }
            text = config.data
            textSize = 16f
            setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }

        val deleteButton = createDeleteButton(frameLayout.id) {
            binding.container.removeView(frameLayout)
            operationStack.remove(config)
            viewConfigMap.remove(frameLayout)
            if (selectedView?.first == frameLayout) {
                clearSelection()
            }
        }

        frameLayout.addView(textView)
        frameLayout.addView(deleteButton)
        binding.container.addView(frameLayout)

        frameLayout.setOnClickListener {
            if (!isDragging) {
                selectView(frameLayout, deleteButton, config)
            }
        }

        viewConfigMap[frameLayout] = config
    }

    /**
     * Decodes the Base64 data back into a bitmap and places it at the stored margins; like the
     * other rebuilds, it only maps the view.
     */
    private fun rebuildSignatureView(config: ElementConfig) {
        val frameLayout = FrameLayout(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = binding.container.id
                topToTop = binding.container.id
                leftMargin = config.leftMargin
                topMargin = config.topMargin
            }
            background=null
            setPadding(dpToPx(2), dpToPx(2), dpToPx(22), dpToPx(22))
            setOnTouchListener(DragTouchListener())
        }

        val base64 = config.data
        val bitmap = BitmapBase64Codec.decodeBase64ToBitmap(base64)

        val imageView = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(bitmap) // 加载 Base64 图片
        }

        val deleteButton = createDeleteButton(frameLayout.id) {
            binding.container.removeView(frameLayout)
            operationStack.remove(config)
            viewConfigMap.remove(frameLayout)
            if (selectedView?.first == frameLayout) {
                clearSelection()
            }
        }

        frameLayout.addView(imageView)
        frameLayout.addView(deleteButton)
        binding.container.addView(frameLayout)

        frameLayout.setOnClickListener {
            if (!isDragging) {
                selectView(frameLayout, deleteButton, config)
            }
        }

        viewConfigMap[frameLayout] = config
    }


    /**
     * Builds a 16dp white circular button with the delete icon. It starts invisible and is shown
     * by selectView for the selected overlay only.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createDeleteButton(frameLayoutId: Int, onClickAction: () -> Unit): ImageView {
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL // 圆形
            setColor(Color.WHITE) // 背景色
            setSize(dpToPx(16), dpToPx(16))
        }
        return ImageView(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                dpToPx(16), dpToPx(16)
            ).apply {
                topToTop = frameLayoutId
                endToEnd = frameLayoutId
            }
            setImageResource(R.mipmap.ic_spring_meal_delete) // 设置删除图标
            scaleType = ImageView.ScaleType.FIT_CENTER
            background = backgroundDrawable
            visibility = View.INVISIBLE
            setOnClickListener { onClickAction() }
        }
    }

    /**
     * Deselects the previous overlay first, then shows this overlay's delete button and a rounded
     * stroke frame. bringToFront moves the view to the end of the container's children, so it
     * stays drawn above the others after deselection.
     */
    private fun selectView(container: View, deleteButton: ImageView, config: ElementConfig) {
        clearSelection() // 取消之前的选中状态
        selectedView = container to config

        val frameLayout = container as FrameLayout

        // 显示删除按钮
        deleteButton.visibility = View.VISIBLE

        // 设置矩形边框
        val border = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(borderWidth, borderColor) // 设置边框宽度和颜色
            cornerRadius = dpToPx(8).toFloat() // 圆角
        }

        frameLayout.background = border
        frameLayout.bringToFront() // 将操作视图提到最顶层
    }

    /**
     * Relies on the delete button being the last child of the frame; it hides it, removes the
     * frame's stroke and forgets the selection.
     */
    private fun clearSelection() {
        selectedView?.first?.let {
            val frameLayout = it as FrameLayout
            // 隐藏删除按钮
            if (frameLayout.childCount > 0) {
                val deleteButton = frameLayout.getChildAt(frameLayout.childCount - 1) as ImageView
                deleteButton.visibility = View.INVISIBLE
            }

            // 取消边框
            frameLayout.background = null
            selectedView = null
        }
    }

    /**
     * Each overlay gets its own instance, so the start point and margins belong to a single
     * gesture on a single view.
     */
    inner class DragTouchListener : View.OnTouchListener {
        private var startX = 0f
        private var startY = 0f
        private var startLeftMargin = 0
        private var startTopMargin = 0
        private var dragStarted = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val layoutParams = v.layoutParams as ConstraintLayout.LayoutParams

            when (event.action) {
                // Stores the raw screen point and the current margins and dims the view. Returning
                // true keeps the MOVE and UP events coming to this listener.
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX
                    startY = event.rawY
                    startLeftMargin = layoutParams.leftMargin
                    startTopMargin = layoutParams.topMargin
                    v.alpha = 0.8f
                    dragStarted = false
                    isDragging = false
                    return true
                }

                // Until the finger moves more than touchSlop on either axis, MOVE returns false
                // and nothing moves. Once a drag starts, the view is selected and follows the
                // finger.
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - startX
                    val dy = event.rawY - startY

                    // 判定是否开始拖拽
                    if (!dragStarted) {
                        if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                            dragStarted = true
                            isDragging = true
                            // 在拖拽开始时选中该视图
                            viewConfigMap[v]?.let { config ->
                                val frameLayout = v as? ViewGroup
                                frameLayout?.let {
                                    // 假设 deleteButton 是 frameLayout 的最后一个子 View
                                    if (it.childCount > 0) {
                                        val deleteButton =
                                            it.getChildAt(it.childCount - 1) as ImageView
                                        selectView(v, deleteButton, config)
                                    }
                                }
                            }
                        } else {
                            return false
                        }
                    }

                    // Offsets are measured from the point recorded on ACTION_DOWN, not from the
                    // previous MOVE, so rounding errors do not build up.
                    val newLeft = startLeftMargin + dx
                    val newTop = startTopMargin + dy
                    val maxLeft = binding.container.width - v.width
                    val maxTop = binding.container.height - v.height

                    // Clamps to [0, container size - view size]. Example: a container 1080 wide, a
                    // view 300 wide and a start of 700 + dx 150 = 850 is limited to 780.
                    layoutParams.leftMargin = minOf(maxOf(newLeft.toInt(), 0), maxLeft)
                    layoutParams.topMargin = minOf(maxOf(newTop.toInt(), 0), maxTop)
                    v.layoutParams = layoutParams

                    // Replaces the stack entry with a copy holding the new margins and points the
                    // map at it, so undo, save and redo see the latest position. The entry is
                    // found by equality through indexOf.
                    viewConfigMap[v]?.let { config ->
                        val pushIndex = operationStack.indexOf(config)
                        if (pushIndex != -1) {
                            operationStack[pushIndex] = config.copy(
                                leftMargin = layoutParams.leftMargin,
                                topMargin = layoutParams.topMargin
                            )
                            // 更新 viewConfigMap 中的记录
                            viewConfigMap[v] = operationStack[pushIndex]
                        }
                    }
                    return true
                }

                // A lift without a drag counts as a tap: performClick runs the frame's click
                // listener, which selects it. CANCEL only restores the view.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    // 未拖动的抬起视为点击，交给点击监听选中
                    if (!dragStarted && event.action == MotionEvent.ACTION_UP) v.performClick()
                    // 重置拖拽状态
                    dragStarted = false
                    isDragging = false
                    return true
                }
            }
            // Other actions, such as extra pointers, are not consumed.
            return false
        }
    }


    /**
     * Writes the bitmap as a JPEG at quality 100, named with the current time, into a subfolder of
     * the app's external pictures directory. It returns the absolute path, or "" after showing a
     * toast when the folder cannot be created, compression fails or an exception occurs.
     */
    private fun saveBitmapToFile(
        bitmap: Bitmap

    ): String {
        // 用当前时间给生成文件命名来保证唯一性
        val timeStamp = SimpleDateFormat(
            CipherUtil2.decrypt(""),
            Locale.getDefault()
        ).format(
            Date()
        )
        // 定义图片文件名
        val fileName = CipherUtil2.decrypt("") + timeStamp + CipherUtil2.decrypt("")
        // 获取存储目录
        val picturesDirectory =
            File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), CipherUtil2.decrypt(""))
        // 如果目录不存在，则创建目录
        if (!picturesDirectory.exists()) {
            val created = picturesDirectory.mkdirs()
            if (!created) {
                Toast.makeText(
                    this,
                    CipherUtil2.decrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
                return ""
            }
        }
        val imageFile = File(picturesDirectory, fileName)
        val imagePath = imageFile.absolutePath

        try {
            // use closes the stream on every path, including the early returns inside the block.
            FileOutputStream(imageFile).use { fos ->
                val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                if (!success) {
                    Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT)
                        .show()
                    return ""
                } else {
                    fos.flush()
                    return imagePath
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, CipherUtil2.decrypt("") + e.message, Toast.LENGTH_SHORT)
                .show()
            return ""
        }
    }

    /**
     * Renders the view and its children into a bitmap of its current size; createBitmap throws if
     * the width or height is 0, as before layout.
     */
    private fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Clears the map and recreates overlays in stack order, oldest first, so later elements draw
     * above earlier ones. Configs of other types, such as borders, are skipped.
     */
    private fun rebuildAllViews() {
        viewConfigMap.clear()
        for (config in operationStack) {
            when (config.type) {
                CipherUtil2.decrypt("") -> rebuildStickerView(config)
                CipherUtil2.decrypt("") -> rebuildTextView(config)
                CipherUtil2.decrypt("") -> rebuildSignatureView(config)
            }
        }
    }


    /**
     * Rounds to the nearest pixel: 3dp at density 2.625 is 7.875 + 0.5 = 8.375, which becomes 8.
     */
    private fun dpToPx(dp: Int): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

}
