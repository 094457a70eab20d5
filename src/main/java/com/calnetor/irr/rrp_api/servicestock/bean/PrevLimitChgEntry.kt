package com.calnetor.irr.rrp_api.servicestock.bean

/**
 * A point of the yesterday-limit-up stocks' change today, as a fraction (callers scale it).
 */
data class PrevLimitChgEntry(var prevLimitChg: Double = 0.0)
