package com.calnetor.irr.rrp_api.servicestock.setting

/**
 * One moving average's setting: whether it is shown and its period.
 */
data class AvgLineSettingsInfo(val settingsOff: Boolean, val settingsMinute: Int)
