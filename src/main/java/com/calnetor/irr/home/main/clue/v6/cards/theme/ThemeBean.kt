/*
 * Holds one entry of the themeList array that ThemePlateParser parses with fastjson; that parser
 * then fills eventStr and coverStocks itself.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme

import com.calnetor.iia.news.common.bean.Stock

class ThemeBean {
    var themeId: Long? = null //题材id
    var themeName: String? = null //主题名称
    var preview: String? = null //主题预览
    var event: String? = null//事件
    var eventStr: CharSequence? = null//（富文本）
    var chgPct: Double? = null //涨跌幅
    var coverStocks: List<Stock>? = null//封面股
    var stocks: List<ThemeStock>? = null//股票
}
