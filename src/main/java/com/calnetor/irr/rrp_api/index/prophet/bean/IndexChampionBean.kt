/*
 * Holds one index ranking row; only the two Str fields are var, so they can be reassigned after
 * construction.
 */
package com.calnetor.irr.rrp_api.index.prophet.bean

data class IndexChampionBean(
        val accChgPct: Double?,
        var accChgPctStr: String?,
        val dimension: String?,
        var dimensionStr: String?,
        val indexName: String?,
        val secId: String?)
