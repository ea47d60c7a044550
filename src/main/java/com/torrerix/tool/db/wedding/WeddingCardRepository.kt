/*
 * Wraps the template DAO with suspend calls for one-shot reads and writes, LiveData for observed
 * queries, and Flows that reshape the full item list. Star updates all go through one DAO method
 * with a boolean flag. getCategories groups items by type and orders the groups by a rank list the
 * caller supplies.
 */
package com.torrerix.tool.db.wedding

import androidx.lifecycle.LiveData
import com.torrerix.tool.data.WeddingCardTemplateCategory
import com.torrerix.tool.data.WeddingCardTemplateItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.WeddingCardTemplateDao

class WeddingCardRepository (private val dao: WeddingCardTemplateDao){
    suspend fun getAllItems(): List<WeddingCardTemplateItem> {
        return dao.getTemplates()
    }

    suspend fun insertAll(items: List<WeddingCardTemplateItem>) {
        dao.insertAll(items)
    }


    suspend fun deleteById(id: Long){
        dao.updateStar(id = id, star = true)
    }

    suspend fun restoreById(id: Long){
        dao.updateStar(id = id, star = false)
    }

    suspend fun markStar(id: Long) = dao.updateStar(id = id, star = true)

    suspend fun cancelStar(id: Long) = dao.updateStar(id = id, star = false)

    suspend fun getById(id: Long): WeddingCardTemplateItem? {
        return dao.getTemplateById(id = id)
    }

    fun getAllLiveData(): LiveData<List<WeddingCardTemplateItem>> {
        return dao.observeStarred()
    }

    fun getItemsByType(type: String): LiveData<List<WeddingCardTemplateItem>> {
        return dao.observeByType(type)
    }


    suspend fun insert( item: WeddingCardTemplateItem): Long {
        return dao.insertTemplate(item)
    }

    fun observeById(id: Long): LiveData<WeddingCardTemplateItem?> {
        return dao.observeById(id)
    }

    fun getCategories(
        categoryRank: List<String>,
        keepUnrankedOriginalOrder: Boolean = true
    ): Flow<List<WeddingCardTemplateCategory>>{
        // Maps each type to its position in categoryRank; a type listed twice keeps its last
        // index.
        val rankMap = categoryRank.mapIndexed { index, type -> type to index }.toMap()
        return dao.getAll()
            .map { items ->
                items.groupBy { it.type }
                    .map { (type, groupItems) -> WeddingCardTemplateCategory(type, groupItems) }
                    .let { cats ->
                        if (keepUnrankedOriginalOrder) {

                            // Unranked types get Int.MAX_VALUE and sortedBy is stable, so they
                            // follow the ranked ones in first-appearance order; e.g. rank [B, A]
                            // with item types D, A, C, B gives B, A, D, C.
                            cats.sortedBy { rankMap[it.type] ?: Int.MAX_VALUE }
                        } else {

                            // Uses the same ranking, but ties among unranked types are broken
                            // alphabetically, so the example above gives B, A, C, D.
                            cats.sortedWith(compareBy<WeddingCardTemplateCategory> { rankMap[it.type] ?: Int.MAX_VALUE }
                                .thenBy { it.type })
                        }
                    }
            }
    }


    fun getHotItems(): Flow<List<WeddingCardTemplateItem>>{
        return dao.getAll()
            .map { items ->
                items.take(12)
            }
    }
}
