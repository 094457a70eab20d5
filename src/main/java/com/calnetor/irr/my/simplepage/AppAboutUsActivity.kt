package com.calnetor.irr.my.simplepage

import android.os.Bundle
import android.webkit.WebView
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R

/**
 * 关于我们: the about page, a page bundled with the app, so it shows without network access.
 * Opened from the settings page ("/rrpmy/about/us").
 */
class AppAboutUsActivity : BaseTitleActivity() {

    override fun getContentLayoutRes(): Int = R.layout.my_activity_web_doc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("关于我们")
        findViewById<WebView>(R.id.web_doc)?.loadUrl("file:///android_asset/about/about.html")
    }
}
