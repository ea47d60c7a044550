/*
 * Shows one shared image taken from intent extras next to up to four other images, and lets the
 * user save it to the public pictures folder, mark it as collected, or open one of the thumbnails.
 * onViewInflate parses the extras and the stored collection list first, because initView, initData
 * and initClick all read shareImage, allImages, viewData or imageViews. selectedUrls is loaded
 * from the view model at start, changed by the collect button, and written back in onPause.
 * Tapping a thumbnail starts a fresh instance for that image with the same full JSON list, then
 * finishes this one.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.RoundImageView
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityHappyCloseRedBagBinding
import com.torrerix.tool.viewmodel.HappyCloseViewModel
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
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class HappyCloseRedBagActivity : BaseActivity<ToolActivityHappyCloseRedBagBinding>() {
    private val viewModel = HappyCloseViewModel()
    /**
     * Collected URLs, newest first because collect inserts at index 0; loaded in onViewInflate and
     * saved in onPause.
     */
    private var selectedUrls: MutableList<String> = mutableListOf() // Store image URLs

    private var imageViews: MutableList<RoundImageView> = mutableListOf()
    /**
     * Parsed from imagesJson. initView removes the shared image from this list, but imagesJson
     * itself stays whole and is what gets passed to the next screen.
     */
    private var allImages: MutableList<TitleImgUrl> = mutableListOf()
    private lateinit var viewData: BaseJsonViewData
    private var imagesJson: String = ""
    /**
     * Index-aligned with imageViews: randomImages[i] is shown in imageViews[i], which the
     * thumbnail click relies on to choose the image it passes on.
     */
    private var randomImages: MutableList<TitleImgUrl> = mutableListOf()

    override fun inflateBinding(): ToolActivityHappyCloseRedBagBinding {
        return ToolActivityHappyCloseRedBagBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // The three extras must be parsed here before initView, initData and initClick run.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        val json = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        shareImage = Gson().fromJson(json, TitleImgUrl::class.java) // Receive the shared image details
        imagesJson = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
        allImages = Gson().fromJson(imagesJson, object : TypeToken<MutableList<TitleImgUrl>>() {}.type)
        selectedUrls = viewModel.loadStringList(this).toMutableList()
        imageViews = mutableListOf(
            binding.img1,
            binding.img2,
            binding.img3,
            binding.img4
        )

        initView()
        initData()
        initClick()
    }

    private lateinit var shareImage: TitleImgUrl // The image to be shared

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.downLoad.setOnClickListener {
            // Start the download once the permission request succeeds
            PermissionHelper2.requestPermission(this, CipherUtil2.decrypt(""), CipherUtil2.decrypt("")) {
                downloadImageToGallery(shareImage.url)
            }
        }
        binding.collect.setOnClickListener {
            // The button label serves as the collected state. One label means not yet collected,
            // so the URL goes to the front of the list and the label flips. The other label
            // removes the URL and flips back. A label matching neither does nothing.
            if (binding.collect.text.toString() == CipherUtil2.decrypt("")) {
                selectedUrls.add(0,shareImage.url)
                binding.collect.text = CipherUtil2.decrypt("")
            } else if (binding.collect.text.toString() == CipherUtil2.decrypt("")) {
                selectedUrls.remove(shareImage.url)
                binding.collect.text = CipherUtil2.decrypt("")
            }
        }
        binding.text2.setOnClickListener {
            // Refresh with 4 random images from all images

            randomImages.clear()
            // Draws from allImages of any type, not only the shared image's type. With 10 entries
            // the shuffle yields 4 distinct ones. With 3 entries only img1 to img3 change, and
            // img4 keeps its old picture.
            randomImages = allImages.shuffled().take(4).toMutableList()
            randomImages.forEachIndexed { index, image ->
                ImageLoader2.with(this)
                    .load(image.url)
                    .into(imageViews[index]) // Reuse imageViews
            }
        }
        imageViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // Reopens this screen for the tapped image instead of updating in place. The
                // finish call afterwards keeps only one instance on the back stack, and imagesJson
                // is forwarded unchanged so the next screen again sees the whole list.
                startActivity(Intent(this, HappyCloseRedBagActivity::class.java).apply {
                    putExtra(CipherUtil2.decrypt(""),viewData )
                    putExtra(CipherUtil2.decrypt(""), Gson().toJson(randomImages[index])) // Pass the selected image as JSON
                    putExtra(CipherUtil2.decrypt(""), imagesJson) // Pass the imagesJson
                })
                finish()

            }
        }
    }

    /**
     * Color.parseColor throws if themeColor is not a color string it recognises, which would stop
     * onViewInflate before initClick runs.
     */
    private fun initData() {
        // Apply the theme color
        binding.title.setTextColor(Color.parseColor(viewData.themeColor))
        binding.text1.setTextColor(Color.parseColor(viewData.themeColor))
        binding.text2.setTextColor(Color.parseColor(viewData.themeColor))
        binding.downLoad.setBackgroundColor(Color.parseColor(viewData.themeColor)) // Set button background color
    }

    private fun initView() {

        // Load the shared image
        ImageLoader2.with(this)
            .load(shareImage.url)
            .into(binding.img)
        // The label is chosen by whether the stored list already holds this URL, giving the same
        // two states the collect click toggles between.
        binding.collect.text = CipherUtil2.decrypt(if (selectedUrls.contains(shareImage.url)) "" else "")

        // Dynamically get 4 images of the same type
        allImages.remove(shareImage)
        // The URL check also drops entries that share the image's URL but were not removed above.
        // Example: 7 type-A entries with distinct URLs, one of them the shared image, give 6
        // candidates, and 4 of those are shown.
        val sameTypeImages = allImages.filter { it.type == shareImage.type && it.url != shareImage.url }
        randomImages = sameTypeImages.shuffled().take(4).toMutableList() // Dynamically get 4 images of the same type

        randomImages.forEachIndexed { index, image ->
            ImageLoader2.with(this)
                .load(image.url)
                .into(imageViews[index]) // Load images into views
        }
    }

    override fun onPause() {
        // Saving on every pause keeps the collection stored even when the screen is left through
        // back or a thumbnail tap.
        super.onPause()
        // Persist the collected image URLs
        viewModel.saveStringList(this, selectedUrls)
    }

    private fun downloadImageToGallery(imageUrl: String) {
        // Use coroutine to handle async download operation
        CoroutineScope(Dispatchers.IO).launch {
            // The streams are declared outside try so that finally can close whichever of them
            // were opened.
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // Initialize URL object and open connection
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // Connecting and reading each time out after 5000 ms. A timeout lands in the catch
                // block and shows the error toast.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod = CipherUtil2.decrypt("")

                // Only an HTTP_OK response writes a file. Any other code shows a toast and saves
                // nothing.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    // Open input stream to read data from the URL
                    inputStream = connection.inputStream

                    // Create directory to save the file
                    val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + CipherUtil2.decrypt(""))
                    if (!directory.exists()) {
                        directory.mkdirs() // Create directory if it doesn't exist
                    }

                    // Create a file to save the downloaded image
                    val file = File(directory, CipherUtil2.decrypt("") + System.currentTimeMillis() + CipherUtil2.decrypt(""))
                    // The file name embeds currentTimeMillis, so repeated downloads of the same
                    // image go to separate files instead of overwriting each other.
                    outputStream = FileOutputStream(file)

                    // Buffer for reading and writing data
                    val buffer = ByteArray(1024)
                    // read returns -1 at end of stream. Each pass writes only bytesRead bytes,
                    // because the last chunk may fill the 1024-byte buffer only partly.
                    var bytesRead: Int

                    // Read from inputStream and write to outputStream
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    // Flush output stream
                    outputStream.flush()
                    // Called after flush so the broadcast refers to a complete file.
                    scanFile(file.absolutePath)
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@HappyCloseRedBagActivity, CipherUtil2.decrypt(""), 600)
                    }
                    // Reached only after a successful write. It records shareImage, the image this
                    // screen opened with; the download click passes that image's URL in.
                    viewModel.addTitleImgUrl(this@HappyCloseRedBagActivity,shareImage)

                } else {
                    withContext(Dispatchers.Main) {
                        ToastHelper2.showToast(this@HappyCloseRedBagActivity, CipherUtil2.decrypt(""), 600)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper2.showToast(this@HappyCloseRedBagActivity, CipherUtil2.decrypt("") + e.message, 600)
                }
            } finally {
                // Close failures are only logged and do not change the toast already shown.
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Sends a broadcast carrying the saved file's URI. Any exception is printed and ignored, so
     * the download still reports success.
     */
    private fun scanFile(filePath: String) {
        try {
            val intent = Intent(CipherUtil2.decrypt(""), Uri.fromFile(File(filePath)))
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
