/*
 * Keeps a local SQLite copy of the stock table and answers lookups from it. init must run first,
 * because it opens the database that every other method uses. initDb downloads the whole table and
 * replaces the stored rows. Each lookup goes through select, which adds the optional market filter
 * and orders by code. The column order in COLUMNS is shared by table creation, inserts and reads,
 * so all of them must change together.
 */
package com.calnetor.iia.servicestock.service.table

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.servicestock.ServiceStock
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.MarketEnum
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The stock code table: filled from the quote service by initDb into a local database, then
 * looked up by code, secid, name or pinyin. Serves both stock table interfaces.
 */
class StockTableServiceImpl : IStockTableService, com.calnetor.iia.servicestock_api.IStockTableService {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var db: SQLiteDatabase

    private val service by lazy { ApiServiceGenerator.createService(Service::class.java) }

    override fun init(context: Context) {
        // On the first open, Helper.onCreate builds the table and its code index.
        db = Helper(context.applicationContext).writableDatabase
    }

    override fun initDb(): Observable<Boolean> =
        service.fetchStockTable(ServiceStock.rrpMarketSubUrl).map { bean ->
            val stocks = bean.data
            // A failed answer or missing data emits false and leaves the stored rows untouched.
            if (!bean.isSuccess || stocks == null) return@map false
            // The delete and the inserts share one transaction. If anything throws before
            // setTransactionSuccessful, endTransaction rolls back and the previous table survives.
            db.beginTransaction()
            try {
                db.delete(TABLE, null, null)
                for (stock in stocks) {
                    db.insert(TABLE, null, ContentValues().apply {
                        // zip pairs each column with the value at the same position, so values()
                        // must list its fields in COLUMNS order.
                        COLUMNS.zip(stock.values()).forEach { (column, value) -> put(column, value) }
                    })
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // An empty list still counts as success and leaves the table empty.
            true
        }

    override fun queryStock(ticker: String, market: EStockMarket?): StockBean? =
        select("code = ?", arrayOf(ticker), market, 1).firstOrNull()

    override fun query(secId: String): StockBean? = select("secid = ?", arrayOf(secId), null, 1).firstOrNull()

    /**
     * Tickers with no row are dropped, so the list can be shorter than tickers; it keeps their
     * order.
     */
    override fun queryStockListSafe(tickers: Array<String>, market: EStockMarket?): Observable<List<StockBean>> =
        Observable.fromCallable { tickers.mapNotNull { queryStock(it, market) } }

    override fun search(input: String, limit: Int, market: EStockMarket?): Observable<List<StockBean>> =
        Observable.fromCallable {
            // Codes and pinyin match by prefix, names anywhere. For example, input 60 gives the
            // patterns 60%, %60% and 60%.
            select("(code LIKE ? OR name LIKE ? OR pinyin LIKE ?)", arrayOf("$input%", "%$input%", "$input%"), market, limit)
        }

    override fun getStockInfoByType(code: String?, type: MarketEnum?): Observable<StockBean> =
        Observable.fromCallable {
            val where = if (type == null) "code = ?" else "code = ? AND type = ?"
            val args = if (type == null) arrayOf(code.orEmpty()) else arrayOf(code.orEmpty(), type.type)
            // A null code is searched as an empty string. When no row matches, the stream fails
            // with NoSuchElementException.
            select(where, args, null, 1).firstOrNull() ?: throw NoSuchElementException("no stock $code")
        }

    /** The rows that match where and lie in market (every exchange when null), by code. */
    private fun select(where: String, args: Array<String>, market: EStockMarket?, limit: Int): List<StockBean> {
        val markets = when (market) {
            null -> emptyList()
            EStockMarket.XSHE_XSHG -> listOf(EStockMarket.XSHE.name, EStockMarket.XSHG.name)
            else -> listOf(market.name)
        }
        // Example: where "code = ?" with args [600000] and market XSHE_XSHG gives "code = ? AND
        // market IN (?, ?)" with args [600000, XSHE, XSHG]. The market names come after the
        // caller's args, so the placeholders line up.
        val selection = if (markets.isEmpty()) where else "$where AND market IN (${markets.joinToString { "?" }})"
        // Rows come back ordered by code and capped at limit, and use closes the cursor after
        // reading.
        return db.query(TABLE, COLUMNS, selection, args + markets, null, null, "code", limit.toString()).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toStock() else null }.toList()
        }
    }

    private fun StockBean.values() = arrayOf(code, name, secid, pinyin, type, market, status, currency, industryId, industryName)

    /**
     * Indexes 0 to 9 follow COLUMNS, which is also the projection passed to the query.
     */
    private fun Cursor.toStock() = StockBean().apply {
        code = getString(0)
        name = getString(1)
        secid = getString(2)
        pinyin = getString(3)
        type = getString(4)
        market = getString(5)
        status = getString(6)
        currency = getString(7)
        industryId = getString(8)
        industryName = getString(9)
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "servicestock_stock_table.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE (${COLUMNS.joinToString { "$it TEXT" }})")
            db.execSQL("CREATE INDEX stock_code ON $TABLE (code)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    interface Service {
        @GET("{subServer}/stock/table")
        fun fetchStockTable(@Path(value = "subServer", encoded = true) subServer: String): Observable<BaseRrpBean<List<StockBean>>>
    }

    private companion object {
        const val TABLE = "stock"
        val COLUMNS = arrayOf("code", "name", "secid", "pinyin", "type", "market", "status", "currency", "industryId", "industryName")
    }
}
