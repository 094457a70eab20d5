package com.calnetor.iia.news.stockclue.main.infos

import com.calnetor.irr.rrp_api.feed.bean.StockClueGroupBean

/**
 * A clue group of the stock clue list; shouldExpand shows all its clues.
 */
class StockClueItemInfo(val clueBean: StockClueGroupBean, var shouldExpand: Boolean? = false)
