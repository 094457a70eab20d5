package com.calnetor.irr.rrp_api.sales.bean

/**
 * The user's sales (referral) info; callers only hand it on.
 */
class SalesInfoBean
