/*
 * Wraps the DAO for daily idiom and poem learning records. Reads are exposed two ways: a suspend
 * lookup of one record by date, and a LiveData list that observeDate swaps in and attaches an
 * observer to. Inserts, learn-time updates and count updates run as Jobs through BaseViewModel's
 * launch, and their error handlers rethrow the failure on the Main dispatcher as an
 * IllegalStateException.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.DayLearnDao

class IdiomDataViewModel(private val dao: DayLearnDao) : BaseViewModel() {


    var dayEntity: LiveData<DayLearnIdiomPoemEntity> = MutableLiveData()
        private set

    /**
     * Suspends, so it must be called from a coroutine, and it returns null when the DAO has no
     * record for that date.
     */
    suspend fun getEntityByDate(date: Long): DayLearnIdiomPoemEntity? {
        return dao.getByDate(date)
    }

    /**
     * 获取存储在数据库中的 数据
     */
    var entityList: LiveData<List<DayLearnIdiomPoemEntity>> = MutableLiveData()
        private set

    fun observeDate(
        date: Long,
        owner: LifecycleOwner,
        observer: Observer<List<DayLearnIdiomPoemEntity>>
    ) {
        // Each call replaces the entityList reference, so code holding the old reference will not
        // see the new query's results.
        entityList = dao.getLastSevenDays(date)
        // Clearing this owner's observers before observing means the owner is left with only the
        // given observer on this LiveData.
        entityList.removeObservers(owner)
        entityList.observe(owner, observer)
    }


    /**
     * 插入新的数据
     */
    fun insertNewData(data: DayLearnIdiomPoemEntity): Job = launch(block = {
        dao.insert2(data)
    }, error = {
        withContext(Dispatchers.Main) {
            // 抛出异常
            throw IllegalStateException(it.toString())
        }
    })


    /**
     * 更新学习时长
     */
    fun updateDateOfLearnTime(date: Long, duration: Long): Job = launch(block = {
        dao.updateLearnTime(duration, date)
    }, error = {
        withContext(Dispatchers.Main) {
            // 抛出异常
            throw IllegalStateException(it.toString())
        }
    })

    
    /**
     * The DAO takes the two counts first and the date last, the reverse of this method's parameter
     * order.
     */
    fun updatePoemAndIdiom(date:Long, idiomCount:Long, poemCount:Long): Job = launch(block={
        dao.updateCounts(idiomCount,poemCount,date)
    },error={
        withContext(Dispatchers.Main){
            //抛出异常
            throw IllegalStateException(it.toString())
        }
    })

}
