/*
 * Binds one row of the clue stock list according to its type. Type 1 shows a title, the comment
 * and the close date, type 2 shows a single stock card, and any other type is left as inflated.
 * Both bound types switch between a content container and a mask image based on the purchase flag
 * carried in the row, so a row without purchase shows only its mask. Type-2 cards open the stock
 * detail route on click, and both click handlers report the click to the two tracking helpers.
 */
package com.calnetor.iia.forecast.limitupclue.stock.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.common.model.CommentBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitPredictionBean
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale
import java.util.Random

class ClueStockViewHolder(context: Context, itemView: View) : BaseHolder<ClueStockBean>(context, itemView) {

    /**
     * Holds three mask drawables; a locked type-2 card picks one by index 0 to 2, so this list
     * must keep at least three entries.
     */
    private val mask: List<Int> = listOf(R.drawable.forecast_robot_ic_mask_bull, R.drawable.forecast_robot_ic_mask_neutral, R.drawable.forecast_robot_ic_mask_bear)

    override fun setContent(context: Context?, ro: ClueStockBean?) {
        if (ro == null) {
            return
        }
        when (ro.type) {
            1 -> {
                // Type-1 data must be a CommentBean, including the placeholder built with empty
                // text; any other data type throws ClassCastException here.
                val bean = ro.data as CommentBean
                layoutView.findViewById<TextView>(R.id.title).text = IiaTimeManager.format(Locale.CHINA, "M月d日", bean.nextTradeDate) + "-打板线索TOP10"
                layoutView.findViewById<TextView>(R.id.comment).text = bean.comment

                // The safe call lets layouts without this view skip the date line.
                layoutView.findViewById<TextView>(R.id.tv_clue_date)?.let {
                    it.text = String.format("个股涨跌幅为%s收盘数据", IiaTimeManager.format(Locale.CHINA, "M月d日", bean.date))
                }
                // The mask replaces the comment for rows without purchase. Both branches set both
                // views because holders are reused across rows.
                if (ro.isPurchase) {
                    layoutView.findViewById<LinearLayout>(R.id.contentContainer).visibility = View.VISIBLE
                    layoutView.findViewById<ImageView>(R.id.mask).visibility = View.GONE
                } else {
                    layoutView.findViewById<LinearLayout>(R.id.contentContainer).visibility = View.GONE
                    layoutView.findViewById<ImageView>(R.id.mask).visibility = View.VISIBLE
                }

                // The explanation bubble needs a non-null context when tapped, because the string
                // lookup uses context!!.
                layoutView.findViewById<View>(R.id.clueResultContainer).setOnClickListener {
                    SimpleTextBubbleView.Builder(context, it)
                        .setContent(context!!.getString(R.string.forecast_seal_factor_explain))
                        .show()
                    ViewClickHookAop.trackViewOnClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            2 -> {
                // Real content is bound only for purchased rows whose data is an
                // InnerPredictionBean. Placeholder rows holding a bare Any, and any row without
                // purchase, fall through to the mask branch.
                if (ro.isPurchase && ro.data != null && ro.data is LimitPredictionBean.InnerPredictionBean) {
                    val bean = ro.data as LimitPredictionBean.InnerPredictionBean
                    layoutView.findViewById<TextView>(R.id.tv_next_date)
                        ?.let { it.text = IiaTimeManager.format(Locale.CHINA, "M月d日", ro.nextTradeDate) + "动能强度" }
                    layoutView.findViewById<TextView>(R.id.stockName).text = bean.stockName
                    layoutView.findViewById<TextView>(R.id.stockCode).text = bean.stockId
                    // chgPct, nextLimitUpProbability and sealRatio are multiplied by 100 before
                    // rounding and gain a % suffix.
                    layoutView.findViewById<TextView>(R.id.stockGrowup).text = NumberFormatUtils.number2Round(bean.chgPct * 100, 2) + "%"
                    layoutView.findViewById<TextView>(R.id.percent).text = NumberFormatUtils.number2Round(bean.nextLimitUpProbability * 100, 1) + "%"
                    // Volume is divided by 10000 and truncated toward zero, so 25000 becomes "2万手"
                    // and anything below 10000 shows "0万手".
                    layoutView.findViewById<TextView>(R.id.bidVolume).text = (bean.bidVolume / 10000).toInt().toString() + "万手"
                    layoutView.findViewById<TextView>(R.id.bidValue).text = NumberFormatUtils.number2Round(bean.bidValue, 2)
                    layoutView.findViewById<TextView>(R.id.sealRatio).text = NumberFormatUtils.number2Round(bean.sealRatio * 100, 2) + "%"
                    layoutView.findViewById<TextView>(R.id.openLimitTimes).text = bean.openLimitTimes.toString() + "次"
                    layoutView.findViewById<TextView>(R.id.firstLimitUp).text = bean.firstLimitUp
                    layoutView.findViewById<TextView>(R.id.lastLimitUp).text = bean.lastLimitUp
                    layoutView.findViewById<TextView>(R.id.limitNum).text = bean.limitNum.toString() + "连板"
                    layoutView.findViewById<TextView>(R.id.negMarketValue).text = NumberFormatUtils.number2Round(bean.negMarketValue, 2)

                    var sentiment: String
                    var resId: Int
                    // Only the sign of sentiment matters: a positive value picks the bull label
                    // and background, a negative value the bear ones, and zero the neutral ones.
                    if (bean.sentiment > 0) {
                        resId = R.drawable.forecast_robot_ic_clue_bull
                        sentiment = "隔夜消息情感：利好"
                    } else if (bean.sentiment < 0) {
                        resId = R.drawable.forecast_robot_ic_clue_bear
                        sentiment = "隔夜消息情感：利空"
                    } else {
                        resId = R.drawable.forecast_robot_ic_clue_neutral
                        sentiment = "隔夜消息情感：中性"
                    }
                    layoutView.findViewById<TextView>(R.id.sentiment).text = sentiment
                    layoutView.findViewById<TextView>(R.id.sentiment).setBackgroundResource(resId)

                    layoutView.findViewById<RelativeLayout>(R.id.contentContainer).visibility = View.VISIBLE
                    layoutView.findViewById<ImageView>(R.id.mask).visibility = View.GONE
                    // The stock code is passed as the ticker extra for the detail route.
                    layoutView.findViewById<View>(R.id.clueStockCardView).setOnClickListener {
                        ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", bean.stockId)
                            .navigation()
                        ViewClickHookAop.trackViewOnClick(it)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                } else {
                    layoutView.findViewById<RelativeLayout>(R.id.contentContainer).visibility = View.GONE
                    layoutView.findViewById<ImageView>(R.id.mask).visibility = View.VISIBLE

                    // A new random mask is drawn on every bind, so the same row can change its
                    // image when it is rebound.
                    layoutView.findViewById<ImageView>(R.id.mask).setImageResource(mask[Random().nextInt(3)])
                }
            }
            else -> {
            }
        }
    }
}
