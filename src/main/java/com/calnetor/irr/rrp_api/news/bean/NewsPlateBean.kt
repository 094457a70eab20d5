package com.calnetor.irr.rrp_api.news.bean

/**
 * A page of a plate's news; no caller reads its fields yet.
 */
class NewsPlateBean
