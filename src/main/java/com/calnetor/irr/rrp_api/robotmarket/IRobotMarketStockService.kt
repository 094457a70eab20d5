package com.calnetor.irr.rrp_api.robotmarket

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.robotmarket.bean.MsgBean
import com.calnetor.irr.rrp_api.robotmarket.bean.NewMsgRequestBody
import io.reactivex.Observable

/**
 * Stock change messages of the market robot: the latest ones, a page of one kind, and the long
 * connection that pushes new ones as MsgEvents.
 */
interface IRobotMarketStockService : IProvider {
    fun getDefaultMessages(): Observable<List<MsgBean>>

    /**
     * A page of messages after the id l; each answer holds a message as JSON in data.
     */
    fun getNewSortMessages(body: NewMsgRequestBody): Observable<List<SortMsg>>

    fun startLongConnect()

    fun endLongConnect()

    /** A message of a page: its id and the message as JSON. */
    data class SortMsg(val id: Long = 0, val data: String? = null)
}
