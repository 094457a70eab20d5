package com.calnetor.irr.home.homev2.main.cardV3.header

import android.view.View
import com.calnetor.irr.home.R
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * What a card header shows (column name, description, icon) and what its "more" menu acts on:
 * the bean, and how it is shared: type 0 opens the feed card share page with feedType, any other
 * type shares a picture of shareView.
 */
class HeaderModel(
    var title: String?,
    var subtitle: String?,
    var iconUrl: String?
) {
    lateinit var bean: FeedListBean.DataBean.ListBean
    var isRoboColumn: Boolean = false
    /** Shown when iconUrl is empty. */
    var defaultDraw: Int = R.drawable.home_ic_person_header
    var type: Int = 0
    var feedType: String? = null
    var shareView: View? = null
}
