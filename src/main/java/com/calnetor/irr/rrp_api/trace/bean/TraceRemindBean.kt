package com.calnetor.irr.rrp_api.trace.bean

/**
 * Red-dot answer of smart trace; callers only hand it on.
 */
class TraceRemindBean
