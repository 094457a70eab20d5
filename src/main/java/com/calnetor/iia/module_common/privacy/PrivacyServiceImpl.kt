package com.calnetor.iia.module_common.privacy

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.irr.rrp_api.privacy.PrivacyService

/**
 * Whether the user agreed to the privacy policy, as [AppPrivacyManager] keeps it.
 */
@Route(path = "/modulecommon/service/privacy")
class PrivacyServiceImpl : PrivacyService {
    override fun init(context: Context?) {
    }

    override fun checkPrivacyStatus(): Boolean = AppPrivacyManager.checkUserIsAgree()
}
