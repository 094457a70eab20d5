/*
 * Holds one browse-history entry, optionally with a nested indicator summary; every field is
 * mutable.
 */
package com.calnetor.iia.report.history

import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum

/**
 * viewType stores an enum ordinal, defaulting to DEFAULT_TYPE's, so reordering
 * BrowseHistoryViewEnum constants changes which view type any stored number maps to.
 */
data class ReportBrowseHistoryInfo(
    var id: Long,
    var title: String,
    var source: String,
    var sourceIcon: String,
    var dateStr: String,
    var imgUrl: String?,
    var type: BrowseHistoryEnum?,
    var viewType: Int = BrowseHistoryViewEnum.DEFAULT_TYPE.ordinal,
    var indicInfo: IndicInfo? = null,
    var infoUrl: String? = null,
    var copyrightLock: Boolean? = null
) {

    data class IndicInfo(
        var ticker: String,
        var name: String,
        var positive: Boolean,
        var tag: String,
        var value: String
    )

}
