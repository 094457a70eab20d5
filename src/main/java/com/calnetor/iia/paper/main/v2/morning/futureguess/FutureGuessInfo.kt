/*
 * Holds one stock and its potential-stock content as a pair, both nullable and set after
 * construction.
 */
package com.calnetor.iia.paper.main.v2.morning.futureguess

import com.calnetor.iia.paper.common.beans.response.PotentialStockBean
import com.calnetor.iia.paper.common.beans.response.StockInfoBean

class FutureGuessInfo {
    var stockInfo: StockInfoBean? = null
    var contentInfo: PotentialStockBean? = null

}
