package com.calnetor.irr.balance.vip.rights

import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity

/**
 * 用户留资通用页（/mall/vip/common）：会员常见问题等链接转到这里，打开参数 url 所指的网页。
 */
class VipCommonActivity : DefaultX5WebViewActivity()
