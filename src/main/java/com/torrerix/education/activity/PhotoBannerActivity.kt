/*
 * Shows a two-column grid of photos the user picks from the device, stored as URI strings. Every
 * list handed to the adapter starts with an empty-string entry that acts as the "add" tile,
 * followed by the stored photos. Picking goes through a permission request and then an
 * activity-result launcher into addPhoto. After every add or removal the list is saved through the
 * view model. On each resume the list is rebuilt from the saved data, except on the very first
 * resume, which sets a stored flag and starts empty.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.PhotoBannerAdapter
import com.torrerix.education.databinding.EducationActivityPhotoBannerBinding
import com.torrerix.education.view.YesOrNoDialog
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.PermissionHelper2

class PhotoBannerActivity : BaseActivity<EducationActivityPhotoBannerBinding>() {
    private val viewModel: GoodDeedsRecordViewModel = GoodDeedsRecordViewModel()
    private lateinit var adapter: PhotoBannerAdapter
    private lateinit var viewData: BaseJsonViewData
    /**
     * Holds only the real photo URIs, without the add tile, so an adapter position p maps to index
     * p - 1 here; pickImage and addPhoto keep it at no more than 10 entries.
     */
    private var photoUris: MutableList<String> = mutableListOf()
    
    /**
     * Registered as a property initializer so it is in place before the activity starts; a
     * cancelled pick, or a result with no data URI, adds nothing.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val imageUri = data?.data
            imageUri?.let { addPhoto(it) }
        }
    }
    
    override fun createBinding(): EducationActivityPhotoBannerBinding {
        return EducationActivityPhotoBannerBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        // The cast is non-null, so starting this screen without this extra throws here.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        
        // Initialize RecyclerView
        adapter = PhotoBannerAdapter()
        // Adapter positions run left to right in two columns, with the add tile always at position
        // 0.
        getBinding().recyclerView.layoutManager = GridLayoutManager(this, 2)
        getBinding().recyclerView.adapter = adapter
        
        initClick()
    }
    
    private fun initClick() {
        getBinding().backButton.setOnClickListener {
            finish()
        }

        // Plain item clicks are ignored
        adapter.setOnItemClickListener { _, _, _ -> }
        
        // Child clicks: remove a photo, or add a new one from the first item
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Delete tap on a tile: the photo is removed only after the user confirms in the
                // dialog.
                R.id.cancel -> {
                    // Don't allow removing the add button at position 0
                    if (position == 0) return@setOnItemChildClickListener
                    
                    YesOrNoDialog(this, viewData, CipherUtil2.decrypt("")) {
                        // Remove from list (adjust position by 1 since first is add button)
                        val photoPosition = position - 1
                        // Guards against a stale position if the list changed while the dialog was
                        // open.
                        if (photoPosition >= 0 && photoPosition <= photoUris.size - 1) {
                            photoUris.removeAt(photoPosition)
                            // Saving right away means the next onResume, which reloads from the
                            // view model, sees the removal.
                            viewModel.saveDeedNames(this, photoUris)
                            // Update adapter with new list including add button
                            val allItems = mutableListOf<String>()
                            allItems.add("")
                            allItems.addAll(photoUris)
                            adapter.setList(allItems)
                            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                        }
                    }.show()
                }
            }
            // Only the add tile at position 0 reacts to an image tap; taps on photo tiles do
            // nothing.
            if (view.id == R.id.img){
                if (position == 0){
                    // pickImage runs only in the callback, after permission is granted.
                    PermissionHelper2.requestPermission(
                        this,
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                    ) { pickImage() }
                }
            }
        }
        
        // No need for add button click listener as it's handled as first item
    }
    
    private fun pickImage() {
        // Checked before launching so a full list never opens the picker; addPhoto checks again
        // when the result comes back.
        if (photoUris.size >= 10) {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        
        val intent = Intent(CipherUtil2.decrypt("")).apply {
            type = CipherUtil2.decrypt("")
        }
        pickImageLauncher.launch(intent)
    }
    
    private fun addPhoto(uri: Uri) {
        if (photoUris.size >= 10) {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            return
        }
        
        // Stored as the URI's string form, which is what the adapter and the view model work with.
        photoUris.add(uri.toString())
        viewModel.saveDeedNames(this, photoUris)
        // Update adapter with new list including add button
        val allItems = mutableListOf<String>()
        allItems.add("")
        allItems.addAll(photoUris)
        adapter.setList(allItems)
        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
    }
    
    /**
     * Runs on every return to the screen, including returning from the picker, so the grid always
     * shows the saved list. It uses adapter, which initContent must assign first, or the lateinit
     * access throws.
     */
    override fun onResume() {
        super.onResume()
        // Refresh photo list
        val isFirst = MmkvManager.getInstance(this).getBoolean(CipherUtil2.decrypt(""), false)
        // When the flag is false or missing, this is the first resume: the flag is set and the
        // screen starts with no photos instead of loading saved ones.
        if (!isFirst){
            MmkvManager.getInstance(this).putBoolean(CipherUtil2.decrypt(""), true)
            photoUris.clear()
        } else {
            // Replaces the list reference itself, so later adds and removals work on the loaded
            // list.
            photoUris = viewModel.loadDeedNames(this)
        }
        
        // Always include add button as first item with empty string ID
        val allItems = mutableListOf<String>()
        allItems.add("")
        allItems.addAll(photoUris)
        adapter.setList(allItems)
    }
}
