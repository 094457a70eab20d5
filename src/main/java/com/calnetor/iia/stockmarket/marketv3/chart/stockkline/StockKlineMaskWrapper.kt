/*
 * Shows floating labels over a highlighted K-line bar. One label shows the bar's date, with hours
 * and minutes added when barTime has 8 characters. The other lists the dividend entries from the
 * view model whose date equals the bar's date. Each label is centred on the highlight's x pixel
 * and clamped inside the chart width. The date label's background is picked once, from the skin
 * name, when the object is built.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.stockkline

import android.view.View
import android.widget.TextView

import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.highlight.Highlight

import skin.support.utils.SkinPreference

class StockKlineMaskWrapper(
        rootView: View,
        private val viewModel: ChartViewModel?
) {

    /**
     * Non-null lookups, so the layout must contain both ids or construction fails.
     */
    private val tvHighLightDate: TextView = rootView.findViewById(R.id.tv_highlight_date)
    private val tvHighLightFenHong: TextView = rootView.findViewById(R.id.tv_highlight_fenhong)

    init {
        // Only the skin named "light" gets the light block colour; every other skin uses the
        // default colour.
        if ("light" == SkinPreference.getInstance().skinName) {
            tvHighLightDate.background = ShapeUtils.createRectRadius(R.color.chart_hightligt_block_light, 1)
        } else {
            tvHighLightDate.background = ShapeUtils.createRectRadius(R.color.chart_hightligt_block, 1)
        }
    }

    /**
     * Reflects only the date label, because the dividend label can stay hidden even while a bar is
     * highlighted.
     */
    val isShow: Boolean get(){
        return tvHighLightDate.visibility == View.VISIBLE
    }

    fun hide() {
        tvHighLightDate.visibility = View.GONE
        tvHighLightFenHong.visibility = View.GONE
    }

    /**
     * Runs on each highlight and overwrites both labels' text, visibility and position.
     */
    fun showMask(chart: Chart<out ChartData<*>>, bean: KLineBean, h: Highlight) {
        refreshHighLightTime(chart, bean, h)
        refreshHighLightFenHong(chart, bean, h)
    }

    private fun refreshHighLightTime(chart: Chart<out ChartData<*>>, bean: KLineBean, highlight: Highlight) {
        tvHighLightDate.visibility = View.VISIBLE
        val barTime = bean.barTime

        // A null or empty barTime falls back to the date alone.
        if (barTime.isNullOrEmpty()) {
            tvHighLightDate.text = bean.date
        } else {
            // An 8-character time such as "09:30:00" keeps its first 5 characters, giving the date
            // followed by "09:30"; any other length shows only the date.
            if (barTime.length == 8) {
                val text = "${bean.date} ${barTime.subSequence(0, 5)}"
                tvHighLightDate.text = text
            } else {
                tvHighLightDate.text = bean.date
            }
        }
        refreshViewPosition(tvHighLightDate, chart, highlight)

    }

    private fun refreshHighLightFenHong(chart: Chart<out ChartData<*>>, bean: KLineBean, highlight: Highlight) {
        // Hidden first, so a dividend label from a previous bar never stays visible over a bar
        // that has none.
        tvHighLightFenHong.visibility = View.GONE

        val fenhong = viewModel?.kLineFenHongData?.value
        if (!fenhong.isNullOrEmpty()) {
            // Can yield several entries for the same date, and they are all shown.
            var list = fenhong.filter {
                it.date == bean.date
            }
            if (list.isNotEmpty()) {
                tvHighLightFenHong.visibility = View.VISIBLE

                var txt = ""
                // Entries are joined with newlines and no trailing newline after the last, one
                // line per entry.
                list.forEachIndexed { index, bonusTransferItemBean ->
                    txt = if (index != list.size - 1) {
                        "$txt${bonusTransferItemBean.date} ${bonusTransferItemBean.programme}\n"
                    } else {
                        "$txt${bonusTransferItemBean.date} ${bonusTransferItemBean.programme}"
                    }
                }
                tvHighLightFenHong.text = txt

                refreshViewPosition(tvHighLightFenHong, chart, highlight)

            }
        }
    }

    private fun refreshViewPosition(txtView: View, chart: Chart<out ChartData<*>>, h: Highlight) {
        // Measures with UNSPECIFIED specs only when the view has never been measured, so the width
        // comes from its content.
        if (txtView.measuredWidth == 0) {
            txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
        // Centres on the highlight; with xPx 290, a width of 60 and a chart 300 wide, 260 is
        // clamped to the maximum of 240, and xPx 10 gives -20, which is clamped to 0.
        var xPx = h.xPx - txtView.measuredWidth / 2
        val maxXPx = chart.width.toFloat() - txtView.measuredWidth

        if (xPx < 0) xPx = 0f
        txtView.x = if (xPx > maxXPx) maxXPx else xPx
    }


}
