package com.calnetor.iia.report.search.filter.bean

/**
 * One group of the industry filter: its name and its option names.
 */
data class FilterOptionGroup(val groupName: String? = null, val options: List<String>? = null)
