package com.calnetor.iia.stockmarket.marketv3.index.news

import android.os.Bundle
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.iia.stockmarket.marketv3.stock.news.NewsFragment as StockNewsFragment

/**
 * The news tab of an index: the news list a stock has, asked for by the index's code (its sec
 * id without the market suffix).
 */
class NewsFragment : StockNewsFragment() {

    companion object {
        @JvmStatic
        fun newInstance(secId: String?): NewsFragment = NewsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bean", StockBean().apply {
                    code = secId?.substringBefore('.')
                    secid = secId
                })
            }
        }
    }
}
