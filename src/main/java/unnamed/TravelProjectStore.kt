/*
 * Keeps travel projects and their per-day itineraries as JSON strings in an MMKV store obtained
 * from MmkvManager, with Gson (through GsonUtils) converting between strings and bean lists. The
 * whole project list lives under one fixed key, while each project's day items live under a key
 * equal to that project's travelProjectId. Every mutating method reads the stored list, changes it
 * in memory and writes the whole list back, so concurrent callers can overwrite each other's
 * changes. Date helpers use the "yyyy.MM.dd" pattern with the default locale and time zone.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.JourneyItemBean
import com.page.travel.bean.ProjectDayItemBean
import com.page.travel.bean.TravelProjectBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

object TravelProjectStore {

    // 所有旅程项目列表的存储键
    private const val PROJECT_BEAN_LIST = "project_bean_List"

    fun generateUuid(): String {
        // Returns a random version-4 UUID in its 36-character hyphenated text form.
        return UUID.randomUUID().toString()
    }

    fun saveProjects(context: Context, travelProjectBeanList: List<TravelProjectBean>) {
        // The list is copied and serialized in one piece, replacing whatever string was stored
        // under the key before.
        val projectString = toJson(travelProjectBeanList.toList())
        MmkvManager.getMmkv(context).run {
            this.putString(PROJECT_BEAN_LIST, projectString)
        }
    }

    fun appendProject(context: Context, projectBean: TravelProjectBean) {
        val projectBeanListStr = MmkvManager.getMmkv(context).getString(PROJECT_BEAN_LIST, "")
        // An empty or blank stored string means no projects yet, so the new project becomes a
        // one-element list.
        if (projectBeanListStr?.isBlank() == true) {
            saveProjects(context, mutableListOf<TravelProjectBean>().apply {
                add(projectBean)
            })
        } else {
            val oldProjectBeanList = try {
                GsonUtils.fromJson<List<TravelProjectBean>>(
                    projectBeanListStr ?: "", object :
                        TypeToken<List<TravelProjectBean>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList()
            // The project is appended at the end with no check for an existing travelProjectId, so
            // appending twice stores duplicates.
            oldProjectBeanList?.apply {
                this.add(projectBean)
            }
            saveProjects(context, oldProjectBeanList?.toList() ?: mutableListOf())
        }
    }

    /**
     * Replaces the stored project whose travelProjectId matches; if the list is non-empty and no
     * id matches, the list is written back unchanged and the project is not added.
     */
    fun saveProject(context: Context, travelProjectBean: TravelProjectBean) {
        val projectBeanListStr = MmkvManager.getMmkv(context).getString(PROJECT_BEAN_LIST, "")
        if (projectBeanListStr.isNullOrBlank()) {
            saveProjects(context, mutableListOf<TravelProjectBean>().apply {
                add(travelProjectBean)
            })
        } else {
            val oldProjectBeanList = try {
                GsonUtils.fromJson<List<TravelProjectBean>>(
                    projectBeanListStr, object :
                        TypeToken<List<TravelProjectBean>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList()
            oldProjectBeanList?.apply {
                if (this.isEmpty()) {
                    this.add(travelProjectBean)
                } else {
                    // Only the first match is replaced; the break stops the scan there.
                    for (i in 0 until this.size) {
                        if (this[i].travelProjectId == travelProjectBean.travelProjectId) {
                            this[i] = travelProjectBean
                            break
                        }
                    }
                }
            }
            saveProjects(context, oldProjectBeanList!!.toList())
        }
    }

    /**
     * Returns an empty list when nothing is stored or the stored JSON cannot be parsed, so callers
     * never get null.
     */
    fun getProjects(context: Context): List<TravelProjectBean> {
        val projectBeanListStr = MmkvManager.getMmkv(context).getString(PROJECT_BEAN_LIST, "")
        if (projectBeanListStr.isNullOrBlank()) {
            return mutableListOf()
        }
        val oldProjectBeanList = try {
            GsonUtils.fromJson<List<TravelProjectBean>>(
                projectBeanListStr, object :
                    TypeToken<List<TravelProjectBean>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.toMutableList()
        return oldProjectBeanList ?: mutableListOf()
    }

    /**
     * Day items are stored under the project id itself, falling back to the key "" when the id is
     * null.
     */
    fun saveDayItem(context: Context, projectDayItemBean: ProjectDayItemBean, isAdjustSort: Boolean = false) {
        val projectDayItems = projectDayItemBean.travelProjectId ?: ""
        val dayItems = getDayItems(context, projectDayItems)
        if (dayItems.isEmpty()) {
            dayItems.add(projectDayItemBean)
            val data = arrayListOf(projectDayItemBean)
            MmkvManager.getMmkv(context).run {
                this.putString(projectDayItems, toJson(data))
            }
        } else {
            // A day is matched by its day number alone; only the first stored entry with that
            // number is updated.
            val indexOfFirst = dayItems.indexOfFirst { it.day == projectDayItemBean.day }
            if (indexOfFirst != -1) {
                if (isAdjustSort) {
                    dayItems[indexOfFirst].journeyItemList?.clear()
                }
                // The stored day's journey list is replaced by the caller's list, and all other
                // fields of the stored day are kept as they were.
                dayItems[indexOfFirst].journeyItemList = projectDayItemBean.journeyItemList
                MmkvManager.getMmkv(context).run {
                    this.putString(projectDayItems, toJson(dayItems))
                }
            } else {
                // A new day is appended at the end, so the stored order is insertion order, not
                // day order.
                dayItems.add(projectDayItemBean)
                MmkvManager.getMmkv(context).run {
                    this.putString(projectDayItems, toJson(dayItems))
                }
            }
        }
    }

    /**
     * With isAdd the journey at journeyPosition in the caller's day is appended to the stored day;
     * otherwise the stored journey with the same journeyProjectId is replaced. journeyPosition
     * must be a valid index into the caller's journeyItemList, or get throws
     * IndexOutOfBoundsException.
     */
    fun updateJourneyItem(context: Context, projectDayItemBean: ProjectDayItemBean, journeyPosition: Int, isAdd: Boolean) {
        val travelProjectId = projectDayItemBean.travelProjectId ?: ""
        val dayItems = getDayItems(context, travelProjectId)
        if (dayItems.isEmpty()) {
            dayItems.add(projectDayItemBean)
            val data = arrayListOf(projectDayItemBean)
            MmkvManager.getMmkv(context).run {
                this.putString(travelProjectId, toJson(data))
            }
        } else {
            val indexOfFirst = dayItems.indexOfFirst { it.day == projectDayItemBean.day }
            if (indexOfFirst != -1) {
                if (isAdd) {
                    // A null caller list yields a new blank JourneyItemBean; if the stored day's
                    // list is null, nothing is added.
                    dayItems[indexOfFirst].journeyItemList?.add(projectDayItemBean.journeyItemList?.get(journeyPosition) ?: JourneyItemBean())
                } else {
                    var journeyIndex = -1
                    for (i in 0 until (dayItems[indexOfFirst].journeyItemList?.size ?: 0)) {
                        // TextUtils.equals treats two null ids as equal, so a journey without an
                        // id matches the first stored journey without an id.
                        if (TextUtils.equals(dayItems[indexOfFirst].journeyItemList?.get(i)?.journeyProjectId, projectDayItemBean.journeyItemList?.get(journeyPosition)?.journeyProjectId)) {
                            journeyIndex = i
                            break
                        }
                    }
                    if (journeyIndex != -1) {
                        // An edited journey is removed and then re-added at the end: stored [A, B,
                        // C] with B edited becomes [A, C, B'].
                        dayItems[indexOfFirst].journeyItemList?.removeAt(journeyIndex)
                    }
                    dayItems[indexOfFirst].journeyItemList?.add(projectDayItemBean.journeyItemList?.get(journeyPosition) ?: JourneyItemBean())
                }
                MmkvManager.getMmkv(context).run {
                    this.putString(travelProjectId, toJson(dayItems))
                }
            } else {
                dayItems.add(projectDayItemBean)
                MmkvManager.getMmkv(context).run {
                    this.putString(travelProjectId, toJson(dayItems))
                }
            }
        }
    }


    /**
     * Always returns a mutable list so callers can add to it before writing it back.
     */
    fun getDayItems(context: Context, travelProjectId: String): MutableList<ProjectDayItemBean> {
        val projectDayItemBeanListStr = MmkvManager.getMmkv(context).getString(travelProjectId, "")
        // Unlike the project readers this checks isNullOrEmpty, so a whitespace-only string is
        // handed to Gson; a failed parse gives an empty list.
        return if (projectDayItemBeanListStr.isNullOrEmpty()) {
            mutableListOf()
        } else {
            try {
                GsonUtils.fromJson<List<ProjectDayItemBean>>(
                    projectDayItemBeanListStr, object :
                        TypeToken<List<ProjectDayItemBean>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList() ?: mutableListOf()
        }
    }

    fun removeJourneyItem(context: Context, travelProjectId: String, currentDayPosition: Int, journeyItemBean: JourneyItemBean) {
        val projectDayItems = getDayItems(context, travelProjectId)
        if (projectDayItems.isEmpty()) {
            return
        } else {
            val indexOfFirst = projectDayItems.indexOfFirst { it.day == currentDayPosition }
            if (indexOfFirst != -1) {
                // Removal relies on JourneyItemBean's equals, and only the first equal element is
                // removed.
                projectDayItems[indexOfFirst].journeyItemList?.remove(journeyItemBean)
            }
            // The list is written back even when no day matched, leaving the stored content
            // unchanged.
            MmkvManager.getMmkv(context).run {
                this.putString(travelProjectId, toJson(projectDayItems))
            }
        }
    }

    fun findDayItem(context: Context, travelProjectId: String, currentDayPosition: Int, journeyPosition: Int): ProjectDayItemBean? {
        val dayItems = getDayItems(context, travelProjectId)
        return if (dayItems.isEmpty()) {
            null;
        } else {
            var currentProjectDayItem: ProjectDayItemBean? = null
            // Returns the first day item whose day equals currentDayPosition, or null when none
            // does.
            for (i in 0 until dayItems.size) {
                val projectDayItem = dayItems[i]
                if (projectDayItem.day == currentDayPosition) {
                    currentProjectDayItem = projectDayItem
                    break
                }
            }
            currentProjectDayItem
        }
    }

    /**
     * 根据旅程开始日期和结束日期计算出旅程总天数
     */
    fun countTripDays(dateStr1: String, dateStr2: String): Int {
        // A new formatter is made per call; SimpleDateFormat is not thread-safe, so one instance
        // must not be shared across threads.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        try {
            val date1 = simpleDateFormat.parse(dateStr1)
            val date2 = simpleDateFormat.parse(dateStr2)

            val calendar1 = Calendar.getInstance()
            calendar1.time = date1
            val calendar2 = Calendar.getInstance()
            calendar2.time = date2
            // Clearing the time fields compares calendar days only, whatever time each parsed Date
            // carried.
            calendar1[Calendar.HOUR_OF_DAY] = 0
            calendar1[Calendar.MINUTE] = 0
            calendar1[Calendar.SECOND] = 0
            calendar1[Calendar.MILLISECOND] = 0
            calendar2[Calendar.HOUR_OF_DAY] = 0
            calendar2[Calendar.MINUTE] = 0
            calendar2[Calendar.SECOND] = 0
            calendar2[Calendar.MILLISECOND] = 0
            // abs makes the order of the two arguments irrelevant.
            val diff = Math.abs(calendar2.timeInMillis - calendar1.timeInMillis)
            val count = (diff / (24 * 60 * 60 * 1000)).toInt()

            // The count includes both ends: the 1st to the 3rd of a month gives a difference of 2
            // days and returns 3. The same date twice gives a difference of 0 and returns 1.
            return if (count == 0) 1 else count + 1
        } catch (e: ParseException) {
            // The ParseException is not attached as the cause, so only this message reaches the
            // caller.
            throw IllegalArgumentException("无效的日期格式：请确保日期格式为 yyyy.MM.dd")
        }
    }

    /**
     * @return 获取当前日期
     */
    fun getTodayDate(): String {
        // Today is taken from the current time in the default time zone.
        var calendar = Calendar.getInstance();
        return SimpleDateFormat(
            "yyyy.MM.dd",
            Locale.getDefault()
        ).format(calendar.time)
    }

    fun formatDate(longString: String): String {
        // The string must hold epoch milliseconds; toLong throws NumberFormatException on anything
        // else.
        return SimpleDateFormat(
            "yyyy.MM.dd",
            Locale.getDefault()
        ).format(Date(longString.toLong()))
    }

    /**
     * 将一个List转成json字符串
     */
    fun <T> toJson(list: List<T>): String? {
        // Returns null instead of throwing when serialization fails, and callers pass that result
        // straight to putString.
        return try {
            GsonUtils.toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将一个json字符串转成List
     */
    inline fun <reified T> parseList(jsonString: String): List<T>? {
        // Inline and reified are needed so the TypeToken captures the actual element type; without
        // them Gson would lose T to type erasure. Returns null when parsing fails.
        return try {
            GsonUtils.fromJson<List<T>>(
                jsonString, object :
                    TypeToken<List<T>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

}
