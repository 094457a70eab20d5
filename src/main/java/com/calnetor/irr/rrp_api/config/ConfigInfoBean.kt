package com.calnetor.irr.rrp_api.config

/**
 * One typed entry of a server config: its image, link and title, each absent when not sent.
 */
data class ConfigInfoBean(val imgUrl: String?, val linkUrl: String?, val title: String?)
