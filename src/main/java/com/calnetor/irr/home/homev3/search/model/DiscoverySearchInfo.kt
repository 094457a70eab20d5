/*
 * Holds one discovery search entry: its kind, name and id, a follow flag that can change after
 * creation, and tag details that stay null unless supplied.
 */
package com.calnetor.irr.home.homev3.search.model

import com.calnetor.irr.home.common.bean.DiscoverySearchBean

class DiscoverySearchInfo(val type: DiscoveryDataEnum,
                          val name: String,
                          val id: Long,
                          var isFollow: Boolean,
                          var tagInfo: DiscoverySearchBean.Tag? = null
)
