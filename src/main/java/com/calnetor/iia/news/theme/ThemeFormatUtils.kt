/*
 * Fills display-only string fields on theme beans in place before they reach the UI. Both
 * functions return nothing and change their argument. ctx is passed through to StockUtils for
 * rich-text percent formatting and may be null.
 */
package com.calnetor.iia.news.theme

import android.content.Context
import com.calnetor.common_utils.time.DateUtil
import com.calnetor.iia.news.utils.StockUtils
import com.calnetor.iia.video.utils.Utils
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean

object ThemeFormatUtils {

    /**
     * 处理 ThemeTuyereBean 相关字段，用于展示到UI上
     */
    fun parseTuyereData(entity: ThemeTuyereBean, ctx: Context? = null) {
        entity.chgPctStr = StockUtils.getChgPctWithRichTxt(entity.chgPct, ctx)
        // A null count shows "--" instead of a number.
        entity.surgeNumStr = if (entity.surgeNum != null) "${entity.surgeNum}家大涨" else "--"
        entity.feed?.also {
            it.readNumStr = if (it.readNum != null) Utils.formatCountWithEng(it.readNum!!.toLong())+"阅读" else "--"
            // publishTime is divided by 1000 before conversion; a null time shows "--".
            it.timeStr = it.publishTime?.let { t -> DateUtil.converTime(t / 1000) } ?: "--"
        }

        entity.stockList?.also {
            it.forEach { s ->
                s.chgPctStr = StockUtils.getChgPctWithRichTxt(s.chgPct, ctx)
            }
        }

        // 默认取第一个作为头卡
        entity.headStockIndex = 0
        // getOrNull leaves headStock null when stockList is null or empty, instead of throwing.
        entity.headStock = entity.stockList?.getOrNull(entity.headStockIndex)
    }

    /**
     * 处理 ThemeResponseBean 相关字段，用于展示到UI上
     */
    fun parseThemeBean(bean: ThemeResponseBean, ctx: Context? = null) {
        bean.themeList?.forEach {
            it.chgPctStr = StockUtils.getChgPctWithRichTxt(it.chgPct, ctx)
        }
    }
}
