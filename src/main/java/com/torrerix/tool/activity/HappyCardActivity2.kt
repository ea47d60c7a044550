/*
 * Shows one greeting card for a stage and a card index passed in the intent, snapshots the card,
 * and can save it to the gallery. Setup reads the intent, loads view data, cards and image URLs
 * from HappyCardViewModel, fills the labels and starts a falling-image animation. Two image loads
 * are chained: the stage icon, then the image picked by currentIndex. When the second image is
 * ready, a snapshot of binding.container is written to a private cache file and its path is stored
 * on the current card. onPause then saves the whole card list, so that path is persisted.
 */
package com.torrerix.tool.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.CardData
import com.torrerix.tool.data.HappyCardViewData
import com.torrerix.tool.data.ImgUrl
import com.torrerix.tool.databinding.ToolActivityHappyCard2Binding
import com.torrerix.tool.viewmodel.HappyCardViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import unnamed.CipherUtil2
import unnamed.DiskCacheStrategy
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.RequestListener
import unnamed.RequestTarget

class HappyCardActivity2 : BaseActivity<ToolActivityHappyCard2Binding>() {
    private lateinit var viewData: HappyCardViewData
    private lateinit var cardData: CardData
    private val viewModel = HappyCardViewModel()
    /**
     * Comes from the intent and indexes both four-entry lists imageUrls and fallImages, so only 0
     * to 3 avoid an index error.
     */
    private var stage: Int = 0
    /**
     * Position of the shown card in cardList; it must be in range or initActivity throws.
     */
    private var cardIndex: Int = 0
    /**
     * Position in imgUrls of the main image; the change button advances it and wraps it back to 0.
     */
    private var currentIndex: Int = 0
    private lateinit var cacheDir: File

    private var cardList: List<CardData> = ArrayList()
    
    private var imgUrls: List<ImgUrl> = ArrayList()
    
