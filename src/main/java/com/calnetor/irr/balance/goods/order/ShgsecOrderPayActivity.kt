/*
 * Gives the pay page its referer: the inherited domain when it is neither null nor blank,
 * otherwise the configured Shgsec pay base URL.
 */
package com.calnetor.irr.balance.goods.order

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.BasePayOrderActivity

class ShgsecOrderPayActivity : BasePayOrderActivity() {
    override fun obtainReferer(): String {
        return domain.takeUnless { it.isNullOrBlank() }?: CommonConfig.INSTANCE.shgsecPayBaseUrl
    }
}
