/*
 * Holds the wedding-card template item being edited in LiveData, loading it from the repository or
 * falling back to an empty item. Photo import runs on the IO dispatcher. It decodes the URI,
 * center-crops the image to a fixed aspect ratio and writes a JPEG to the cache directory. It then
 * switches to Main to store the path on the item. The template itself lives as Gson JSON in
 * templateJson, so photo and template edits reserialize it. toggleStar works on the repository
 * directly and reports the resulting id through a callback.
 */
package com.torrerix.tool.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.tool.data.WeddingCardTemplate
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.db.wedding.WeddingCardDatabase
import com.torrerix.tool.db.wedding.WeddingCardRepository
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BitmapUtils
import unnamed.CipherUtil2
import unnamed.WeddingCardTemplateDao

/**
 * 婚礼请帖模板编辑 ViewModel
 */
class WeddingCardTemplateEditViewModel(context: Context) : ViewModel() {

    private val dao: unnamed.WeddingCardTemplateDao = WeddingCardDatabase.getDatabase(context).getWeddingCardDao()
    private val repository = WeddingCardRepository(dao)
    /**
     * Only the application context is kept; it is used for bitmap decoding and for the cache
     * directory.
     */
    private val context: Context = context.applicationContext

    private val _item = MutableLiveData<WeddingCardTemplateItem>()
    val item: LiveData<WeddingCardTemplateItem> = _item

    private val gson = com.google.gson.Gson()

    /**
     * Returns early when an item is already loaded unless isUser is true, so a repeated call keeps
     * in-memory edits; an id the repository doesn't know yields an empty item.
     */
    fun loadItem(id: Long, isUser: Boolean = false) {
        viewModelScope.launch {
            // 如果已经有数据了，且不是要求重新加载模板，就不重置
            if (_item.value != null && !isUser) return@launch

            val item = repository.getById(id) ?: WeddingCardTemplateItem(
                fullcontent = "",
                templateJson = CipherUtil2.decrypt(""),
                photoPath = ""
            )
            _item.value = item
        }
    }

    fun importPhoto(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception while decoding, cropping or writing is swallowed, leaving the item
            // unchanged.
            try {
                // A null bitmap ends the import with no change.
                val bitmap = BitmapUtils.loadBitmapFromUri(context, uri.toString()) ?: return@launch
                
                // 按固定宽高比居中裁剪
                val targetRatio = 0.6051661f
                val croppedBitmap = centerCrop(bitmap, targetRatio)
                
                // 保存到缓存目录
                val fileName = CipherUtil2.decrypt("") + UUID.randomUUID().toString().lowercase() + CipherUtil2.decrypt("")
                val file = java.io.File(context.cacheDir, fileName)
                file.outputStream().use { out ->
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                
                // applyPhotoPath sets _item.value, which must run on the main thread, hence the
                // switch back from IO.
                withContext(Dispatchers.Main) {
                    applyPhotoPath(file.absolutePath)
                }
            } catch (e: Exception) {
                // 导入失败时忽略
            }
        }
    }

    /**
     * Compares width/height with targetRatio and trims the longer side evenly. For 1000x1000 at
     * 0.6051661, srcRatio 1 is larger, so newWidth is 605 and the offset is 197 (from 197.5),
     * giving a 605x1000 crop starting at x=197. Sizes are clamped to at least 1 and at most the
     * source size so createBitmap stays inside the bitmap.
     */
    private fun centerCrop(src: Bitmap, targetRatio: Float): Bitmap {
        val srcWidth = src.width
        val srcHeight = src.height
        val srcRatio = srcWidth.toFloat() / srcHeight.toFloat()
        
        val result = if (srcRatio > targetRatio) {
            // 图片太宽，裁剪两侧
            val newWidth = (srcHeight * targetRatio).toInt().coerceAtLeast(1)
            val offset = ((srcWidth - newWidth) / 2f).toInt().coerceAtLeast(0)
            Bitmap.createBitmap(src, offset, 0, newWidth.coerceAtMost(srcWidth), srcHeight)
        } else {
            // 图片太高，裁剪上下
            val newHeight = (srcWidth / targetRatio).toInt().coerceAtLeast(1)
            val offset = ((srcHeight - newHeight) / 2f).toInt().coerceAtLeast(0)
            Bitmap.createBitmap(src, 0, offset, srcWidth, newHeight.coerceAtMost(srcHeight))
        }
        return result
    }

    private fun applyPhotoPath(path: String) {
        val current = currentItemOrEmpty()
        val template = gson.fromJson(current.templateJson, WeddingCardTemplate::class.java)
        // The path is written both inside the template JSON and on the item's photoPath field,
        // keeping the two in step.
        val newTemplate = template.copy(photoPath = path)
        _item.value = current.copy(
            photoPath = path,
            templateJson = gson.toJson(newTemplate)
        )
    }

    private fun currentItemOrEmpty(): WeddingCardTemplateItem {
        return _item.value ?: WeddingCardTemplateItem(
            fullcontent = "",
            templateJson = CipherUtil2.decrypt(""),
            photoPath = ""
        )
    }

    fun saveTemplate(template: WeddingCardTemplate) {
        // With no item loaded, updated is null and the LiveData is set to null.
        val current = _item.value
        val updated = current?.copy(templateJson = gson.toJson(template))
        _item.value = updated
    }

    /**
     * An existing row has its star flipped; an unknown id is inserted already starred, and
     * targetId becomes the id returned by insert.
     */
    fun toggleStar(item: WeddingCardTemplateItem, onComplete: (Long) -> Unit = {}) {
        var targetId = item.id
        viewModelScope.launch {
            try {
                val existing = repository.getById(targetId)
                if (existing != null) {
                    if (existing.star) {
                        repository.cancelStar(targetId)
                    } else {
                        repository.markStar(targetId)
                    }
                } else {
                    val newItem = item.copy(star = true)
                    targetId = repository.insert(newItem)
                }
            } finally {
                onComplete(targetId)
            }
        }
    }
}
