/*
 * Declares a card parser that holds a mutable feed bean and builds the separate content, header
 * and footer models, any of which may be null.
 */
package com.calnetor.irr.home.main.clue.v6

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

interface ICardParser {
    var bean: ListBean?

    /**
     * 解析具体数据
     *
     */
    fun obtainContentModel(): BaseCardModel?
    /**
     * 获取底部button 的数据模型
     *
     */
    fun obtainFooterModel(): BaseCardModel?
    /**
     * 获取头部 的数据模型
     *
     */
    fun obtainHeaderModel(): BaseCardModel?
}
