/*
 * Shows a floating label with the values of the K-line bar the chart currently highlights.
 * Assigning viewModel subscribes to its highlight LiveData, and each emission goes to
 * bindViewData. A null bean hides the label; a new bean inflates the label from its ViewStub on
 * first use, decides which two action buttons to show, and fills every text with a formatted value
 * and a rise, fall or flat colour. The two buttons publish the bean on screen into the history
 * time-sharing model and the chart model.
 */
package com.calnetor.iia.stockmarket.marketv3.common.wrapper

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType

//K线高亮数据浮动标签
class KLineFloatViewWrapper(private val context: Context, private val rootView: View, private val historyTimeStringViewModel: HistoryTimeSharingViewModel?) {

    /**
     * The bean on screen; the buttons read it at click time and bindViewData uses it to skip equal
     * repeats.
     */
    private var data: KLineBean? = null

    private var floatView: View? = null
    private var btnDayTimeSharing: View? = null
    private var tvOrgHold: View? = null

    /**
     * The observer is registered only when the context is a LifecycleOwner, so it follows that
     * lifecycle; with any other context, highlight changes never reach the label.
     */
    var viewModel: ChartViewModel? = null
        set(value) {
            field = value
            if (context is LifecycleOwner) {
                value?.kLineHighlightData?.observe(context) {
                    bindViewData(it)
                }
            }
        }


    /**
     * floatView doubles as the "already inflated" guard; if the stub is not found, floatView stays
     * null and every later setText returns null.
     */
    private fun initView() {
        if (floatView != null) {
            return
        }
        val viewStub = rootView.findViewById<ViewStub>(R.id.klineFloatView_vs)
        if (viewStub != null) {
            viewStub.inflate()
            floatView = rootView.findViewById(R.id.klineFloatView)

            btnDayTimeSharing = rootView.findViewById(R.id.tvDayTimeSharing)
            tvOrgHold = rootView.findViewById(R.id.tvOrgHold)

            // Both listeners read data when clicked, so they publish the bar shown at that moment,
            // not the one present at inflation.
            btnDayTimeSharing?.setOnClickListener {
                data?.let {bean ->
                    historyTimeStringViewModel?.curHistoryDay?.value = bean
                }
            }

            tvOrgHold?.setOnClickListener {
                viewModel?.curOrgHoldDay?.value = data
            }
        }
    }

    private fun bindViewData(bean: KLineBean?) {
        if (bean == null) {
            floatView?.visibility = View.GONE
            data = null
            return
        }
        // Equal beans (by equals) are not rebound, which avoids redrawing while the highlight
        // stays on one bar.
        if (data != bean) {
            data = bean
            initView()
            // With no viewModel yet, both buttons keep whatever visibility they already had.
            if (viewModel != null) {
                // Time-sharing is offered only for daily bars of "stock" or "index"; org hold also
                // needs "stock" and bean.isOrgHold.
                if (viewModel?.curKlineType == EKlineType.DAY && (viewModel?.type == "stock" || viewModel?.type == "index")) {
                    btnDayTimeSharing?.visibility = View.VISIBLE
                    tvOrgHold?.visibility = if (viewModel?.type == "stock" && bean.isOrgHold) View.VISIBLE else View.GONE
                } else {
                    btnDayTimeSharing?.visibility = View.GONE
                    tvOrgHold?.visibility = View.GONE
                }
            }
            floatView?.run {
                visibility = View.VISIBLE
                // Date plus the first five characters of barTime; a null barTime leaves the date
                // and a trailing space.
                val s = bean.date + " " + (bean.barTime?.substring(0, 5) ?: "")
                setText(R.id.tvHistoryDate, s)
                // Open, high and low are coloured by their difference from preClose, e.g. open
                // 10.5 with preClose 10 gives +0.5, the rise colour; a null preClose gives 0, the
                // default colour.
                setText(R.id.tvKaiValue, formatNumber(bean.open))?.run {
                    setTextColor(getColor(bean.preClose?.let { bean.open?.minus(it) } ?: 0f))
                }
                setText(R.id.tvShouValue, formatNumber(bean.close))?.run {
                    setTextColor(getColor(bean.chg))
                }
                setText(R.id.tvGaoValue, formatNumber(bean.high))?.run {
                    setTextColor(getColor(bean.preClose?.let { bean.high?.minus(it) } ?: 0f))
                }
                setText(R.id.tvDiValue, formatNumber(bean.low))?.run {
                    setTextColor(getColor(bean.preClose?.let { bean.low?.minus(it) } ?: 0f))
                }
                // A "+" is prepended only when chg is above zero; a null chg counts as 0 and gets
                // no prefix.
                setText(R.id.tvFuValue, (if ((bean.chg?.toFloat() ?: 0f) > 0) "+" else "") + NumberFormatUtils.number2StringWithPercent(bean.chgPct ?: 0f))?.run {
                    setTextColor(getColor(bean.chg))
                }
                // Turnover that is null, zero or negative shows "--".
                setText(R.id.tvHuanValue, if ((bean.turnover ?: 0f) > 0) NumberFormatUtils.number2StringWithPercent(bean.turnover) else "--")
                setText(R.id.tvEValue, formatNumber(bean.value?.toFloat()) + "亿")
                bean.volume?.toFloat()?.let {
                    // Volumes of 10000 or more are divided by 10000 and get the first suffix, e.g.
                    // 25000 shows 2.5; smaller ones, e.g. 5000, keep their value and the second
                    // suffix; a null volume shows "--".
                    if (it / 10000f >= 1) {
                        setText(R.id.tvLiangValue, formatNumber(it / 10000f) + "亿手")
                    } else {
                        setText(R.id.tvLiangValue, formatNumber(it) + "万手")
                    }
                } ?: setText(R.id.tvLiangValue, "--")
            }
        }
    }

    /**
     * Returns the TextView so the caller can chain a colour; null when the label is not inflated
     * or the id is absent, which quietly skips that colour.
     */
    private fun setText(vId: Int, text: CharSequence): TextView? {
        floatView?.run {
            val view = findViewById<TextView>(vId)
            if (view != null) {
                view.text = text
                return view
            }
        }
        return null
    }

    /**
     * Null shows "--"; anything else goes through number2Round.
     */
    private fun formatNumber(number: Float?): String {
        number ?: return "--"
        return NumberFormatUtils.number2Round(number)
    }

    /**
     * Maps a sign to a skin colour key: positive to the rise key, negative to the fall key, zero
     * or null to the default key, resolved with the application context.
     */
    private fun getColor(fl: Float?): Int {
        val f = fl ?: 0f
        return when {
            f > 0 -> {
                SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
            }
            f < 0 -> {
                SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
            }
            else -> {
                SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
            }
        }
    }

}
