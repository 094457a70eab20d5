/*
 * Stores time-share overlay state in the StockMarket module's local storage through SPUtils. There
 * are three kinds of entry: each chart's chosen overlay, kept as one "code,type" string; each
 * chart's candidate stocks, kept as a JSON list of whole beans; and one global history, kept as a
 * JSON list of sec ids. Each chart's keys are built from its code and type. readList and write
 * carry every list through Gson. The Observable-returning writes do nothing until subscribed.
 */
package com.calnetor.iia.stockmarket.marketv3.superpose.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.superpose.TimeShareSuperposeService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

/**
 * Keeps, in the module's local storage, each chart's overlay ("code,type"), each chart's own
 * overlay candidates (at most four stocks) and the overlay search history (latest first, ten at
 * most).
 */
@Route(path = "/stockmarket/timeshare/superpose/service")
class TimeShareSuperposeServiceImpl : TimeShareSuperposeService {

    private val gson = Gson()
    /**
     * Fetched through the router on first use; when it is null, every history id maps to null and
     * mapNotNull drops it, so superposeHistory is empty.
     */
    private val stockService: IStockTableService? by lazy { ARouter.getInstance().navigation(IStockTableService::class.java) }

    override fun init(context: Context?) {
    }

    /**
     * Each read resolves the stored sec ids to full beans through the stock table, in stored order
     * (latest first), and skips ids it cannot resolve.
     */
    override val superposeHistory: List<StockBean>?
        get() = readList<String>(KEY_HISTORY).mapNotNull { stockService?.query(it) }

    /**
     * Fresh beans with only code and name set, rebuilt on every read.
     */
    override val top3Index: List<StockBean>?
        get() = TOP3_INDEX.map { (code, name) -> StockBean().apply { this.code = code; this.name = name } }

    override fun addSuperposeHistory(secId: String?) {
        if (secId.isNullOrEmpty()) return
        // Removing before inserting keeps each id once. With [A, B, C] stored, adding B gives [B,
        // A, C]; with ten stored, a new id goes first and take drops the oldest.
        val history = readList<String>(KEY_HISTORY).toMutableList()
        history.remove(secId)
        history.add(0, secId)
        write(KEY_HISTORY, history.take(MAX_HISTORY))
    }

    override fun getSuperposeInfo(code: String, type: String): Pair<String, String>? {
        // An absent key reads as the empty string, which splits into one part, so the result is
        // null; only a value with exactly one comma yields a pair.
        val value = SPUtils.getInstance().get(Utils.getContext(), superposeKey(code, type), "", StockMarket) as String
        val parts = value.split(',')
        return if (parts.size == 2) Pair(parts[0], parts[1]) else null
    }

    override fun setSuperpose(code: String, type: String, superposeCode: String?, superposeType: String?): Observable<Any> =
        Observable.fromCallable {
            // Either part missing clears the overlay rather than storing half a pair;
            // removeSuperpose relies on this by passing two nulls.
            if (superposeCode.isNullOrEmpty() || superposeType.isNullOrEmpty()) {
                SPUtils.getInstance().remove(Utils.getContext(), superposeKey(code, type), StockMarket)
            } else {
                SPUtils.getInstance().put(Utils.getContext(), superposeKey(code, type), "$superposeCode,$superposeType", StockMarket)
            }
            true
        }

    override fun removeSuperpose(code: String, type: String): Observable<Any> = setSuperpose(code, type, null, null)

    override fun getRelativeStockList(code: String, type: String): List<StockBean>? =
        readList<StockBean>(relativeKey(code, type))

    override fun containsRelativeStock(code: String, type: String, secId: String?): Boolean =
        readList<StockBean>(relativeKey(code, type)).any { it.secid == secId }

    /** False when the chart already has four, or has this one. */
    override fun putRelativeStock(code: String, type: String, stockBean: StockBean): Observable<Boolean> =
        Observable.fromCallable {
            val list = readList<StockBean>(relativeKey(code, type)).toMutableList()
            // A full list (four entries) or a bean whose secid is already stored leaves storage
            // untouched and emits false.
            if (list.size >= MAX_RELATIVE || list.any { it.secid == stockBean.secid }) {
                false
            } else {
                list.add(stockBean)
                write(relativeKey(code, type), list)
                true
            }
        }

    /** Also drops the chart's overlay when it was this stock. */
    override fun removeRelativeStock(code: String, type: String, secId: String?): Observable<Any> =
        Observable.fromCallable {
            val list = readList<StockBean>(relativeKey(code, type))
            // Every entry with this secid goes at once; an unknown secid writes the list back
            // unchanged.
            val removed = list.filter { it.secid == secId }
            write(relativeKey(code, type), list - removed)
            val current = getSuperposeInfo(code, type)
            // The stored overlay is matched against the removed stock's code, not its secid, since
            // the overlay string holds a code.
            if (current != null && removed.any { it.code == current.first }) {
                SPUtils.getInstance().remove(Utils.getContext(), superposeKey(code, type), StockMarket)
            }
            true
        }

    private inline fun <reified T> readList(key: String): List<T> {
        val json = SPUtils.getInstance().get(Utils.getContext(), key, "", StockMarket) as String
        // A missing key gives an empty list without calling Gson, and malformed JSON or a JSON
        // null also gives an empty list, so callers never get null.
        if (json.isEmpty()) return emptyList()
        return try {
            gson.fromJson<List<T>>(json, object : TypeToken<List<T>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun write(key: String, list: List<Any>) {
        // Replaces whatever the key held with the whole list as JSON.
        SPUtils.getInstance().put(Utils.getContext(), key, gson.toJson(list), StockMarket)
    }

    /**
     * Code and type are both in the key, so each chart has its own overlay and its own candidate
     * list.
     */
    private fun superposeKey(code: String, type: String) = "timeshare_superpose_${code}_$type"

    private fun relativeKey(code: String, type: String) = "timeshare_superpose_relative_${code}_$type"

    companion object {
        private const val KEY_HISTORY = "timeshare_superpose_history"
        private const val MAX_HISTORY = 10
        private const val MAX_RELATIVE = 4
        /** The three main indexes offered as fixed overlays: Shanghai, Shenzhen, ChiNext. */
        private val TOP3_INDEX = listOf("000001" to "上证指数", "399001" to "深证成指", "399006" to "创业板指")
    }
}
