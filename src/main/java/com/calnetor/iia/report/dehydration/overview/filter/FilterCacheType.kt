/*
 * Names each persisted filter and the preference key FilterCacheHelper stores its comma-joined
 * selection under.
 */
package com.calnetor.iia.report.dehydration.overview.filter

enum class FilterCacheType(val spKey: String) {
    REPORT_TYPE_CACHE("reportTypeFilterCacheKey"),//研报类型
    INDUSTRY_CACHE("industryFilterCacheKey"),//行业
    INSTITUTION_CACHE("institutionFilterCacheKey"),//机构
    SORT_METHOD_CACHE("sortMethodFilterCacheKey")//研报排序
}
