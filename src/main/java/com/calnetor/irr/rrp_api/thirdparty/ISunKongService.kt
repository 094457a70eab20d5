package com.calnetor.irr.rrp_api.thirdparty

import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The third-party trading account and its trade pages.
 */
interface ISunKongService : IProvider {
    fun onOpenAccount(dstUrl: String?)

    fun goToTradePage(uri: Uri)

    fun syncAccountInfo(bean: SunKongAccountBean)

    fun getAccountInfo(): SunKongAccountBean
}
