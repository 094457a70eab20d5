/*
 * Fills a quote header (name, ticker, last price, change, change percent and six key/value cells)
 * from two sources: the trend view model's live data for the current figures and the chart's
 * K-line highlight for a touched bar. Assigning viewModel shows name and ticker and subscribes to
 * trend updates, and assigning chartViewModel subscribes to highlights. While a highlight value is
 * non-null, setData ignores trend updates, so the highlighted bar stays on screen. When the
 * highlight turns null, the latest trend value is drawn again. The context must be a
 * FragmentActivity, since it is cast to both LifecycleOwner and FragmentActivity for the
 * observers.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.DetailKeyValueView
import com.calnetor.iia.stockmarket.marketv3.common.view.IndexChangingView
import com.calnetor.iia.stockmarket.marketv3.common.view.TransactionTrendView
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendDetailView

class LandTransactionTrendWrapper(private val context: Context, val root: View) {

    /**
     * Each assignment runs initViewModel, which writes name and ticker at once and then observes
     * the trend data.
     */
    var viewModel : TransactionTrendViewModel? = null
        set(value) {
            field = value
            initViewModel(value)
        }

    var chartViewModel: ChartViewModel? = null
        set(value) {
            field = value
            // A null highlight means the touch ended, so the latest trend value is redrawn;
            // setData's own highlight check then sees null and lets it through.
            value?.kLineHighlightData?.observe(context as LifecycleOwner, Observer {
                if (it != null) {
                    setHighLightData(it)
                } else {
                    refreshPanKou(viewModel?.transactionTrendLiveData?.value)
                }
            })
        }

    private val tvStockName: TextView = root.findViewById(R.id.tv_stock_name)
    private val tvStockCode: TextView = root.findViewById(R.id.tv_stock_code)
    private val tvLastPrice: TextView = root.findViewById(R.id.tv_last_price)
    private val tvChange: TextView = root.findViewById(R.id.tv_change)
    private val tvChangePct: TextView = root.findViewById(R.id.tv_change_pct)

    private val kv1 : DetailKeyValueView = root.findViewById(R.id.kv_1)
    private val kv2 : DetailKeyValueView = root.findViewById(R.id.kv_2)
    private val kv3 : DetailKeyValueView = root.findViewById(R.id.kv_3)
    private val kv4 : DetailKeyValueView = root.findViewById(R.id.kv_4)
    private val kv5 : DetailKeyValueView = root.findViewById(R.id.kv_5)
    private val kv6 : DetailKeyValueView = root.findViewById(R.id.kv_6)

    /**
     * Holds the last change text shown, so the price flash plays only when the change actually
     * differs from the previous update.
     */
    private var preChange : String = ""
    private var colorAnimator: ObjectAnimator? = null

    private fun initViewModel(viewModel: TransactionTrendViewModel?){
        tvStockName.text = viewModel?.name.orEmpty()
        tvStockCode.text = viewModel?.ticker.orEmpty()

        viewModel?.transactionTrendLiveData?.observe(context as FragmentActivity, Observer{
            if (it != null){
                refreshPanKou(it)
            }
        })
    }

    private fun refreshPanKou(data:TransactionTrendView.DataBean?){
        data?.detailData?.let {
            setData(it)
        }
    }

    fun setData(dataBean: TransactionTrendDetailView.DataBean) {
        // Only redraw today's data when no bar is highlighted, so live updates never overwrite the
        // highlighted values.
        if (chartViewModel?.kLineHighlightData?.value == null){
            //重置成今日的数据
            setPankouChangeData(dataBean.indexDataBean)
            kv1.setKeyAndValue("最高",dataBean.high)
            kv1.setValueColor(dataBean.highColor)
            kv2.setKeyAndValue("最低",dataBean.low)
            kv2.setValueColor(dataBean.lowColor)
            kv3.setKeyAndValue("今开",dataBean.open)
            kv3.setValueColor(dataBean.openColor)
            kv4.setKeyAndValue("换手",dataBean.turnoverRate)
            kv5.setKeyAndValue("金额",dataBean.value)
            // A ten-character date in the form YYYY-MM-DD loses its first five characters and
            // becomes MM-DD; shorter strings are shown as they are.
            val date = if (dataBean.date.length >= 10) dataBean.date.removeRange(0, 5) else dataBean.date
            kv6.setKeyAndValue("时间",date+" "+dataBean.time)
        }
    }

    private fun setPankouChangeData(bean: IndexChangingView.DataBean?) {
        bean?.let{
            tvLastPrice.text = it.index
            tvChange.text = it.change
            tvChangePct.text = it.changePct
            tvLastPrice.setTextColor(it.color)
            tvChange.setTextColor(it.color)
            tvChangePct.setTextColor(it.color)
            // The flash needs both a new change value and one of the two trading statuses; any
            // other case clears the background to transparent. post defers the animation to the
            // view's message queue.
            if (it.change != preChange && it.status != null && (it.status == "交易中" || it.status == "收盘竞价")){
                tvLastPrice.post {
                    startBackgroundAnimator(it.defaultBackgroundColor,it.backgroundColor)
                }
            }else{
                tvLastPrice.setBackgroundColor(ContextCompat.getColor(root.context, R.color.transparent))
            }
            // A null change leaves preChange as it was.
            it.change?.let {
                preChange = it
            }
        }
    }

    /**
     * A null chg or chgPct counts as zero, which gives the default color and no sign. A "+" is
     * added only when chg is positive, and the percent text takes its sign from chg, not chgPct.
     */
    private fun setHighLightData(bean: KLineBean){
        val changeColor = getMarketColor(bean.chg)
        var chg = bean.chg ?: 0f
        var chgPct = bean.chgPct ?: 0f

        val change = (if (chg > 0) "+" else "")+ NumberFormatUtils.number2Round(chg)
        val changePct = (if (chg > 0) "+" else "")+ NumberFormatUtils.number2StringWithPercent(chgPct)

        tvLastPrice.text = formatNumber(bean.close)
        tvChange.text = change
        tvChangePct.text = changePct
        tvLastPrice.setTextColor(changeColor)
        tvChange.setTextColor(changeColor)
        tvChangePct.setTextColor(changeColor)
        kv1.setKeyAndValue("最高",formatNumber(bean.high))
        // Each cell is colored by its distance from preClose. For example, high 10.5 with preClose
        // 10.0 gives 0.5, which selects the rise color. If either value is missing, 0 gives the
        // default color.
        kv1.setValueColor(getMarketColor(if(bean.high == null || bean.preClose == null) 0f else bean.high!! - bean.preClose!!))
        kv2.setKeyAndValue("最低",formatNumber(bean.low))
        kv2.setValueColor(getMarketColor(if(bean.low == null || bean.preClose == null) 0f else bean.low!! - bean.preClose!!))
        kv3.setKeyAndValue("今开",formatNumber(bean.open))
        kv3.setValueColor(getMarketColor(if(bean.open == null || bean.preClose == null) 0f else bean.open!! - bean.preClose!!))
        // A missing or non-positive turnover shows "--".
        kv4.setKeyAndValue("换手",if(bean.turnover == null || bean.turnover!! <=0) "--" else NumberFormatUtils.number2StringWithPercent(bean.turnover!!))
        // A null value still gets the unit appended, giving "--亿".
        kv5.setKeyAndValue("金额",formatNumber(bean.value?.toFloat()) + "亿")
        // Keeps the first five characters of barTime, so "09:35:00" becomes "09:35". A null
        // barTime leaves only the date followed by a space.
        kv6.setKeyAndValue("时间","${bean.date} ${bean.barTime?.substring(0,5) ?: ""}")
    }

    //根据数据来改变背景颜色的动画
    private fun startBackgroundAnimator(startColor: Int, endColor: Int) {
        // The "backgroundColor" property is animated through setBackgroundColor. ArgbEvaluator
        // blends each color channel separately instead of interpolating the raw ints. No repeat
        // count is set, so the animation plays once over 500 ms.
        colorAnimator = ObjectAnimator.ofInt(tvLastPrice, "backgroundColor", startColor, endColor)
        colorAnimator?.let {
            it.duration = 500
            it.setEvaluator(ArgbEvaluator())
            it.repeatMode = ValueAnimator.RESTART
            it.start()
        }
    }

    /**
     * A null value shows "--", and any other value is rounded by the shared formatter.
     */
    private fun formatNumber(number: Float?): String {
        return if (number == null) "--" else NumberFormatUtils.number2Round(number)
    }

    /**
     * A null change counts as zero and maps to the default skin color. Positive and negative
     * changes map to their two market skin keys.
     */
    private fun getMarketColor(chg: Float?): Int {
        return when {
            (chg ?: 0f) > 0 -> SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
            (chg ?: 0f) < 0 -> SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
            else -> SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
        }
    }
}
