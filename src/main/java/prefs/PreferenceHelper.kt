package prefs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Lists of strings kept in MMKV as JSON, such as the drug search history.
 */
object PreferenceHelper {

    /** The list stored under key, oldest first; empty when there is none. */
    fun getList(key: String): MutableList<String> {
        val json = MMKV.defaultMMKV().decodeString(key, null) ?: return ArrayList()
        return Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
    }

    fun saveList(key: String, list: List<String>) {
        MMKV.defaultMMKV().encode(key, Gson().toJson(list))
    }
}
