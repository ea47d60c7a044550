package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.LuggageItemBean

object LuggageStore {

    /**
     * Удаляет элемент багажа с тем же именем из списка по ключу "[travelProjectId]_luggage".
     * Если список ещё не сохранён, записывает список из одного [luggageItemBean].
     */
    fun deleteLuggage(context: Context, travelProjectId: String, luggageItemBean: LuggageItemBean) {
        // 1) Читаем текущее состояние
        val listStr: String? = MmkvManager.getInstance(context).getString(travelProjectId + "_luggage", "")

        // 2) Если ключ пустой — записываем [luggageItemBean] и выходим
        if (TextUtils.isEmpty(listStr)) {
            val newList: MutableList<LuggageItemBean> = mutableListOf(luggageItemBean)
            val newStr: String? = try {
                GsonUtils.toJson(newList)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            MmkvManager.getInstance(context).putString(travelProjectId + "_luggage", newStr)
            return
        }

        // 3) Десериализуем список и ищем индекс по имени (TextUtils.equals, с учётом регистра)
        val json = listStr ?: ""
        val aClass = object : TypeToken<List<LuggageItemBean>>() {}.type
        val parsed: List<LuggageItemBean>? = try {
            GsonUtils.fromJson<List<LuggageItemBean>>(json, aClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val list1: MutableList<LuggageItemBean>? = parsed?.toMutableList()

        var recordIndex: Int? = null
        if (list1 != null) {
            recordIndex = -1
            for (i in list1.indices) {
                val obj = list1[i]
                val name = obj.luggageName
                if (TextUtils.equals(name, luggageItemBean.luggageName)) {
                    recordIndex = i
                    break
                }
            }
        }

        // 4) Если найден валидный индекс — удаляем элемент
        if (recordIndex != null && list1 != null && !list1.isEmpty() && recordIndex >= 0) {
            list1.removeAt(recordIndex)
        }

        // 5) Сериализуем обратно (если список null — пишем пустой список)
        val safeList: MutableList<LuggageItemBean> =
            list1 ?: ArrayList()
        val serialized: String? = try {
            GsonUtils.toJson(safeList)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        MmkvManager.getInstance(context).putString(travelProjectId + "_luggage", serialized)
    }

    /**
     * Сохраняет или обновляет элемент багажа в списке за ключом "[travelProjectId]_luggage":
     * элемент с тем же именем удаляется, новый добавляется в конец.
     */
    fun saveLuggage(context: Context, travelProjectId: String, luggageItemBean: LuggageItemBean) {
        val storedJson = MmkvManager.getInstance(context).getString(travelProjectId + "_luggage", "")
        // Если ключ пустой — записываем [luggageItemBean] и выходим
        if (TextUtils.isEmpty(storedJson)) {
            val newList: ArrayList<LuggageItemBean> = arrayListOf(luggageItemBean)
            val newJson: String? = try {
                GsonUtils.toJson(newList)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            MmkvManager.getInstance(context).putString(travelProjectId + "_luggage", newJson)
            return
        }

        val json = storedJson ?: ""
        val aClass = object : TypeToken<List<LuggageItemBean>>() {}.type

        val parsed: List<LuggageItemBean>? = try {
            GsonUtils.fromJson<List<LuggageItemBean>>(json, aClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val list: MutableList<LuggageItemBean>? = parsed?.toMutableList()

        // Индекс первого элемента с тем же именем (TextUtils.equals, с учётом регистра), иначе -1
        var insertIndex = -1
        if (list != null) {
            insertIndex = list.indexOfFirst { TextUtils.equals(it.luggageName, luggageItemBean.luggageName) }
        }
        if (list != null && !list.isEmpty() && insertIndex >= 0) {
            list.removeAt(insertIndex)
        }
        list?.add(luggageItemBean)
        val safeList: MutableList<LuggageItemBean> = list ?: ArrayList<LuggageItemBean>()
        val serialized: String? = try {
            GsonUtils.toJson(safeList)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        MmkvManager.getInstance(context).putString(travelProjectId + "_luggage", serialized)
    }

    /**
     * Возвращает сохранённый список id, либо пустой список, если ключ отсутствует/пустой.
     */
    fun getIdList(context: Context): MutableList<Int> {
        val idStr = MmkvManager.getInstance(context).getString("idList", "") ?: ""
        val list: MutableList<Int> = arrayListOf<Int>()
        if (!idStr.isBlank()) {
            val idList: MutableList<Int> =
                Gson().fromJson(idStr, object : TypeToken<MutableList<Int>>() {}.type)
            return idList
        }
        return list
    }

    /**
     * Сохраняет список id в MMKV под ключ "idList".
     */
    fun saveIdList(context: Context, idList: List<Int>) {
        val idListStr = Gson().toJson(idList)
        MmkvManager.getInstance(context).putString("idList", idListStr)
    }

    /**
     * Возвращает список багажных элементов по travelProjectId
     * (ключ "[travelProjectId]_luggage"); пустой ArrayList при пустой строке или ошибке разбора.
     */
    fun getLuggageList(context: Context, travelProjectId: String): MutableList<LuggageItemBean> {
        val saveChoicePlaceBean: String? =
            MmkvManager.getInstance(context).getString(travelProjectId + "_luggage", "")
        if (TextUtils.isEmpty(saveChoicePlaceBean)) {
            return arrayListOf()
        }

        val json = saveChoicePlaceBean ?: ""
        val aClass = object : TypeToken<List<LuggageItemBean>>() {}.type
        val categoryList: List<LuggageItemBean>? = try {
            GsonUtils.fromJson<List<LuggageItemBean>>(json, aClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return categoryList?.toMutableList() ?: arrayListOf()
    }

    /**
     * Генерирует новый id и обновляет значения в MMKV:
     * - читаем "id" (по умолчанию -1)
     * - читаем "idList" (по умолчанию пустой)
     * - id = if (id != -1) id + 1 else 0
     * - добавляем id в список
     * - сохраняем "idList" и затем "id"
     */
    fun generateId(context: Context): Int {
        var toolsId = MmkvManager.getInstance(context).getInt("id", -1)

        val idStr = MmkvManager.getInstance(context).getString("idList", "") ?: ""
        val list: MutableList<Int> =
            if (idStr.isBlank()) arrayListOf()
            else Gson().fromJson<MutableList<Int>>(
                idStr,
                object : TypeToken<MutableList<Int>>() {}.type
            )

        toolsId = if (toolsId != -1) toolsId + 1 else 0
        list.add(toolsId)
        val idListStr = Gson().toJson(list)
        // сохраняем idList и после — id
        MmkvManager.getInstance(context).putString("idList", idListStr)
        MmkvManager.getInstance(context).putInt("id", toolsId)
        return toolsId
    }

    /**
     * Возвращает список строк "titleList" (если строка пустая — пустой ArrayList).
     */
    fun getTitleList(context: Context): MutableList<String> {
        val idStr = MmkvManager.getInstance(context).getString("titleList", "")
        val list: MutableList<String> = arrayListOf<String>()
        if (!idStr.isNullOrBlank()) {
            val idList =
                Gson().fromJson<MutableList<String>>(
                    idStr,
                    object : TypeToken<MutableList<String>>() {}.type
                )
            return idList
        }
        return list
    }

    /**
     * Добавляет заголовок в список:
     * чтение => изменение => запись по ключу "titleList".
     */
    fun addTitle(context: Context, title: String) {
        val list = getTitleList(context)
        list.add(title)

        val listStr = Gson().toJson(list)
        MmkvManager.getInstance(context).putString("titleList", listStr)
    }

    /**
     * Сохраняет список строк в MMKV по ключу "titleList".
     */
    fun saveTitleList(context: Context, title: List<String>) {
        val idListStr = Gson().toJson(title)
        MmkvManager.getInstance(context).putString("titleList", idListStr)
    }
}
