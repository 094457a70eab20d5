package com.calnetor.iia.paper.common.beans.response

import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

/**
 * 早报的公告触发事件：触发事件的自选股、股东大会、停复牌。
 */
class AnnouncementTriggerBean(
    var triggerList: List<ListBean>? = null,
    var meetingList: List<ListBean>? = null,
    var suspensionList: List<ListBean>? = null
)
