/*
 * Shows a card with three tappable entries, each of which opens a different page through ARouter
 * when clicked.
 */
package com.calnetor.iia.announce.event.mainv2

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.announce.R
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils

class AnnounceEventStockPoolCard(context: Context, attrs: AttributeSet?)
    : BaseStatusCardView(context, attrs) {

    override fun getLayout() = R.layout.announce_event_main_card_stock_pool

    override fun onViewCreated(view: View) {
        // Opens a web column page by appending a column path to CommonConfig.mRobotWebBaseUrl and
        // routing the parsed URI.
        RxJavaUtils.viewClick(view.findViewById(R.id.cl_lhxxsq)) {
            var baseUrl = CommonConfig.mRobotWebBaseUrl
            baseUrl += "/mall/goods/detail/column?columnId=109"
            ARouter.getInstance().build(Uri.parse(baseUrl)).navigation()
        }
        // Opens the in-app feed column list, filtered by a fixed keyword.
        RxJavaUtils.viewClick(view.findViewById(R.id.cl_lksjyj)) {
            ARouter.getInstance().build("/feed/column/list")
                .withString("keyword", "利空公告事件预警")
                .navigation()
        }
        // Works like the first entry but for another column, with hideNavBar=1 added to the query.
        RxJavaUtils.viewClick(view.findViewById(R.id.cl_wjlhgg)) {
            var baseUrl = CommonConfig.mRobotWebBaseUrl
            baseUrl += "/mall/goods/detail/column?columnId=45&hideNavBar=1"
            ARouter.getInstance().build(Uri.parse(baseUrl)).navigation()
        }
    }

    override fun destroy() {
    }
}
