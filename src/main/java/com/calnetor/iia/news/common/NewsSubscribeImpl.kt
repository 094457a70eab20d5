/*
 * Keeps the subscribed news names as one JSON array string under a single key in the news storage.
 * Each change reads the whole list, edits it, and writes it back only when something changed.
 */
package com.calnetor.iia.news.common

import android.content.Context
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.news.News
import com.calnetor.irr.rrp_api.news.INewsSubscribeService
import org.json.JSONArray

/**
 * The user's news subscriptions, kept in order in the news storage.
 */
class NewsSubscribeImpl : INewsSubscribeService {

    override fun init(context: Context?) {
    }

    /**
     * Matching is exact and case-sensitive, as List.contains compares with equals.
     */
    override fun contains(newsName: String): Boolean = names().contains(newsName)

    /** Appends newsName unless it is subscribed already. */
    override fun add(newsName: String) {
        val names = names()
        if (!names.contains(newsName)) {
            names.add(newsName)
            save(names)
        }
    }

    override fun delete(newsName: String) {
        val names = names()
        // remove drops the first equal name only; nothing is written when the name was absent.
        if (names.remove(newsName)) {
            save(names)
        }
    }

    companion object {
        private const val KEY_SUBSCRIBED = "news_subscribed_names"

        /** The subscribed names, in the order they were added. */
        fun names(): MutableList<String> {
            // With nothing stored, the default "[]" gives an empty list; ["A","B"] gives a mutable
            // list A, B that callers edit and pass to save.
            val json = SPUtils.getInstance().get(Utils.getContext(), KEY_SUBSCRIBED, "[]", News) as String
            val array = JSONArray(json)
            return MutableList(array.length()) { array.getString(it) }
        }

        fun save(names: List<String>) {
            // The whole list replaces the stored array.
            SPUtils.getInstance().put(Utils.getContext(), KEY_SUBSCRIBED, JSONArray(names).toString(), News)
        }
    }
}
