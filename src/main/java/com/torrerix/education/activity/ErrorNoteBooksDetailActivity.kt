/*
 * Shows one saved error-notebook entry read-only, taking the entry and a styling record from the
 * launching intent. initData reads both extras and fails at once if either is missing, then calls
 * initView. initView paints the background from the styling record and fills or hides the photo,
 * remark, date and method sections from the entry. setupImageGrid turns each stored image URL into
 * a large-image item for the adapter, so it relies on initView having already checked noteData.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ErrorNoteBooksAddAdapter
import com.torrerix.education.data.ErrorNoteBooksAddContent
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityErrorNotebooksDetailBinding
import com.page.travel.activity.BaseActivity
import unnamed.CipherUtil2
import unnamed.DateUtils2

class ErrorNoteBooksDetailActivity : BaseActivity<EducationActivityErrorNotebooksDetailBinding>() {

    /**
     * Styling source for the screen background; it is set once in initData and read only by
     * initView.
     */
    private var parkourData: KnowledgeParkourViewData? = null
    private var noteData: ErrorNoteBooksData? = null
    /**
     * Created on first access, which happens only when the entry has at least one image.
     */
    private val booksAdapter: ErrorNoteBooksAddAdapter by lazy { ErrorNoteBooksAddAdapter() }

    override fun inflateBinding(): EducationActivityErrorNotebooksDetailBinding {
        return EducationActivityErrorNotebooksDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing extra throws here rather than leaving the field null, and an extra of the
        // wrong type fails at the cast instead.
        parkourData = (intent.getSerializableExtra(CipherUtil2.decrypt("7UB4Hqh3NBt6WVN8jTGw"))?:throw NullPointerException(CipherUtil2.decrypt("rzkXnRobSI6oM1LvfrLApFJd1keZEflyxSlAdw1eWfNMG0NjH7nHemx8"))) as KnowledgeParkourViewData
        noteData = (intent.getSerializableExtra(CipherUtil2.decrypt("MLvhipA0ZyzfaZ2y"))?:throw NullPointerException(CipherUtil2.decrypt("rzkXnRobSI6oM1LvfrLApFJd1keZEflyxSlAdw1ejqx8m+ENeTBqC+5I"))) as ErrorNoteBooksData
        initView()
    }
    @SuppressLint("")
    private fun initView() {
        // Local copies let the rest of the method use non-null values without checking again.
        val parkourItemData = parkourData ?: return
        val noteData = noteData ?: return
        // An image URL takes precedence, so the two colour strings are parsed only when it is
        // blank; Color.parseColor throws IllegalArgumentException if either string is not a valid
        // colour.
        if (parkourItemData.bgImgUrl.isNotBlank()) {
            GlideUtils.loadImage(parkourItemData.bgImgUrl, getBinding().root)
        } else {
            val colorStart = Color.parseColor(parkourItemData.bgColorStart)
            val colorEnd = Color.parseColor(parkourItemData.bgColorEnd)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(colorStart, colorEnd)
            )
            getBinding().root.background = gradientDrawable
        }
        getBinding().back.setOnClickListener {
            finish()
        }
        getBinding().toolbarTitle.setOnClickListener { finish() }
        // With no images the whole photo group is collapsed, so no empty grid space remains.
        if (noteData.imgUrls.size > 0) {
            setupImageGrid()
        } else {
            getBinding().photoGp.visibility = View.GONE
        }

        if (noteData.recordRemark.isNotEmpty()) {
            getBinding().edRemark.text = noteData.recordRemark
        } else {
            getBinding().remarkGp.visibility = View.GONE
        }
        // Both labels are a runtime-decrypted prefix followed by the formatted record timestamp or
        // the type value of the recording method.
        getBinding().tvDate.text = CipherUtil2.decrypt("qz8RhhgySGjXDEfy07y2kHNFzg9j1GhykW+LTrHatr2s") + DateUtils2.Formatter.formatTimestampDate(noteData.recordDate)
        getBinding().tvWay.text = CipherUtil2.decrypt("MnvNTgsLxlgu3cTdJdGgv7HOBw/ChWZG0q7HVqHszbc=") + noteData.recordWay.type
    }

    private fun setupImageGrid() {
        val notebookContent = mutableListOf<ErrorNoteBooksAddContent>()
        // The non-null assertion holds because this method is reached only from initView, after
        // its null check on noteData.
        noteData!!.imgUrls.forEach {
            // Every item uses the large-image layout, so each photo in the grid is shown with the
            // same item view.
            notebookContent.add(
                ErrorNoteBooksAddContent(
                    ErrorNoteBooksData.NotesUrls(
                        it.imgUrl
                    ), 0, R.layout.education_item_notebooks_iv_large
                )
            )
        }
        // The grid has two columns, so five images, for example, fill three rows and leave the
        // last row half full.
        getBinding().rvPhoto.layoutManager = GridLayoutManager(this, 2)
        getBinding().rvPhoto.adapter = booksAdapter
        booksAdapter.setList(notebookContent)
    }

}
