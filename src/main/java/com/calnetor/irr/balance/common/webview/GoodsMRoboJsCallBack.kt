package com.calnetor.irr.balance.common.webview

import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.X5StatusWebView

/**
 * 商品与下单网页的 JS 回调：与通用回调相同，页面的分享由使用它的页面接手（onShare）。
 */
open class GoodsMRoboJsCallBack(statusView: X5StatusWebView) : X5MRoboJsCallBack(statusView)
