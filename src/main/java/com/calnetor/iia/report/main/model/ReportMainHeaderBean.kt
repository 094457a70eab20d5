/*
 * Holds the values the report home's header shows; every field is a nullable var filled one by one
 * from outside, with no constructor arguments. The left and right groups hold matching fields.
 * goodsInfo1 and goodsInfo2 hold the server's menu item beans. freeReadingNumber is a
 * CharSequence, so styled text fits. The four avatarGroup fields are separate slots rather than a
 * list.
 */
package com.calnetor.iia.report.main.model

import com.calnetor.iia.report.common.bean.ReportMainConfigBean

/**
 * The report home's header as shown: the two goods cards, the free reading and the live room.
 */
class ReportMainHeaderBean {
    var leftTitle: String? = null
    var leftDetail: String? = null
    var leftPrice: String? = null
    var leftImage: String? = null
    var leftNeedToOrder: Boolean? = null
    var rightTitle: String? = null
    var rightDetail: String? = null
    var rightPrice: String? = null
    var rightImage: String? = null
    var rightNeedToOrder: Boolean? = null
    var goodsInfo1: ReportMainConfigBean.GoodsListBean.MenuItemBean? = null
    var goodsInfo2: ReportMainConfigBean.GoodsListBean.MenuItemBean? = null
    var freeReadingName: String? = null
    var freeReadingNumber: CharSequence? = null
    var avatar: String? = null
    var avatarGroup1: String? = null
    var avatarGroup2: String? = null
    var avatarGroup3: String? = null
    var avatarGroup4: String? = null
    var liveRoomId: String? = null
    var liveMessages: List<ReportMainConfigBean.LiveShowInfo.LastMessage>? = null
}
