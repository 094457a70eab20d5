/*
 * Declares a URL rewriting hook that callers obtain through ARouter, with one call before URL
 * overriding and one after.
 */
package com.calnetor.irr.rrp_api.web

import com.alibaba.android.arouter.facade.template.IProvider

interface WebInterceptService : IProvider {

    /**
     * 重写前预处理url
     */
    fun onOverideUrlPre(rawUrl: String?, jumpUrl: String): String?

    /**
     * 重写后处理url
     */
    fun onOverrideUrlPost(rawUrl: String?): String?
}
