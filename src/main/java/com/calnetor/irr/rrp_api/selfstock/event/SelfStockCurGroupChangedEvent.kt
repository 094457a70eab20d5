package com.calnetor.irr.rrp_api.selfstock.event

/**
 * Posted when the current self-stock group changes.
 */
class SelfStockCurGroupChangedEvent
