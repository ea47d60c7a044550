/*
 * Toggles a template's starred state: a starred item is restored by id, an unstarred one is
 * deleted by id, and then the callback runs.
 */
package com.torrerix.tool.viewmodel

import com.torrerix.tool.data.WeddingCardTemplateItem

suspend fun WeddingCardTemplateViewModel.starItem(
    item: WeddingCardTemplateItem,
    onComplete: () -> Unit
) {
    // onComplete runs even if the repository update fails
    try {
        if (item.star) {
            repository.restoreById(item.id)
        } else {
            repository.deleteById(item.id)
        }
    } finally {
        onComplete()
    }
}