    /**
     * Icon URLs, one per stage, read as imageUrls[stage] in initData.
     */
    private var imageUrls = mutableListOf( CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))

    /**
     * Falling-animation images, one per stage; startFallAnimation uses the same entry for both
     * halves of the pair.
     */
    private val fallImages:MutableList<String> = mutableListOf( CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))

    override fun createBinding(): ToolActivityHappyCard2Binding {
        return ToolActivityHappyCard2Binding.inflate(layoutInflater)
    }

    override fun initActivity() {
            // Private folder under filesDir that receives the card snapshots made by
            // writeBitmapToCache.
            cacheDir = File(filesDir, CipherUtil2.decrypt(""))
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            stage =  intent.getIntExtra(CipherUtil2.decrypt(""), 0)
            cardIndex =  intent.getIntExtra(CipherUtil2.decrypt(""), 0)
            viewData = viewModel.loadViewData(this)
            cardList = viewModel.loadCards(this)
            // cardData is the same object held in cardList, so setting its url in saveCardToCache
            // changes the list that onPause saves.
            cardData = cardList[cardIndex]
            imgUrls = viewModel.loadImgUrls(this)
            initView()
            initClick()
            initData()

    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.change.setOnClickListener {
            // Wraps around: with three URLs, pressing the button at index 2 raises it to 3, which
            // equals the size, so it resets to 0. The reload then makes a new snapshot.
            if (++currentIndex == imgUrls.size){
                currentIndex = 0
            }
            initData()
        }
        binding.save.setOnClickListener {
            // postSaveToGallery is handed to the helper as the callback that runs after the
            // permission request.
            PermissionHelper2.requestPermission(
                this,
                CipherUtil2.decrypt(""),CipherUtil2.decrypt("")
            ) {
                postSaveToGallery()
            }

        }
    }

    private fun initData() {
        // Every call reloads all the images and the theme colour, including the repeat calls made
        // by the change button.
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(viewData.loveImgUrl).into(binding.love)
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // The main image is only requested from inside this icon's ready callback, so the card is
        // captured once both images have arrived. If the icon fails, no snapshot is taken.
        ImageLoader2.with(this).load(imageUrls[stage]).diskCacheStrategy(
            DiskCacheStrategy.ALL).listener(object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: RequestTarget<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: RequestTarget<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                ImageLoader2.with(this@HappyCardActivity2).load(imgUrls[currentIndex].url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).listener(object :
                        RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: RequestTarget<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: RequestTarget<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Last step of the chain: the container is captured only after the
                            // main image is ready.
                            captureCardDeferred()
                            return false
                        }
                    }).into(binding.img)
                return false
            }

        }).into(binding.icon)
    }

    private fun initView(){
        // Only stage 0 sets the names and the love image visible; other stages keep the layout's
        // defaults. Values outside 0 to 3 leave the title unchanged.
        when(stage){
            0->{
                binding.title.text =  CipherUtil2.decrypt("")
                binding.male.isVisible = true
                binding.female.isVisible = true
                binding.love.isVisible = true
            }
            1->{
                binding.title.text =  CipherUtil2.decrypt("") 
            }
            2->{
                binding.title.text =  CipherUtil2.decrypt("") 
            }
            3->{
                binding.title.text =  CipherUtil2.decrypt("") 
            }
        }

        binding.male.text = cardData.male
        binding.female.text = cardData.female
        binding.date.text =  CipherUtil2.decrypt("") + cardData.date
        binding.location.text =  CipherUtil2.decrypt("") + cardData.location
        binding.tip.text = cardData.tip
        startFallAnimation()
    }

    /**
     * Saves the list on every pause, which keeps the latest snapshot path written by
     * saveCardToCache.
     */
    override fun onPause() {
        super.onPause()
        viewModel.saveCards(this, cardList)
    }

    private fun captureCardDeferred() {
        // Posting queues the capture for a later turn of the main loop instead of drawing inside
        // the image-load callback.
        binding.container.post {
            saveCardToCache()
        }
    }

    private fun saveCardToCache() {
        // The bitmap is always non-null here, so the path is always written. If the cache write
        // fails, orEmpty stores an empty string as the url.
        val bitmap = createViewBitmap(binding.container)
        if (bitmap != null) {
            val bitmapFile = writeBitmapToCache(bitmap)
            cardData.url = bitmapFile?.absolutePath.orEmpty()

            // The bitmap has already been compressed into the file, so its pixel memory can be
            // freed here.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    private fun writeBitmapToCache(bitmap: Bitmap): File? {
        return try {
            val timestamp = SimpleDateFormat(
                CipherUtil2.decrypt(""),
                Locale.getDefault()
            ).format(Date())
            // The name is built from a prefix, a timestamp in the decrypted pattern and a suffix.
            // Two captures that format to the same timestamp therefore overwrite the same file.
            val fileName = CipherUtil2.decrypt("") + timestamp + CipherUtil2.decrypt("")
            val bitmapFile = File(cacheDir, fileName)

            val outputStream = FileOutputStream(bitmapFile)
            // JPEG at quality 90 for the cache copy; the gallery copy uses 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.flush()
            outputStream.close()
            bitmapFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun postSaveToGallery() {
        // Posted like the cache capture, so the snapshot is taken from the container as currently
        // drawn.
        binding.container.post {
            saveCardAndToast()
        }
    }

    private fun saveCardAndToast() {
        val bitmap = createViewBitmap(binding.container)
        if (bitmap != null) {
            if (saveBitmapToGallery(bitmap)) {
                Toast.makeText(this,  CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,  CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this,  CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun createViewBitmap(view: View): Bitmap? {
        // Bitmap.createBitmap throws for a zero width or height, so the container must already be
        // laid out when this runs.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the container and all its children, including the loaded images and the
        // falling-image view, into the bitmap.
        view.draw(canvas)
        return bitmap
    }

    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        return try {
            val timeStamp = SimpleDateFormat(
                CipherUtil2.decrypt(""),
                Locale.getDefault()
            ).format(Date())
            // The trailing underscore separates the timestamp from the suffix added in each
            // branch.
            val galleryFileName =  CipherUtil2.decrypt("") + timeStamp + "_"

            // Android 10 and later write through a MediaStore insert described by ContentValues.
            // Older versions write a file into a subfolder of the public Pictures directory and
            // then register it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = contentResolver
                val values = ContentValues().apply {
                    put(CipherUtil2.decrypt(""), galleryFileName + CipherUtil2.decrypt(""))
                    put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    put(CipherUtil2.decrypt(""), Environment.DIRECTORY_PICTURES + CipherUtil2.decrypt(""))
                }
                // A null URI or stream returns false, and the finally block still recycles the
                // bitmap.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                val outputStream = resolver.openOutputStream(uri) ?: return false
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            } else {
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val albumDir = File(picturesDir,  CipherUtil2.decrypt(""))
                if (!albumDir.exists()) {
                    albumDir.mkdirs()
                }
                val imageFile = File(albumDir, galleryFileName + CipherUtil2.decrypt(""))
                val outputStream = FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                // Registers the written file with the media store, which may also add its own copy
                // of the image.
                MediaStore.Images.Media.insertImage(
                    contentResolver,
                    imageFile.absolutePath,
                    imageFile.name,
                    null
                )
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Runs on every exit path, so callers must not use the bitmap after this method
            // returns.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    private fun startFallAnimation() {
        binding.nodeView.addImagePair(fallImages[stage], fallImages[stage])
        // Fall speed and spawn interval are passed to nodeView; their units are set by that view.
        binding.nodeView.setFallSpeed(12f)
        binding.nodeView.setSpawnFrequency(300)

        binding.nodeView.startLoop()

        // Stops the loop 10 000 ms after it starts. Each initView call schedules its own stop.
        Handler(Looper.getMainLooper()).postDelayed({
            stopFallAnimation()
        }, 10000)
    }

    private fun stopFallAnimation() {
        binding.nodeView.stopLoop()
        // INVISIBLE rather than GONE keeps the view's space in the layout, so the container size
        // does not change for later snapshots.
        binding.nodeView.visibility = View.INVISIBLE
    }
}
