/*
 * A web view screen that loads its address from an injected "url" extra, falling back to the base
 * class's address when that extra is blank. Its title bar gains a search button that opens the AI
 * paper search route.
 */
package com.calnetor.iia.report.ai.list

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.report.R

class AiPapersListActivity : DefaultX5WebViewActivity() {

    // Filled from the "url" extra by the ARouter syringe
    @JvmField
    var url: String = ""

    override fun initUrl(): String? = if (url.isNullOrBlank()) {
        super.initUrl()
    } else url

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so url is already filled when the base class
        // starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun refreshNavBar() {
        super.refreshNavBar()
        mTitleBar?.run {
            setRightButtonVisible(true)
            setRightButtonResource(R.drawable.common_ic_search_gray)
            setRightButtonClickListener {
                ARouter.getInstance()
                    .build("/report/ai/paper/search").navigation()
            }
        }
    }
}
