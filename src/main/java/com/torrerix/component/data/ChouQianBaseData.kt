/*
 * The constructor argument is copied into the inherited bgImgUrl field by init.
 */
package com.torrerix.component.data

/** Data of the draw-a-lot / sign views (from their JSON): the common look plus the picture to show. */
class ChouQianBaseData(bgImgUrl: String = "") : BaseJsonViewData() {
    init {
        this.bgImgUrl = bgImgUrl
    }
}
