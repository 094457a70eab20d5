/*
 * Keeps a capped list of recent search terms in memory. The list is loaded once from stored JSON
 * when the object is first used, and it is written back to storage as a JSON array after each
 * change. The in-memory list runs oldest first, while getHistoryData hands callers a reversed copy
 * that runs newest first.
 */
package com.calnetor.iia.search.v2.history.common

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.search.Search
import org.json.JSONArray
import java.util.LinkedList

object SearchHistoryManager {
    private const val HISTORY_LIMIT_COUNT = 45
    private const val SEARCH_HISTORY_KEY = "searchHistoryKey"
    private val historyList = LinkedList<String>()

    init {
        readHistory()
    }

    fun getHistoryData(): MutableList<String> {
        return historyList.reversed().toMutableList()
    }

    fun addHistory(item: String) {
        // Removing any existing copy first means a repeated term moves to the newest position
        // instead of appearing twice.
        historyList.remove(item)
        // Evicts from the oldest end until a slot is free, so at most 45 terms remain after the
        // add; e.g. with 45 stored, one new term drops the oldest, leaving 44 old terms plus the
        // new one.
        while (historyList.size >= HISTORY_LIMIT_COUNT) {
            historyList.removeFirst()
        }
        if (historyList.add(item)) {
            restore()
        }
    }

    /** Drops one term; the rest keep their order. */
    fun removeHistory(item: String) {
        if (historyList.remove(item)) {
            // restore writes nothing when the list is empty, so removing the last term must go
            // through clearAllHistory to drop the stored value.
            if (historyList.isEmpty()) clearAllHistory() else restore()
        }
    }

    fun clearAllHistory():Boolean{
        // Storage is cleared before memory, and the result is always true.
        SPUtils.getInstance().remove(Utils.getContext(), SEARCH_HISTORY_KEY, Search)
        historyList.clear()
        return true
    }

    private fun readHistory() {
        try {
            // A missing value falls back to "[]"; a cast or parse failure is caught below, keeping
            // whatever items were added before it.
            val historyJson = SPUtils.getInstance().get(Utils.getContext(), SEARCH_HISTORY_KEY, "[]", Search) as String
            if (!historyJson.isNullOrBlank()) {
                val array = JSONArray(historyJson)
                if (array.length()>0){
                    for(index in 0 until  array.length()){
                        val item = array.getString(index)
                        historyList.add(item)
                    }
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    private fun restore() {
        try {
            if (!historyList.isNullOrEmpty()) {
                val array= JSONArray()
                historyList.forEach {
                    array.put(it)
                }
                SPUtils.getInstance().put(Utils.getContext(), SEARCH_HISTORY_KEY, array.toString(), Search)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }
}
