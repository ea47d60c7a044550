/*
 * Shows a poster (a background image with name, content, address and time text fields) either as a
 * read-only preview (mode 0) or as an editable poster (mode 1), set up from intent extras in
 * initData. The preview's middle button starts this same activity again in mode 1, passing the
 * poster type, background URL and theme JSON. In edit mode, saving turns the container view into a
 * bitmap with blank fields hidden and records a PostersDetailData through CustomGreetingViewModel
 * in one of its stored lists. The delete dialog can instead move an existing record from its
 * source list into the stored list and return to WorkBookListActivity.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.ImageSelectUtil
import com.torrerix.tool.data.GreetingCardType.PostersDetailData
import com.torrerix.tool.data.PostersType
import com.torrerix.tool.databinding.ToolActivityPosterMakeBinding
import com.torrerix.tool.dialog.CustomGreetingDialog
import com.torrerix.tool.utils.ImageUtils
import com.torrerix.tool.viewmodel.CustomGreetingViewModel
import unnamed.ClickThrottle2
import unnamed.ImageLoader
import unnamed.PermissionHelper2
import unnamed.ThemeApplier
import unnamed.ToastHelper2
import unnamed.applyInputFilter
import unnamed.CipherUtil2

class PostersActivity : BaseActivity<ToolActivityPosterMakeBinding>() {

    /**
     * Record passed in the intent when an existing poster is opened; when it is null, saveAndExit
     * does nothing and savePoster always appends a new record.
     */
    private var postersDetailData: PostersDetailData? = null
    // 0: read-only preview, 1: editable poster
    private var mode: Int = 0
    /**
     * Keeps its default value unless a non-blank JSON extra is given, and is serialized back into
     * the intent when the preview opens the editor.
     */
    var viewData: BaseJsonViewData = BaseJsonViewData()
    private var postersType: PostersType = PostersType.WELCOME
    private var bgUrl: String = ""
    private val viewModel = CustomGreetingViewModel()
    /**
     * Index of postersDetailData in the list chosen by source, found with indexOf in initData; it
     * stays -1 when no record was passed or no match is found.
     */
    private var position:Int = -1
    /**
     * Read from the intent with -1 as default; saveAndExit acts on 0 and 2, and the delete button
     * only calls it when this is not -1.
     */
    private var source:Int = -1

    override fun createBinding(): ToolActivityPosterMakeBinding = ToolActivityPosterMakeBinding.inflate(LayoutInflater.from(this))

    override fun initContent() {
        initView()
        initData()
    }

    private fun initView() {
        binding.apply {
            back.setOnClickListener {
                // In preview, back simply closes; in edit mode the dialog's first callback renders
                // and saves the poster, while the second only closes.
                if (mode == 0) {
                    finish()
                } else {
                    CustomGreetingDialog(this@PostersActivity, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), viewData, {
                        // Blank fields are hidden before capture so empty inputs do not appear in
                        // the bitmap; they are not restored because the activity finishes
                        // afterward.
                        hideBlankFields()
                        val bitmap = ImageUtils.createViewBitmap(this@PostersActivity, container)
                        val path = ImageUtils.saveBitmapToFile(this@PostersActivity, bitmap)
                        Log.d(CipherUtil2.decrypt(""), path.toString())
                        // savePoster runs only when saveBitmapToFile returns a non-null path, and
                        // the activity finishes either way.
                        path?.let {
                            savePoster(it)
                        }
                        finish()
                    }, {
                        finish()
                    }).show()
                }
            }
            deleteMiddle.setOnClickListener {
                // Opens a new instance of this activity with the value 1, the current type,
                // background URL and theme JSON as extras; this preview stays below it in the back
                // stack.
                val intent = Intent(this@PostersActivity, PostersActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), 1)
                intent.putExtra(CipherUtil2.decrypt(""), postersType)
                intent.putExtra(CipherUtil2.decrypt(""), bgUrl)
                intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(viewData))
                startActivity(intent)
            }
            delete.setOnClickListener {
                CustomGreetingDialog(this@PostersActivity, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), viewData, {
                    if(source != -1){
                        saveAndExit()
                    }
                    finish()
                }, {}).show()
            }
            downLoad.setOnClickListener {
                // Ignores repeated taps on this view within 1000 ms.
                if (ClickThrottle2.isThrottled(1000L,downLoad.id)){
                    return@setOnClickListener
                }
                // The gallery-save callback in downloadImage makes the fields visible again with
                // showAllFields.
                hideBlankFields()
                downloadImage()
            }
            name.applyInputFilter(4)
            content.applyInputFilter(4)
            address.applyInputFilter(4)
            time.applyInputFilter(4)

        }
    }

    /**
     * Moves the opened record from its source list into the stored list: it removes it at position
     * from the in-memory list and from the persisted list, then appends it to loadStoredPosters
     * with a new from value and timestamp.
     */
    private fun saveAndExit() {
        if(postersDetailData == null){
            return
        }
        // Both lists are rebuilt before removeAt indexes into mergedCards or fullCards by
        // position.
        viewModel.rebuildMergedCards(this)
        viewModel.buildFullList(this)
        val postersCard = postersDetailData
        if(source == 0){
            viewModel.mergedCards.removeAt(position)
            viewModel.loadPosters(this).apply {
                // Removal matches by equality, the same match indexOf used to compute position.
                remove(postersCard)
                viewModel.writePosters(this@PostersActivity, this)
            }
        }
        if(source == 2) {
            viewModel.fullCards.removeAt(position)
            viewModel.loadDefaultPosters(this).apply {
                remove(postersCard)
                viewModel.savePosters(this@PostersActivity, this)
            }
        }
        viewModel.loadStoredPosters(this).apply {
            // For example, source 0 gives from = 1, and source 2 gives from = 2.
            postersCard?.from = if(source == 0) 1 else 2
            postersCard?.timeStamp = System.currentTimeMillis()
            // postersCard is non-null here because of the early return at the top.
            add(postersCard!!)
            viewModel.storePosters(this@PostersActivity, this)
        }
        ActivityUtils.finishToActivity(WorkBookListActivity::class.java, true)
    }

    private fun initData() {

        binding.name.strokeColor = Color.WHITE
        binding.address.strokeColor = Color.WHITE
        binding.time.strokeColor = Color.WHITE
        binding.content.strokeColor = Color.WHITE
        source = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        mode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        // The type falls back to WELCOME when the extra is missing or not a PostersType, and bgUrl
        // falls back to an empty string.
        postersType = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? PostersType ?: PostersType.WELCOME
        bgUrl = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // The title and background set here from extras are replaced below when a record is
        // passed.
        binding.title.text = postersType.value
        ImageLoader.with(applicationContext).load(bgUrl).into(binding.middleIv)


        // Mode 0 shows only the middle button and makes fields read-only; mode 1 shows delete,
        // download and bg; any other value leaves the layout's visibility unchanged.
        when (mode) {
            0 -> {
                binding.deleteMiddle.visibility = View.VISIBLE
                binding.delete.visibility = View.INVISIBLE
                binding.downLoad.visibility = View.INVISIBLE
                binding.bg.visibility = View.INVISIBLE
                disableEditing()
            }

            1 -> {
                binding.deleteMiddle.visibility = View.INVISIBLE
                binding.delete.visibility = View.VISIBLE
                binding.downLoad.visibility = View.VISIBLE
                binding.bg.visibility = View.VISIBLE
            }
        }

        postersDetailData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as? PostersDetailData
        postersDetailData?.let {
            // Source 0 searches loadPosters; every other source, including 2 and -1, searches
            // loadDefaultPosters.
            position = if(source == 0) viewModel.loadPosters(this).indexOf(it) else viewModel.loadDefaultPosters(this).indexOf(it)
            // The record's background and type override the values read from the extras, so later
            // saves use them.
            bgUrl = it.bgUrl
            postersType = it.postersType
            binding.name.setText(it.name)
            binding.address.setText(it.address)
            binding.time.setText(it.date)
            binding.content.setText(it.content)
            ImageLoader.with(applicationContext).load(it.bgUrl).into(binding.middleIv)
            binding.title.text = it.title
        }
        val jsonString = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        // The theme is applied only for non-blank JSON; Color.parseColor requires themeColor in a
        // form it accepts, such as "#RRGGBB".
        if (jsonString.isNotBlank()) {
            viewData = Gson().fromJson(jsonString, BaseJsonViewData::class.java)
            ThemeApplier.applyTheme(viewData, binding.root)
            binding.delete.setTextColor(Color.parseColor(viewData.themeColor))
            binding.bg.setStrokeColor(Color.parseColor(viewData.themeColor))
            binding.downLoad.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }
    /**
     * Both branches run the same gallery save: directly when permission is held, or from the grant
     * callback of the request; the callback shows a toast, records the saved image with addPoster
     * and restores the hidden fields.
     */
    private fun downloadImage() {
        if (PermissionHelper2.hasPermission(this@PostersActivity, CipherUtil2.decrypt(""))) {
            ImageUtils.saveViewToGallery(this@PostersActivity, binding.container) { dest ->
                ToastHelper2.showToast(this@PostersActivity, CipherUtil2.decrypt(""), 1000L)
                addPoster(dest!!)
                showAllFields()
            }
        } else {
            PermissionHelper2.requestPermission(this@PostersActivity, CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), {
                ImageUtils.saveViewToGallery(this@PostersActivity, binding.container) { dest ->
                    ToastHelper2.showToast(this@PostersActivity, CipherUtil2.decrypt(""), 1000L)
                    addPoster(dest!!)
                    showAllFields()
                }
            })
        }
    }

    /**
     * Reverses hideBlankFields after the image has been written to the gallery.
     */
    private fun showAllFields() {
        binding.name.visibility = View.VISIBLE
        binding.content.visibility = View.VISIBLE
        binding.address.visibility = View.VISIBLE
        binding.time.visibility = View.VISIBLE
    }

    /**
     * GONE, unlike INVISIBLE, removes the view from layout, so the capture has no gaps; text of
     * only whitespace counts as blank.
     */
    private fun hideBlankFields() {
        val name = binding.name.text.toString()
        val content = binding.content.text.toString()
        val address = binding.address.text.toString()
        val time = binding.time.text.toString()
        if (name.isBlank()) binding.name.visibility = View.GONE
        if (content.isBlank()) binding.content.visibility = View.GONE
        if (address.isBlank()) binding.address.visibility = View.GONE
        if (time.isBlank()) binding.time.visibility = View.GONE
    }

    /**
     * Clearing the key listener and focus stops typing while the EditTexts still show their text.
     */
    private fun disableEditing() {
        binding.apply {
            name.keyListener = null
            name.isFocusable = false
            address.keyListener = null
            address.isFocusable = false
            time.keyListener = null
            time.isFocusable = false
            content.keyListener = null
            content.isFocusable = false
        }
    }

    /**
     * Copies the gallery image at uri into a file with ImageSelectUtil and appends a new record to
     * the default posters list, passing 1 where savePoster passes 0, then persists that list with
     * savePosters.
     */
    private fun addPoster(uri: Uri) {
        val name = binding.name.text.toString()
        val content = binding.content.text.toString()
        val address = binding.address.text.toString()
        val time = binding.time.text.toString()
        // The id is the counter value returned by incrementCount appended to a decrypted string,
        // so each call advances the counter.
        val id = CipherUtil2.decrypt("") + viewModel.incrementCount(CipherUtil2.decrypt(""), this)
        viewModel.loadDefaultPosters(this).apply {
            add(
                PostersDetailData(
                    id,
                    name,
                    time,
                    address,
                    content,
                    System.currentTimeMillis(),
                    1, ImageSelectUtil
                        .run { uri.copyUriToFile(this@PostersActivity) }, postersType, bgUrl
                )
            )
            viewModel.savePosters(this@PostersActivity, this)
        }
    }
    /**
     * When the opened record has from == 0, its fields are updated in place and written back at
     * position in the loadPosters list; otherwise a new record with 0 in that slot is appended.
     */
    private fun savePoster(url: String) {
        val name = binding.name.text.toString()
        val content = binding.content.text.toString()
        val address = binding.address.text.toString()
        val time = binding.time.text.toString()
        // The counter is incremented even when the update path below returns without using this
        // id.
        val id = CipherUtil2.decrypt("") + viewModel.incrementCount(CipherUtil2.decrypt(""), this)
        viewModel.loadPosters(this).apply {
            // A null postersDetailData fails this check and falls through to the append.
            if(postersDetailData?.from == 0){
                postersDetailData?.name = name
                postersDetailData?.content = content
                postersDetailData?.address = address
                postersDetailData?.date = time
                postersDetailData?.postersUrl = url
                postersDetailData?.bgUrl = bgUrl
                set(position,postersDetailData!!)
                viewModel.writePosters(this@PostersActivity, this)
                return
            }
            add(
                PostersDetailData(
                    id,
                    name,
                    time,
                    address,
                    content,
                    System.currentTimeMillis(),
                    0, url, postersType, bgUrl
                )
            )
            viewModel.writePosters(this@PostersActivity, this)
        }
    }
}
