package com.calnetor.irr.rrp_api.selfstock.event

/**
 * Posted when the self-stock groups change.
 */
class SelfStockGroupChangedEvent
