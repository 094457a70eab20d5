/*
 * Turns a feed list item into header, content and footer card models whose taps navigate through
 * ARouter, and each model is null when the inherited bean is null. Content and footer taps, and
 * header taps on items of type 5, all go through jumpContentPage, which opens the URI that
 * getJumpUrl builds. getJumpUrl also supplies the header's share link. A subclass that overrides
 * getJumpUrl therefore changes both sharing and navigation, while overriding jumpContentPage
 * changes only where the taps lead.
 */
package com.calnetor.irr.home.main.clue.v6.cards.normal

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardParser
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils

/**
 * @ClassName NormalParser
 * 普通卡解析类
 */
open class NormalParser : BaseCardParser() {
    override fun obtainHeaderModel(): NormalHeaderModel? = bean?.let { bean ->
        NormalHeaderModel(bean).apply {
            // The share link is the card's jump link, falling back to the no-argument getShareUrl.
            shareUrl = getJumpUrl(bean) ?: HomeCardUtils.getShareUrl()
            shareType = BitmapType.Content.name
            clickBlock = {
                if (bean.type != 5) {
                    // For any type other than 5, a column wins over the author; when roboColumn is
                    // null and author is blank, the header tap does nothing.
                    if (bean.roboColumn != null) {
                        //跳转专栏详情页
                        ARouter.getInstance().build("/feed/goods/detail/column").withLong("columnId", bean.roboColumn.id).navigation()
                    } else if(!bean.author.isNullOrBlank()){
                        //跳转专栏作者首页
                        ARouter.getInstance().build("/feed/column/author").withString("author",bean.author).navigation()
                    }
                } else {
                    //跳转内容页
                    jumpContentPage()
                }
            }
        }
    }

    override fun obtainContentModel(): NormalContentModel? = bean?.let { bean ->
        NormalContentModel(bean).apply {
            clickBlock = {
                jumpContentPage()
            }
        }
    }

    override fun obtainFooterModel(): NormalFooterModel? = bean?.let { bean ->
        NormalFooterModel(bean).apply {//普通的卡片，footer取内容
            clickBlock = {
                jumpContentPage()
            }
        }
    }

    override fun jumpContentPage() {
        // A null URL makes the tap a no-op; otherwise the string is parsed as a Uri so ARouter
        // routes by that URI instead of a fixed path.
        getJumpUrl(bean)?.let { url ->
            ARouter.getInstance().build(Uri.parse(url)).navigation()
        }
    }

    open fun getJumpUrl(bean:FeedListBean.DataBean.ListBean?): String? {
        return bean?.let {
            // A blank goodsLink counts as missing; for example id 42 with 7 thumbs-up gives
            // <base>/feed/detail?id=42&count=7, which is then passed to getShareUrl.
            val linkUrl = if (it.goodsLink.isNullOrBlank()) {//如果商品链接为空，就用文章链接
                "${CommonConfig.mRobotWebBaseUrl}/feed/detail?id=${it.id}&count=${it.thumbsUpCount}"
            } else {//否则用商品链接
                it.goodsLink
            }
            HomeCardUtils.getShareUrl(linkUrl)
        }
    }
}
