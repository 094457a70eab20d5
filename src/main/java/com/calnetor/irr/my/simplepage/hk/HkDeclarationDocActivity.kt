package com.calnetor.irr.my.simplepage.hk

import android.os.Bundle
import android.webkit.WebView
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.my.R

/**
 * The Hong Kong account-opening declaration, a web page, opened from the declaration dialog's
 * link ("/rrpmy/hk/declaration").
 */
class HkDeclarationDocActivity : BaseTitleActivity() {

    override fun getContentLayoutRes(): Int = R.layout.my_activity_web_doc

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("声明")
        findViewById<WebView>(R.id.web_doc)?.loadUrl("${CommonConfig.mRobotWebBaseUrl}/hk/declaration")
    }
}
