/*
 * Tab item with item type 0 and its own layout, so a mixed list tells it apart from the type-1 add
 * cell.
 */
package com.torrerix.component.data

import com.torrerix.component.R

/** A type tab of the idiom notes: its title, whether it is the chosen one, and whether it is marked for deleting. */
class IdiomNoteTypeTitle(val title: String, var isSelect: Boolean = false) :
    BaseMultiItemData(0, R.layout.education_item_idiom_note_type_title) {
    var isSelectDelete: Boolean = false
}
