package com.calnetor.irr.home.homev2.main.cardV3.footer

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/** What a card footer shows: the bean's time and, when isShowAuthor, its author. */
data class FooterModel(val bean: FeedListBean.DataBean.ListBean?, val isShowAuthor: Boolean)
