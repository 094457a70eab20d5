package com.calnetor.irr.rrp_api.rrpvip.beans

/**
 * Read-count answer for a report; callers only need it to arrive.
 */
class VipReportCountBean
