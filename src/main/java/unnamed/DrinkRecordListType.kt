/*
 * Carries the List<DailyDrinkWaterRecordData> type for Gson, which erasure otherwise hides.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.torrerix.tool.data.DailyDrinkWaterRecordData

class DrinkRecordListType : TypeToken<List<DailyDrinkWaterRecordData>>()
