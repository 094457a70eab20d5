package com.calnetor.iia.announce.common.beans.response

import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

/**
 * One page of announcement events.
 */
data class EventListBean(val list: List<ListBean> = emptyList())
