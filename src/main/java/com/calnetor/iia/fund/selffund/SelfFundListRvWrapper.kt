/*
 * Shows a list of FundMktBean rows in a horizontally scrolling RecyclerView built on
 * BaseHorizontalScrollRecyclerWrapper, with a fund-name column of fixed width. The init block sets
 * up the empty-state button so it opens a search screen. createItemView inflates each row, and
 * createScrollitemHolder wraps the row in a Holder, passing a name-column width that is computed
 * once and cached. Each Holder keeps the bean from its last setContent call. A tap uses that bean
 * to open the fund detail route, and a long press offers removal through the view model.
 * setTextRateColor shows each rate string and colors it by the sign of its number.
 */
package com.calnetor.iia.fund.selffund

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.fundsearch.FundSearchActivity
import com.calnetor.iia.module_common.base.wrapper.BaseHorizontalScrollRecyclerWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.rrp_api.fund.bean.FundMktBean

class SelfFundListRvWrapper(
    context: Context,
    rootView: View,
    private val viewModel: SelfFundListViewModel
) : BaseHorizontalScrollRecyclerWrapper<FundMktBean>(context, rootView, EThemeColor.LIGHT) {

    /**
     * Zero means not yet computed. It is filled when the first holder is created and reused for
     * every later holder. For example, a 1080 px wide screen where dp2px(210f) returns 630 gives
     * 450 px.
     */
    private var firstItemWidth = 0

    init {
        setRecyclerPool(0, 30)
        // Layouts without tv_no_data_btn skip all of this setup through the safe call.
        rootView.findViewById<TextView>(R.id.tv_no_data_btn)?.let { view ->
            view.setOnClickListener {
                if (DyFund.isRobotFund()) {
                    val postcard = ARouter.getInstance().build("/rf_search/app_search_app_activity")
                    postcard.navigation()
                } else {
                    context.startActivity(Intent(context, FundSearchActivity::class.java).apply {
                        // This flag is needed because context may not be an Activity, and starting
                        // an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            }
            // In this mode the button is recolored and gets an icon above its text.
            if (DyFund.isRobotFund()) {
                view.setTextColor(DyFund.getFundBaseColor())
                ContextCompat.getDrawable(context, R.drawable.dy_funds_ic_add_stock_2)?.let {
                    // setCompoundDrawables draws nothing unless bounds are set, so the bounds are
                    // taken from the drawable's minimum size.
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    view.setCompoundDrawables(null, it, null, null)
                }
            }
        }
    }

    override fun createItemView(context: Context, parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.dy_fund_self_list_item, parent, false)
    }

    override fun createScrollitemHolder(
        context: Context,
        view: View?,
        viewType: Int,
        viewHolder: RecyclerView.ViewHolder
    ): BaseHolder<FundMktBean> {
        // The width is computed lazily here so the cached value is shared by all holders from this
        // wrapper.
        if (firstItemWidth == 0) {
            firstItemWidth = ScreenUtils.getScreenWidth(Utils.getContext()).toInt() - ScreenUtils.dp2px(210f)
        }
        return Holder(context, view,firstItemWidth)
    }

    inner class Holder(context: Context, view: View?,firstItemWidth: Int) : BaseHolder<FundMktBean>(context, view) {
        /**
         * This stays null until the first setContent call, and a tap does nothing while it is
         * null.
         */
        private var data: FundMktBean? = null
        private val tvFundName = view?.findViewById<TextView>(R.id.tv_fund_name)
        private val tvFundCode = view?.findViewById<TextView>(R.id.tv_fund_code)
        private val ivGoldenIcon = view?.findViewById<View>(R.id.iv_golden_icon)

        private val tvCleanValue = view?.findViewById<TextView>(R.id.tv_clean_value_value)
        private val tvCleanValueWan = view?.findViewById<TextView>(R.id.tv_clean_value_value_wan)

        private val tvCleanRate = view?.findViewById<TextView>(R.id.tv_clean_value_rate)
        private val tvCleanUpdateTime = view?.findViewById<TextView>(R.id.tv_clean_value_update_time)

        private val tvAddRate = view?.findViewById<TextView>(R.id.tv_add_value_rate)
        private val tvAddUpdateTime = view?.findViewById<TextView>(R.id.tv_add_value_update_time)

        private val tvLastWeekValue = view?.findViewById<TextView>(R.id.tv_last_week_value)
        private val tvLastMonthValue = view?.findViewById<TextView>(R.id.tv_last_month_value)
        private val tvLast3MonthValue = view?.findViewById<TextView>(R.id.tv_last_3_month_value)
        private val tvLast6MonthValue = view?.findViewById<TextView>(R.id.tv_last_6_month_value)
        private val tvCurYearValue = view?.findViewById<TextView>(R.id.tv_last_cur_year_value)
        private val tvOneYearValue = view?.findViewById<TextView>(R.id.tv_last_one_year_value)
        private val tvLastBuildValue = view?.findViewById<TextView>(R.id.tv_last_build_value)

        init {
           // Giving every row's name container the same width keeps the name column aligned across
           // rows.
           view?.findViewById<View>(R.id.ll_fund_name_container)?.layoutParams?.width=  firstItemWidth

            val listener = View.OnClickListener {
                if (data != null) {
                    val postcard = ARouter.getInstance().build("/fund/info")
                    // A null fundCode is sent as an empty string.
                    postcard.withString("fundCode", data?.fundCode ?: "").navigation()
                }
            }

            // the delete popup is always anchored to the item view, even when the scroll container is pressed
            val listener1 = View.OnLongClickListener {
                SmallDeleteMenuPopup(context) {
                    // The callback's boolean picks the success or failure toast.
                    viewModel.removeSelfFund(data?.fundCode ?: "") { result ->
                        Toast.makeText(context, if (result) "删除成功" else "删除失败，请重试", Toast.LENGTH_SHORT).show()
                    }
                }.show(view)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }

            view?.setOnClickListener(listener)
            view?.setOnLongClickListener(listener1)

            // The scroll container gets the same two listeners, so a tap or long press on it does
            // the same thing as on the row.
            view?.findViewById<View>(R.id.ll_item_scroll_container)?.apply {
                setOnLongClickListener(listener1)
                setOnClickListener(listener)
            }
        }

        override fun setContent(context: Context, bean: FundMktBean?) {
            // The bean is stored before the null check, so a null bean turns off the tap action
            // but leaves the previous texts on screen.
            data = bean
            bean?.apply {
                tvFundName?.text = fundName
                tvFundCode?.text = fundCode

                // Monetary funds show daily profit with the extra label visible and color by
                // weekly yield. All other funds show net value and the latest increase instead.
                if (isMonetaryFund){
                    tvCleanValue?.text = avgDailyProfitStr
                    tvCleanValueWan?.visibility = View.VISIBLE
                    // A null weekly yield is treated as 0.0, so the rate gets the default color.
                    setTextRateColor(tvCleanRate, avgWeeklyYield ?: 0.0, avgWeeklyYieldStr)
                }else{
                    tvCleanValueWan?.visibility = View.GONE
                    // A net value of zero or below shows "--" instead of a number rounded to 4
                    // places.
                    if (latestNetValue> 0.0){
                        tvCleanValue?.text = NumberFormatUtils.number2Round(latestNetValue, 4)
                    }else{
                        tvCleanValue?.text = "--"
                    }
                    setTextRateColor(tvCleanRate, latestIncreaseValue, latestIncreaseValueStr)
                }

                tvCleanUpdateTime?.apply {
                    text = tradeDate
                    // The date view is hidden when tradeDate is null or empty and shown otherwise.
                    visibility = if (tradeDate.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                // A positive day count is shown with a day suffix, so 12 becomes "12天". Zero or
                // negative counts show "--".
                if (addedDays > 0 ){
                    tvAddUpdateTime?.apply {
                        text = "${addedDays}天"
                    }
                }else{
                    tvAddUpdateTime?.apply {
                        text = "--"
                    }
                }


                setTextRateColor(tvAddRate, increaseSinceAdded, increaseSinceAddedStr)
                setTextRateColor(tvLastWeekValue, increaseRecentWeek, increaseRecentWeekStr)
                setTextRateColor(tvLastMonthValue, increaseRecentMonth, increaseRecentMonthStr)
                setTextRateColor(tvLast3MonthValue, increaseRecent3Month, increaseRecent3MonthStr)
                setTextRateColor(tvLast6MonthValue, increaseRecent6Month, increaseRecent6MonthStr)
                setTextRateColor(tvCurYearValue, increaseThisYear, increaseThisYearStr)
                setTextRateColor(tvOneYearValue, increaseRecentYear, increaseRecentYearStr)
                setTextRateColor(tvLastBuildValue, increaseSinceFounded, increaseSinceFoundedStr)

                // INVISIBLE keeps the icon's space in the layout, so rows without it do not shift.
                ivGoldenIcon?.visibility = if (isClassics) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * The text comes from str, but the color comes only from the sign of value: above zero is
         * red, below zero is green, and exactly zero is the default color. Because the two are
         * separate, the shown string and its color depend on the bean keeping them consistent.
         */
        private fun setTextRateColor(tv: TextView?, value: Double, str: String?) {
            tv?.apply {
                text = str
                when {
                    value > 0.0 -> setTextColor(ContextCompat.getColor(mContext, R.color.chart_market_red_light))
                    value < 0.0 -> setTextColor(ContextCompat.getColor(mContext, R.color.chart_market_green_light))
                    else -> setTextColor(ContextCompat.getColor(mContext, R.color.chart_market_default_light))
                }
            }
        }
    }
}
