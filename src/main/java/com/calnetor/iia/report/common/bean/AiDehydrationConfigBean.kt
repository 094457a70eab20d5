package com.calnetor.iia.report.common.bean

/**
 * The dehydration config entry: whether the free dehydrated reports are on.
 */
data class AiDehydrationConfigBean(val isActive: Boolean = false)
