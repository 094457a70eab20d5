/*
 * Keeps the report search keywords as one JSON array string in the Report module's
 * SharedPreferences. Each read parses the whole string and each write replaces it, so the add and
 * delete calls are a read followed by a full rewrite.
 */
package com.calnetor.iia.report.dehydration.search.history

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.report.Report
import org.json.JSONArray

/**
 * The keywords of the report search history, newest last, kept in the report module's storage.
 */
object ReportHistroyUtils {
    private const val SP_KEY = "reportSearchHistory"

    val mySelectedBrokers: List<String>
        get() {
            // A missing key yields the default given here, which the next line treats as no
            // history.
            val json = SPUtils.getInstance().get(Utils.getContext(), SP_KEY, "", Report) as String
            if (json.isEmpty()) return listOf()
            return try {
                val array = JSONArray(json)
                (0 until array.length()).map { array.getString(it) }
            } catch (e: Exception) {
                // A stored value that does not parse as a JSON array of strings reads as an empty
                // history, not an error.
                listOf()
            }
        }

    fun addMySelectedBroker(keyword: String) {
        // Removes any earlier copy, then appends: with ["a","b"], adding "a" saves ["b","a"]. The
        // list is not capped in length.
        save(mySelectedBrokers.filter { it != keyword } + keyword)
    }

    fun deleteMySelectedBroker(keyword: String) {
        save(mySelectedBrokers.filter { it != keyword })
    }

    fun deleteAll() {
        // Removes the key, so the next read returns an empty list.
        SPUtils.getInstance().remove(Utils.getContext(), SP_KEY, Report)
    }

    private fun save(list: List<String>) {
        SPUtils.getInstance().put(Utils.getContext(), SP_KEY, JSONArray(list).toString(), Report)
    }
}
