package com.calnetor.iia.stockmarket.marketv3.index.stock

import android.os.Bundle
import com.calnetor.iia.stockmarket.marketv3.plate.stock.AreaStockFragment

/**
 * The constituent stocks tab of an index, listed as a plate's are, by the index's sec id.
 */
class StockFragment : AreaStockFragment() {

    companion object {
        @JvmStatic
        fun newInstance(secId: String?): StockFragment = StockFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ID, secId)
                putString(KEY_TYPE, "index")
            }
        }
    }
}
