/*
 * Saves a Bitmap into the shared Pictures collection, and also checks storage permission and
 * decodes base64 data into a Bitmap. saveBitmap chooses its path by API level. Below Android 10 it
 * writes a JPEG file straight into the public Pictures directory and broadcasts the file's URI.
 * From Android 10 on it inserts a MediaStore row, streams a PNG into that row and then updates two
 * of its values. Both paths name the file after the current millisecond time plus a suffix, so two
 * saves in the same millisecond get the same name.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torrerix.audit.TorreRixAuditSdk
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageSaver {
    
    /**
     * Sauvegarde une image bitmap dans la galerie
     * @param context Contexte de l'application
     * @param bitmap Image à sauvegarder
     * @return true si la sauvegarde a réussi, false sinon
     */
    fun saveBitmap(context: Context?, bitmap: Bitmap?): Boolean {
        // A null context or bitmap returns false without touching storage.
        if (context == null || bitmap == null) return false
        
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Méthode pour Android 9 et inférieur
            saveToPicturesFolder(context, bitmap)
        } else {
            // Méthode pour Android 10 et supérieur
            saveToMediaStore(context, bitmap)
        }
    }
    
    /**
     * Sauvegarde l'image dans le dossier Pictures pour Android 9 et inférieur
     */
    private fun saveToPicturesFolder(context: Context, bitmap: Bitmap): Boolean {
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // mkdir creates only the last directory level and its result is ignored; if the directory
        // is still missing, FileOutputStream throws and the catch returns false.
        if (!picturesDir.exists()) {
            picturesDir.mkdir()
        }
        
        val fileName = System.currentTimeMillis().toString() + StringDecoder.decrypt("")
        val file = File(picturesDir, fileName)
        
        return try {
            val outputStream = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting; the method returns compress's own result,
            // and the broadcast below runs even when that result is false.
            val success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            
            // Diffuser l'URI du fichier enregistré
            val mediaScanIntent = Intent(StringDecoder.decrypt(""))
            val contentUri = Uri.fromFile(file)
            mediaScanIntent.data = contentUri
            context.sendBroadcast(mediaScanIntent)
            
            success
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Sauvegarde l'image dans le MediaStore pour Android 10 et supérieur
     */
    private fun saveToMediaStore(context: Context, bitmap: Bitmap): Boolean {
        // One timestamp feeds both the file name and the seconds-based values below, so they all
        // agree.
        val timestamp = System.currentTimeMillis()
        val fileName = timestamp.toString() + StringDecoder.decrypt("")
        
        val contentValues = ContentValues().apply {
            put(StringDecoder.decrypt(""), Environment.DIRECTORY_PICTURES)
            put(StringDecoder.decrypt(""), fileName)
            put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            // Integer division turns milliseconds into whole seconds; for example, 5,432 ms
            // becomes 5.
            put(StringDecoder.decrypt(""), timestamp / 1000)
            put(StringDecoder.decrypt(""), timestamp / 1000)
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, so this stores timestamp / 1000 + 86,400, which
            // is one day later in seconds.
            put(StringDecoder.decrypt(""), (timestamp + 24 * 60 * 60 * 1000) / 1000)  // +1 jour
            put(StringDecoder.decrypt(""), 1)
        }
        
        val resolver = context.contentResolver
        // insert may return null; the !! below would then throw inside the try.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        
        return try {
            val outputStream = resolver.openOutputStream(uri!!)
            // When compress returns false, the method returns at once and the row keeps only its
            // inserted values, without the update below.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                return false
            }
            
            // Clearing first makes the update change only the two keys set here and leaves the
            // inserted ones as they were.
            contentValues.clear()
            contentValues.put(StringDecoder.decrypt(""), 0)
            contentValues.putNull(StringDecoder.decrypt(""))
            // Null selection and arguments make the update apply to just the row that uri names.
            resolver.update(uri, contentValues, null, null)
            
            true
        } catch (e: Exception) {
            // Si l'image a été insérée mais n'a pas pu être écrite, la supprimer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The inserted row is deleted only on Android 11 and later; on Android 10 it stays
                // after a failed write.
                resolver.delete(uri!!, null, null)
            }
            false
        }
    }
    
    /**
     * Vérifie une permission et la demande si elle n'est pas accordée
     */
    fun requestStoragePermission(): Boolean {
        // When there is no top activity, nothing is checked or requested and the method returns
        // true.
        val activity = TorreRixAuditSdk.Companion.getInstance().topActivity()
        if (activity != null) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    StringDecoder.decrypt("")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The result of this request arrives later in the activity under request code
                // 5000, so the false returned here means only that the request was started.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(StringDecoder.decrypt("")),
                    5000
                )
                return false
            }
        }
        return true
    }
    
    /**
     * Décode une chaîne base64 en bitmap
     */
    fun decodeBase64(base64Data: String?): Bitmap? {
        // Null or empty input returns null.
        if (base64Data.isNullOrEmpty()) return null
        
        // Only the second piece of the split is decoded; with no separator, or nothing after it,
        // the result is null, and any pieces after a second separator are dropped.
        val imageData = base64Data.split(StringDecoder.decrypt(""))
        return if (imageData.size > 1 && imageData[1].isNotEmpty()) {
            val imageBytes = Base64.decode(imageData[1], Base64.DEFAULT)
            // Base64.decode throws IllegalArgumentException on malformed input, and this method
            // does not catch it; decodeByteArray returns null for bytes it cannot decode as an
            // image.
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } else null
    }
}
