package com.calnetor.irr.rrp_api.selfstock.event

/**
 * Posted when stocks are added to or removed from the self-stock list.
 */
class SelfStockChangedEvent
