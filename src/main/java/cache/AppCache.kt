package cache

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Search records, in the order they were made, kept in the app's shared preferences under a key:
 * each academic relation list's type, or the preferred pharmacy's search.
 */
object AppCache {

    private const val SEARCH_RECORDS_KEY = "academic_search_records_"

    fun getSearchRecords(type: String): MutableList<String> {
        val json = SPUtils.getInstance().getString(SEARCH_RECORDS_KEY + type, "")
        if (json.isEmpty()) return mutableListOf()
        return runCatching {
            Gson().fromJson<MutableList<String>>(json, object : TypeToken<MutableList<String>>() {}.type)
        }.getOrNull() ?: mutableListOf()
    }

    fun saveSearchRecords(type: String, records: List<String>) {
        SPUtils.getInstance().put(SEARCH_RECORDS_KEY + type, Gson().toJson(records))
    }
}
