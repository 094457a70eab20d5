/*
 * Shows the clues chosen for one stock, with a header for the stock's name, change and clue count.
 * onCreate reads the ticker extra, creates StockFeedViewModel, and hands it to RvWrapper for the
 * list. It then observes stockData for the header before calling start. With no ticker, nothing
 * else is set up.
 */
package com.calnetor.irr.home.homev3.stockfeed

import android.annotation.SuppressLint
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.bean.FeedStockListBean
import com.calnetor.irr.home.homev3.clue.recommend.RvWrapper

import android.os.Bundle

class StockFeedListActivity : BaseTitleActivity() {

    var rvWrapper: RvWrapper? = null
    var viewModel: StockFeedViewModel? = null
    /**
     * The intent extra overwrites this value and may set it to null.
     */
    var ticker: String? = ""

    override fun getContentLayoutRes(): Int {
        return R.layout.home_v3_stock_feed_list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("对应线索")

        ticker = intent.getStringExtra("ticker")
        // Returns early on a missing or empty ticker, leaving viewModel and rvWrapper null, so
        // only the title is shown.
        if (ticker.isNullOrEmpty()) return

        viewModel = ViewModelProvider(this).get(StockFeedViewModel::class.java)

        viewModel?.let {
            rvWrapper = RvWrapper(this, rootView, it, false)
            it.stockData.observe(this, Observer { bean ->
                refreshTopView(bean)
            })
            it.start(ticker)
        }
    }

    /**
     * The lint suppression covers the string built by concatenation for the clue count.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshTopView(bean: FeedStockListBean?) {
        if (bean != null){
            // findViewById may return null, so each header view is filled only if the layout has
            // it.
            findViewById<TextView?>(R.id.tv_stock_name)?.let {
                it.text = bean.secShortName
            }
            findViewById<TextView?>(R.id.tv_stock_rate)?.let {
                it.text = bean.chgPctStr
                // The sign of chgPct picks the colour: 1.5 gives red, -0.3 gives green, and 0
                // gives the default colour.
                it.setTextColor( if (bean.chgPct > 0){
                    ContextCompat.getColor(Utils.getContext(), R.color.chart_market_red_light)
                } else if(bean.chgPct < 0) {
                    ContextCompat.getColor(Utils.getContext(), R.color.chart_market_green_light)
                } else{
                    ContextCompat.getColor(Utils.getContext(), R.color.chart_market_default_light)
                })
            }
            findViewById<TextView?>(R.id.tv_stock_feed_count)?.let {
                it.text = "入选" + bean.feedCount + "条线索"
            }
        }
    }


}
