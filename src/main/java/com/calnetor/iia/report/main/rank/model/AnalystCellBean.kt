/*
 * Carries one analyst row of the ranking; followStatus is the only var, so a follow toggle changes
 * the row in place, and the view type is fixed to ANALYST_CELL's ordinal.
 */
package com.calnetor.iia.report.main.rank.model

import com.calnetor.iia.report.common.bean.AnalystRankBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One ranked analyst as shown; analystBean is the served author.
 */
class AnalystCellBean(
    val id: Long,
    val name: String?,
    val fansStr: String,
    val intro: String?,
    var followStatus: Boolean,
    val avatarUrl: String?,
    val analystBean: AnalystRankBean.AuthorBean
) : MultiItemEntity {
    override fun getItemType() = ReportRankCellEnum.ANALYST_CELL.ordinal
}
