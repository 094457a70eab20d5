package com.calnetor.irr.rrp_api.securities.bean

/**
 * A broker function entry: its label, icon and what a click does.
 */
data class SecuritiesFuncBean(val name: String, val icon: Int, val action: () -> Unit)
