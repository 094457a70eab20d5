/*
 * Shows a stock's main financial indicators as ten key/value rows, with a title that opens a
 * detail screen and a drawer holding analyst-consensus content. onViewCreated binds the rows and
 * subscribes to financialData on the activity-scoped F10BriefViewModel. Each non-null emission is
 * formatted into a display-ready DataBean and handed to setData. visible() asks the view model to
 * load financial and consensus data only while no DataBean has been set, so results reach the rows
 * only through that observer.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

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
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.view.AnalystsAgreedContentView
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

class F10FinanceIndicationView : BaseStatusCardView {

    private var viewModel: F10BriefViewModel? = null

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

    /**
     * Last bean shown. Non-null means data has already arrived, which makes visible() skip further
     * load requests.
     */
    private var dataBean: DataBean? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayout(): Int {
        return R.layout.stockmarket_view_f10_finance_indication
    }

    override fun onViewCreated(view: View?) {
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
        titleView = view?.findViewById(R.id.title_view)

        // All ten rows get the same size, 14, for both key and value, set here in code.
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

        // Navigation happens only when the view model already holds a stockBean. It passes that
        // bean's market and code plus tab 0, and the click is tracked only after navigating.
        titleView?.setOnClickListener {
            viewModel?.stockBean?.let {
                ARouter.getInstance().build("/stockmarket/detail/finance/detail").withInt("tab", 0)
                    .withString("market", it.market)
                    .withString("ticker", it.code)
                    .navigation()
                StockMarketTrackUtils.clickF10CardHeaderTrack("主要指标")
            }
        }

        drawer = view?.findViewById(R.id.view_drawer)
        drawer?.setContainerTouchable(true)
        // One AnalystsAgreedContentView instance serves as both the collapsed and the expanded
        // content. The collapsed state gets a height of 36dp converted to pixels.
        val analystsAgreedContentView = AnalystsAgreedContentView(context)
        drawer?.setCollapsedView(analystsAgreedContentView, ScreenUtils.dp2px(36f))
        drawer?.setExpandedView(analystsAgreedContentView)
        // Fires on both expanding and collapsing, and sends the same tracking event whatever the
        // value of expanded.
        drawer?.setDrawerStateChangedListener(object : VerticalDrawerView.OnDrawerStateChangedListener {
            override fun onChanged(expanded: Boolean) {
                StockMarketTrackUtils.clickF10CardExpandTrack("分析师一致预期")
            }
        })
        // The indicator is set only if the drawable resolves, and it is sized to the drawable's
        // intrinsic width and height.
        val drawable = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_drawer_arrow_down)
        if (drawable != null) {
            drawer?.setIndicator(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }

        // Scoped to the activity, so the context must be a FragmentActivity or the cast throws.
        // The observer follows the activity's lifecycle, not this view's.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(F10BriefViewModel::class.java)
        viewModel?.financialData?.observe(context as FragmentActivity, Observer {
            // Null emissions are ignored, so the rows keep whatever they showed before.
            if (it == null) return@Observer

            // Skin colours are read on every emission, so a skin change shows up with the next
            // update.
            val riseColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
            val downColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
            val normalColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

            val revenue = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.revenue)
            // checkNull divides by 100 before formatting, for example 12.5 becomes 0.125. Null
            // stays null.
            val revenueYOY = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(it.revenueYOY))
            // The sign picks the colour. For example, 5.2 gives riseColor, -3.1 gives downColor,
            // and 0.0 or null gives normalColor.
            val revenueYOYColor = if (it.revenueYOY != null) {
                if (it.revenueYOY.compareTo(0.0) > 0) {
                    riseColor
                } else if (it.revenueYOY.compareTo(0.0) < 0) {
                    downColor
                } else {
                    normalColor
                }
            } else {
                normalColor
            }
            val netRevenue = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.nincome)
            val netRevenueYOY = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(it.niAttrPYOY))
            // Same sign-to-colour rule as revenueYOY, applied to niAttrPYOY, while the displayed
            // net figure comes from nincome.
            val netRevenueYOYColor = if (it.niAttrPYOY != null) {
                if (it.niAttrPYOY.compareTo(0.0) > 0) {
                    riseColor
                } else if (it.niAttrPYOY.compareTo(0.0) < 0) {
                    downColor
                } else {
                    normalColor
                }
            } else {
                normalColor
            }
            val grossMARgin = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(it.grossMARgin))
            val roe = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(it.roe))
            // The unit suffix is appended after formatting in every case, including when eps is
            // null.
            val eps = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.eps) + "元"
            val nassetPS = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.nassetPS) + "元"
            val pledgeShare = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(it.pledgeShare))
            // The two-argument checkNull gives goodwill divided by equityAttrP, for example 30 /
            // 200 = 0.15. A null value or a zero equityAttrP yields null instead of dividing.
            val goodwill = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(checkNull(it.goodwill, it.equityAttrP))

            // Unknown or null codes map to an empty string, so the title then shows only the year.
            val reportType = when (it.reportType) {
                "A" -> "年报"
                "S1" -> "半年报"
                "Q1" -> "第一季报"
                "Q2" -> "第二季报"
                "Q3" -> "第三季报"
                "Q4" -> "第四季报"
                "CQ3" -> "三季报"
                else -> ""
            }
            val year = it.year

            val data = DataBean(
                revenue,
                revenueYOY,
                revenueYOYColor,
                netRevenue,
                netRevenueYOY,
                netRevenueYOYColor,
                grossMARgin,
                roe,
                eps,
                nassetPS,
                pledgeShare,
                goodwill,
                reportType,
                year
            )
            setData(data)
        })
    }

    override fun visible() {
        super.visible()
        // Loads only while nothing has been shown. Once setData has run, later calls to visible()
        // request nothing new.
        if (dataBean == null) {
            viewModel?.let { model ->
                model.stockBean?.let {
                    val stockTicker = it.code
                    // Financial data is requested with fixed second and third arguments, and its
                    // result arrives through the financialData observer.
                    model.getF10FinancialData(stockTicker, "LAST", "2020")
                    // The consensus request is posted to the drawer's message queue, so it runs
                    // after this call returns. If drawer is null, no consensus request is made.
                    drawer?.post { model.getF10ConsensusData(stockTicker) }
                }
            }
        }
        // Exposure is tracked on every visible() call while the view is visible, whether or not
        // data has loaded.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("主要指标")
        }

    }

    override fun destroy() {

    }

    /**
     * Stores the bean first and then fills the rows. Only kv2 and kv4 get a value colour, so the
     * other rows keep their layout colour.
     */
    fun setData(bean: DataBean) {
        dataBean = bean
        kv1?.setKeyAndValue("营业收入", bean.revenue)
        kv2?.setKeyAndValue("营收同比", bean.revenueYOY)
        kv2?.setValueColor(bean.revenueYOYColor)
        kv3?.setKeyAndValue("净利润", bean.netRevenue)
        kv4?.setKeyAndValue("净利润同比", bean.netRevenueYOY)
        kv4?.setValueColor(bean.netRevenueYOYColor)
        kv5?.setKeyAndValue("毛利率", bean.grossRevenue)
        kv6?.setKeyAndValue("净资产收益率", bean.roe)
        kv7?.setKeyAndValue("每股收益", bean.earningsPerShare)
        kv8?.setKeyAndValue("每股净资产", bean.netRevenuePerShare)
        kv9?.setKeyAndValue("质押率", bean.ltvRatio)
        kv10?.setKeyAndValue("商誉/净资产", bean.goodwill)
        // Year and report label are joined with no separator.
        titleView?.setMoreStr(bean.year + bean.reportType)
    }



    /**
     * Holds preformatted strings plus two resolved colour ints, so setData only assigns them and
     * does no formatting.
     */
    data class DataBean(
        val revenue: String,
        val revenueYOY: String,
        @ColorInt val revenueYOYColor: Int,
        val netRevenue: String,
        val netRevenueYOY: String,
        @ColorInt val netRevenueYOYColor: Int,
        val grossRevenue: String,
        val roe: String,
        val earningsPerShare: String,
        val netRevenuePerShare: String,
        val ltvRatio: String,
        val goodwill: String,

        val reportType: String,
        val year: String
    )

    companion object {
        /**
         * Scales a raw value down by 100 for the percent formatter, for example 8.0 gives 0.08.
         * Null passes through unchanged.
         */
        private fun checkNull(value: Double?): Double? {
            return if (value == null) {
                null
            } else {
                value / 100.0
            }
        }

        /**
         * Ratio of the two values, null when either is missing or the divisor is zero.
         */
        private fun checkNull(value1: Double?, value2: Double?): Double? {
            if (value1 == null || value2 == null || value2 == 0.0) return null
            return value1 / value2
        }
    }
}
