package com.calnetor.irr.rrp_api.servicestock

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket
import io.reactivex.Observable

/**
 * The local stock table. Plain queries answer at once from the table (null when it has no such
 * stock); Safe and search calls answer through an Observable. A null market searches every
 * exchange.
 */
interface IStockTableService : IProvider {
    /**
     * Fills the table; answers whether it worked.
     */
    fun initDb(): Observable<Boolean>

    fun queryStock(ticker: String, market: EStockMarket?): StockBean?

    /**
     * The stock of a secid (ticker with exchange).
     */
    fun query(secId: String): StockBean?

    fun queryStockListSafe(tickers: Array<String>, market: EStockMarket?): Observable<List<StockBean>>

    /**
     * At most limit stocks whose code, name or pinyin matches input.
     */
    fun search(input: String, limit: Int, market: EStockMarket?): Observable<List<StockBean>>

    /**
     * The stock, index or industry of a code.
     */
    fun getStockInfoByType(code: String?, type: MarketEnum?): Observable<StockBean>

    companion object {
        fun getService(): IStockTableService? = ARouter.getInstance().navigation(IStockTableService::class.java)
    }
}
