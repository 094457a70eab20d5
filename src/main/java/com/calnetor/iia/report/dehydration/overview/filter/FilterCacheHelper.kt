/*
 * Persists each filter's selection in Report-scoped shared preferences as one comma-joined string
 * per FilterCacheType key, and reads it back as a list. restoreFilterCondition writes it,
 * readCacheByType reads it, and readSortType turns the sort entry into a ReportSortFilter. Values
 * must not contain commas, since they are joined and split on ','.
 */
package com.calnetor.iia.report.dehydration.overview.filter

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.report.Report
import com.calnetor.iia.report.dehydration.overview.filter.sort.ReportSortFilter

object FilterCacheHelper {
    /**
     * A missing or blank entry gives null; otherwise the string is split on commas, e.g. "A,B"
     * gives ["A", "B"].
     */
    fun readCacheByType(type: FilterCacheType): List<String>? {
        val result = SPUtils.getInstance()
            .get(Utils.getContext(), type.spKey, "", Report) as String?

        return if (result.isNullOrBlank()) {
            null
        } else {
            result.split(",").takeIf { it.isNotEmpty() }?.toList()
        }
    }

    /**
     * An empty list removes the key, so a later readCacheByType returns null instead of a list
     * holding one blank item.
     */
    fun restoreFilterCondition(type: FilterCacheType, cacheList: List<String>) {
        if (cacheList.isEmpty()) {
            SPUtils.getInstance().remove(Utils.getContext(), type.spKey, Report)
        } else  {
            SPUtils.getInstance().put(Utils.getContext(), type.spKey, cacheList.joinToString(","), Report)
        }
    }

    /**
     * Only the first cached entry is used; an unknown name makes valueOf throw, and the catch
     * falls back to DEFAULT.
     */
    fun readSortType(): ReportSortFilter {
        var result = ReportSortFilter.DEFAULT
        val cacheList = readCacheByType(FilterCacheType.SORT_METHOD_CACHE)
        try {
            if (!cacheList.isNullOrEmpty()) {
                result = ReportSortFilter.valueOf(cacheList[0])
            }
        } catch (e: Exception) {
            result = ReportSortFilter.DEFAULT
        }

        return result
    }
}
