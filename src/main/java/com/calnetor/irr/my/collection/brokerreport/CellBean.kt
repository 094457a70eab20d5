/*
 * Holds one list result for the broker-report collection screen: cellType 1 carries favoriteList
 * and cellType 2 carries pdfList, and the other list is left unused.
 */
package com.calnetor.irr.my.collection.brokerreport

import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

data class CellBean(
        /**
         * Cell type
         * 1:收藏列表
         * 2: 离线pdf列表
         */
        val cellType: Int,
        /**
         * 收藏列表
         */
        val favoriteList: List<CollectionBean.FavoriteList.Favorite>?,
        /**
         * 离线PDF
         */
        val pdfList: List<LocalPDFBean>?)
