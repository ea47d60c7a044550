package com.torrerix.education.data

import com.torrerix.component.data.BaseMultiItemData

/** A picture of an error note on the add/detail grids. */
class ErrorNoteBooksAddContent(
    val imgUri: ErrorNoteBooksData.NotesUrls,
    itemType: Int = 1,
    layoutResId: Int
) : BaseMultiItemData(itemType, layoutResId)
