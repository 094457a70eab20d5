package com.calnetor.iia.stockmarket.marketv3.plate.news

import android.os.Bundle
import com.calnetor.iia.stockmarket.marketv3.stock.news.NewsFragment
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

/**
 * The news tab of a plate: the news list a stock has, asked for by the plate's id.
 */
class AreaNewsFragment : NewsFragment() {

    companion object {
        @JvmStatic
        fun newInstance(id: String?, type: String?): AreaNewsFragment = AreaNewsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bean", StockBean().apply {
                    code = id
                    this.type = type
                })
            }
        }
    }
}
