package com.calnetor.irr.rrp_api.rrpvip.event

/**
 * Posted when the user's data privilege changes.
 */
class DataPrivilegeChangeEvent
