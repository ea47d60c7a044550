package com.torrerix.component.data

/** An item of a list that mixes several item layouts: which kind it is and the layout that shows it. */
open class BaseMultiItemData(val itemType: Int, val layoutResId: Int)
