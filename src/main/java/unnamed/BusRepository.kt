/*
 * Passes each call straight to the bus DAO from AppDatabase: insert and delete, Flow streams of
 * saved buses and search history, clearing history, and a lookup by city and route.
 */
package unnamed

import android.content.Context
import com.torrerix.component.data.BusInfo
import com.torrerix.component.database.bus.AppDatabase
import com.torrerix.component.database.bus.BusDao
import kotlinx.coroutines.flow.Flow

class BusRepository(context: Context) {
    private val busDao: BusDao = AppDatabase.getPersonRoomDatabase(context).busDao()

    fun insertBus(bus: BusInfo) {
        busDao.insert(bus)
    }

    fun deleteBus(bus: BusInfo) {
        busDao.delete(bus)
    }

    fun getAllBuses(): Flow<List<BusInfo>> {
        return busDao.getAllCollect()
    }

    fun getSearchHistory(): Flow<List<BusInfo>> {
        return busDao.getSearchHistory()
    }

    fun clearSearchHistory() {
        busDao.deleteSearchHistory()
    }

    /**
     * Returns a plain list, a one-time snapshot, rather than a Flow.
     */
    fun findBuses(city:String,route:String):List<BusInfo>{
        return busDao.getCollect(city,route)
    }


}
