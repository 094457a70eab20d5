/*
 * Fills a popup's detail panel with price and trading figures for either an index or a single
 * stock. Each constructor inflates the same layout into this FrameLayout and binds fourteen
 * key/value rows plus a rise/fall bar. The data then flows from a DataBean through setData into
 * those views. setData chooses the row labels by the bean's type: "index" fills eight rows and the
 * bar, and any other value fills all fourteen rows and hides the bar.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.popup.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.view.Detail2KeyValueView
import com.calnetor.iia.stockmarket.marketv3.index.wrapper.RiseFallHorizontalBar

/**
 * 走势弹窗
 */
class DetailContentView : FrameLayout {

    /**
     * Rows are bound by id kv_1 to kv_14, and what each one shows depends on the branch taken in
     * setData; kv1, for example, is the average price for an index but the limit-up price for a
     * stock.
     */
    private val kv1: Detail2KeyValueView
    private val kv2: Detail2KeyValueView
    private val kv3: Detail2KeyValueView
    private val kv4: Detail2KeyValueView
    private val kv5: Detail2KeyValueView
    private val kv6: Detail2KeyValueView
    private val kv7: Detail2KeyValueView
    private val kv8: Detail2KeyValueView
    private val kv9: Detail2KeyValueView
    private val kv10: Detail2KeyValueView
    private val kv11: Detail2KeyValueView
    private val kv12: Detail2KeyValueView
    private val kv13: Detail2KeyValueView
    private val kv14: Detail2KeyValueView
    private val riseFallBarView: RiseFallHorizontalBar

    /**
     * The string fields are displayed exactly as given, so formatting must happen before this bean
     * is built. The color ints are applied only in the stock branch. upNum, downNum and equalNum
     * reach only the rise/fall bar in the index branch.
     */
    data class DataBean(
        val type: String, //index 指数，否则个股
        val high: String,
        val highColor: Int,
        val avrg: String,
        val avrgColor: Int,
        val low: String,
        val lowColor: Int,
        val area: String,
        val changePercent: String,
        val turnoverVolume: String,
        val qrr: String,
        val turnoverValue: String,
        val pe: String,
        val pb: String,
        val flowOfEquity: String,
        val equity: String,
        val flowOfMarketValue: String,
        val marketValue: String,
        val upNum: Int,
        val downNum: Int,
        val equalNum: Int,
    )

    /**
     * Passing this as the inflate root attaches the layout's children to this view and returns
     * this view, so the lookups below search the newly added children.
     */
    constructor(context: Context) : super(context) {
        val view: View =
            View.inflate(context, R.layout.stockmarket_popup_transaction_trend_detail_content, this)
        kv1 = view.findViewById(R.id.kv_1)
        kv2 = view.findViewById(R.id.kv_2)
        kv3 = view.findViewById(R.id.kv_3)
        kv4 = view.findViewById(R.id.kv_4)
        kv5 = view.findViewById(R.id.kv_5)
        kv6 = view.findViewById(R.id.kv_6)
        kv7 = view.findViewById(R.id.kv_7)
        kv8 = view.findViewById(R.id.kv_8)
        kv9 = view.findViewById(R.id.kv_9)
        kv10 = view.findViewById(R.id.kv_10)
        kv11 = view.findViewById(R.id.kv_11)
        kv12 = view.findViewById(R.id.kv_12)
        kv13 = view.findViewById(R.id.kv_13)
        kv14 = view.findViewById(R.id.kv_14)
        riseFallBarView = view.findViewById(R.id.rise_fall_bar)
    }

