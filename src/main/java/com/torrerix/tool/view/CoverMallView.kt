/*
 * Shows a set of cover items as pages in a ViewPager2 with a tab strip of custom icon-and-label
 * tabs, keeps the pager and tabs in step, and styles each tab from colours in a JSON config.
 * `setDataJson` parses that config into `coverMallData` and picks one of two sets of five tab
 * labels and icons by its flag. `loadCoverList` fills the shared `coverPagerList` from
 * `GoodBagViewModel`, and `loadGoodBags` saves it back. Tapping an item opens `CoverMallDialog`. A
 * claim asks for a permission, then downloads the item's image on the IO dispatcher into a
 * Pictures subfolder and has the media scanner index it.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.CoverMallViewPagerAdapter
import com.torrerix.tool.data.CoverMallViewData
import com.torrerix.tool.data.CoverMallViewPagerData
import com.torrerix.tool.databinding.ToolViewCoverMallBinding
import com.torrerix.tool.dialog.CoverMallDialog
import com.torrerix.tool.viewmodel.GoodBagViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ImageRequestManager
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class CoverMallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = ToolViewCoverMallBinding.inflate(LayoutInflater.from(context))

    private fun initTabLayout() = run {
        // The tab layout hides its indicator and gives the built-in text zero colours, because
        // every tab draws its own look through a custom view restyled by `updateTabStyle`.
        binding.tabLayout.apply {
            tabGravity = TabLayout.GRAVITY_CENTER
            setSelectedTabIndicatorHeight(0)
            setTabTextColors(0, 0)
        }

        // The mediator builds one tab per adapter item through `bindTabView`, so the pager's
        // adapter must be set before this runs, which is why `initView` calls `initViewPager`
        // first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabView(tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let { updateTabStyle(it, true) }
                // This check skips the pager update when the selection came from `onPageSelected`,
                // so a swipe does not set the same page again.
                if (binding.viewPager.currentItem != tab.position) {
                    binding.viewPager.setCurrentItem(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { updateTabStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun createTabView(position: Int): View {
        // The view is inflated with attachToRoot false because the tab, not this call, takes
        // ownership when it is assigned as `customView`.
        val tabView = LayoutInflater.from(context).inflate(
            R.layout.tool_item_cover_mall_tab,
            binding.tabLayout,
            false
        )
        val icon = tabView.findViewById<ImageView>(R.id.tabIcon)
        val text = tabView.findViewById<RoundTextView>(R.id.tabText)

        // Position must be below five, the length of `tabIcons` and `tabTexts`, or the lookup
        // throws. Extra pager items therefore cannot get a tab.
        glide.load(tabIcons[position]).into(icon)
        text.text = tabTexts[position]

        // Position 0 starts styled as selected because the first tab is selected by default when
        // the mediator builds the tabs.
        updateTabStyle(tabView, position == 0)
        return tabView
    }

    // Falls back to default colours when the data is missing or a colour cannot be parsed.
    private fun updateTabStyle(tabView: View, isSelected: Boolean) {
        val text = tabView.findViewById<RoundTextView>(R.id.tabText)
        val icon = tabView.findViewById<ImageView>(R.id.tabIcon)

        val themeColor = try {
            // Reading `coverMallData` before `setDataJson` throws. The catch turns that error into
            // the fallback too, not only a colour string that fails to parse.
            Color.parseColor(coverMallData.themeColor ?: CipherUtil2.decrypt(""))
        } catch (e: Exception) {
            Color.parseColor(CipherUtil2.decrypt(""))
        }
        // Unlike the two colours above, this unselected text colour is parsed with no catch, so a
        // parse failure here propagates.
        val default = Color.parseColor(CipherUtil2.decrypt(""))
        val docColor = try {
            Color.parseColor(coverMallData.docColor ?: CipherUtil2.decrypt(""))
        } catch (e: Exception) {
            Color.parseColor(CipherUtil2.decrypt(""))
        }

        text.setTextColor(if (isSelected) themeColor else default)
        // A background of 0 is fully transparent, so only the selected tab shows the `docColor`
        // fill.
        text.setBackgroundColor(if (isSelected) docColor else 0)
    }

    /**
     * Stays null until `initViewPager` runs, so a `refreshPagerData` call made before that only
     * updates the list.
     */
    private var pagerAdapter: CoverMallViewPagerAdapter? = null

    private fun initViewPager() {
        // The adapter calls this lambda with the tapped item, and each tap builds a new dialog and
        // listener bound to that item.
        val newAdapter = CoverMallViewPagerAdapter { data ->
            val listener = object : CoverMallDialog.CoverMallClickListener {
                override fun onBuyComplete() {
                    // The item is changed in place, so the new state is saved by the next
                    // `loadGoodBags` only if this object is held in `coverPagerList`.
                    data.state = 3
                }

                override fun onClaim() {
                    PermissionHelper2.requestPermission(
                        getHostActivity(),
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                    ) {
                        // The download runs only from the permission helper's callback, so it
                        // needs the permission request to reach that callback.
                        downloadImageToGallery(data.imgUrl)
                    }
                }
            }
            val dialog = CoverMallDialog(context, data, listener)
            dialog.show()
        }
        newAdapter.setList(coverPagerList)
        pagerAdapter = newAdapter

        binding.viewPager.apply {
            adapter = newAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tabLayout.getTabAt(position)?.select()
                }
            })
        }
    }

    private fun refreshTabStyles() {
        val tabCount = binding.tabLayout.tabCount
        (0 until tabCount).forEach { index ->
            binding.tabLayout.getTabAt(index)?.customView?.let {
                // Only tabs with a custom view are restyled. Each is compared with the current
                // selection, so after a colour change exactly the selected tab gets the theme
                // colour.
                updateTabStyle(it, index == binding.tabLayout.selectedTabPosition)
            }
        }
    }

    private fun refreshPagerData() {
        // Needs `setDataJson` to have run first, because reading `flag` from the uninitialised
        // `coverMallData` throws here.
        val list = goodBagViewModel.loadCoverMallViewPagers(this.context, coverMallData.flag)
        // The list is a val shared with the adapter, so it is cleared and refilled in place
        // instead of being replaced.
        coverPagerList.clear()
        coverPagerList.addAll(list)
        pagerAdapter?.setList(coverPagerList)
    }

    // Downloads the image into the public Pictures folder and reports the result with a toast.
    private fun downloadImageToGallery(imageUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // Connecting and reading each time out after 5000 ms. A timeout ends in the catch
                // block below and shows the error toast.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")

                // Only a 200 response writes a file; any other status shows a toast and creates
                // nothing.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.inputStream

                    val picDir = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                                File.separator + CipherUtil2.decrypt("")
                    )

                    if (!picDir.exists()) {
                        picDir.mkdirs()
                    }

                    // The current time in milliseconds goes into the name, so claims made at
                    // different moments write separate files.
                    val fileName = CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt("")
                    val imageFile = File(picDir, fileName)

                    outputStream = FileOutputStream(imageFile)

                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // `read` returns -1 at end of stream. A 2500-byte image is written as chunks
                    // of 1024, 1024 and 452 bytes.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    // The scan is requested after flush so the scanner sees the complete file. The
                    // success toast then switches to the main thread because toasts need it.
                    updateGallery(imageFile.absolutePath)
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // The exception message is appended as is, so a null message adds the text
                    // "null".
                    ToastHelper2.showToast(context, CipherUtil2.decrypt("") + e.message, 600L)
                }
            } finally {
                try {
                    // Both streams are closed whichever branch ran, and each may still be null if
                    // the failure came before it was opened.
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Suspends only for the switch to the main thread that shows the toast. It is called from the
     * IO coroutine after the file is written.
     */
    private suspend fun updateGallery(filePath: String) {
        val context = this.context ?: return

        val file = File(filePath)
        // Only an existing regular file is passed to the scanner, and the scanner's result goes to
        // `onMediaScanned`.
        if (file.exists() && file.isFile) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(filePath),
                arrayOf(CipherUtil2.decrypt(""))
            ) { path, uri ->
                onMediaScanned(path, uri)
            }
        } else {
            withContext(Dispatchers.Main) {
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
            }
        }
    }

    private fun onMediaScanned(path: String?, uri: Uri?) {
    }

    override fun initView() {
        addView(binding.root)
        initViewPager()
        initTabLayout()
    }

    /**
     * Built directly instead of through a ViewModelProvider, so it lives exactly as long as this
     * view.
     */
    private val goodBagViewModel = GoodBagViewModel()

    override fun loadGoodBags() {
        // Saves whatever `coverPagerList` holds now: the last `refreshPagerData` result plus any
        // in-place item changes.
        goodBagViewModel.saveCoverMallViewPagers(this.context, coverPagerList)
    }

    private lateinit var coverMallData: CoverMallViewData

    override fun setDataJson(dataJson: String) {
        // Malformed JSON makes Gson throw here, before any field of this view is changed.
        val data = Gson().fromJson(dataJson, CoverMallViewData::class.java)
        coverMallData = data
        val num = coverMallData.flag

        // A flag of 0 picks the first set of labels and icons, and any other value picks the
        // second set.
        if (num == 0) {
            tabTexts = arrayOf(
                CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""), CipherUtil2.decrypt("")
            )

            tabIcons = arrayOf(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            )
        } else {
            tabTexts = arrayOf(
                CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""), CipherUtil2.decrypt("")
            )

            tabIcons = arrayOf(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            )
        }

        // Existing tabs keep their old labels and icons, because the new arrays are read only when
        // `createTabView` builds tab views again. This call only re-applies the colours.
        refreshTabStyles()
    }

    private fun bindTabView(tab: TabLayout.Tab, i: Int) {
        // Every time the mediator fills the tabs, each tab gets a freshly built custom view.
        val view = createTabView(i)
        tab.customView = view
    }

    /**
     * Indexed by tab position, and `setDataJson` replaces it before tabs are rebuilt.
     */
    private var tabTexts: Array<String> = arrayOf(
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )

    private var tabIcons: Array<String> = arrayOf(
         CipherUtil2.decrypt(""),
         CipherUtil2.decrypt(""),
         CipherUtil2.decrypt(""),
         CipherUtil2.decrypt(""),
         CipherUtil2.decrypt("")
    )

    override fun onRecycle() {
    }

    /**
     * Shared by the adapter, `refreshPagerData` and `loadGoodBags`, and always the same instance.
     */
    private val coverPagerList = mutableListOf<CoverMallViewPagerData>()

    override fun loadCoverList() {
        refreshPagerData()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Created on first use, when `createTabView` loads the first tab icon.
     */
    private val glide: ImageRequestManager by lazy { ImageLoader2.with(this) }

}
