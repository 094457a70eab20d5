/*
 * Card view that shows ten main financial indicators for a stock, with a drawer below them that
 * holds the analyst consensus view. Data moves in one direction. visible() asks the view model to
 * fetch data while nothing has been shown yet. The observer that the viewModel setter registers
 * then turns each financialData emission into formatted strings and sign-based colors, packs them
 * into a DataBean, and hands it to setData to fill the rows and the title. The host must be a
 * FragmentActivity, because the observer uses the context as its lifecycle owner.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

import androidx.core.view.isVisible
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.drawer.VerticalDrawerView
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv3.common.view.Detail2KeyValueView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.f10.view.AnalystsAgreedContentView
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

class F10FinanceIndicationView : BaseStatusCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var dataBean: DataBean? = null

    private var titleView: TitleMoreView? = null
    private var kv1: Detail2KeyValueView? = null
    private var kv2: Detail2KeyValueView? = null
    private var kv3: Detail2KeyValueView? = null
    private var kv4: Detail2KeyValueView? = null
    private var kv5: Detail2KeyValueView? = null
    private var kv6: Detail2KeyValueView? = null
    private var kv7: Detail2KeyValueView? = null
    private var kv8: Detail2KeyValueView? = null
    private var kv9: Detail2KeyValueView? = null
    private var kv10: Detail2KeyValueView? = null

    private var drawer: VerticalDrawerView? = null
    private var agreedContentView: AnalystsAgreedContentView? = null
    /**
     * Each assignment calls initViewModel, which registers one more observer on financialData and
     * links the drawer content if it already exists.
     */
    var viewModel: F10BriefViewModel? = null
        set(value) {
            field = value
            initViewModel(value)
        }

    private fun initViewModel(viewModel: F10BriefViewModel?) {
        // This is null when the view model is set before onViewCreated; onViewCreated makes the
        // same assignment later, so either order links the consensus view.
        agreedContentView?.viewModel = viewModel

        // 数据：主要指标
        viewModel?.financialData?.observe(context as FragmentActivity, Observer { data ->
            if (data == null) {
                return@Observer
            }

            // Skin colors are read again on every emission, so a skin change shows up on the next
            // data update.
            val upColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
            val downColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
            val defaultColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

            val revenue = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.revenue)
            // Percent fields arrive scaled by 100, so checkNull turns 12.5 into 0.125 before the
            // percent formatter sees it; a null value stays null.
            val revenueYOY = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(data.revenueYOY))
            val revenueYOYColor = if (data.revenueYOY == null) {
                defaultColor
            } else {
                // The sign picks the color: above zero uses the rise color, below zero uses the
                // fall color, and exactly zero or null uses the default.
                if (data.revenueYOY!! > 0) upColor else if (data.revenueYOY!! < 0) downColor else defaultColor
            }

            val netRevenue = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.nincome)
            val netRevenueYOY = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(data.niAttrPYOY))
            val niAttrPYOYColor = if (data.niAttrPYOY == null) {
                defaultColor
            } else {
                if (data.niAttrPYOY!! > 0) upColor else if (data.niAttrPYOY!! < 0) downColor else defaultColor
            }

            val grossRevenue = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(data.grossMARgin))
            val roe = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(data.roe))
            // The unit suffix is appended to whatever the formatter returns, including its result
            // for a null value.
            val earningsPerShare = "${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.eps)}元"
            val netRevenuePerShare = "${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data.nassetPS)}元"

            val ltvRatio = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(data.pledgeShare))
            // This ratio is not divided by 100. For example, goodwill 30 and equity 200 give 0.15,
            // and a null input or zero equity gives null.
            val goodwill = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(data.goodwill, data.equityAttrP))

            // An unrecognised report code maps to an empty string, so the title then shows the
            // year alone.
            val reportType = when (data.reportType) {
                "A" -> "年报"
                "S1" -> "半年报"
                "Q1" -> "第一季报"
                "CQ3" -> "三季报"
                "Q2" -> "第二季报"
                "Q3" -> "第三季报"
                "Q4" -> "第四季报"
                else -> ""
            }

            val year = data.year

            setData(DataBean(revenue, revenueYOY, revenueYOYColor, netRevenue, netRevenueYOY, niAttrPYOYColor,
                grossRevenue, roe, earningsPerShare, netRevenuePerShare, ltvRatio, goodwill, reportType, year))
        })

    }

    companion object {
        /**
         * Converts a value given in percent units to a fraction, and passes null through.
         */
        private fun checkNull(value: Double?): Double? {
            return value?.div(100)
        }
        /**
         * Returns value1 divided by value2, or null instead of dividing by zero or using a missing
         * operand.
         */
        private fun checkNull(value1: Double?, value2: Double?): Double? {
            if (value1 == null || value2 == null || value2 == 0.0) {
                return null
            }

            return value1 / value2
        }
    }

    override fun getLayout(): Int {
        return R.layout.stockmarket_view_f10_finance_indication
    }

    /**
     * Runs after the layout from getLayout is inflated. Each lookup is null-safe, so a missing id
     * leaves that row unset and every later call on it does nothing.
     */
    override fun onViewCreated(view: View?) {
        titleView = view?.findViewById(R.id.title_view)
        kv1 = view?.findViewById(R.id.kv_1)
        kv2 = view?.findViewById(R.id.kv_2)
        kv3 = view?.findViewById(R.id.kv_3)
        kv4 = view?.findViewById(R.id.kv_4)
        kv5 = view?.findViewById(R.id.kv_5)
        kv6 = view?.findViewById(R.id.kv_6)
        kv7 = view?.findViewById(R.id.kv_7)
        kv8 = view?.findViewById(R.id.kv_8)
        kv9 = view?.findViewById(R.id.kv_9)
        kv10 = view?.findViewById(R.id.kv_10)

        kv1?.setKeySize(14)
        kv2?.setKeySize(14)
        kv3?.setKeySize(14)
        kv4?.setKeySize(14)
        kv5?.setKeySize(14)
        kv6?.setKeySize(14)
        kv7?.setKeySize(14)
        kv8?.setKeySize(14)
        kv9?.setKeySize(14)
        kv10?.setKeySize(14)
        kv1?.setValueSize(14)
        kv2?.setValueSize(14)
        kv3?.setValueSize(14)
        kv4?.setValueSize(14)
        kv5?.setValueSize(14)
        kv6?.setValueSize(14)
        kv7?.setValueSize(14)
        kv8?.setValueSize(14)
        kv9?.setValueSize(14)
        kv10?.setValueSize(14)

        titleView?.setOnClickListener {
            // A click does nothing until the view model has a stock. The route receives that
            // stock's market and code and opens tab 0, and tracking fires only when navigation
            // happens.
            viewModel?.stockBean?.let { stock ->
                ARouter.getInstance()
                    .build("/stockmarket/detail/finance/detail")
                    .withInt("tab", 0)
                    .withString("market", stock.market)
                    .withString("ticker", stock.code)
                    .navigation()
                StockMarketTrackUtils.clickF10CardHeaderTrack("主要指标")
            }
        }

        drawer = view?.findViewById(R.id.view_drawer)
        drawer?.setContainerTouchable(true)

        // One instance serves as both the 36dp collapsed view and the expanded view, so the drawer
        // only changes how much of it is shown.
        agreedContentView = AnalystsAgreedContentView(context)

        drawer?.setCollapsedView(agreedContentView, ScreenUtils.dp2px(36f))
        drawer?.expandedView = agreedContentView
        agreedContentView?.viewModel = viewModel
        // The same click event is tracked whether the drawer is expanding or collapsing.
        drawer?.setDrawerStateChangedListener { expanded ->
            StockMarketTrackUtils.clickF10CardExpandTrack("分析师一致预期")
        }

        // This needs a non-null context and throws otherwise; the indicator is drawn at the
        // drawable's own intrinsic size.
        val indicator = ContextCompat.getDrawable(context!!, R.drawable.stockmarket_ic_drawer_arrow_down)
        indicator?.let {
            drawer?.setIndicator(it, it.intrinsicWidth, it.intrinsicHeight)
        }
    }

    override fun visible() {
        super.visible()

        // dataBean stays null until the first emission reaches setData, so every visible() call
        // before then sends the requests again, and none are sent after that.
        if (dataBean == null) {
            // 主要指标
            viewModel?.let { model ->
                model.stockBean?.let {
                    model.getF10FinancialData(it.code, "LAST", "2020")
                    // 分析师一致预期
                    drawer?.post {
                        model.getF10ConsensusData(it.code)
                    }
                }
            }
        }
        // Exposure is tracked on every visible() call while the view's visibility is VISIBLE,
        // including calls after data is loaded.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("主要指标")
        }
    }

    /**
     * Left empty: the observers registered in initViewModel are tied to the activity's lifecycle
     * rather than removed here.
     */
    override fun destroy() {
    }

    fun setData(dataBean: DataBean) {
        // Caching the bean is what stops visible() from fetching again.
        this.dataBean = dataBean
        kv1?.setKeyAndValue("营业收入", dataBean.revenue)
        kv2?.setKeyAndValue("营收同比", dataBean.revenueYOY)
        kv2?.setValueColor(dataBean.revenueYOYColor)
        kv3?.setKeyAndValue("净利润", dataBean.netRevenue)
        kv4?.setKeyAndValue("净利润同比", dataBean.netRevenueYOY)
        kv4?.setValueColor(dataBean.netRevenueYOYColor)
        kv5?.setKeyAndValue("毛利率", dataBean.grossRevenue)
        kv6?.setKeyAndValue("净资产收益率", dataBean.roe)
        kv7?.setKeyAndValue("每股收益", dataBean.earningsPerShare)
        kv8?.setKeyAndValue("每股净资产", dataBean.netRevenuePerShare)
        kv9?.setKeyAndValue("质押率", dataBean.ltvRatio)
        kv10?.setKeyAndValue("商誉/净资产", dataBean.goodwill)

        // The title's right-hand text is the year followed by the report name, for example the
        // year then 年报.
        titleView?.setMoreStr(dataBean.year + dataBean.reportType)
    }

    /**
     * Holds only values ready to display: formatted strings, and resolved color ints for the two
     * year-on-year rows.
     */
    data class DataBean(
        val revenue: String,
        val revenueYOY: String,
        val revenueYOYColor: Int,
        val netRevenue: String,
        val netRevenueYOY: String,
        val netRevenueYOYColor: Int,
        val grossRevenue: String,
        val roe: String,
        val earningsPerShare: String,
        val netRevenuePerShare: String,
        val ltvRatio: String,
        val goodwill: String,
        val reportType: String,
        val year: String
    )
}
