package com.torrerix.education.data

import com.torrerix.component.data.BaseMultiItemData

/** The "add a picture" cell leading the add grid. */
class ErrorNoteBooksAddTitle(itemType: Int, layoutResId: Int) : BaseMultiItemData(itemType, layoutResId)
