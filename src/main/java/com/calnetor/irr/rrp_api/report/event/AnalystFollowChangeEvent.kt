package com.calnetor.irr.rrp_api.report.event

/**
 * Posted when the analysts the user follows change.
 */
class AnalystFollowChangeEvent
