package com.calnetor.iia.report.common.bean

/**
 * The user's signature that the partner's mini program is opened with.
 */
data class DfgsSignatureBean(val signature: String? = null)
