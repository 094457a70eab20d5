package com.calnetor.iia.news.common.bean

import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean
import java.util.Locale

/**
 * 自选股的信号：行情、线索分组与盯盘消息
 */
class SelfClueMonitorBean {
    var ticker: String? = null
    var secName: String? = null
    var price: Double? = null
    /** Change in percent, e.g. 1.5 for +1.50%. */
    var chgPct: Double? = null
    var groups: List<StockClueGroupBean>? = null
    var watchMessages: List<WatchMessageBean?>? = null

    /** Red for a rise, green for a fall, grey when flat; null without a change. */
    val chgColor: Int?
        get() {
            val chg = chgPct ?: return null
            val res = when {
                chg > 0 -> R.color.color_R7
                chg < 0 -> R.color.color_G3
                else -> R.color.color_H23
            }
            return ContextCompat.getColor(Utils.getContext(), res)
        }

    /** "--" without a price, else two decimals. */
    fun getFormatPrice(): String = price?.let { String.format(Locale.CHINA, "%.2f", it) } ?: "--"

    /** "--" without a change, else signed percent with two decimals, e.g. "+1.50%". */
    fun getFormatChgPct(): String = chgPct?.let { String.format(Locale.CHINA, "%+.2f%%", it) } ?: "--"
}