    /**
     * Used for inflation from XML; its binding must stay identical to the other two constructors,
     * since setData relies on every field being set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view: View =
            View.inflate(context, R.layout.stockmarket_popup_transaction_trend_detail_content, this)
        kv1 = view.findViewById(R.id.kv_1)
        kv2 = view.findViewById(R.id.kv_2)
        kv3 = view.findViewById(R.id.kv_3)
        kv4 = view.findViewById(R.id.kv_4)
        kv5 = view.findViewById(R.id.kv_5)
        kv6 = view.findViewById(R.id.kv_6)
        kv7 = view.findViewById(R.id.kv_7)
        kv8 = view.findViewById(R.id.kv_8)
        kv9 = view.findViewById(R.id.kv_9)
        kv10 = view.findViewById(R.id.kv_10)
        kv11 = view.findViewById(R.id.kv_11)
        kv12 = view.findViewById(R.id.kv_12)
        kv13 = view.findViewById(R.id.kv_13)
        kv14 = view.findViewById(R.id.kv_14)
        riseFallBarView = view.findViewById(R.id.rise_fall_bar)
    }

    /**
     * Same inflation and binding as the other constructors, with a default style attribute
     * forwarded to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view: View =
            View.inflate(context, R.layout.stockmarket_popup_transaction_trend_detail_content, this)
        kv1 = view.findViewById(R.id.kv_1)
        kv2 = view.findViewById(R.id.kv_2)
        kv3 = view.findViewById(R.id.kv_3)
        kv4 = view.findViewById(R.id.kv_4)
        kv5 = view.findViewById(R.id.kv_5)
        kv6 = view.findViewById(R.id.kv_6)
        kv7 = view.findViewById(R.id.kv_7)
        kv8 = view.findViewById(R.id.kv_8)
        kv9 = view.findViewById(R.id.kv_9)
        kv10 = view.findViewById(R.id.kv_10)
        kv11 = view.findViewById(R.id.kv_11)
        kv12 = view.findViewById(R.id.kv_12)
        kv13 = view.findViewById(R.id.kv_13)
        kv14 = view.findViewById(R.id.kv_14)
        riseFallBarView = view.findViewById(R.id.rise_fall_bar)
    }

    /**
     * A null bean returns early, leaving every row and the bar as they were.
     */
    fun setData(dataBean: DataBean?) {
        if (dataBean == null) {
            return
        }
        // This is an exact, case-sensitive string comparison, so "Index" or an empty type takes
        // the stock branch.
        if (dataBean.type == "index") {
            // 个股涨跌统计
            riseFallBarView.setData(dataBean.upNum, dataBean.downNum, dataBean.equalNum)
            // Index layout: average price, amplitude, turnover rate, volume, volume ratio,
            // turnover value, float market value and total market value fill kv1 to kv8.
            kv1.setKeyAndValue("均价", dataBean.avrg)
            kv2.setKeyAndValue("振幅", dataBean.area)
            kv3.setKeyAndValue("换手率", dataBean.changePercent)
            kv4.setKeyAndValue("成交量", dataBean.turnoverVolume)
            kv5.setKeyAndValue("量比", dataBean.qrr)
            kv6.setKeyAndValue("成交额", dataBean.turnoverValue)
            kv7.setKeyAndValue("流通市值", dataBean.flowOfMarketValue)
            kv8.setKeyAndValue("总市值", dataBean.marketValue)
            // Only eight rows are used for an index, so kv9 to kv14 are hidden and take no layout
            // space.
            kv9.visibility = GONE
            kv10.visibility = GONE
            kv11.visibility = GONE
            kv12.visibility = GONE
            kv13.visibility = GONE
            kv14.visibility = GONE
        } else {
            // Stocks have no up/down/equal counts to show, so the bar is removed from layout.
            riseFallBarView.visibility = GONE
            // Only limit-up, average and limit-down get a value color from the bean; the other
            // rows get no color call here.
            kv1.setKeyAndValue("涨停", dataBean.high)
            kv1.setValueColor(dataBean.highColor)
            kv2.setKeyAndValue("均价", dataBean.avrg)
            kv2.setValueColor(dataBean.avrgColor)
            kv3.setKeyAndValue("跌停", dataBean.low)
            kv3.setValueColor(dataBean.lowColor)
            kv4.setKeyAndValue("振幅", dataBean.area)
            kv5.setKeyAndValue("换手率", dataBean.changePercent)
            kv6.setKeyAndValue("成交量", dataBean.turnoverVolume)
            kv7.setKeyAndValue("量比", dataBean.qrr)
            kv8.setKeyAndValue("成交额", dataBean.turnoverValue)
            // Valuation and share-capital figures (pe, pb, flowOfEquity, equity) appear only for
            // stocks.
            kv9.setKeyAndValue("市盈(TTM)", dataBean.pe)
            kv10.setKeyAndValue("市净率", dataBean.pb)
            kv11.setKeyAndValue("流通股本", dataBean.flowOfEquity)
            kv12.setKeyAndValue("总股本", dataBean.equity)
            kv13.setKeyAndValue("流通市值", dataBean.flowOfMarketValue)
            kv14.setKeyAndValue("总市值", dataBean.marketValue)
        }
    }
}
