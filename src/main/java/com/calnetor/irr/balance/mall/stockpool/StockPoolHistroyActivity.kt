/*
 * Opens the stock pool history web page for the group id passed in through ARouter. The title bar
 * gets the same changes as on the detail page: a back icon, a close icon as the left text and no
 * right button.
 */
package com.calnetor.irr.balance.mall.stockpool

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.irr.balance.Balance
import com.calnetor.irr.balance.R

/**
 * Description 股票池历史记录页
 */
internal class StockPoolHistroyActivity : DefaultX5WebViewActivity() {

    //组合id
    @JvmField
    @Autowired
    var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the routed id is already set when the base
        // activity starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /** Balance的一些修改 **/
    override fun refreshNavBar() {
        super.refreshNavBar()
        mTitleBar.setRightButtonVisible(false)
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        mTitleBar.setLeftTextResource(R.drawable.common_ic_close_white_10)
    }

    override fun initUrl(): String? {
        val baseUrl = Balance.INSTANCE.analysisGoodsH5BaseUrl(intent, Balance.INSTANCE.getSGGoodsH5BaseUrl())
        // Example: id "88" gives the base URL, then the sub path, then
        // "/stockgroup/history?id=88". An empty id leaves "?id=".
        return baseUrl + Balance.SHGSEC_SUB_PATH + "/stockgroup/history" + "?id=" + id
    }

}
