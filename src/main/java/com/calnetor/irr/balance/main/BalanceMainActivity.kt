package com.calnetor.irr.balance.main

import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.Balance

/**
 * The red packet home (/balance/hongbao), a page of the red packet web site: "tab" (for example
 * "my") picks the tab it opens on.
 */
class BalanceMainActivity : DefaultX5WebViewActivity() {

    override fun initUrl(): String {
        val tab = intent?.getStringExtra("tab")
        return Balance.INSTANCE.getHongBaoH5BaseUrl() + "/balance/hongbao" + if (tab.isNullOrEmpty()) "" else "?tab=$tab"
    }
}
